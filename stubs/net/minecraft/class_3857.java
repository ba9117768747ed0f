// Stand-in for Minecraft's ThrownItemEntity (class_3857).
package net.minecraft;

public class class_3857 extends class_1676 {
    private class_1799 item = class_1799.field_8037;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Keeps the stack itself here; Minecraft keeps a one-item copy.
     */
    public void method_16940(class_1799 item) {
        this.item = item;
    }

    public class_1799 getStack() {
        return item;
    }
}
