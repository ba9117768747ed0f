// Stand-in for Minecraft's ItemCooldownManager (class_1796): cooldowns counted in world ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final class_1657 player;
    private final Map<class_1792, Long> until = new HashMap<>();

    public class_1796(class_1657 player) {
        this.player = player;
    }

    /**
     * Compares with world time; Minecraft's manager counts its own ticks.
     */
    public boolean method_7904(class_1792 item) {
        return until.getOrDefault(item, Long.MIN_VALUE) > player.method_37908().method_8510();
    }

    public void method_7906(class_1792 item, int duration) {
        until.put(item, player.method_37908().method_8510() + duration);
    }
}
