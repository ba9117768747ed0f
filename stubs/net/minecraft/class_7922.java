// Stand-in for Minecraft's DefaultedRegistry (class_7922): answers its default entry for an unknown id.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_5321<? extends class_2378<T>> key, String defaultId) {
        super(key);
        this.defaultId = class_2960.method_60655("minecraft", defaultId);
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value != null ? value : super.method_10223(defaultId);
    }
}
