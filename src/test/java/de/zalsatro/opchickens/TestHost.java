package de.zalsatro.opchickens;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1681;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_3218;

// The host's part in tests: a fresh server with one player on the mod loaded once through fabric.mod.json.
final class TestHost {
    private TestHost() {
    }

    static Launcher start() {
        return Launcher.start();
    }

    static class_3218 world(Launcher host) {
        return (class_3218) host.player.method_37908();
    }

    /**
     * Replaces whatever the main hand held with a new stack of count items.
     */
    static class_1799 hold(Launcher host, class_1935 item, int count) {
        class_1799 stack = new class_1799(item, count);
        host.player.setStackInHand(class_1268.MAIN_HAND, stack);
        return stack;
    }

    // The eggs land: the host discards every thrown egg.
    static void landEggs(class_3218 world) {
        entities(world, class_1681.class).forEach(class_1297::method_31472);
    }

    /**
     * Keeps the order of world.getEntities(); throwEgg takes the last match as the egg just
     * thrown.
     */
    static <T> List<T> entities(class_3218 world, Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * One server tick per step; zero or fewer ticks do nothing.
     */
    static void tick(Launcher host, int ticks) {
        for (int i = 0; i < ticks; i++) host.server.tick();
    }
}
