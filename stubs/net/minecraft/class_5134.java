// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0D);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7D);
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0D);

    private class_5134() {
    }

    private static class_6880<class_1320> register(String id, double fallback) {
        return class_7923.ATTRIBUTE.add(class_2960.method_60655("minecraft", id), new class_1320(fallback));
    }
}
