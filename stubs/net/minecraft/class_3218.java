// Stand-in for Minecraft's ServerWorld (class_3218): fires the entity load and unload events, records particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public record Particle(class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
    }

    private final MinecraftServer server;
    public final List<Particle> particles = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, server.getRegistryManager());
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    @Override
    void removeEntity(class_1297 entity) {
        super.removeEntity(entity);
        ServerEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, this);
    }

    public List<class_3222> method_18456() {
        return method_8390(class_3222.class, new class_238(-3.0E7D, -2048.0D, -3.0E7D, 3.0E7D, 2048.0D, 3.0E7D), player -> true);
    }

    /**
     * Only records the call and returns the count, where Minecraft sends the particles to nearby
     * players and returns how many it sent to.
     */
    public int method_14199(class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new Particle(effect, x, y, z, count, deltaX, deltaY, deltaZ, speed));
        return count;
    }
}
