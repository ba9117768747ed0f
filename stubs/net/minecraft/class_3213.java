// Stand-in for Minecraft's ServerBossBar (class_3213): the players it is shown to, and whether it is visible.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();
    private boolean visible = true;

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(name, color, style);
    }

    public void method_14088(class_3222 player) {
        if (players.add(player)) player.getBossBars().add(this);
    }

    public void method_14089(class_3222 player) {
        if (players.remove(player)) player.getBossBars().remove(this);
    }

    public void method_14094() {
        for (class_3222 player : Set.copyOf(players)) method_14089(player);
    }

    /**
     * Only the flag changes here; Minecraft's ServerBossBar also shows or hides the bar for its
     * players.
     */
    public void method_14091(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public Set<class_3222> getPlayers() {
        return players;
    }
}
