/*
 * Checks what the mod's egg items do when thrown and when they land. Each test starts a host
 * through TestHost, throws eggs with throwEgg, and calls TestHost.landEggs to discard every thrown
 * egg, then inspects the world for item drops, recorded explosions or new chicks.
 * OpChickens.OP_THROWN holds the UUIDs of thrown op eggs, and OpChickens.EXPLOSIVE_THROWN maps
 * each explosive egg's UUID to its tier. The asserts read these before and after landing.
 * OpChickens.RNG is shared static state, which the hatching test seeds before its loops.
 */
package de.zalsatro.opchickens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalsatro.opchickens.entity.ExplosiveChickenEntity;
import de.zalsatro.opchickens.entity.OpChickenEntity;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1681;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class ThrownEggTest {
    /**
     * Each call replaces the main hand with a fresh stack of 16, so repeated throws never run out.
     * The use result must be field_5812, so a refused throw fails here and not later. Taking the
     * last list entry assumes the world lists the new egg last.
     */
    private static class_1681 throwEgg(Launcher host, class_1792 egg) {
        TestHost.hold(host, egg, 16);
        assertEquals(class_1269.field_5812, host.player.interactItem(class_1268.MAIN_HAND).result());
        List<class_1681> eggs = TestHost.entities(TestHost.world(host), class_1681.class);
        return eggs.get(eggs.size() - 1);
    }

    @Test
    void opEggLandingDropsFiveToTenOpLootStacks() {
        Launcher host = TestHost.start();
        class_3218 world = TestHost.world(host);
        class_1681 egg = throwEgg(host, OpChickens.OP_EGG);
        // The egg must be registered as an op egg while in flight, and the last assert checks that
        // landing removes it.
        assertTrue(OpChickens.OP_THROWN.contains(egg.method_5667()));
        assertEquals(OpChickens.OP_EGG, egg.getStack().getItem());
        assertEquals(15, host.player.method_5998(class_1268.MAIN_HAND).method_7947(), "a survival player loses one egg");

        TestHost.landEggs(world);
        List<class_1542> drops = TestHost.entities(world, class_1542.class);
        // The drop count is random, so only the bounds are checked: anything from 5 to 10 stacks
        // passes.
        assertTrue(drops.size() >= 5 && drops.size() <= 10, "drops: " + drops.size());
        drops.forEach(drop -> {
            assertFalse(drop.method_6983().method_7960());
            // Each drop sits 0.2 above the egg's height, within 1e-9, so drops spawn just above
            // where the egg was.
            assertEquals(egg.method_23318() + 0.2D, drop.method_23318(), 1.0E-9);
        });
        assertFalse(OpChickens.OP_THROWN.contains(egg.method_5667()));
    }

    @Test
    void explosiveEggsExplodeByTier() {
        Launcher host = TestHost.start();
        class_3218 world = TestHost.world(host);
        // Tiers 1 to 8 use EXPLOSIVE_EGGS[0] to [7]. Each round reads the newest explosion, so it
        // assumes explosions are appended in order.
        for (int tier = 1; tier <= 8; tier++) {
            class_1681 egg = throwEgg(host, OpChickens.EXPLOSIVE_EGGS[tier - 1]);
            assertEquals(tier, OpChickens.EXPLOSIVE_THROWN.get(egg.method_5667()));
            TestHost.landEggs(world);
            class_1937.Explosion explosion = world.explosions.get(world.explosions.size() - 1);
            // Power is 2 + 2 × tier: tier 1 gives 4 and tier 8 gives 18.
            assertEquals(2.0F + 2.0F * tier, explosion.power());
            assertEquals(tier >= 5, explosion.createFire(), "fire from tier 5");
            // Fire starts at tier 5 and the source type switches at tier 3. For example, tier 4
            // uses field_40891 with no fire.
            assertEquals(tier >= 3 ? class_1937.class_7867.field_40891 : class_1937.class_7867.field_40890, explosion.sourceType());
            assertEquals(egg.method_23318(), explosion.y());
        }
        // One explosion per landing, eight in all.
        assertEquals(8, world.explosions.size());
    }

    @Test
    void tierHundredClearsBedrockAndObsidianWithinFourteenBlocks() {
        Launcher host = TestHost.start();
        class_3218 world = TestHost.world(host);
        class_1681 egg = throwEgg(host, OpChickens.EXPLOSIVE_EGG_100);
        class_2338 center = egg.method_24515();
        // Bedrock goes 14 below the center and obsidian goes at (8,0,8), which is about 11.3
        // blocks off horizontally. A second obsidian goes at (10,0,10), about 14.1 blocks off,
        // just outside the 14-block reach.
        class_2338 bedrock = center.method_10069(0, -14, 0);
        class_2338 obsidian = center.method_10069(8, 0, 8);
        class_2338 outside = center.method_10069(10, 0, 10);
        world.method_8501(bedrock, class_2246.field_9987.method_9564());
        world.method_8501(obsidian, class_2246.field_10540.method_9564());
        world.method_8501(outside, class_2246.field_10540.method_9564());
        world.method_8501(center.method_10074(), class_2246.field_10566.method_9564());

        TestHost.landEggs(world);
        // Tier 100 has power 120, not 2 + 2 × 100 = 202, so it does not follow the formula of
        // tiers 1 to 8.
        assertEquals(120.0F, world.explosions.get(0).power());
        assertTrue(world.explosions.get(0).createFire());
        assertTrue(world.method_8320(bedrock).method_26215());
        assertTrue(world.method_8320(obsidian).method_26215());
        assertTrue(world.method_8320(outside).method_27852(class_2246.field_10540));
        // The block right under the egg is still there afterward, so the clearing is not simply
        // every block within 14 blocks.
        assertTrue(world.method_8320(center.method_10074()).method_27852(class_2246.field_10566));
    }

    @Test
    void creativePlayerKeepsTheStack() {
        Launcher host = TestHost.start();
        host.player.method_31549().field_7477 = true;
        throwEgg(host, OpChickens.OP_EGG);
        throwEgg(host, OpChickens.EXPLOSIVE_EGGS[0]);
        assertEquals(16, host.player.method_5998(class_1268.MAIN_HAND).method_7947());
        // Both throws still spawn an egg entity while the held count stays at 16.
        assertEquals(2, TestHost.entities(TestHost.world(host), class_1681.class).size());
    }

    @Test
    void aboutOneLandingInEightHatchesChicksOfTheEggsKind() {
        Launcher host = TestHost.start();
        class_3218 world = TestHost.world(host);
        // Seeding fixes the sequence of draws from OpChickens.RNG between runs.
        OpChickens.RNG.setSeed(8);
        int landings = 0;
        // Each round throws one op egg and one tier-1 explosive egg until a chick of each kind
        // exists. The 200-round cap turns a mod that never hatches into a failure instead of an
        // endless loop.
        while (TestHost.entities(world, OpChickenEntity.class).isEmpty() || TestHost.entities(world, ExplosiveChickenEntity.class).isEmpty()) {
            throwEgg(host, OpChickens.OP_EGG);
            throwEgg(host, OpChickens.EXPLOSIVE_EGGS[0]);
            TestHost.landEggs(world);
            assertTrue(++landings < 200);
        }
        List<OpChickenEntity> chicks = TestHost.entities(world, OpChickenEntity.class);
        chicks.forEach(chick -> assertTrue(chick.method_6109() && chick.isPersistent()));
        int hatches = 0;
        // At about 1 in 8, 800 landings expect 100 hatches, and 60 to 145 leaves room for chance.
        // A landing counts once even if it adds several chicks, since only the count increasing is
        // tested.
        for (int i = 0; i < 800; i++) {
            int before = TestHost.entities(world, OpChickenEntity.class).size();
            throwEgg(host, OpChickens.OP_EGG);
            TestHost.landEggs(world);
            if (TestHost.entities(world, OpChickenEntity.class).size() > before) hatches++;
        }
        assertTrue(hatches > 60 && hatches < 145, "hatches in 800: " + hatches);
    }
}
