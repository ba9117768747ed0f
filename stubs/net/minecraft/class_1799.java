// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 getItem() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /**
     * Reads the item directly, not the stack's max stack size component as Minecraft does.
     */
    public int method_7914() {
        return item.getMaxCount();
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return getItem() == item;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        class_9304.class_9305 builder = new class_9304.class_9305(method_57825(class_9334.ENCHANTMENTS, class_9304.field_49385));
        builder.method_57550(enchantment, level);
        method_57379(class_9334.ENCHANTMENTS, builder.method_57549());
    }

    @Override
    public String toString() {
        return method_7947() + " " + getItem();
    }
}
