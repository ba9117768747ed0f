/*
 * Checks OpLootTable's entries by making rollOne pick each index in turn, which it does by seeding
 * OpChickens.RNG. Every entry is rolled once with the overworld from TestHost, and once with a
 * null world. The resulting stacks are counted for enchantments, potion components, stack sizes
 * and particular items. The last test reaches the private ENTRIES list by reflection to append
 * faulty entries, then trims the list back, because the table is static and its size matters to
 * the other tests.
 */
package de.zalsatro.opchickens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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

import org.junit.jupiter.api.Test;

class OpLootTableTest {
    // Rolls entry i: seeds the mod's random so that its pick is i.
    private static class_1799 roll(int index, class_3218 world) {
        // Searches seeds upward from 0 for one whose first java.util.Random nextInt(size()) equals
        // index; this selects entry index only while rollOne's first draw from RNG is that same
        // call.
        long seed = 0;
        while (new Random(seed).nextInt(OpLootTable.size()) != index) seed++;
        OpChickens.RNG.setSeed(seed);
        return OpLootTable.rollOne(world);
    }

    private static List<class_1799> rollEveryEntry(class_3218 world) {
        List<class_1799> stacks = new ArrayList<>();
        // The list position equals the entry index, so stacks.get(i) is what entry i gives.
        for (int i = 0; i < OpLootTable.size(); i++) stacks.add(roll(i, world));
        return stacks;
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", id));
    }

    private static class_6880<class_1887> enchantment(class_3218 world, String id) {
        // Resolves the enchantment from the world's registries; get() throws when the id is
        // absent, failing the test instead of yielding null.
        return world.method_30349().method_46762(class_7924.field_41265)
                .method_40264(class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", id))).get();
    }

    private static int enchanted(class_1799 stack) {
        // Adds up entries in both enchantment components, using class_9304.field_49385 when a
        // component is absent, so tools and books count the same way; the four-enchantment bow
        // gives 4.
        return stack.method_57825(class_9334.ENCHANTMENTS, class_9304.field_49385).getSize()
                + stack.method_57825(class_9334.field_49643, class_9304.field_49385).getSize();
    }

    private static class_1799 find(List<class_1799> stacks, Predicate<class_1799> predicate) {
        // orElseThrow fails the test when no stack matches.
        return stacks.stream().filter(predicate).findFirst().orElseThrow();
    }

    @Test
    void everyEntryRolledWithAWorldGivesItsOwnItem() {
        class_3218 world = TestHost.world(TestHost.start());
        List<class_1799> stacks = rollEveryEntry(world);
        // Unknown ids fall back to a diamond, as the last test shows, so exactly one diamond also
        // means no entry resolved to an unknown item.
        assertEquals(1, stacks.stream().filter(stack -> stack.method_31574(class_1802.field_8477)).count(), "only the diamond entry gives a diamond");
        // Counts stacks carrying at least one enchantment, not the enchantments themselves.
        assertEquals(54, stacks.stream().filter(stack -> enchanted(stack) > 0).count(), "27 tools, 3 multi-enchanted tools, 24 books");
        // Ten entries set class_9334.field_49651, the component from which the splash check reads
        // its potion.
        assertEquals(10, stacks.stream().filter(stack -> stack.get(class_9334.field_49651) != null).count());
        // Every count must lie between 1 and the item's own max stack size, so entries with larger
        // ranges get capped.
        stacks.forEach(stack -> assertTrue(stack.method_7947() >= 1 && stack.method_7947() <= stack.method_7914(), stack.toString()));
        assertTrue(stacks.stream().anyMatch(stack -> stack.method_31574(OpChickens.OP_CHICKEN_SPAWN_EGG)));
        assertTrue(stacks.stream().anyMatch(stack -> stack.method_31574(item("amethyst_block"))), "the amethyst packs");
    }

    @Test
    void entriesEnchantBrewAndCapAsTheySay() {
        class_3218 world = TestHost.world(TestHost.start());
        List<class_1799> stacks = rollEveryEntry(world);
        class_1799 sword = find(stacks, stack -> stack.method_31574(item("diamond_sword")));
        assertEquals(5, sword.<class_9304>get(class_9334.ENCHANTMENTS).getLevel(enchantment(world, "sharpness")));
        // The bow with exactly four enchantments is told apart from single-enchanted bows by that
        // count.
        class_1799 bow = find(stacks, stack -> stack.method_31574(item("bow")) && enchanted(stack) == 4);
        class_9304 bowEnchantments = bow.get(class_9334.ENCHANTMENTS);
        assertEquals(5, bowEnchantments.getLevel(enchantment(world, "power")));
        assertEquals(3, bowEnchantments.getLevel(enchantment(world, "unbreaking")));

        // Picks, among the books, the one carrying looting 3.
        class_1799 book = find(stacks, stack -> stack.method_31574(class_1802.field_8598)
                && stack.method_57825(class_9334.field_49643, class_9304.field_49385).getLevel(enchantment(world, "looting")) == 3);
        assertEquals(Boolean.TRUE, book.get(class_9334.field_49641));
        assertEquals(0, book.method_57825(class_9334.ENCHANTMENTS, class_9304.field_49385).getSize(), "books store their enchantments");
        assertEquals(1, book.method_7947(), "1 to 16 books are capped to one");

        class_1844 splash = find(stacks, stack -> stack.method_31574(class_1802.field_8436)).get(class_9334.field_49651);
        assertEquals("minecraft:strong_healing", splash.potion().method_40230().get().method_29177().toString());
        assertTrue(find(stacks, stack -> stack.method_31574(item("ender_pearl"))).method_7947() <= 16);
        assertEquals(1, find(stacks, stack -> stack.method_31574(item("cake"))).method_7947());
        assertEquals(1, find(stacks, stack -> stack.method_31574(item("globe_banner_pattern"))).method_7947(), "banner patterns do not stack");
        assertTrue(find(stacks, stack -> stack.method_31574(item("arms_up_pottery_sherd"))).method_7947() >= 1);
    }

    @Test
    void withoutAWorldNothingIsEnchanted() {
        TestHost.start();
        List<class_1799> stacks = rollEveryEntry(null);
        assertEquals(0, stacks.stream().filter(stack -> enchanted(stack) > 0).count());
        assertEquals(10, stacks.stream().filter(stack -> stack.get(class_9334.field_49651) != null).count());
    }

    @Test
    void unknownIdsAndFailingEntriesFallBack() throws Exception {
        class_3218 world = TestHost.world(TestHost.start());
        // Reflection reaches the same list that item() and tool() append to, so each builder added
        // here becomes index size() - 1.
        Field field = OpLootTable.class.getDeclaredField("ENTRIES");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<OpLootTable.Builder> entries = (List<OpLootTable.Builder>) field.get(null);
        // The finally block trims the list back to 379 entries even when an assertion fails, since
        // the static table outlives this test.
        try {
            OpLootTable.item("no_such_item", 1, 1);
            // An entry for an unknown item id falls back to a diamond.
            assertTrue(roll(OpLootTable.size() - 1, world).method_31574(class_1802.field_8477));
            // Removing the entry just added keeps the next faulty entry at the last index.
            entries.remove(entries.size() - 1);
            OpLootTable.tool("diamond_axe", "no_such_enchantment", 3);
            class_1799 axe = roll(OpLootTable.size() - 1, world);
            assertTrue(axe.method_31574(item("diamond_axe")));
            // An unknown enchantment id leaves the axe without any enchantment instead of failing
            // the roll.
            assertEquals(0, enchanted(axe));
            entries.remove(entries.size() - 1);
            // A builder that throws also ends in the diamond fallback, and the exception does not
            // reach the caller.
            entries.add(() -> {
                throw new IllegalStateException("broken entry");
            });
            assertTrue(roll(OpLootTable.size() - 1, world).method_31574(class_1802.field_8477));
        } finally {
            while (entries.size() > 379) entries.remove(entries.size() - 1);
        }
        // After the restore, a roll with the current seed still returns a non-empty stack.
        assertFalse(OpLootTable.rollOne(world).method_7960());
    }
}
