// Stand-in for Minecraft's ServerPlayerEntity (class_3222): its advancement tracker and the boss bars it is shown.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final class_2985 advancementTracker = new class_2985();
    private final Set<class_3213> bossBars = new LinkedHashSet<>();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }

    public Set<class_3213> getBossBars() {
        return bossBars;
    }
}
