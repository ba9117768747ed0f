// Stand-in for Minecraft's EntityModelLayers (class_5602).
package net.minecraft;

public final class class_5602 {
    /** The vanilla chicken's layer, minecraft:chicken#main. */
    public static final class_5601 field_27691 = new class_5601(class_2960.method_60655("minecraft", "chicken"), "main");

    private class_5602() {
    }
}
