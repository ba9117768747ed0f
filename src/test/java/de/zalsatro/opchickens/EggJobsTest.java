/*
 * Checks boost, wither and plain eggs and dispenser firing, mostly by throwing from a fresh host
 * whose player holds four eggs and reading back velocity, effects, held count, stats and spawned
 * entities. seedHatch fixes OpChickens.RNG before each landing so hatching is predictable. For
 * dispensers, tracked maps each flying egg back through the thrown-egg registries to an item id,
 * which must match the item dispensed.
 */
package de.zalsatro.opchickens;

import static de.zalsatro.opchickens.OpChickens.*;
import static org.junit.jupiter.api.Assertions.*;

import de.zalsatro.opchickens.entity.BoostChickenEntity;
import de.zalsatro.opchickens.entity.WitherChickenEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EggJobsTest {
    private static final class_6880<class_1291> SLOW = class_1294.field_5906;
    private static final class_6880<class_1291> WITHER = class_1294.field_5920;

    @BeforeAll
    static void load() {
        // Starts one host before any test; each test still builds its own.
        TestHost.start();
    }

    private static Launcher holding(class_1792 item) {
        Launcher host = TestHost.start();
        TestHost.hold(host, item, 4);
        return host;
    }

    private static class_1269 use(Launcher host) {
        return host.player.interactItem(class_1268.MAIN_HAND).result();
    }

    private static int held(Launcher host) {
        return host.player.method_5998(class_1268.MAIN_HAND).method_7947();
    }

    private static int count(Launcher host, Class<?> type) {
        return TestHost.entities(TestHost.world(host), type).size();
    }

    // Seeds the mod's dice so that the next egg to land hatches one chick, or none.
    private static void seedHatch(boolean hatch) {
        // Takes the first seed from 0 up whose java.util.Random gives nextInt(8) == 0 exactly when
        // hatch is true, followed by a non-zero nextInt(32).
        for (long s = 0; ; s++) {
            Random r = new Random(s);
            if ((r.nextInt(8) == 0) == hatch && r.nextInt(32) != 0) {
                RNG.setSeed(s);
                return;
            }
        }
    }

    private static <T extends class_1309> T put(Launcher host, class_1299<T> type, double dx) {
        T e = type.method_5883(TestHost.world(host));
        e.method_5808(0.5 + dx, 64, 0.5, 0, 0);
        TestHost.world(host).method_8649(e);
        return e;
    }

    private static void fire(class_3218 world, class_2350 face, class_1799 stack) {
        // Runs the dispenser behaviour registered for the stack from a dispenser at (0, 64, 0)
        // facing face; only the block state is built, no block is placed.
        class_2315.getBehaviorForItem(stack).dispense(new class_2342(world, new class_2338(0, 64, 0),
            class_2246.DISPENSER.method_9564().method_11657(class_2315.field_10918, face)), stack);
    }

    @Test
    void boostEggPushesAlongTheLookCountsAndMayHatchOnLanding() {
        List<BoostEggItem> items = new ArrayList<>(List.of(BOOST_EGGS));
        items.add(BOOST_EGG_100);
        for (BoostEggItem item : items) {
            Launcher host = holding(item);
            assertEquals(class_1269.field_5812, use(host));
            boolean max = item.tier >= 100;
            class_243 v = host.player.getVelocity();
            // Below tier 100 the push is 0.95 + 0.24 × tier along z with 0.08 + 0.012 × tier lift
            // (tier 2: 1.43 and 0.104); tier 100 gives 5.6 and 0.28.
            assertEquals(max ? 5.6 : 0.95 + 0.24 * item.tier, v.field_1350, 1e-6);
            assertEquals(max ? 0.28 : 0.08 + 0.012 * item.tier, v.field_1351, 1e-6);
            assertEquals(160, host.player.getStatusEffect(SLOW).getDuration());
            assertEquals(3, held(host));
            assertEquals(1, host.player.getStat(class_3468.field_15372.method_14956(item)));
            // Even tiers are seeded to hatch one boost chick, odd tiers none.
            seedHatch(item.tier % 2 == 0);
            TestHost.landEggs(TestHost.world(host));
            assertEquals(item.tier % 2 == 0 ? 1 : 0, count(host, BoostChickenEntity.class));
        }
    }

    @Test
    void boostCooldownPassesAndTheThrownEggExpiresByTier() {
        for (BoostEggItem item : List.of(BOOST_EGGS[0], BOOST_EGG_100)) {
            Launcher host = holding(item);
            // Cooldown is 30 ticks at tier 100 and above, else 20; one tick short, a second use is
            // refused without using an egg or counting a stat.
            int cooldown = item.tier >= 100 ? 30 : 20;
            use(host);
            TestHost.tick(host, cooldown - 1);
            assertNull(host.player.getStatusEffect(SLOW));
            assertEquals(class_1269.field_5811, use(host));
            assertEquals(3, held(host));
            assertEquals(1, host.player.getStat(class_3468.field_15372.method_14956(item)));
            TestHost.tick(host, 1);
            assertEquals(class_1269.field_5812, use(host));
            assertEquals(2, held(host));
            // Brings the first egg to one tick before its lifetime: 26 ticks for BOOST_EGGS[0] (20
            // + 5 = 25 so far) or 45 for tier 100; the next tick removes it and hatches a baby.
            TestHost.tick(host, (item.tier >= 100 ? 45 : 26) - cooldown - 1);
            assertEquals(2, count(host, class_1681.class));
            seedHatch(true);
            TestHost.tick(host, 1);
            assertEquals(1, count(host, class_1681.class));
            assertTrue(TestHost.entities(TestHost.world(host), BoostChickenEntity.class).get(0).method_6109());
        }
    }

    @Test
    void sneakingWeakensAndAimingClearlyDownDropsTheUpwardBonus() {
        // p is 0.95 + 0.24 × 2 = 1.43; sneaking keeps the 0.104 lift but scales p to about 0.744,
        // pitch 5° tilts p and keeps the lift, and 60° splits p by sine and cosine with no lift.
        double p = 0.95 + 0.24 * 2;
        double[][] cases = { // pitch, sneaking, y, z, steering per tick
            {0, 1, 0.104, p * 0.52, 0.010},
            {5, 0, -Math.sin(Math.toRadians(5)) * p + 0.104, Math.cos(Math.toRadians(5)) * p, 0.018},
            {60, 0, -Math.sin(Math.toRadians(60)) * p, 0.5 * p, 0.018},
        };
        for (double[] c : cases) {
            Launcher host = holding(BOOST_EGGS[1]);
            host.player.setPitch((float) c[0]);
            host.player.setSneaking(c[1] == 1);
            use(host);
            class_243 v = host.player.getVelocity();
            assertEquals(c[2], v.field_1351, 1e-5);
            assertEquals(c[3], v.field_1350, 1e-5);
            host.player.setPitch(0);
            // One airborne tick at pitch 0 shows the steering added along z: 0.010 when sneaking,
            // 0.018 otherwise.
            host.player.setOnGround(false);
            TestHost.tick(host, 1);
            assertEquals(c[4], host.player.getVelocity().field_1350 - v.field_1350, 1e-9);
        }
    }

    @Test
    void airborneProtectionSteersForAWhileAndLandingInWaterEndsIt() {
        Launcher host = holding(BOOST_EGGS[0]);
        class_3222 player = host.player;
        use(host);
        player.setOnGround(false);
        for (int t = 1; t <= 20; t++) {
            double before = player.getVelocity().field_1350;
            // Fall distance reset from 6 to 0 and SLOW refreshed to 60 each tick; steering adds
            // 0.018 for 19 ticks and stops on the 20th.
            player.field_6017 = 6;
            TestHost.tick(host, 1);
            assertEquals(0, player.field_6017);
            assertEquals(60, player.getStatusEffect(SLOW).getDuration());
            assertEquals(t <= 19 ? 0.018 : 0, player.getVelocity().field_1350 - before, 1e-9);
        }
        // Touching water removes SLOW, and it does not come back after leaving the water.
        player.setTouchingWater(true);
        TestHost.tick(host, 1);
        assertNull(player.getStatusEffect(SLOW));
        player.setTouchingWater(false);
        TestHost.tick(host, 1);
        assertNull(player.getStatusEffect(SLOW));
    }

    @Test
    void witherEggWithersAllButChickensWithinTheTierRadiusAndMayHatch() {
        List<WitherEggItem> items = new ArrayList<>(List.of(WITHER_EGGS));
        items.add(WITHER_EGG_50);
        double[] radius = {2.75, 5.5, 11, 18};
        int[][] expected = {{160, 1, 25}, {320, 2, 50}, {640, 3, 75}, {1000, 5, 110}}; // ticks, amplifier, smoke
        for (int i = 0; i < items.size(); i++) {
            Launcher host = holding(items.get(i));
            // near is half a block inside the tier's radius, far one block outside; the chicken
            // one block away must stay free of wither.
            class_1548 near = put(host, class_1299.field_6046, radius[i] - 0.5);
            class_1548 far = put(host, class_1299.field_6046, radius[i] + 1);
            class_1428 chicken = put(host, class_1299.field_6132, 1);
            use(host);
            seedHatch(i % 2 == 0);
            TestHost.landEggs(TestHost.world(host));
            assertEquals(i % 2 == 0 ? 1 : 0, count(host, WitherChickenEntity.class));
            int[] e = expected[i];
            // For index 1, for example: 320 ticks of wither at amplifier 2 and a 50-count particle
            // burst.
            assertEquals(e[0], near.getStatusEffect(WITHER).getDuration());
            assertEquals(e[1], near.getStatusEffect(WITHER).getAmplifier());
            assertNull(far.getStatusEffect(WITHER));
            assertNull(chicken.getStatusEffect(WITHER));
            assertTrue(TestHost.world(host).particles.stream().anyMatch(q -> q.effect() == class_2398.field_11251 && q.count() == e[2]));
        }
    }

    @Test
    void normalEggDropsOneOpLootOnlyWhileTheSettingIsOn() {
        Launcher host = holding(class_1802.field_8803);
        try {
            // The finally block turns the setting off again even if an assertion fails.
            host.run("egg op true");
            assertEquals(class_1269.field_5812, use(host));
            assertEquals(3, held(host));
            TestHost.landEggs(TestHost.world(host));
            assertEquals(1, count(host, class_1542.class));
            host.run("egg op false");
            // With the setting off, use gives field_5811, no egg is used and none flies.
            assertEquals(class_1269.field_5811, use(host));
            assertEquals(3, held(host));
            assertEquals(0, count(host, class_1681.class));
        } finally {
            host.run("egg op false");
        }
    }

    // The id of the egg item that a flying egg is tracked as.
    private static String tracked(UUID id) {
        ElementalProjectileData l = ELEMENTAL_THROWN.get(id);
        // Checks OP_THROWN first, then the explosive, boost and wither maps, then falls back to
        // ELEMENTAL_THROWN; a boost value of 3 gives boost_egg_3, a FIRE tier 2 entry fire_egg_2.
        // An egg in no map leaves l null and throws.
        return MOD_ID + ":" + (OP_THROWN.contains(id) ? "op_egg" : EXPLOSIVE_THROWN.containsKey(id) ? "explosive_egg_" + EXPLOSIVE_THROWN.get(id)
            : BOOST_THROWN.containsKey(id) ? "boost_egg_" + BOOST_THROWN.get(id) : WITHER_THROWN.containsKey(id) ? "wither_egg_" + WITHER_THROWN.get(id)
            : l.elementType().name().toLowerCase() + "_egg_" + l.tier());
    }

    @Test
    void dispensersFireEveryTrackedEggOutOfTheirFace() {
        // Collects registered items whose id is a tracked egg name with an optional numeric
        // suffix; 77 are expected.
        List<class_1792> items = class_7923.field_41178.getEntries().stream().map(e -> e.comp_349())
            .filter(i -> i.toString().matches(MOD_ID + ":(op|explosive|boost|wither|fire|ice|lightning|water|earth|air)_egg(_\\d+)?")).toList();
        assertEquals(1 + 9 * 2 + 4 + 9 * 6, items.size());
        class_3218 world = TestHost.world(TestHost.start());
        for (int i = 0; i < items.size(); i++) {
            // Faces cycle through all six directions in enum order.
            class_2350 face = class_2350.values()[i % 6];
            int x = face.method_10148(), y = face.method_10164(), z = face.method_10165();
            class_1799 stack = new class_1799(items.get(i), 3);
            fire(world, face, stack);
            assertEquals(2, stack.method_7947());
            // Picks the i-th egg, relying on the entity list keeping spawn order.
            class_1681 egg = TestHost.entities(world, class_1681.class).get(i);
            // The egg starts 0.7 blocks out from the dispenser's centre along the face, e.g. (0.5,
            // 65.2, 0.5) facing up, with speed along the face above 1.
            assertEquals(0, egg.method_19538().method_1020(new class_243(0.5 + 0.7 * x, 64.5 + 0.7 * y, 0.5 + 0.7 * z)).method_1027(), 1e-9);
            class_243 v = egg.getVelocity();
            assertTrue(v.field_1352 * x + v.field_1351 * y + v.field_1350 * z > 1.0);
            assertEquals(items.get(i).toString(), tracked(egg.method_5667()));
        }
    }

    @Test
    void dispensedEggsLandLikeThrownOnes() {
        Launcher host = TestHost.start();
        class_3218 world = TestHost.world(host);
        class_1548 creeper = put(host, class_1299.field_6046, 0);
        for (class_1792 item : List.of(WITHER_EGGS[1], EXPLOSIVE_EGGS[2])) fire(world, class_2350.UP, new class_1799(item, 1));
        TestHost.landEggs(world);
        // Same amplifier 2 as a thrown WITHER_EGGS[1] gives in the wither test; the explosion has
        // power 8.
        assertEquals(2, creeper.getStatusEffect(WITHER).getAmplifier());
        assertEquals(8.0F, world.explosions.get(0).power());
    }
}
