// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod and its OP loot table name, with Minecraft's max stack sizes.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", 64);
    public static final class_1792 field_8054 = register("gunpowder", 64);
    public static final class_1792 field_8137 = register("nether_star", 64);
    public static final class_1792 field_8150 = register("lingering_potion", 1);
    public static final class_1792 field_8153 = register("feather", 64);
    public static final class_1792 field_8183 = register("blaze_powder", 64);
    public static final class_1792 field_8317 = register("wheat_seeds", 64);
    public static final class_1792 field_8426 = register("ice", 64);
    public static final class_1792 field_8434 = register("prismarine_crystals", 64);
    public static final class_1792 field_8436 = register("splash_potion", 1);
    public static final class_1792 field_8477 = register("diamond", 64);
    public static final class_1792 field_8543 = register("snowball", 16);
    public static final class_1792 field_8574 = register("potion", 1);
    public static final class_1792 field_8598 = register("enchanted_book", 1);
    public static final class_1792 field_8606 = register("bone", 64);
    public static final class_1792 field_8614 = register("phantom_membrane", 64);
    public static final class_1792 field_8626 = register("tnt", 64);
    public static final class_1792 field_8713 = register("coal", 64);
    public static final class_1792 field_8803 = register("egg", 16);
    public static final class_1792 field_8831 = register("dirt", 64);
    public static final class_1792 field_8894 = register("blaze_rod", 64);
    public static final class_1792 field_49098 = register("wind_charge", 64);

    // The other items, by max stack size
    private static final String[] UNSTACKABLE = {
        "diamond_sword", "diamond_pickaxe", "diamond_axe", "diamond_shovel", "diamond_helmet", "diamond_chestplate", "diamond_leggings", "diamond_boots",
        "netherite_sword", "netherite_pickaxe", "netherite_axe", "netherite_shovel", "netherite_hoe",
        "netherite_helmet", "netherite_chestplate", "netherite_leggings", "netherite_boots",
        "bow", "crossbow", "trident", "shield", "fishing_rod", "shears", "mace", "elytra", "totem_of_undying",
        "saddle", "music_disc_cat", "goat_horn", "cake", "suspicious_stew", "shulker_box", "globe_banner_pattern"
    };
    private static final String[] STACK_16 = {"ender_pearl", "honey_bottle"};
    private static final String[] STACK_64 = {
        "iron_ingot", "iron_block", "hopper", "ender_eye", "netherite_upgrade_smithing_template", "breeze_rod",
        "wither_skeleton_skull", "arrow", "spectral_arrow", "golden_carrot", "golden_apple", "enchanted_golden_apple",
        "netherite_ingot", "gold_ingot", "emerald", "netherite_scrap", "redstone", "lapis_lazuli", "end_crystal",
        "shulker_shell", "obsidian", "crying_obsidian", "ancient_debris", "experience_bottle", "cooked_beef",
        "cooked_porkchop", "cooked_chicken", "ghast_tear", "magma_cream", "spider_eye", "string", "slime_ball",
        "honeycomb", "dragon_egg", "quartz", "amethyst_shard", "diamond_block", "netherite_block", "gold_block",
        "emerald_block", "redstone_block", "lapis_block", "coal_block", "quartz_block", "amethyst_block", "glowstone",
        "sea_lantern", "ochre_froglight", "end_stone", "purpur_block", "prismarine", "dark_prismarine",
        "prismarine_bricks", "sponge", "wet_sponge", "bookshelf", "enchanting_table", "anvil", "ender_chest", "beacon",
        "brewing_stand", "dragon_head", "cookie", "pumpkin_pie", "cooked_cod", "cooked_salmon", "chicken_spawn_egg",
        "cow_spawn_egg", "sheep_spawn_egg", "pig_spawn_egg", "wolf_spawn_egg", "cat_spawn_egg", "horse_spawn_egg",
        "villager_spawn_egg", "iron_golem_spawn_egg", "axolotl_spawn_egg", "frog_spawn_egg", "camel_spawn_egg",
        "fox_spawn_egg", "bee_spawn_egg", "parrot_spawn_egg", "turtle_spawn_egg", "llama_spawn_egg", "panda_spawn_egg",
        "goat_spawn_egg", "allay_spawn_egg", "heart_of_the_sea", "nautilus_shell", "echo_shard", "name_tag",
        "sentry_armor_trim_smithing_template", "arms_up_pottery_sherd", "trial_key", "ominous_trial_key", "heavy_core",
        "cherry_log", "mangrove_log", "bamboo_block", "crimson_stem", "warped_stem", "deepslate_diamond_ore",
        "deepslate_emerald_ore", "deepslate_gold_ore", "gilded_blackstone", "reinforced_deepslate", "respawn_anchor",
        "lodestone", "glow_item_frame", "candle", "lantern", "soul_lantern", "chain"
    };

    static {
        for (String id : UNSTACKABLE) register(id, 1);
        for (String id : STACK_16) register(id, 16);
        for (String id : STACK_64) register(id, 64);
    }

    private class_1802() {
    }

    /**
     * Every item here is a plain class_1792 holding only its stack size, so food such as
     * cooked_beef or golden_apple has no food value, and blocks, tools and armour lack the
     * behaviour of the game's item subclasses.
     */
    private static class_1792 register(String id, int maxCount) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }
}
