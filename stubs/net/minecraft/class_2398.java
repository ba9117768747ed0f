// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod shows.
package net.minecraft;

/**
 * Only the listed particle types exist, and none is registered; Minecraft registers each in the
 * particle type registry.
 */
public final class class_2398 {
    public static final class_2396<?> field_11202 = new class_2396<>("splash");
    public static final class_2396<?> field_11203 = new class_2396<>("poof");
    public static final class_2396<?> field_11204 = new class_2396<>("cloud");
    public static final class_2396<?> field_11205 = new class_2396<>("crit");
    public static final class_2396<?> field_11211 = new class_2396<>("happy_villager");
    public static final class_2396<class_2388> field_11217 = new class_2396<>("block");
    public static final class_2396<?> field_11220 = new class_2396<>("totem_of_undying");
    public static final class_2396<?> field_11231 = new class_2396<>("angry_villager");
    public static final class_2396<?> field_11236 = new class_2396<>("explosion");
    public static final class_2396<?> field_11240 = new class_2396<>("flame");
    public static final class_2396<?> field_11251 = new class_2396<>("smoke");
    public static final class_2396<?> field_28013 = new class_2396<>("snowflake");
    public static final class_2396<?> field_29644 = new class_2396<>("electric_spark");

    private class_2398() {
    }
}
