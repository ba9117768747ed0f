/*
 * Drives a Chicken King fight on a test host, checking each stage of it. Covered are summoning by
 * a five-carton pattern or by command, the rise, attacks on players and mobs, the phase-two switch
 * at half health, immunities, difficulty scaling, reloading and the boss bar. Before each test,
 * start() reseeds OpChickens.RNG with 8 before building the host, so random draws repeat from run
 * to run. Helpers read state back through TestHost's entity lists and recorded sounds and
 * particles, and through the player's advancement tracker.
 */
package de.zalsatro.opchickens;

import static org.junit.jupiter.api.Assertions.*;

import de.zalsatro.opchickens.entity.ChickenKingEntity;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChickenKingTest {
    Launcher host;
    class_3222 player;
    class_3218 world;

    @BeforeEach
    void start() {
        OpChickens.RNG.setSeed(8);
        host = TestHost.start();
        player = host.player;
        world = TestHost.world(host);
    }

    // Five cartons: three in a row through base centre c, two stacked on it; the one at index skip is left out.
    List<class_2338> cartons(class_2338 c, boolean eastWest, int skip) {
        // Index 0 is the centre, 1 and 2 its neighbours on either side along the chosen axis, and
        // 3 and 4 sit one and two blocks above; all five positions are returned even for the
        // skipped slot, so callers can clear or check them.
        var at = List.of(c, eastWest ? c.method_10067() : c.method_10095(), eastWest ? c.method_10078() : c.method_10072(), c.method_10084(), c.method_10086(2));
        for (int i = 0; i < 5; i++) if (i != skip) world.method_8501(at.get(i), OpChickens.EGG_CARTON_BLOCK.method_9564());
        return at;
    }

    boolean done(String id) {
        // Looks up the advancement more_chickens:<id> in the server's loader and asks the player's
        // progress whether it is complete.
        return player.method_14236().isDone(host.server.method_3851().method_12896(class_2960.method_60655("more_chickens", id)));
    }

    List<ChickenKingEntity> kings() {
        return TestHost.entities(world, ChickenKingEntity.class);
    }

    ChickenKingEntity summon() {
        host.run("morechicken summon king");
        // Takes the first king found, so it expects no king to exist before the command.
        return kings().get(0);
    }

    <T extends class_1297> T spawn(class_1299<T> type, double x) {
        T entity = type.method_5883(world);
        entity.method_5814(x, 64, 0.5);
        world.method_8649(entity);
        return entity;
    }

    void tick(int n) {
        TestHost.tick(host, n);
    }

    void tickUntil(BooleanSupplier seen) {
        // Checks before each tick and stops after 600 ticks; the final assertion then fails
        // instead of looping forever.
        for (int i = 0; i < 600 && !seen.getAsBoolean(); i++) tick(1);
        assertTrue(seen.getAsBoolean());
    }

    float hp() {
        return player.method_6032();
    }

    List<class_1681> eggs() {
        return TestHost.entities(world, class_1681.class);
    }

    boolean played(class_3414 sound) {
        return world.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    void assertTargets(ChickenKingEntity king, class_1297 target) {
        // The attack target, look-control target and navigation target are compared as one list,
        // so a mismatch shows all three.
        assertEquals(List.of(target, target, target), List.of(king.method_5968(), king.method_5988().getLookTarget(), king.method_5942().getTarget()));
    }

    void assertBar(class_3213 bar, String name, class_1259.class_1260 color, float percent) {
        assertEquals(List.of(name, color, percent, true), List.of(bar.getName().getString(), bar.getColor(), bar.getPercent(), bar.isVisible()));
    }

    @Test
    void standingNearFiveCartonsSummonsTheKing() {
        // skip -1 places all five cartons along an east-west axis; 11 ticks suffice for the
        // pattern to be found.
        var at = cartons(new class_2338(3, 64, 0), true, -1);
        tick(11);
        var king = kings().get(0);
        // The king appears over the centre carton: x and z are the block centre (3.5, 0.5) and y
        // is 64 + 1.25.
        assertEquals(List.of(3.5, 65.25, 0.5), List.of(king.method_23317(), king.method_23318(), king.method_23321()));
        at.forEach(pos -> assertTrue(world.method_8320(pos).method_26215()));
        assertTrue(world.particles.stream().anyMatch(p -> p.effect() == class_2398.field_11220 && p.count() == 80));
        assertTrue(played(class_3417.field_14871) && played(OpChickens.CHICKEN_KING_SPAWN_SOUND));
        assertTrue(done("summon_chicken_king"));
    }

    @Test
    void usingABlockNearANorthSouthPatternSummonsOnlyWhenComplete() {
        var c = new class_2338(100, 64, 0);
        var hit = new class_3965(new class_243(100.5, 64, 3.5), class_2350.UP, new class_2338(100, 63, 3), false);
        for (int skip = 0; skip < 5; skip++) {
            var at = cartons(c, false, skip);
            // Clicking a block beside the pattern runs the check; with any one carton missing
            // nothing spawns and the four placed cartons stay.
            assertEquals(class_1269.field_5811, player.interactBlock(class_1268.MAIN_HAND, hit));
            assertTrue(kings().isEmpty());
            assertEquals(4, at.stream().filter(pos -> !world.method_8320(pos).method_26215()).count());
            at.forEach(pos -> world.method_8501(pos, class_2246.AIR.method_9564()));
        }
        cartons(c, false, -1);
        assertEquals(class_1269.field_5811, player.interactBlock(class_1268.MAIN_HAND, hit));
        assertEquals(100.5, kings().get(0).method_23317());
        // Summoning works here with no player within 16 blocks, but the advancement needs one.
        assertFalse(done("summon_chicken_king"), "no player within 16");
    }

    @Test
    void theKingRisesThenPecksThrowsEggsCallsCreepersAndShocks() {
        var king = summon();
        assertTrue(done("summon_chicken_king") && played(OpChickens.CHICKEN_KING_SPAWN_SOUND));
        assertBar(player.getBossBars().iterator().next(), "Chicken King", class_1259.class_1260.field_5782, 1.0F);
        var creeper = spawn(class_1299.field_6046, 5.5);
        // During the rise a 50-point creeper hit is refused.
        assertFalse(king.method_5643(world.method_48963().method_48812(creeper), 50));
        tick(198);
        // 240 is 320 × 0.75, the normal-difficulty maximum, untouched by the refused hit.
        assertEquals(240.0F, king.method_6032());
        assertEquals(List.of(2.1, 0.85), List.of(creeper.getVelocity().field_1352, creeper.getVelocity().field_1351));
        player.method_18800(0, 0, 0);
        tickUntil(() -> hp() < 20.0F);
        // A peck costs 13.5 = 18 × 0.75 and throws the player 1.3875 along z.
        assertEquals(20.0F - 13.5F, hp());
        assertEquals(1.3875, player.getVelocity().field_1350, 1e-9);
        assertTargets(king, player);

        player.method_5814(10.5, 64, 0.5);
        player.method_6033(20.0F);
        tickUntil(() -> !eggs().isEmpty());
        // At x 10.5 the king throws two eggs; landing them with the player at x 1.5 costs 2 × 7.5.
        assertEquals(2, eggs().size());
        player.method_5814(1.5, 64, 0.5);
        TestHost.landEggs(world);
        assertEquals(20.0F - 2 * 7.5F, hp());

        player.method_5814(10.5, 64, 0.5);
        player.method_6033(20.0F);
        tickUntil(() -> TestHost.entities(world, class_1548.class).size() > 1);
        // The second creeper in the list carries the field_5904 effect at amplifier 1.
        assertEquals(1, TestHost.entities(world, class_1548.class).get(1).getStatusEffect(class_1294.field_5904).getAmplifier());
        player.method_18800(0, 0, 0);
        tickUntil(() -> hp() < 20.0F);
        // The next hit costs 5.25 and pushes the player 1.3875 along x and 0.54 up.
        assertEquals(20.0F - 5.25F, hp());
        assertEquals(1.3875, player.getVelocity().field_1352, 1e-9);
        assertEquals(0.54, player.getVelocity().field_1351, 1e-9);
    }

    @Test
    void atHalfHealthPhaseTwoTurnsRedAndThrowsElementalEggs() {
        var king = summon();
        player.method_5814(10.5, 64, 0.5);
        tick(200);
        var bar = player.getBossBars().iterator().next();
        var hit = new class_1282("mob", null, null);
        // 240 − 120 leaves exactly half health, and one tick later the bar shows the phase-two
        // name, colour and 0.5.
        king.method_5643(hit, 120.0F);
        tick(1);
        assertBar(bar, "Chicken King - Phase 2", class_1259.class_1260.field_5784, 0.5F);
        assertTrue(played(class_3417.field_14733));
        assertTrue(world.particles.stream().anyMatch(p -> p.effect() == class_2398.field_11240 && p.count() == 90));

        // Waits until some egg is registered with the king as owner, then checks that every
        // tracked elemental egg is tier 4; landing them leaves the king at 120, so its own eggs do
        // not hurt it.
        tickUntil(() -> OpChickens.ELEMENTAL_THROWN_OWNER.containsValue(king.method_5667()));
        eggs().stream().map(e -> OpChickens.ELEMENTAL_THROWN.get(e.method_5667())).filter(d -> d != null).forEach(d -> assertEquals(4, d.tier()));
        TestHost.landEggs(world);
        assertEquals(120.0F, king.method_6032());

        king.method_5643(hit, 500.0F);
        assertFalse(bar.isVisible());
        assertTrue(player.getBossBars().isEmpty());
    }

    @Test
    void creativePlayersAreIgnoredButAnAttackerIsTargeted() {
        // With this ability flag set the player is ignored: even after hitting the king there is
        // no target, no damage and no eggs or creepers.
        player.method_31549().field_7477 = true;
        var king = summon();
        tick(240);
        king.method_5643(world.method_48963().method_48812(player), 5.0F);
        tick(1);
        assertNull(king.method_5968());
        assertEquals(20.0F, hp());
        assertTrue(eggs().isEmpty() && TestHost.entities(world, class_1548.class).isEmpty());

        var creeper = spawn(class_1299.field_6046, 6.5);
        // A creeper's hit, by contrast, makes it the target of all three trackers a tick later.
        king.method_5643(world.method_48963().method_48812(creeper), 5.0F);
        tick(1);
        assertTargets(king, creeper);
    }

    @Test
    void difficultyScalesHealthAttackAndPecks() {
        double[] scale = {0.35, 0.55, 0.75, 1.0}; // peaceful, easy, normal, hard
        for (int i = 0; i < 4; i++) {
            // Each round restarts the host and sets difficulty by ordinal; on easy, for example,
            // health is 320 × 0.55 = 176 and the first peck costs 18 × 0.55 = 9.9.
            start();
            world.setDifficulty(class_1267.values()[i]);
            var king = summon();
            assertEquals(320.0 * scale[i], king.method_6063(), 1e-4);
            assertEquals(king.method_6063(), king.method_6032());
            assertEquals(18.0 * scale[i], king.method_5996(class_5134.field_23721).getValue(), 1e-9);
            tickUntil(() -> hp() < 20.0F);
            assertEquals(20.0 - 18.0 * scale[i], hp(), 1e-4);
        }
        var king = kings().get(0);
        // Uses the hard-difficulty king from the last round: after saving to NBT, removal as
        // unloaded and reading that NBT into a fresh entity, max health is 320 and the saved 100
        // is kept rather than refilled.
        king.method_6033(100.0F); // hurt, then its chunk unloads and loads again
        var nbt = new class_2487();
        king.method_5652(nbt);
        king.method_5650(class_1297.class_5529.UNLOADED_TO_CHUNK);
        var loaded = OpChickens.CHICKEN_KING_ENTITY.method_5883(world);
        loaded.method_5749(nbt);
        world.method_8649(loaded);
        tick(1);
        assertEquals(List.of(320.0F, 100.0F), List.of(loaded.method_6063(), loaded.method_6032()));
    }

    @Test
    void theKingIgnoresElementsFallsExplosionsAndTrackedEggs() {
        var king = summon();
        tick(200);
        for (String type : List.of("inFire", "onFire", "lava", "drown", "fall", "lightningBolt", "freeze", "explosion")) {
            assertFalse(king.method_5643(new class_1282(type, null, null), 10.0F), type);
        }
        // A 30-block fall is refused as well.
        assertFalse(king.method_5747(30.0F, 1.0F, world.method_48963().method_48827()));
        var egg = new class_1681(world, 0.5, 64, 0.5);
        // An egg outside OP_THROWN hurts the king for 10; once its UUID is added, the same egg
        // does nothing, leaving 240 − 10 = 230.
        assertTrue(king.method_5643(new class_1282("thrown", egg, null), 10.0F));
        OpChickens.OP_THROWN.add(egg.method_5667());
        assertFalse(king.method_5643(new class_1282("thrown", egg, null), 10.0F));
        assertEquals(230.0F, king.method_6032());
    }

    @Test
    void theBarFollowsRangeAndIsClearedOnRemoval() {
        var king = summon();
        var bar = player.getBossBars().iterator().next();
        // The bar leaves the player at x 97.5 and returns at x 95.5, one tick after each move.
        player.method_5814(97.5, 64, 0.5);
        tick(1);
        assertTrue(player.getBossBars().isEmpty());
        player.method_5814(95.5, 64, 0.5);
        tick(1);
        assertEquals(List.of(bar), List.copyOf(player.getBossBars()));
        // Discarding the king hides the bar, sets it to 0 and detaches all players.
        king.method_31472();
        assertEquals(List.of(false, 0.0F, true), List.of(bar.isVisible(), bar.getPercent(), bar.getPlayers().isEmpty()));
        assertTrue(player.getBossBars().isEmpty());
    }

    @Test
    void fiveSpecialKindsNearAPlayerGrantTheEmpire() {
        // With the elemental chicken at x 40.5 the advancement is withheld; moving it to 20.5
        // grants it within 80 ticks.
        List.of(OpChickens.OP_CHICKEN_ENTITY, OpChickens.EXPLOSIVE_CHICKEN_ENTITY, OpChickens.BOOST_CHICKEN_ENTITY, OpChickens.WITHER_CHICKEN_ENTITY).forEach(type -> spawn(type, 3.5));
        var elemental = spawn(OpChickens.ELEMENTAL_CHICKEN_ENTITY, 40.5);
        tick(80);
        assertFalse(done("op_chicken_empire"));
        elemental.method_5814(20.5, 64, 0.5);
        tick(80);
        assertTrue(done("op_chicken_empire"));
    }
}
