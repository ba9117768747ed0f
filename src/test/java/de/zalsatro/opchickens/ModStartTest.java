/*
 * Starts the mod with TestHost.start and checks what it registers: entity types and their default
 * health, 86 items shown in one item group in a fixed order, food values, a block, a sound, the
 * loot table and an item behavior. The command tests send text through host.run or
 * server.executeCommand, using command sources with different permission levels and with or
 * without a player. The egg setting is saved to config/more_chickens.properties under the working
 * directory, and a later TestHost.start in the same test reads it back. The last test runs
 * Launcher in child JVMs inside fresh directories, feeding commands on standard input, to check
 * that the setting is read again at start.
 */
package de.zalsatro.opchickens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalsatro.opchickens.entity.BoostChickenEntity;
import de.zalsatro.opchickens.entity.ChickenKingEntity;
import de.zalsatro.opchickens.entity.ElementalChickenEntity;
import de.zalsatro.opchickens.entity.ExplosiveChickenEntity;
import de.zalsatro.opchickens.entity.OpChickenEntity;
import de.zalsatro.opchickens.entity.WitherChickenEntity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2315;
import net.minecraft.class_2347;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModStartTest {
    /**
     * Expected error text, added once per refused command, when a source with no player runs a
     * player-only command.
     */
    private static final String CONSOLE_ERROR = "Dieser Command kann nur von Spielern benutzt werden.";

    @Test
    void modLoadsThroughFabricModJsonAndRegistersEverything() {
        TestHost.start();
        // Expected default max health for each mod entity type; the map also drives the registry
        // check, so a new type needs an entry here.
        Map<class_1299<?>, Double> maxHealth = Map.of(OpChickens.OP_CHICKEN_ENTITY, 20.0D, OpChickens.EXPLOSIVE_CHICKEN_ENTITY, 16.0D,
                OpChickens.BOOST_CHICKEN_ENTITY, 14.0D, OpChickens.WITHER_CHICKEN_ENTITY, 24.0D,
                OpChickens.ELEMENTAL_CHICKEN_ENTITY, 18.0D, OpChickens.CHICKEN_KING_ENTITY, 320.0D);
        maxHealth.forEach((type, health) -> {
            // Looking a type up by its own registry id and getting the same object back shows it
            // is registered under exactly that id.
            assertEquals(type, class_7923.field_41177.method_10223(class_7923.field_41177.getId(type)));
            assertEquals(health, defaultMaxHealth(type));
        });
        // Collects the item registry entries whose id namespace equals MOD_ID, so adding or
        // removing a mod item changes the 86 checked below.
        List<class_1792> modItems = class_7923.field_41178.getEntries().stream()
                .filter(entry -> entry.method_40230().get().method_29177().getNamespace().equals(OpChickens.MOD_ID))
                .map(entry -> entry.comp_349()).toList();
        assertEquals(86, modItems.size());
        assertEquals(7, OpChickens.FRIED_EGG.getFood().nutrition());
        assertTrue(OpChickens.OP_EAT_EGG.getFood().canAlwaysEat());
        assertEquals(OpChickens.EGG_CARTON_BLOCK, class_7923.field_41175.method_10223(class_2960.method_60655("more_chickens", "egg_carton_block")));

        class_1761 group = class_7923.field_44687.method_10223(class_2960.method_60655("more_chickens", "main"));
        List<class_1792> shown = group.getDisplayStacks().stream().map(class_1799::getItem).toList();
        // Equal sizes and equal sets against 86 distinct registry entries mean each mod item
        // appears in the group exactly once, with no duplicates and no foreign items.
        assertEquals(86, shown.size());
        assertEquals(setOf(modItems), setOf(shown));
        // Both ends of the group order are fixed: the OP Chicken spawn egg first and AIR_EGG_100
        // at index 85, the last of the 86.
        assertEquals(OpChickens.OP_CHICKEN_SPAWN_EGG, shown.get(0));
        assertEquals(OpChickens.AIR_EGG_100, shown.get(85));
        assertEquals("itemGroup.more_chickens.main", group.getDisplayName().getString());

        assertNotNull(class_7923.field_41172.method_10223(OpChickens.CHICKEN_KING_SPAWN_SOUND_ID));
        // The bound is looser than the 379 entries OpLootTableTest restores, so it only guards
        // against a mostly empty table.
        assertTrue(OpLootTable.size() > 300);
        // class_2315 must return a behavior of some class other than class_2347 for a
        // WITHER_EGG_50 stack, so the mod has to register one for that item.
        assertNotEquals(class_2347.class, class_2315.getBehaviorForItem(new class_1799(OpChickens.WITHER_EGG_50)).getClass());
    }

    /**
     * Reads attribute class_5134.field_23716 from the default attribute set registered for the
     * type; this is the value compared with the health map.
     */
    private static Double defaultMaxHealth(class_1299<?> type) {
        return net.minecraft.class_5132.getDefaults(type).getValues().get(class_5134.field_23716);
    }

    private static <T> java.util.Set<T> setOf(List<T> list) {
        return new java.util.HashSet<>(list);
    }

    @Test
    void chickenCommandSpawnsAPlainChickenWithAFiveMinuteCooldown() {
        Launcher host = TestHost.start();
        class_3218 world = TestHost.world(host);
        // Five minutes is 6000 ticks at 20 per second; the first call both spawns and starts the
        // cooldown, and method_5858 between the chicken and the player must be 0.
        assertEquals(List.of("Ein Huhn wurde gespawnt. Cooldown: 5 Minuten."), host.run("/Chicken"));
        List<class_1428> chickens = plainChickens(world);
        assertEquals(1, chickens.size());
        assertEquals(0.0D, chickens.get(0).method_5858(host.player), 1.0E-9);

        // Without the slash the command still reaches the same handler, which reports the full 5m
        // 0s left.
        assertEquals(List.of("/Chicken ist noch im Cooldown: 5m 0s"), host.run("Chicken"));
        TestHost.tick(host, 3998);
        assertEquals(List.of("/Chicken ist noch im Cooldown: 1m 40s"), host.run("Chicken"));
        TestHost.tick(host, 1998);
        // After 3998 + 1998 = 5996 of the 6000 ticks the refusal still reports a second left, yet
        // the very next call spawns, so both the text and the expiry depend on the exact tick at
        // which each call runs.
        assertEquals(List.of("/Chicken ist noch im Cooldown: 0m 1s"), host.run("Chicken"));
        assertEquals(List.of("Ein Huhn wurde gespawnt. Cooldown: 5 Minuten."), host.run("Chicken"));
        assertEquals(2, plainChickens(world).size());
    }

    /**
     * Keeps only entities whose type is exactly class_1299.field_6132; the mod's chickens are
     * class_1428 instances too and would otherwise be counted.
     */
    private static List<class_1428> plainChickens(class_3218 world) {
        return TestHost.entities(world, class_1428.class).stream().filter(chicken -> chicken.method_5864() == class_1299.field_6132).toList();
    }

    @Test
    void everySummonFormPutsItsPersistentChickenAtThePlayer() {
        Launcher host = TestHost.start();
        class_3218 world = TestHost.world(host);
        // Each row holds the name used after Summon, the short name for the morechicken(s) summon
        // forms, the expected entity class and the name shown in the feedback.
        Object[][] kinds = {
            {"OpChicken", "op", OpChickenEntity.class, "OP Chicken"},
            {"ExplosiveChicken", "explosive", ExplosiveChickenEntity.class, "Explosive Chicken"},
            {"BoostChicken", "boost", BoostChickenEntity.class, "Boost Chicken"},
            {"WitherChicken", "wither", WitherChickenEntity.class, "Wither Chicken"},
            {"ElementalChicken", "elemental", ElementalChickenEntity.class, "Elemental Chicken"},
            {"ChickenKing", "king", ChickenKingEntity.class, "Chicken King"}};
        for (Object[] kind : kinds) {
            // Three spellings per kind, including the morechickens alias with a leading slash;
            // each must spawn its own entity, 18 in total.
            for (String command : new String[] {"Summon " + kind[0], "morechicken summon " + kind[1], "/morechickens summon " + kind[1]}) {
                // The new entity is read at index before, which relies on the world's entity list
                // growing by appending in spawn order.
                int before = world.getEntities().size();
                assertEquals(List.of("[More Chickens] " + kind[3] + " gespawnt."), host.run(command), command);
                class_1428 chicken = (class_1428) world.getEntities().get(before);
                assertInstanceOf((Class<?>) kind[2], chicken, command);
                assertTrue(chicken.isPersistent());
                assertEquals(0.0D, chicken.method_5858(host.player), 1.0E-9);
            }
        }
        // Summoning the King must also have played CHICKEN_KING_SPAWN_SOUND in the world.
        assertTrue(world.sounds.stream().anyMatch(sound -> sound.sound() == OpChickens.CHICKEN_KING_SPAWN_SOUND), "the King's spawn animation started");
        // summon without a kind is rejected by the command parser, and host.run returns its error
        // line.
        assertTrue(host.run("morechicken summon").get(0).startsWith("[error] Unknown or incomplete command"));

        class_2168 member = new class_2168(host.server, host.player, 0); // a player who is no operator
        // For a permission-0 source every summon form returns 0 and the entity count stays the
        // same, while the plain Chicken command still returns 1.
        int before = world.getEntities().size();
        for (String command : new String[] {"Summon ChickenKing", "morechicken summon op", "morechickens summon wither"}) {
            assertEquals(0, host.server.executeCommand(member, command), command);
        }
        assertEquals(before, world.getEntities().size());
        assertEquals(1, host.server.executeCommand(member, "Chicken"));
    }

    @Test
    void playerCommandsRefuseTheConsole() {
        Launcher host = TestHost.start();
        // A source with no entity but permission 4 passes any operator check yet has no player, so
        // each of the four commands returns 0 and adds one CONSOLE_ERROR.
        class_2168 console = new class_2168(host.server, null, 4);
        for (String command : new String[] {"Chicken", "Summon OpChicken", "morechicken summon king", "morechickens summon boost"}) {
            assertEquals(0, host.server.executeCommand(console, command));
        }
        assertEquals(List.of(CONSOLE_ERROR, CONSOLE_ERROR, CONSOLE_ERROR, CONSOLE_ERROR), console.getErrors());
        // None of the refused calls may leave a chicken of any kind behind.
        assertTrue(TestHost.entities(TestHost.world(host), class_1428.class).isEmpty());
    }

    @Test
    void eachEggOpFormSavesTheSetting() throws Exception {
        Launcher host = TestHost.start();
        class_2168 console = new class_2168(host.server, null, 4);
        // The path is relative, so the setting lives under the working directory; this is the same
        // file a later TestHost.start reads.
        Path config = Path.of("config", "more_chickens.properties");
        // Each row pairs a command spelling with the feedback line the console source must receive
        // last.
        String[][] forms = {
            {"egg op true", "OP-Loot fuer normale Eier ist jetzt AKTIV und wurde gespeichert. Normale geworfene Eier droppen 1 OP-Loot."},
            {"Egg Op False", "OP-Loot fuer normale Eier ist jetzt AUS und wurde gespeichert. Normale Eier verhalten sich wieder vanilla."},
            {"morechicken egg op true", "[More Chickens] OP-Loot fuer normale Eier ist jetzt AKTIV."},
            {"morechicken egg op false", "[More Chickens] OP-Loot fuer normale Eier ist jetzt AUS."}};
        for (String[] form : forms) {
            host.server.executeCommand(console, form[0]);
            assertEquals(form[1], console.getFeedback().get(console.getFeedback().size() - 1));
            // The saved value follows the command's last word. For Egg Op False, lowercased to egg
            // op false, endsWith true is false, so the file must contain normalEggOpLoot=false.
            assertTrue(Files.readString(config).contains("normalEggOpLoot=" + form[0].toLowerCase().endsWith("true")), form[0]);
        }
        // A new host reads the file on start; the last form saved false, so the first chat line of
        // its player reports AUS.
        assertTrue(TestHost.start().player.getChat().get(0).contains("Einstellung: AUS."));

        class_2168 member = new class_2168(host.server, host.player, 0); // a player who is no operator
        // Each spelling must be refused for a permission-0 player, so the stored false stays.
        for (String command : new String[] {"egg op true", "Egg Op True", "morechicken egg op true"}) {
            assertEquals(0, host.server.executeCommand(member, command), command);
        }
        assertTrue(Files.readString(config).contains("normalEggOpLoot=false"));
    }

    @Test
    void theStartReadsTheSettingBackAndGoesOnAfterAnUnknownCommand() throws Exception {
        // A unique directory per run keeps child processes from sharing one config file; the
        // child's working directory is the parent of config.
        Path dir = Files.createDirectories(Path.of("start-" + System.nanoTime(), "config"));
        Files.writeString(dir.resolve("more_chickens.properties"), "normalEggOpLoot=true\n");
        // Both lines go to the child's standard input in one write; the unknown command prints its
        // error and the next line still runs.
        String out = start(dir.getParent(), "nosuchcommand\nmorechicken summon op\n");
        assertTrue(out.contains("Einstellung: AN."), out);
        assertTrue(out.contains("[error] Unknown or incomplete command"), out);
        assertTrue(out.contains("[More Chickens] OP Chicken gespawnt."), out);

        // With no config file the start reports AUS and writes the default false to a new file.
        Path fresh = Files.createDirectories(Path.of("start-" + System.nanoTime()));
        assertTrue(start(fresh, "").contains("Einstellung: AUS."));
        assertTrue(Files.readString(fresh.resolve("config/more_chickens.properties")).contains("normalEggOpLoot=false"));

        // A directory created at the config file's own path cannot be read as that file, so the
        // start logs the warning and falls back to false; two getParent calls climb from that path
        // back to the start directory.
        Path unreadable = Files.createDirectories(Path.of("start-" + System.nanoTime(), "config", "more_chickens.properties"));
        String warned = start(unreadable.getParent().getParent(), "");
        assertTrue(warned.contains("Could not load More Chickens config, using defaults"), warned);
        assertTrue(warned.contains("Einstellung: AUS."), warned);
    }

    /**
     * Runs Launcher's main in a separate JVM with this JVM's class path and the given working
     * directory. Standard error is merged into the output. Closing standard input after the write
     * tells the child no more lines are coming, and reading all output before waitFor drains the
     * pipe so the child cannot block on it. A child still running after 60 seconds, or ending with
     * a nonzero code, fails the test with its output as the message.
     */
    private static String start(Path dir, String input) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Launcher.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue(), out);
        return out;
    }
}
