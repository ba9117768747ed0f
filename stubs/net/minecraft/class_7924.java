// Stand-in for Minecraft's RegistryKeys (class_7924).
package net.minecraft;

/**
 * Holds just four registry keys, each built from its path.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_1842>> field_41215 = class_5321.ofRegistry("potion");
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.ofRegistry("enchantment");
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.ofRegistry("item_group");
    public static final class_5321<class_2378<class_1959>> BIOME = class_5321.ofRegistry("worldgen/biome");

    private class_7924() {
    }
}
