// Stand-in for Minecraft's PlayerEntity (class_1657): profile, abilities, item cooldowns, stats and the lines it is sent.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796(this);
    private final Map<class_3445<?>, Integer> stats = new HashMap<>();
    private final List<String> chat = new ArrayList<>();
    private final List<String> actionBar = new ArrayList<>();

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /**
     * Reads the ability flag here; Minecraft asks the player's game mode.
     */
    public boolean method_7337() {
        return abilities.field_7477;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(class_3445<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }

    public List<String> getChat() {
        return chat;
    }

    public List<String> getActionBar() {
        return actionBar;
    }
}
