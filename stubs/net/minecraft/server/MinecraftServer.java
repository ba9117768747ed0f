// Stand-in for Minecraft's MinecraftServer: an overworld, a nether and an end, the players, commands and ticks.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_5455 registryManager = new class_5455();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancementLoader = new class_2989();
    private final CommandDispatcher<class_2168> commandDispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        for (class_5321<class_1937> key : java.util.List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(this, key));
        }
        // Commands are registered once, with the dedicated environment, where Minecraft registers
        // them again on each reload.
        CommandRegistrationCallback.EVENT.invoker().register(commandDispatcher, new class_7157() { }, class_2170.class_5364.DEDICATED);
    }

    public class_5455 getRegistryManager() {
        return registryManager;
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3218 getWorld(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    public class_3222 joinPlayer(String name) {
        class_3218 overworld = getWorld(class_1937.field_25179);
        class_3222 player = new class_3222(this, overworld, new GameProfile(UUID.randomUUID(), name));
        // The player always starts at 0.5, 64, 0.5 in the overworld, where Minecraft uses the
        // world's spawn point or the saved position.
        player.method_5808(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        overworld.method_8649(player);
        playerManager.method_14571().add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new ServerPlayConnectionEvents.PacketSender() { }, this);
        return player;
    }

    public int executeCommand(class_2168 source, String command) {
        try {
            return commandDispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    /**
     * Worlds advance only when this is called, and only the end-of-tick event fires, where
     * Minecraft ticks twenty times a second and also fires the start-of-tick event.
     */
    public void tick() {
        for (class_3218 world : worlds.values()) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
