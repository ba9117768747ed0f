// Stand-in for Fabric Loader's launcher and the host's start: loads the mod through fabric.mod.json, builds the client's
// renderers, starts a server with one player, then runs typed commands as that player, one a line, ticking once a line.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    public static final Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
    private static boolean loaded;
    public final MinecraftServer server;
    public final class_3222 player;
    public final class_2168 source;

    private Launcher() {
        server = new MinecraftServer();
        player = server.joinPlayer("Player");
        source = new class_2168(server, player, 4); // the world's owner, an operator as with cheats on
    }

    public static synchronized Launcher start() {
        if (!loaded) {
            try {
                loadMods();
            } catch (java.io.IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("Could not load the mod", e);
            }
            createRenderers();
            loaded = true;
        }
        return new Launcher();
    }

    private static void loadMods() throws java.io.IOException, ReflectiveOperationException {
        class_7923.bootstrap();
        JsonObject entrypoints;
        // Only the first /fabric.mod.json on the classpath is read, so one mod loads, whereas
        // Fabric Loader discovers and loads every mod.
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry is read as a plain class name. Fabric Loader also accepts objects with an
        // adapter and a value, and Class::member references, which this stub does not.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run here in the same process as the server, whereas Fabric runs them
        // only on a physical client.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        for (class_6880.class_6883<class_1761> group : class_7923.field_44687.getEntries()) {
            FabricItemGroupEntries entries = new FabricItemGroupEntries(group.comp_349().getDisplayStacks());
            ItemGroupEvents.modifyEntriesEvent(group.method_40230().get()).invoker().modifyEntries(entries);
        }
    }

    // What the game does when it loads its resources: bakes the model layers and creates the renderers with them.
    private static void createRenderers() {
        Map<class_5601, class_630> parts = new HashMap<>();
        EntityModelLayerRegistry.getModelLayers().forEach((layer, provider) -> parts.put(layer, provider.createModelData().createModel()));
        class_5617.class_5618 context = new class_5617.class_5618(parts);
        EntityRendererRegistry.getRenderers().forEach((type, factory) -> renderers.put(type, factory.create(context)));
    }

    public List<String> run(String line) {
        int chat = player.getChat().size();
        int actionBar = player.getActionBar().size();
        int feedback = source.getFeedback().size();
        int errors = source.getErrors().size();
        String command = line.strip();
        if (command.startsWith("/")) command = command.substring(1);
        if (!command.isEmpty()) server.executeCommand(source, command);
        List<String> printed = new ArrayList<>(player.getChat().subList(chat, player.getChat().size()));
        player.getActionBar().subList(actionBar, player.getActionBar().size()).forEach(text -> printed.add("[action bar] " + text));
        printed.addAll(source.getFeedback().subList(feedback, source.getFeedback().size()));
        source.getErrors().subList(errors, source.getErrors().size()).forEach(text -> printed.add("[error] " + text));
        server.tick();
        return printed;
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = start();
        launcher.player.getChat().forEach(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            launcher.run(line).forEach(System.out::println);
        }
    }
}
