/*
 * Throws each elemental egg kind from a fresh host and checks what landing does to nearby mobs and
 * blocks, along with earth's cooldown and chick hatching. Targets are Target creepers that log
 * every damage call as source name and amount, so tests can compare exact hit lists. start()
 * builds a new host and then reseeds OpChickens.RNG with 1. toss refills the hand to sixteen eggs,
 * throws one and lands it, and returns the held stack for count checks.
 */
package de.zalsatro.opchickens;

import static de.zalsatro.opchickens.OpChickens.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import de.zalsatro.opchickens.entity.ElementalChickenEntity;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ElementalEggTest {
    // A creeper that keeps each hit it takes: the damage source's name and the amount.
    static final class Target extends class_1548 {
        final List<String> hits = new ArrayList<>();

        /**
         * Places itself at (x, 64, z) and adds itself to the world, so constructing a Target
         * spawns it.
         */
        Target(class_3218 world, double x, double z) {
            super(class_1299.field_6046, world);
            method_5808(x, 64.0D, z, 0.0F, 0.0F);
            world.method_8649(this);
        }

        @Override
        public boolean method_5643(class_1282 source, float amount) {
            // Logs before delegating, so refused hits are recorded too.
            hits.add(source.method_5525() + " " + amount);
            return super.method_5643(source, amount);
        }
    }

    private Launcher host;
    private class_3218 world;

    private void start() {
        host = TestHost.start();
        world = TestHost.world(host);
        RNG.setSeed(1L);
    }

    // The player throws the egg, then it lands at the player's feet.
    private class_1799 toss(class_1792 egg) {
        class_1799 stack = TestHost.hold(host, egg, 16);
        host.player.interactItem(class_1268.MAIN_HAND);
        TestHost.landEggs(world);
        return stack;
    }

    private class_1428 chicken() {
        class_1428 chicken = class_1299.field_6132.method_5883(world);
        chicken.method_5808(-0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        world.method_8649(chicken);
        return chicken;
    }

    private void fill(int y, int r) {
        // Fills a (2r + 1)-wide square centred on x = z = 0; r = 1 gives 3 × 3.
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) world.method_8501(new class_2338(x, y, z), class_2246.STONE.method_9564());
    }

    private class_2680 at(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z));
    }

    private int count(class_2248 block, int y, int r) {
        int n = 0;
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) if (at(x, y, z).method_27852(block)) n++;
        return n;
    }

    @Test
    void fireBurnsAndHurtsNonChickensInRange() {
        for (int tier : new int[] {1, 100}) {
            start();
            Target near = new Target(world, 2.5D, 0.5D), far = new Target(world, 9.5D, 0.5D);
            class_1428 chicken = chicken();
            class_1799 stack = TestHost.hold(host, tier == 1 ? FIRE_EGGS[0] : FIRE_EGG_100, 16);
            host.player.interactItem(class_1268.MAIN_HAND);
            java.util.UUID egg = TestHost.entities(world, class_1681.class).get(0).method_5667();
            // In flight the egg's UUID maps to FIRE at the thrown tier and to the player as owner,
            // and one of 16 eggs is used.
            assertEquals(List.of(new ElementalProjectileData(ElementalEggItem.ElementType.FIRE, tier), host.player.method_5667(), 15),
                    List.of(ELEMENTAL_THROWN.get(egg), ELEMENTAL_THROWN_OWNER.get(egg), stack.method_7947()));
            TestHost.landEggs(world);
            // Tier 1 burns near for 100 ticks with one 2-point hit; tier 100 gives 900 ticks and
            // 10 points and also reaches far at x 9.5, and the chicken stays unlit at both.
            assertEquals(tier == 1 ? 100 : 900, near.getFireTicks());
            assertEquals(List.of(tier == 1 ? "onFire 2.0" : "onFire 10.0"), near.hits);
            assertEquals(tier == 1 ? List.of() : List.of("onFire 10.0"), far.hits);
            assertEquals(0, chicken.getFireTicks());
            assertTrue(world.particles.get(0).effect() == class_2398.field_11240 && world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_15013));
        }
    }

    @Test
    void iceSlowsFreezesAndLaysSnowWhereItCanStand() {
        start();
        Target target = new Target(world, 2.5D, 0.5D);
        fill(63, 1);
        toss(ICE_EGGS[0]);
        class_1293 slow = target.getStatusEffect(class_1294.field_5909);
        // The target gets 80 ticks of field_5909 at amplifier 1, field_5901 at amplifier 0 and 80
        // frozen ticks.
        assertEquals(List.of(80, 1, 0, 80), List.of(slow.getDuration(), slow.getAmplifier(), target.getStatusEffect(class_1294.field_5901).getAmplifier(), target.method_32312()));
        int snow = count(class_2246.field_10477, 64, 1);
        // One to three snow blocks rest on the stone at y 63, none float at y 65 or 66, and tier 1
        // makes no class_1473.
        assertTrue(snow >= 1 && snow <= 3);
        assertEquals(0, count(class_2246.field_10477, 65, 2) + count(class_2246.field_10477, 66, 2));
        assertTrue(TestHost.entities(world, class_1473.class).isEmpty());
    }

    @Test
    void iceGolemFromTierFiveAndTier100SnowKeepsOrRaisesLayers() {
        start();
        toss(ICE_EGGS[4]);
        assertEquals(1, TestHost.entities(world, class_1473.class).size());

        start();
        fill(65, 5);
        class_2680 snow = class_2246.field_10477.method_9564();
        // Checkerboard over stone at y 65: cells with even x + z hold 8 layers, odd ones 1.
        for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) world.method_8501(new class_2338(x, 66, z), snow.method_11657(class_2488.field_11518, (x + z & 1) == 0 ? 8 : 1));
        toss(ICE_EGG_100);
        int raised = 0;
        for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) {
            int before = (x + z & 1) == 0 ? 8 : 1, after = at(x, 66, z).method_11654(class_2488.field_11518);
            // A full cell never changes, and a 1-layer cell may rise to 3 through 7; more than
            // three must rise.
            assertTrue(after == before || before == 1 && after >= 3 && after <= 7);
            if (after != before) raised++;
        }
        assertTrue(raised > 3);

        start();
        // A border 1 wide leaves no block where snow may be laid.
        world.method_8621().setSize(1.0D);
        fill(63, 5);
        toss(ICE_EGG_100);
        assertEquals(0, count(class_2246.field_10477, 64, 5));
    }

    @Test
    void lightningStrikesUpToTheTiersTargetsButNeverTheThrower() {
        for (int tier : new int[] {1, 5, 100}) {
            start();
            List<Target> targets = new ArrayList<>();
            // Two targets share each of four spots: x alternates 1.5 and 2.5, z is 0 for the first
            // four and 1 for the rest.
            for (int i = 0; i < 8; i++) targets.add(new Target(world, 1.5D + (i % 2), i < 4 ? 0.0D : 1.0D));
            toss(tier == 1 ? LIGHTNING_EGGS[0] : tier == 5 ? LIGHTNING_EGGS[4] : LIGHTNING_EGG_100);
            // Damage is min(14, 2 + tier): 3, 7 and 14; tier 1 strikes one target once, tiers 5
            // and 100 strike 2 and 6 targets twice each.
            String hit = "lightningBolt " + Math.min(14.0F, 2.0F + tier);
            List<String> hits = tier == 1 ? List.of(hit) : List.of(hit, hit);
            int struck = tier == 1 ? 1 : tier == 5 ? 2 : 6;
            assertEquals(struck, targets.stream().filter(t -> t.hits.equals(hits)).count());
            assertEquals(8 - struck, targets.stream().filter(t -> t.hits.isEmpty()).count());
            List<class_1538> bolts = TestHost.entities(world, class_1538.class);
            // One bolt per strike, the first at the first target's x; the thrower stays at full
            // health.
            assertEquals(struck * hits.size(), bolts.size());
            assertEquals(targets.get(0).method_23317(), bolts.get(0).method_23317());
            assertEquals(20.0F, host.player.method_6032());
        }
    }

    @Test
    void waterDousesSlowsDrownsPushesAndClearsFire() {
        for (int tier : new int[] {1, 5}) {
            start();
            Target target = new Target(world, 2.5D, 0.5D);
            target.method_5639(10.0F);
            world.method_8501(new class_2338(2, 65, 0), class_2246.field_10036.method_9564());
            world.method_8501(new class_2338(0, 64, 2), class_2246.field_22089.method_9564());
            world.method_8501(new class_2338(-2, 65, 0), class_2246.field_10164.method_9564());
            toss(tier == 1 ? WATER_EGGS[0] : WATER_EGGS[4]);
            assertEquals(0, target.getFireTicks());
            class_1293 slow = target.getStatusEffect(class_1294.field_5909);
            // Tier 1 gives 80 ticks of field_5909 at 0 and field_5901 at 0; tier 5 gives 160 ticks
            // at 2 and field_5901 at 1. Drown damage is 2.25 and 5.25.
            assertEquals(tier == 1 ? List.of(80, 0, 0) : List.of(160, 2, 1), List.of(slow.getDuration(), slow.getAmplifier(), target.getStatusEffect(class_1294.field_5901).getAmplifier()));
            assertEquals(List.of(tier == 1 ? "drown 2.25" : "drown 5.25"), target.hits);
            assertTrue(target.getVelocity().field_1352 > 0.0D && target.getVelocity().field_1351 == 0.2D);
            // The blocks at (2, 65, 0) and (0, 64, 2) end as air; the one at (−2, 65, 0) stays at
            // tier 1 and becomes field_10540 at tier 5.
            assertTrue(at(2, 65, 0).method_26215() && at(0, 64, 2).method_26215());
            assertSame(tier == 1 ? class_2246.field_10164 : class_2246.field_10540, at(-2, 65, 0).method_26204());
        }
    }

    @Test
    void earthLaysDirtOnSolidGroundSlowsHurtsAndPushes() {
        for (int tier : new int[] {1, 6}) {
            start();
            Target target = new Target(world, 2.5D, 0.5D);
            fill(64, 1);
            toss(tier == 1 ? EARTH_EGGS[0] : EARTH_EGGS[5]);
            // Both tiers give field_5909 at amplifier 6; fall damage is 3 at tier 1 and 8 at tier
            // 6, with a +x push and 0.38 up.
            assertEquals(6, target.getStatusEffect(class_1294.field_5909).getAmplifier());
            assertEquals(List.of(tier == 1 ? "fall 3.0" : "fall 8.0"), target.hits);
            assertTrue(target.getVelocity().field_1352 > 0.0D && target.getVelocity().field_1351 == 0.38D);
            int dirt = count(class_2246.field_10566, 65, 1), coarse = count(class_2246.field_10253, 65, 1);
            // Only tier 6 adds field_10253; equal counts at radius 1 and 8 show nothing is laid
            // beyond the stone.
            assertTrue(dirt > 0 && (tier == 1) == (coarse == 0));
            assertEquals(dirt + coarse, count(class_2246.field_10566, 65, 8) + count(class_2246.field_10253, 65, 8));
        }
    }

    @Test
    void earthCooldownHoldsTheThrowUntilItRunsOut() {
        start();
        toss(EARTH_EGGS[0]);
        TestHost.tick(host, 20);
        class_1799 stack = TestHost.hold(host, EARTH_EGGS[0], 16);
        // 20 ticks after the first throw a second one is refused with a remaining-time message and
        // keeps all 16 eggs; 480 ticks later the cooldown entry is gone.
        host.player.interactItem(class_1268.MAIN_HAND);
        assertEquals(List.of("Earth Egg cooldown: 14s"), host.player.getActionBar());
        assertEquals(16, stack.method_7947());
        TestHost.tick(host, 480);
        assertFalse(EARTH_EGG_COOLDOWNS.containsKey(host.player.method_5667()));
        assertEquals(15, toss(EARTH_EGGS[0]).method_7947());

        start();
        toss(EARTH_EGG_100);
        // At tier 100 two throws in a row each use an egg.
        assertEquals(15, toss(EARTH_EGG_100).method_7947());
    }

    @Test
    void airLiftsStraightUp() {
        for (int tier : new int[] {1, 100}) {
            start();
            Target target = new Target(world, 2.5D, 0.5D);
            class_1428 chicken = chicken();
            toss(tier == 1 ? AIR_EGGS[0] : AIR_EGG_100);
            class_243 v = target.getVelocity();
            // Only vertical speed changes: 0.70 + 0.18 = 0.88 at tier 1, 2.4 at tier 100.
            assertEquals(List.of(0.0D, tier == 1 ? 0.70D + 0.18D : 2.4D, 0.0D), List.of(v.field_1352, v.field_1351, v.field_1350));
            // assertSame against the shared ZERO vector shows the chicken's velocity was never
            // replaced.
            assertSame(class_243.ZERO, chicken.getVelocity());
        }
    }

    @Test
    void elementalChicksHatchOneTimeInEight() {
        for (boolean hatch : new boolean[] {true, false}) {
            start();
            // Finds the first seed from 0 whose first nextInt(8) is 0 exactly when a hatch is
            // wanted.
            long seed = 0;
            while ((new Random(seed).nextInt(8) == 0) != hatch) seed++;
            RNG.setSeed(seed);
            toss(AIR_EGGS[0]);
            List<class_1428> chicks = TestHost.entities(world, class_1428.class);
            assertEquals(hatch, !chicks.isEmpty());
            // Any chick found must be an elemental chicken and a baby.
            chicks.forEach(c -> assertTrue(c instanceof ElementalChickenEntity && c.method_6109()));
        }
    }
}
