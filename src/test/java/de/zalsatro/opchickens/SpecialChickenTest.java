/*
 * Each test places mod entities with put, advances time with TestHost.tick and reads back item
 * entities, particles, sounds or explosions from the world. Randomness is controlled through
 * OpChickens.RNG: seed searches for a java.util.Random seed whose successive doubles hit or miss
 * given chances in order. The expected outcomes therefore depend on the mod drawing those doubles
 * in that order. pickUp removes item entities after each check so the next one starts with none.
 * JUnit builds a new instance for each test method, so each test gets its own host.
 */
package de.zalsatro.opchickens;

import static de.zalsatro.opchickens.OpChickens.*;
import static net.minecraft.class_1268.MAIN_HAND;
import static net.minecraft.class_1802.*;
import static net.minecraft.class_2398.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

// The six special chickens and the handlers acting on them, through the launcher-started mod.
class SpecialChickenTest {
    /**
     * The order is used as an index throughout: i picks the spawn egg, the FOOD row and the
     * immunity expectations. Index 0 is the OP chicken, 2 the Boost chicken and 5 the King.
     */
    static final List<class_1299<? extends class_1428>> KINDS = List.of(OP_CHICKEN_ENTITY, EXPLOSIVE_CHICKEN_ENTITY,
            BOOST_CHICKEN_ENTITY, WITHER_CHICKEN_ENTITY, ELEMENTAL_CHICKEN_ENTITY, CHICKEN_KING_ENTITY);
    final Launcher host = TestHost.start();
    final class_3218 w = TestHost.world(host), nether = host.server.getWorld(class_1937.field_25180);
    final class_1282 hurt = new class_1282("generic", null, null);

    /**
     * Builds an entity of the type for the world, places it at height 64 with yaw and pitch 0,
     * adds it to the world and returns it typed as T for chained calls.
     */
    static <T extends class_1297> T put(class_3218 in, class_1299<? extends T> type, double x, double z) {
        T e = type.method_5883(in);
        e.method_5808(x, 64, z, 0, 0);
        in.method_8649(e);
        return e;
    }

    List<class_1799> pickUp() {
        // Every item entity in the overworld is removed and its stack returned, so the next check
        // starts with no items lying around.
        var found = TestHost.entities(w, class_1542.class);
        found.forEach(class_1297::method_31472);
        return found.stream().map(class_1542::method_6983).toList();
    }

    // An egg appears at x, as when a chicken lays: what it becomes.
    class_1792 lay(double x) {
        // A one-egg stack is added at height 64; get(0) assumes it is then the only item entity,
        // so earlier items must already have been picked up.
        w.method_8649(new class_1542(w, x, 64, 0, new class_1799(field_8803)));
        return pickUp().get(0).getItem();
    }

    // Seeds RNG so that its next doubles fall, in order, just under c (a hit for chance c > 0) or at -c or over.
    static void seed(double... c) {
        for (long s = 0; ; s++) {
            Random r = new Random(s);
            int i = 0;
            // Counts how many leading doubles meet their condition. For positive c the value must
            // lie in [c - 0.01, c); for zero or negative c it must be at least -c.
            for (double d = r.nextDouble(); i < c.length && (c[i] > 0 ? d < c[i] && d >= c[i] - 0.01 : d >= -c[i]); d = r.nextDouble()) i++;
            // The search has no upper bound; the first seed that meets every condition is set on
            // RNG.
            if (i == c.length) {
                RNG.setSeed(s);
                return;
            }
        }
    }

    // The server's only player stands in `in` at x for one 400-tick window: the chickens that came.
    List<class_1299<?>> window(class_3218 in, double x, double... draws) {
        // A fresh player with a random UUID replaces slot 0 of the server's player list, so
        // natural spawning sees only this player at x.
        var p = new class_3222(host.server, in, new GameProfile(UUID.randomUUID(), "P"));
        p.method_5808(x, 64, 0, 0, 0);
        host.server.method_3760().method_14571().set(0, p);
        // draws lists the chances rolled during the window, ending with the one that hits.
        seed(draws);
        TestHost.tick(host, 400);
        var found = TestHost.entities(in, class_1428.class);
        // Each chicken found must be persistent, and method_5649 from the player's spot must stay
        // below 2 * 27 * 27 = 1458. All are then removed, so the next window starts empty.
        found.forEach(c -> assertTrue(c.isPersistent() && c.method_5649(x, 64, 0) < 2 * 27 * 27));
        found.forEach(class_1297::method_31472);
        return found.stream().<class_1299<?>>map(class_1297::method_5864).toList();
    }

    @Test
    void spawnEggsPlaceTheirChickenOrABabyOfItsKind() {
        // The click lands on the east face of block (3, 63, 5) at (4, 63.5, 5.5), and the chicken
        // is expected at (4.5, 63.0, 5.5).
        var hit = new class_3965(new class_243(4, 63.5, 5.5), class_2350.EAST, new class_2338(3, 63, 5), false);
        for (int i = 0; i < 6; i++) {
            // The egg's id is the entity type's string form plus _spawn_egg, so this lookup
            // depends on that string parsing as an identifier. Holding two eggs and using one must
            // leave one.
            var stack = TestHost.hold(host, class_7923.field_41178.method_10223(class_2960.method_12829(KINDS.get(i) + "_spawn_egg")), 2);
            assertEquals(class_1269.field_5812, host.player.interactBlock(MAIN_HAND, hit));
            var c = TestHost.entities(w, class_1428.class).get(i);
            assertEquals(List.of(KINDS.get(i), 4.5, 63.0, 5.5, true, class_3417.field_14871, 1), List.of(c.method_5864(),
                    c.method_23317(), c.method_23318(), c.method_23321(), c.isPersistent(), w.sounds.get(i).sound(), stack.method_7947()));
        }
        host.player.method_31549().field_7477 = true; // creative keeps the egg
        var stack = TestHost.hold(host, WITHER_CHICKEN_SPAWN_EGG, 2);
        var chickens = TestHost.entities(w, class_1428.class);
        assertEquals(class_1269.field_5811, host.player.interactEntity(chickens.get(0), MAIN_HAND)); // another kind
        // A spawn egg used on a chicken of its own kind, index 3 the wither chicken, yields a
        // baby, and in creative the held count stays at 2.
        assertEquals(class_1269.field_5812, host.player.interactEntity(chickens.get(3), MAIN_HAND));
        var baby = TestHost.entities(w, class_1428.class).get(6);
        assertEquals(List.of(WITHER_CHICKEN_ENTITY, true, 63.45, 2), List.of(baby.method_5864(), baby.method_6109(), baby.method_23318(), stack.method_7947()));
    }

    @Test
    void deathsDropEachKindsLoot() {
        Set<String> seen = new HashSet<>();
        // A fixed seed makes the hundred rounds repeatable, and all four combinations counted
        // below must occur with it.
        RNG.setSeed(7);
        for (int n = 0; n < 100; n++) {
            int booms = w.explosions.size();
            List<List<class_1799>> d = new ArrayList<>();
            for (var type : KINDS) {
                // 1000 damage kills each kind at x = 100, and its drops are picked up before the
                // next kind dies, so each list holds one kind's stacks.
                put(w, type, 100, 0).method_5643(hurt, 1000);
                d.add(pickUp());
            }
            // OP, explosive and boost stack counts, then the wither chicken's, the elemental one's and the King's stacks
            String row = d.get(0).size() + " " + d.get(1).size() + " " + d.get(2).size() + " " + d.subList(3, 6);
            // Per round: 2 to 5 OP stacks, 0 to 3 explosive, 1 to 3 boost. Then one or two
            // wither_egg_1 with an optional stack of 1 to 3 bones, nothing from the elemental
            // chicken, and 1 to 10 op_egg plus 1 to 16 boost_egg_8 from the King.
            assertTrue(row.matches("[2-5] [0-3] [1-3] \\[\\[[12] more_chickens:wither_egg_1(, [1-3] minecraft:bone)?], \\[], "
                    + "\\[([1-9]|10) more_chickens:op_egg, ([1-9]|1[0-6]) more_chickens:boost_egg_8]]"), row);
            // When the explosive chicken dropped nothing, exactly one explosion of power 2.0 was
            // added this round; when it dropped loot, none was.
            assertEquals(d.get(1).isEmpty() ? List.of(2.0f) : List.of(), w.explosions.stream().skip(booms).map(class_1937.Explosion::power).toList());
            // Keys pair the explosive outcome with the wither chicken's stack count, 1 or 2,
            // giving four combinations.
            seen.add(d.get(1).isEmpty() + " " + d.get(3).size());
        }
        assertEquals(4, seen.size(), "explosions and loot, wither eggs with and without bones");
        put(w, class_1299.field_6132, 100, 0).method_5643(hurt, 1000);
        assertEquals(List.of(), pickUp(), "a plain chicken drops nothing of the mod");
    }

    @Test
    void eggsLaidNearChickensBecomeTheNearestChickensEgg() {
        // Each special chicken stands 20 blocks from the next, and the egg appears one block
        // beside it, so that chicken is the nearest one.
        var eggs = List.of(EXPLOSIVE_EGGS[0], BOOST_EGGS[0], WITHER_EGGS[0]);
        for (int i = 1; i < 4; i++) {
            put(w, KINDS.get(i), 20 * i, 0);
            assertSame(eggs.get(i - 1), lay(20 * i + 1));
        }
        put(w, ELEMENTAL_CHICKEN_ENTITY, 100, 0);
        // The elemental chicken's egg is one of the six element eggs; which one depends on RNG.
        assertTrue(List.of(FIRE_EGGS[0], ICE_EGGS[0], LIGHTNING_EGGS[0], WATER_EGGS[0], EARTH_EGGS[0], AIR_EGGS[0]).contains(lay(101)));
        w.method_8649(new class_1542(w, 21, 64, 0, new class_1799(field_8803, 16))); // a dropped stack keeps its count
        w.method_8649(new class_1542(w, 101, 64, 0, new class_1799(field_8803, 16)));
        assertEquals(List.of(16, 16), pickUp().stream().map(class_1799::method_7947).toList());
        put(w, OP_CHICKEN_ENTITY, 200, 0);
        put(w, class_1299.field_6132, 300, 0);
        seed(.02, .001, .02); // an OP chicken lays an OP egg 2% of the time, a plain one 0.1%
        // Draw by draw: a first value in [0.01, 0.02) hits the OP chicken's 2%. A second value
        // below 0.001 hits the plain chicken's 0.1%. A third value, back in [0.01, 0.02), misses
        // 0.1%, so the egg stays plain.
        assertEquals(List.of(OP_EGG, OP_EGG, field_8803), List.of(lay(201), lay(301), lay(301)));
        put(w, WITHER_CHICKEN_ENTITY, 301.6, 0); // nearer than the plain chicken, which came first
        assertEquals(List.of(WITHER_EGGS[0], field_8803), List.of(lay(301), lay(305)));
    }

    @Test
    void opChickensLayBonusEggsEvery600To1200Ticks() {
        put(w, OP_CHICKEN_ENTITY, 3, 0);
        put(w, OP_CHICKEN_ENTITY, 100, 0);
        // The third chicken, at x = 9, gets method_7217(true) and must lay nothing.
        put(w, OP_CHICKEN_ENTITY, 9, 0).method_7217(true);
        TestHost.tick(host, 599);
        // No egg within the first 599 ticks, just under the 600-tick lower bound.
        assertEquals(List.of(), pickUp());
        // 599 + 641 = 1240 ticks in all, past the 1200-tick upper bound, so each adult has had its
        // bonus egg.
        TestHost.tick(host, 641);
        Set<String> laid = new TreeSet<>();
        for (var item : TestHost.entities(w, class_1542.class)) {
            assertTrue(Set.of(field_8803, OP_EGG).contains(item.method_6983().getItem()));
            laid.add(item.method_23317() + " " + item.method_23318());
        }
        // tickMovement lays at +0.45, the 20-tick laying only near players, at +0.2; babies never lay.
        assertEquals("[100.0 64.45, 3.0 64.2, 3.0 64.45]", laid.toString());
    }

    @Test
    void specialChickensNearPlayersShowTheirParticlesEvery80Ticks() {
        host.player.method_31549().field_7477 = true; // the King leaves a creative player alone
        // The expected particle for each chicken index; the seventh, a second OP chicken, shows
        // none.
        var shows = Arrays.asList(field_11220, field_11240, field_11204, field_11251, field_11240, field_11211, null);
        // x = i * 4 + i / 6 * 30 gives 0, 4, ..., 20 for the six kinds, then 24 + 30 = 54 for i =
        // 6.
        for (int i = 0; i < 7; i++) put(w, KINDS.get(i % 6), i * 4 + i / 6 * 30, 5); // the last, at x = 54, is too far
        TestHost.tick(host, 80);
        for (int i = 0; i < 7; i++) {
            int x = i * 4 + i / 6 * 30;
            // The first particle within 0.2 blocks of a chicken's x counts as its own; the 4-block
            // spacing keeps neighbours apart.
            assertEquals(shows.get(i), w.particles.stream().filter(p -> Math.abs(p.x() - x) < 0.2).map(class_3218.Particle::effect).findFirst().orElse(null));
        }
    }

    @Test
    void specialChickensSpawnNaturallyNearPlayersInEachWorld() {
        var end = host.server.getWorld(class_1937.field_25181);
        // Each window must yield exactly one chicken. In the overworld a single draw under 0.012
        // brings an OP chicken; in the nether, five misses at 0.05 and then a hit bring an
        // explosive one.
        assertEquals(List.of(OP_CHICKEN_ENTITY), window(w, 0, .012));
        assertEquals(List.of(EXPLOSIVE_CHICKEN_ENTITY), window(nether, 0, -.05, -.05, -.05, -.05, -.05, .05));
        assertEquals(List.of(BOOST_CHICKEN_ENTITY), window(end, 0, .25));
        // Far out, the End needs a miss at 0.5 and then a hit at 0.5 for a boost chicken, against
        // a single hit at 0.25 near the origin.
        assertEquals(List.of(BOOST_CHICKEN_ENTITY), window(end, 1100, -.5, .5), "beyond 1024 blocks");
        w.setThundering(true);
        // Thunder puts two draws before the hit: a miss at 0.012, a miss at 0.08 and then a hit at
        // 0.08.
        assertEquals(List.of(ELEMENTAL_CHICKEN_ENTITY), window(w, 0, -.012, -.08, .08));
        w.setThundering(false);
        w.setBiome(class_2960.method_60655("minecraft", "snowy_plains"));
        // The snowy biome brings an elemental chicken with a miss at 0.012 and then a hit at 0.04.
        assertEquals(List.of(ELEMENTAL_CHICKEN_ENTITY), window(w, 0, -.012, .04));
        // Places 18 blocks of class_2246.field_23869 at y 60, x from -8 to 8 at z = -8, then one
        // at (-8, -7). With them the nether window needs two more misses at 0.06 and then a hit at
        // 0.06.
        for (int i = 0; i < 18; i++) nether.method_8501(new class_2338(i % 17 - 8, 60, i / 17 - 8), class_2246.field_23869.method_9564());
        assertEquals(List.of(ELEMENTAL_CHICKEN_ENTITY), window(nether, 0, -.05, -.05, -.05, -.05, -.05, -.05, -.06, -.06, .06));
    }

    @Test
    void witherSkeletonsInTheNetherBecomeWitherChickensOneTimeInEight() {
        // The chance is 1 in 8, 0.125. A hit in the overworld leaves the skeleton in place, and so
        // does a miss in the nether. Only a hit in the nether removes it and puts a wither chicken
        // at its x and z.
        seed(.125);
        assertFalse(put(w, class_1299.WITHER_SKELETON, 5, 0).method_31481(), "not in the overworld");
        seed(-.125);
        assertFalse(put(nether, class_1299.WITHER_SKELETON, 5, 0).method_31481());
        seed(.125);
        assertTrue(put(nether, class_1299.WITHER_SKELETON, 7, 3).method_31481());
        var c = TestHost.entities(nether, class_1428.class).get(0);
        assertEquals(List.of(WITHER_CHICKEN_ENTITY, 7.0, 3.0), List.of(c.method_5864(), c.method_23317(), c.method_23321()));
    }

    /**
     * Ten candidate items, in the order the breeding and tempting checks use.
     */
    static final List<class_1792> ITEMS = List.of(field_8894, field_8543, field_8426, field_49098, field_8434, field_8831, field_8317, field_8054, field_8713, field_8803);
    /**
     * Row i lists, in ITEMS order, what kind i eats: one item each for the first four kinds, the
     * first six ITEMS for the elemental chicken and none for the King.
     */
    static final List<List<class_1792>> FOOD = List.of(List.of(field_8317), List.of(field_8054), List.of(field_49098), List.of(field_8713), ITEMS.subList(0, 6), List.of());

    @Test
    void theExplosiveAndWitherChickensLayTheirOwnEggsWithin12000Ticks() {
        put(w, EXPLOSIVE_CHICKEN_ENTITY, 5, 0);
        put(w, WITHER_CHICKEN_ENTITY, 10, 0);
        TestHost.tick(host, 12000);
        var laid = TestHost.entities(w, class_1542.class);
        Map.of(5.0, EXPLOSIVE_EGGS[0], 10.0, WITHER_EGGS[0]).forEach((x, egg) -> assertEquals(Set.of(egg),
                laid.stream().filter(e -> e.method_23317() == x).map(e -> e.method_6983().getItem()).collect(java.util.stream.Collectors.toSet())));
    }

    @Test
    void twoChickensFedTheirBreedingItemBreedOneBabyOfTheirKind() {
        for (int i = 0; i < 6; i++) {
            // The two chickens of a pair stand 4 blocks apart, and each pair stands 50 blocks from
            // the next.
            var pair = List.of(put(w, KINDS.get(i), 500 + 50 * i, 0), put(w, KINDS.get(i), 504 + 50 * i, 0));
            List<class_1792> bred = new ArrayList<>();
            for (var item : ITEMS) {
                var stack = TestHost.hold(host, item, 2);
                // Both chickens are fed from a stack of two; an empty stack afterwards means both
                // took the item, and exactly one baby must then appear.
                pair.forEach(c -> host.player.interactEntity(c, MAIN_HAND));
                TestHost.tick(host, 2);
                var babies = TestHost.entities(w, class_1428.class).stream().filter(class_1428::method_6109).toList();
                babies.forEach(class_1297::method_31472);
                assertEquals(stack.method_7960() ? 1 : 0, babies.size(), item + " for " + KINDS.get(i));
                if (babies.isEmpty()) assertEquals(2, stack.method_7947(), "what the chickens refuse stays in the hand");
                else bred.add(item);
                // The baby appears at the x of the first parent, 500 + 50 * i.
                for (var baby : babies) assertEquals(List.of(KINDS.get(i), 500.0 + 50 * i), List.of(baby.method_5864(), baby.method_23317()));
            }
            assertEquals(FOOD.get(i), bred);
        }
    }

    @Test
    void traitsTemptingAndDamageImmunities() {
        for (int i = 0; i < 6; i++) {
            var c = put(w, KINDS.get(i), 0, 0);
            var eats = FOOD.get(i);
            // Collects the class_1391 goals: the King has none, and each other kind has exactly
            // one, tempted by exactly its FOOD row.
            var tempts = c.getGoalSelector().getGoals().stream().map(class_1355.PrioritizedGoal::goal).filter(g -> g instanceof class_1391).toList();
            assertEquals(i == 5 ? 0 : 1, tempts.size());
            tempts.forEach(t -> assertEquals(eats, ITEMS.stream().filter(x -> ((class_1391) t).isTemptedBy(new class_1799(x))).toList()));
            assertFalse(c.method_5747(30, 1, w.method_48963().method_48827()));
            c.method_5643(w.method_48963().method_48813(), 2); // only the OP and Boost chickens burn
            // Kinds 0 and 2 lose 2 health and report method_5753 false; the other four keep full
            // health and report true.
            assertEquals(List.of(i != 0 && i != 2, c.method_6063() - (i == 0 || i == 2 ? 2 : 0)), List.of(c.method_5753(), c.method_6032()));
        }
        var c = put(w, ELEMENTAL_CHICKEN_ENTITY, 0, 0);
        for (var name : List.of("inFire", "lava", "drown", "fall", "lightningBolt", "freeze", "explosion", "generic")) {
            c.method_5643(new class_1282(name, null, null), 3);
        }
        // Eight hits of 3 each, yet only the generic one lands: the elemental chicken's default 18
        // minus 3 leaves 15.
        assertEquals(15.0f, c.method_6032(), "only the generic damage hurts");
    }
}
