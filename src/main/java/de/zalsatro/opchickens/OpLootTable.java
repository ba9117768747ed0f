/*
 * Keeps a flat pool of loot builders and hands out one freshly built stack per roll. init fills
 * the static ENTRIES list through the registration helpers item, tool, multiTool, book, potion,
 * pack and mystery, and each helper appends a lambda that builds a new stack on every call.
 * rollOne picks one builder uniformly, so an entry registered twice is twice as likely to be
 * drawn. While that builder runs, the roll's world sits in a thread-local, which applyEnchant
 * reads to look up enchantments. Potions, by contrast, resolve through a static registry and need
 * no world.
 */
package de.zalsatro.opchickens;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Static-only holder: the private constructor blocks instances, and all state lives in the static
 * ENTRIES list and the thread-local world.
 */
public final class OpLootTable {
    private OpLootTable() {}

    /**
     * One pool entry; build is called once per roll and must return a new stack each time, because
     * callers get the returned object itself.
     */
    @FunctionalInterface
    public interface Builder {
        /**
         * May throw; rollOne catches any Throwable from here and substitutes its fallback stack.
         */
        class_1799 build();
    }

    /**
     * Every helper appends here and nothing removes entries, so init is expected to run once
     * before any roll; each further call appends the whole pool again.
     */
    private static final List<Builder> ENTRIES = new ArrayList<>();
    // World of the roll in progress; enchantments are only applied when it is set
    private static final ThreadLocal<class_3218> CURRENT_LOOT_WORLD = new ThreadLocal<>();

    /**
     * Counts registrations, duplicates included, so this is the divisor of each draw rather than
     * the number of distinct items.
     */
    public static int size() {
        return ENTRIES.size();
    }

    /**
     * Rolls without a world: applyEnchant then returns stacks unchanged, so tools and books come
     * out unenchanted, while potions still get their contents.
     */
    public static class_1799 rollOne() {
        return rollOne(null);
    }

    /**
     * Returns class_1799.field_8037 when the pool is empty, never null; otherwise the stack from
     * one uniformly chosen builder.
     */
    public static class_1799 rollOne(class_3218 world) {
        // Guards the draw below, since nextInt with a bound of zero would not give a valid index.
        if (ENTRIES.isEmpty()) return class_1799.field_8037;
        // Uniform over list positions, so weight comes only from repetition: iron_ingot is
        // registered seven times and so outweighs items listed once.
        Builder b = ENTRIES.get(OpChickens.RNG.nextInt(ENTRIES.size()));
        try {
            // Set just before build so applyEnchant, called deep inside the lambda, can read the
            // world without it being passed through Builder.
            CURRENT_LOOT_WORLD.set(world);
            return b.build();
        } catch (Throwable t) {
            // A failing entry is logged and replaced by a plain class_1802.field_8477 stack, so
            // one bad id does not break the whole roll.
            OpChickens.LOG.warn("OP loot entry failed: {}", t.toString());
            return new class_1799(class_1802.field_8477);
        } finally {
            // Cleared in finally on success and on failure alike, so a later rollOne() on the same
            // thread never sees a stale world and enchants with it.
            CURRENT_LOOT_WORLD.remove();
        }
    }

    /**
     * Resolves a bare or namespaced id to a registry item, falling back to class_1802.field_8477
     * instead of returning null.
     */
    private static class_1792 itemOf(String id) {
        // Ids without a colon get the "minecraft:" namespace: "hopper" becomes "minecraft:hopper",
        // while "more_chickens:fried_egg" is passed through unchanged.
        class_2960 ident = class_2960.method_12829(id.contains(":") ? id : "minecraft:" + id);
        // An id that does not parse also ends in the fallback item, so builders never receive
        // null.
        if (ident == null) return class_1802.field_8477;
        class_1792 it = class_7923.field_41178.method_10223(ident);
        // When the lookup yields class_1802.field_8162, that result is swapped for the same
        // fallback as an unparsable id.
        return it == class_1802.field_8162 ? class_1802.field_8477 : it;
    }

    /**
     * Registers a plain stack whose count is drawn per roll between min and max, both inclusive.
     */
    static void item(String id, int min, int max) {
        ENTRIES.add(() -> {
            class_1799 s = new class_1799(itemOf(id));
            // The drawn count is capped by method_7914 of the item; if that returns 16 and rng
            // draws 40, the stack holds 16.
            s.method_7939(Math.min(s.method_7914(), rng(min, max)));
            return s;
        });
    }

    /**
     * Registers a single enchanted item; the enchantment takes effect only when rollOne is given a
     * world.
     */
    static void tool(String id, String enchId, int level) {
        ENTRIES.add(() -> {
            class_1799 s = new class_1799(itemOf(id));
            return applyEnchant(s, enchId, level);
        });
    }

    /**
     * Like tool but applies several enchantments in order, pairing enchIds[i] with levels[i].
     */
    static void multiTool(String id, String[] enchIds, int[] levels) {
        ENTRIES.add(() -> {
            class_1799 s = new class_1799(itemOf(id));
            // Extra entries in the longer array are ignored; a names array of 3 with a levels
            // array of 2 applies only the first 2.
            int count = Math.min(enchIds.length, levels.length);
            for (int i = 0; i < count; i++) {
                s = applyEnchant(s, enchIds[i], levels[i]);
            }
            return s;
        });
    }

    /**
     * Registers a stack of class_1802.field_8598 items; applyEnchant recognises that item and
     * stores the enchantment instead of applying it directly.
     */
    static void book(String enchId, int level, int min, int max) {
        ENTRIES.add(() -> {
            class_1799 s = new class_1799(class_1802.field_8598);
            s.method_7939(Math.min(s.method_7914(), rng(min, max)));
            // The count is set before enchanting, so every book in the stack carries the same
            // stored enchantment.
            return applyEnchant(s, enchId, level);
        });
    }

    /**
     * Registers a potion stack whose base item is picked by kind and whose contents come from
     * potionId.
     */
    static void potion(String kind, String potionId, int min, int max) {
        ENTRIES.add(() -> {
            // Any kind other than the two named strings, "potion" included, falls to
            // class_1802.field_8574.
            class_1792 base = switch (kind) {
                case "splash_potion" -> class_1802.field_8436;
                case "lingering_potion" -> class_1802.field_8150;
                default -> class_1802.field_8574;
            };
            class_1799 s = new class_1799(base);
            s.method_7939(Math.min(s.method_7914(), rng(min, max)));
            try {
                // Unlike itemOf and applyEnchant, no "minecraft:" prefix is added here, so every
                // potionId registered in init is already namespaced.
                class_2960 pid = class_2960.method_12829(potionId);
                if (pid != null) {
                    var key = class_5321.method_29179(class_7924.field_41215, pid);
                    // Looks up the potion in the static registry class_7923.field_41179 rather
                    // than in the world, which is why potions need no world.
                    Optional<class_6880.class_6883<class_1842>> ref =
                        class_7923.field_41179.method_40264(key);
                    // An unknown potion id leaves the stack without the field_49651 component, and
                    // any exception is swallowed, so the base stack is still returned.
                    ref.ifPresent(r -> s.method_57379(class_9334.field_49651, new class_1844(r)));
                }
            } catch (Throwable ignored) {}
            return s;
        });
    }

    // The variant only names the pack; the stack depends on the tier alone
    static void pack(String tier, String variant, int min, int max) {
        // Tier picks one of nine block ids; an unrecognised tier falls back to "diamond_block", as
        // diamond itself does.
        ENTRIES.add(() -> {
            String id = switch (tier) {
                case "diamond" -> "diamond_block";
                case "netherite" -> "netherite_block";
                case "emerald" -> "emerald_block";
                case "gold" -> "gold_block";
                case "iron" -> "iron_block";
                case "redstone" -> "redstone_block";
                case "lapis" -> "lapis_block";
                case "quartz" -> "quartz_block";
                case "amethyst" -> "amethyst_block";
                default -> "diamond_block";
            };
            class_1799 s = new class_1799(itemOf(id));
            // The drawn count is multiplied by 4 before capping: with rng(1, 4) the stack holds 4,
            // 8, 12 or 16, unless method_7914 is lower.
            s.method_7939(Math.min(s.method_7914(), rng(min, max) * 4));
            return s;
        });
    }

    /**
     * Registers a class_1802.field_8137 stack whose count grows with tier; the item is the same
     * for every tier.
     */
    static void mystery(int tier, int min, int max) {
        ENTRIES.add(() -> {
            class_1799 s = new class_1799(class_1802.field_8137);
            // Tier multiplies the draw, and values below 1 count as 1: mystery(10, 1, 3) drawing 3
            // asks for 30 before the method_7914 cap.
            s.method_7939(Math.min(s.method_7914(), rng(min, max) * Math.max(1, tier)));
            return s;
        });
    }

    /**
     * Builds the whole pool in this exact order; order matters only for list positions, since
     * draws are uniform.
     */
    public static void init() {
        // OP chicken spawn egg
        item("more_chickens:op_chicken_spawn_egg", 1, 1);
        // Other chicken spawn eggs
        item("more_chickens:explosive_chicken_spawn_egg", 1, 1);
        // Registered again under wither loot, so this egg is twice as likely as the other spawn
        // eggs.
        item("more_chickens:boost_chicken_spawn_egg", 1, 1);
        item("more_chickens:wither_chicken_spawn_egg", 1, 1);
        item("more_chickens:elemental_chicken_spawn_egg", 1, 1);
        // Tier-based chicken eggs (more_chickens:{fire,ice,lightning,water,earth,air,wither}_egg_1/2)
        item("more_chickens:fire_egg_1", 1, 2); item("more_chickens:ice_egg_1", 1, 2);
        item("more_chickens:fire_egg_2", 1, 1); item("more_chickens:ice_egg_2", 1, 1);
        item("more_chickens:lightning_egg_1", 1, 2); item("more_chickens:water_egg_1", 1, 2);
        item("more_chickens:earth_egg_1", 1, 2); item("more_chickens:air_egg_1", 1, 2);
        item("more_chickens:lightning_egg_2", 1, 1); item("more_chickens:water_egg_2", 1, 1);
        item("more_chickens:earth_egg_2", 1, 1); item("more_chickens:air_egg_2", 1, 1);
        item("more_chickens:wither_egg_1", 1, 2); item("more_chickens:wither_egg_2", 1, 1);
        // Explosive Eggen (more_chickens:explosive_egg_1..8) und Boost Eggen (more_chickens:boost_egg_1..8)
        item("more_chickens:explosive_egg_1", 1, 1); item("more_chickens:explosive_egg_2", 1, 1);
        item("more_chickens:explosive_egg_3", 1, 1); item("more_chickens:explosive_egg_4", 1, 1);
        item("more_chickens:explosive_egg_5", 1, 1); item("more_chickens:explosive_egg_6", 1, 1);
        item("more_chickens:explosive_egg_7", 1, 1); item("more_chickens:explosive_egg_8", 1, 1);
        item("more_chickens:boost_egg_1", 1, 1); item("more_chickens:boost_egg_2", 1, 1);
        item("more_chickens:boost_egg_3", 1, 1); item("more_chickens:boost_egg_4", 1, 1);
        item("more_chickens:boost_egg_5", 1, 1); item("more_chickens:boost_egg_6", 1, 1);
        item("more_chickens:boost_egg_7", 1, 1); item("more_chickens:boost_egg_8", 1, 1);
        // Other more_chickens items
        item("more_chickens:fried_egg", 1, 8);
        item("more_chickens:op_eat_egg", 1, 1);
        // Iron ingots, iron blocks and hoppers
        item("iron_ingot", 16, 64); item("iron_ingot", 16, 64); item("iron_ingot", 24, 64);
        item("iron_block", 2, 12); item("iron_block", 2, 12);
        item("hopper", 1, 8); item("hopper", 1, 8); item("hopper", 2, 12);
        item("iron_ingot", 24, 64); item("iron_ingot", 32, 64);
        item("iron_block", 4, 16); item("hopper", 2, 16); item("hopper", 4, 24);
        // Enchanted tools and armor
        tool("diamond_sword", "sharpness", 5);
        tool("diamond_pickaxe", "efficiency", 5);
        tool("diamond_axe", "sharpness", 5);
        tool("diamond_shovel", "efficiency", 5);
        tool("diamond_helmet", "protection", 4);
        tool("diamond_chestplate", "protection", 4);
        tool("diamond_leggings", "protection", 4);
        tool("diamond_boots", "protection", 4);
        tool("netherite_sword", "sharpness", 5);
        tool("netherite_pickaxe", "efficiency", 5);
        tool("netherite_axe", "sharpness", 5);
        tool("netherite_chestplate", "protection", 4);
        // Ender pearls, blaze items and ender eyes
        item("ender_pearl", 8, 32); item("ender_pearl", 12, 48);
        item("blaze_rod", 8, 32); item("blaze_rod", 12, 48);
        item("blaze_powder", 16, 64); item("blaze_powder", 16, 64);
        item("ender_eye", 4, 16); item("ender_eye", 8, 24);
        // Enchanted books
        book("silk_touch", 1, 1, 1); book("fortune", 3, 1, 1);
        book("looting", 3, 1, 1); book("mending", 1, 1, 1);
        // The same template appears again just below with a smaller range, so it is drawn through
        // two separate entries.
        item("netherite_upgrade_smithing_template", 1, 4);
        // Smithing templates, breeze rods and wind charges
        item("netherite_upgrade_smithing_template", 1, 2);
        item("breeze_rod", 4, 24); item("breeze_rod", 8, 32);
        item("wind_charge", 16, 64);
        // Wither loot
        item("more_chickens:wither_chicken_spawn_egg", 1, 1);
        item("more_chickens:wither_egg_1", 1, 3);
        item("more_chickens:wither_egg_2", 1, 2);
        item("more_chickens:wither_egg_3", 1, 1);
        item("wither_skeleton_skull", 1, 4);
        item("nether_star", 1, 3);
        item("coal", 16, 64);
        // Enchanted bows/crossbow and arrows
        multiTool("bow", new String[]{"power", "infinity", "flame", "unbreaking"}, new int[]{5, 1, 1, 3});
        multiTool("bow", new String[]{"power", "punch", "unbreaking"}, new int[]{5, 2, 3});
        multiTool("crossbow", new String[]{"quick_charge", "piercing", "unbreaking"}, new int[]{3, 4, 3});
        item("arrow", 32, 64); item("arrow", 32, 64); item("spectral_arrow", 16, 64);
        // Golden food, diamonds and netherite
        item("golden_carrot", 8, 48); item("golden_carrot", 8, 48);
        item("golden_apple", 8, 48); item("golden_apple", 8, 48);
        item("enchanted_golden_apple", 2, 8); item("diamond", 1, 32);
        item("netherite_ingot", 2, 8); item("enchanted_golden_apple", 2, 8);
        // Resource stacks
        item("gold_ingot", 8, 64); item("iron_ingot", 8, 64); item("emerald", 4, 32);
        item("netherite_scrap", 1, 16); item("redstone", 16, 64); item("lapis_lazuli", 16, 64);
        item("coal", 16, 64); item("totem_of_undying", 1, 4);
        // Rare items
        item("elytra", 1, 3); item("ender_pearl", 8, 32); item("end_crystal", 4, 16);
        item("shulker_shell", 4, 16); item("shulker_box", 1, 8); item("obsidian", 16, 64);
        item("crying_obsidian", 4, 32); item("ancient_debris", 4, 16);
        item("nether_star", 1, 8); item("experience_bottle", 16, 64);
        item("golden_apple", 1, 16); item("golden_carrot", 8, 64);
        item("cooked_beef", 8, 64); item("cooked_porkchop", 8, 64);
        item("cooked_chicken", 8, 64); item("phantom_membrane", 1, 16);
        item("ghast_tear", 4, 32); item("blaze_rod", 4, 32);
        item("blaze_powder", 8, 64); item("magma_cream", 4, 32);
        item("gunpowder", 8, 64); item("bone", 8, 64);
        item("spider_eye", 8, 64); item("string", 8, 64);
        item("slime_ball", 8, 64); item("honey_bottle", 8, 64);
        item("honeycomb", 8, 64); item("wither_skeleton_skull", 1, 16);
        item("dragon_egg", 1, 8);
        // OP items (enchanted)
        tool("netherite_sword", "sharpness", 5);
        tool("netherite_axe", "sharpness", 5);
        tool("netherite_pickaxe", "efficiency", 5);
        tool("netherite_shovel", "efficiency", 5);
        tool("netherite_hoe", "efficiency", 5);
        tool("netherite_helmet", "protection", 4);
        tool("netherite_chestplate", "protection", 4);
        tool("netherite_leggings", "protection", 4);
        tool("netherite_boots", "protection", 4);
        tool("bow", "power", 5);
        tool("crossbow", "quick_charge", 3);
        tool("trident", "loyalty", 3);
        tool("shield", "unbreaking", 3);
        tool("fishing_rod", "luck_of_the_sea", 3);
        tool("shears", "unbreaking", 3);
        // Enchanted books
        book("protection", 4, 1, 16);
        book("sharpness", 5, 1, 16);
        book("efficiency", 5, 1, 16);
        book("unbreaking", 3, 1, 16);
        book("mending", 1, 1, 16);
        book("fortune", 3, 1, 16);
        book("looting", 3, 1, 16);
        book("power", 5, 1, 16);
        book("feather_falling", 4, 1, 16);
        book("thorns", 3, 1, 16);
        book("respiration", 3, 1, 16);
        book("aqua_affinity", 1, 1, 16);
        book("infinity", 1, 1, 16);
        book("flame", 1, 1, 16);
        book("soul_speed", 3, 1, 16);
        book("frost_walker", 2, 1, 16);
        book("knockback", 3, 1, 16);
        book("piercing", 4, 1, 16);
        book("quick_charge", 3, 1, 16);
        book("impaling", 5, 1, 16);
        // Potions
        potion("potion", "minecraft:strong_strength", 1, 16);
        potion("potion", "minecraft:strong_regeneration", 1, 16);
        potion("potion", "minecraft:strong_swiftness", 1, 16);
        potion("potion", "minecraft:long_fire_resistance", 1, 16);
        potion("potion", "minecraft:long_night_vision", 1, 16);
        potion("potion", "minecraft:long_water_breathing", 1, 16);
        potion("potion", "minecraft:strong_healing", 1, 16);
        potion("splash_potion", "minecraft:strong_healing", 1, 16);
        potion("lingering_potion", "minecraft:strong_strength", 1, 16);
        potion("potion", "minecraft:long_turtle_master", 1, 16);
        // Rare materials
        item("quartz", 16, 64);
        item("amethyst_shard", 16, 64);
        item("diamond_block", 8, 64);
        item("netherite_block", 4, 32);
        item("gold_block", 8, 64);
        item("iron_block", 8, 64);
        item("emerald_block", 8, 64);
        item("redstone_block", 8, 64);
        item("lapis_block", 8, 64);
        item("coal_block", 8, 64);
        item("quartz_block", 8, 64);
        // Special building materials
        item("glowstone", 8, 64);
        item("sea_lantern", 8, 64);
        item("ochre_froglight", 8, 64);
        item("end_stone", 8, 64);
        item("purpur_block", 8, 64);
        item("prismarine", 8, 64);
        item("dark_prismarine", 8, 64);
        item("prismarine_bricks", 8, 64);
        item("sponge", 8, 64);
        item("wet_sponge", 4, 32);
        // Special blocks
        item("bookshelf", 8, 64);
        item("enchanting_table", 1, 16);
        item("anvil", 1, 16);
        item("ender_chest", 1, 16);
        item("beacon", 1, 16);
        item("brewing_stand", 1, 16);
        item("dragon_head", 1, 16);
        // Block packs: nine tiers with ten variants each
        pack("diamond", "rüstungspaket", 1, 4);
        // Each variant string is ignored by pack, so these ten calls per tier amount to ten equal
        // copies of one block entry.
        pack("diamond", "werkzeugpaket", 1, 4);
        pack("diamond", "baupaket", 1, 4);
        pack("diamond", "mineralienpaket", 1, 4);
        pack("diamond", "handelspaket", 1, 4);
        pack("diamond", "bossloot-paket", 1, 4);
        pack("diamond", "survival-paket", 1, 4);
        pack("diamond", "kistenloot-paket", 1, 4);
        pack("diamond", "mobdrop-paket", 1, 4);
        pack("diamond", "lucky-drop-paket", 1, 4);
        pack("netherite", "rüstungspaket", 1, 4);
        pack("netherite", "werkzeugpaket", 1, 4);
        pack("netherite", "baupaket", 1, 4);
        pack("netherite", "mineralienpaket", 1, 4);
        pack("netherite", "handelspaket", 1, 4);
        pack("netherite", "bossloot-paket", 1, 4);
        pack("netherite", "survival-paket", 1, 4);
        pack("netherite", "kistenloot-paket", 1, 4);
        pack("netherite", "mobdrop-paket", 1, 4);
        pack("netherite", "lucky-drop-paket", 1, 4);
        pack("emerald", "rüstungspaket", 1, 4);
        pack("emerald", "werkzeugpaket", 1, 4);
        pack("emerald", "baupaket", 1, 4);
        pack("emerald", "mineralienpaket", 1, 4);
        pack("emerald", "handelspaket", 1, 4);
        pack("emerald", "bossloot-paket", 1, 4);
        pack("emerald", "survival-paket", 1, 4);
        pack("emerald", "kistenloot-paket", 1, 4);
        pack("emerald", "mobdrop-paket", 1, 4);
        pack("emerald", "lucky-drop-paket", 1, 4);
        pack("gold", "rüstungspaket", 1, 4);
        pack("gold", "werkzeugpaket", 1, 4);
        pack("gold", "baupaket", 1, 4);
        pack("gold", "mineralienpaket", 1, 4);
        pack("gold", "handelspaket", 1, 4);
        pack("gold", "bossloot-paket", 1, 4);
        pack("gold", "survival-paket", 1, 4);
        pack("gold", "kistenloot-paket", 1, 4);
        pack("gold", "mobdrop-paket", 1, 4);
        pack("gold", "lucky-drop-paket", 1, 4);
        pack("iron", "rüstungspaket", 1, 4);
        pack("iron", "werkzeugpaket", 1, 4);
        pack("iron", "baupaket", 1, 4);
        pack("iron", "mineralienpaket", 1, 4);
        pack("iron", "handelspaket", 1, 4);
        pack("iron", "bossloot-paket", 1, 4);
        pack("iron", "survival-paket", 1, 4);
        pack("iron", "kistenloot-paket", 1, 4);
        pack("iron", "mobdrop-paket", 1, 4);
        pack("iron", "lucky-drop-paket", 1, 4);
        pack("redstone", "rüstungspaket", 1, 4);
        pack("redstone", "werkzeugpaket", 1, 4);
        pack("redstone", "baupaket", 1, 4);
        pack("redstone", "mineralienpaket", 1, 4);
        pack("redstone", "handelspaket", 1, 4);
        pack("redstone", "bossloot-paket", 1, 4);
        pack("redstone", "survival-paket", 1, 4);
        pack("redstone", "kistenloot-paket", 1, 4);
        pack("redstone", "mobdrop-paket", 1, 4);
        pack("redstone", "lucky-drop-paket", 1, 4);
        pack("lapis", "rüstungspaket", 1, 4);
        pack("lapis", "werkzeugpaket", 1, 4);
        pack("lapis", "baupaket", 1, 4);
        pack("lapis", "mineralienpaket", 1, 4);
        pack("lapis", "handelspaket", 1, 4);
        pack("lapis", "bossloot-paket", 1, 4);
        pack("lapis", "survival-paket", 1, 4);
        pack("lapis", "kistenloot-paket", 1, 4);
        pack("lapis", "mobdrop-paket", 1, 4);
        pack("lapis", "lucky-drop-paket", 1, 4);
        pack("quartz", "rüstungspaket", 1, 4);
        pack("quartz", "werkzeugpaket", 1, 4);
        pack("quartz", "baupaket", 1, 4);
        pack("quartz", "mineralienpaket", 1, 4);
        pack("quartz", "handelspaket", 1, 4);
        pack("quartz", "bossloot-paket", 1, 4);
        pack("quartz", "survival-paket", 1, 4);
        pack("quartz", "kistenloot-paket", 1, 4);
        pack("quartz", "mobdrop-paket", 1, 4);
        pack("quartz", "lucky-drop-paket", 1, 4);
        pack("amethyst", "rüstungspaket", 1, 4);
        pack("amethyst", "werkzeugpaket", 1, 4);
        pack("amethyst", "baupaket", 1, 4);
        pack("amethyst", "mineralienpaket", 1, 4);
        pack("amethyst", "handelspaket", 1, 4);
        pack("amethyst", "bossloot-paket", 1, 4);
        pack("amethyst", "survival-paket", 1, 4);
        pack("amethyst", "kistenloot-paket", 1, 4);
        pack("amethyst", "mobdrop-paket", 1, 4);
        pack("amethyst", "lucky-drop-paket", 1, 4);
        // Food, spawn eggs and miscellaneous items
        item("golden_carrot", 16, 64); item("golden_apple", 16, 64);
        item("enchanted_golden_apple", 4, 16); item("cake", 16, 64);
        item("cookie", 16, 64); item("pumpkin_pie", 4, 16);
        item("cooked_beef", 16, 64); item("cooked_cod", 16, 64);
        item("cooked_salmon", 4, 16); item("suspicious_stew", 16, 64);
        item("chicken_spawn_egg", 1, 8); item("cow_spawn_egg", 1, 8);
        item("sheep_spawn_egg", 1, 8); item("pig_spawn_egg", 1, 8);
        item("wolf_spawn_egg", 1, 8); item("cat_spawn_egg", 1, 8);
        item("horse_spawn_egg", 1, 8); item("villager_spawn_egg", 1, 8);
        item("iron_golem_spawn_egg", 1, 8); item("axolotl_spawn_egg", 1, 8);
        item("frog_spawn_egg", 1, 8); item("camel_spawn_egg", 1, 8);
        item("fox_spawn_egg", 1, 8); item("bee_spawn_egg", 1, 8);
        item("parrot_spawn_egg", 1, 8); item("turtle_spawn_egg", 1, 8);
        item("llama_spawn_egg", 1, 8); item("panda_spawn_egg", 1, 8);
        item("goat_spawn_egg", 1, 8); item("allay_spawn_egg", 1, 8);
        item("heart_of_the_sea", 1, 16); item("nautilus_shell", 1, 16);
        item("echo_shard", 1, 16); item("goat_horn", 1, 16);
        item("saddle", 1, 16); item("name_tag", 1, 16);
        item("music_disc_cat", 1, 16); item("sentry_armor_trim_smithing_template", 1, 16);
        item("globe_banner_pattern", 1, 16); item("arms_up_pottery_sherd", 1, 16);
        item("wind_charge", 1, 16); item("breeze_rod", 1, 16);
        item("trial_key", 1, 16); item("ominous_trial_key", 1, 16);
        item("heavy_core", 1, 16); item("mace", 1, 16);
        // Rare building materials
        item("cherry_log", 4, 64); item("mangrove_log", 4, 64);
        item("bamboo_block", 4, 64); item("crimson_stem", 4, 64);
        item("warped_stem", 4, 64); item("deepslate_diamond_ore", 4, 64);
        item("deepslate_emerald_ore", 4, 64); item("deepslate_gold_ore", 4, 64);
        item("ancient_debris", 4, 64); item("gilded_blackstone", 4, 64);
        item("reinforced_deepslate", 1, 8); item("respawn_anchor", 1, 4);
        item("lodestone", 1, 4); item("glow_item_frame", 4, 64);
        item("glow_item_frame", 4, 64); item("candle", 4, 64);
        item("lantern", 4, 64); item("soul_lantern", 4, 64);
        item("chain", 4, 64);
        // Mystery entries, stack size scaled by tier
        mystery(8, 1, 3); mystery(9, 1, 3); mystery(10, 1, 3);
        mystery(1, 1, 3); mystery(2, 1, 3); mystery(3, 1, 3);
        mystery(4, 1, 3); mystery(5, 1, 3); mystery(6, 1, 3);
        mystery(7, 1, 3); mystery(8, 1, 3); mystery(9, 1, 3);
        mystery(10, 1, 3); mystery(1, 1, 3);
    }

    /**
     * Draws an int between min and max, both inclusive, and collapses to min when max is below
     * min.
     */
    static int rng(int min, int max) {
        // With nextInt(bound) giving 0 to bound-1, rng(16, 64) draws nextInt(49) and returns 16 to
        // 64; rng(5, 3) has a span of -1, clamped to 1, so nextInt(1) returns 0 and the result is
        // 5.
        return min + OpChickens.RNG.nextInt(Math.max(1, max - min + 1));
    }

    /**
     * Mutates the given stack and returns that same stack on every path, including failure, so
     * callers may chain it as multiTool does.
     */
    private static class_1799 applyEnchant(class_1799 s, String enchId, int level) {
        try {
            class_3218 world = CURRENT_LOOT_WORLD.get();
            // No world means no registry access, so the stack is returned as it came; this is the
            // rollOne() path.
            if (world == null) return s;
            class_2960 ident = class_2960.method_12829(enchId.contains(":") ? enchId : "minecraft:" + enchId);
            // Same namespacing rule as itemOf: "sharpness" is looked up as "minecraft:sharpness".
            if (ident == null) return s;
            class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, ident);
            // Enchantments come from the world's own registries via method_30349, which is why a
            // world is required here.
            Optional<class_6880.class_6883<class_1887>> enchantment =
                world.method_30349().method_46762(class_7924.field_41265).method_46746(key);
            // Unknown ids are logged with the resolved identifier and otherwise skipped, so the
            // item still drops unenchanted.
            if (enchantment.isEmpty()) {
                OpChickens.LOG.warn("Unknown enchantment in OP loot pool: {}", ident);
                return s;
            }
            // Levels of 0 or below become 1; levels above an enchantment's usual maximum are
            // passed through unchanged.
            int safeLevel = Math.max(1, level);
            // Books take a separate branch: their enchantments go into the field_49643 component
            // rather than through method_7978.
            if (s.method_31574(class_1802.field_8598)) {
                // Books keep their enchantments as stored enchantments
                class_9304 existing = s.method_57825(class_9334.field_49643, class_9304.field_49385);
                // Starts from the existing stored set, which defaults to class_9304.field_49385
                // when absent, so repeated calls add to it rather than replace it.
                class_9304.class_9305 builder = new class_9304.class_9305(existing);
                builder.method_57550(enchantment.get(), safeLevel);
                // The component is rebuilt and written back whole, because the stored set is only
                // changed through a fresh builder.
                s.method_57379(class_9334.field_49643, builder.method_57549());
                // Set alongside the stored enchantments each time the book branch runs.
                s.method_57379(class_9334.field_49641, true);
            } else {
                // Every non-book item is enchanted directly through method_7978.
                s.method_7978(enchantment.get(), safeLevel);
            }
            return s;
        } catch (Throwable t) {
            // Any failure during lookup or application is logged with the requested id and level,
            // and the stack is returned without the enchantment.
            OpChickens.LOG.warn("Could not apply enchantment {} level {}: {}", enchId, level, t.toString());
            return s;
        }
    }
}
