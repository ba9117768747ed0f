// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names, and stone and the dispenser for the host.
package net.minecraft;

public final class class_2246 {
    /**
     * Every block here gets bare default settings, where Minecraft gives each block its own
     * hardness, sounds and other settings; air is also a plain block here rather than Minecraft's
     * AirBlock.
     */
    public static final class_2248 AIR = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 DISPENSER = register("dispenser", new class_2315(class_4970.class_2251.method_9637()));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637()));
    /**
     * Fire, soul fire and lava are plain blocks with no behaviour here, while Minecraft makes them
     * a FireBlock, a SoulFireBlock and a FluidBlock.
     */
    public static final class_2248 field_10036 = register("fire", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_22089 = register("soul_fire", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10164 = register("lava", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10477 = register("snow", new class_2488(class_4970.class_2251.method_9637()));
    public static final class_2248 field_23869 = register("blackstone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_23873 = register("polished_blackstone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_23874 = register("polished_blackstone_bricks", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_23875 = register("cracked_polished_blackstone_bricks", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_23880 = register("gilded_blackstone", new class_2248(class_4970.class_2251.method_9637()));

    private class_2246() {
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
