// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod gives.
package net.minecraft;

/**
 * Only five effects exist here; Minecraft registers many more.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue");
    public static final class_6880<class_1291> field_5904 = register("speed");
    public static final class_6880<class_1291> field_5906 = register("slow_falling");
    public static final class_6880<class_1291> field_5909 = register("slowness");
    public static final class_6880<class_1291> field_5920 = register("wither");

    private class_1294() {
    }

    private static class_6880<class_1291> register(String id) {
        return class_7923.STATUS_EFFECT.add(class_2960.method_60655("minecraft", id), new class_1291());
    }
}
