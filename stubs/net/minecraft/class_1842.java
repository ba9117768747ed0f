// Stand-in for Minecraft's Potion (class_1842), with the vanilla potions the OP loot table names.
package net.minecraft;

public final class class_1842 {
    static {
        for (String id : new String[] {"strong_strength", "strong_regeneration", "strong_swiftness", "long_fire_resistance",
                "long_night_vision", "long_water_breathing", "strong_healing", "long_turtle_master"}) {
            class_2378.method_10230(class_7923.field_41179, class_2960.method_60655("minecraft", id), new class_1842());
        }
    }
}
