// Stand-in for Minecraft's World (class_1937) and its ExplosionSourceType (class_7867): time, weather, biome, blocks
// and entities; what the game would only show or play (particles, sounds, explosions) is recorded in plain lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
    }

    public record Explosion(class_1297 source, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
    }

    /**
     * Always false, so every world here behaves as the server side, whereas the game sets it true
     * on the client.
     */
    public final boolean field_9236 = false;
    private final class_5321<class_1937> registryKey;
    private final class_5455 registryManager;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_2784 worldBorder = new class_2784();
    private final class_8109 damageSources = new class_8109();
    private class_1267 difficulty = class_1267.field_5802;
    private class_2960 biome = class_2960.method_60655("minecraft", "plains");
    private boolean thundering;
    private long time;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected class_1937(class_5321<class_1937> registryKey, class_5455 registryManager) {
        this.registryKey = registryKey;
        this.registryManager = registryManager;
    }

    private static class_5321<class_1937> key(String path) {
        return class_5321.method_29179(class_5321.ofRegistry("dimension"), class_2960.method_60655("minecraft", path));
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    public long method_8510() {
        return time;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    public boolean method_8546() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    /**
     * Returns the one set biome for any position, whereas the game looks the biome up per
     * position.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880.class_6883<>(class_5321.method_29179(class_7924.BIOME, biome), new class_1959());
    }

    public void setBiome(class_2960 biome) {
        this.biome = biome;
    }

    public class_2784 method_8621() {
        return worldBorder;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /**
     * The drop flag is ignored and nothing is dropped, unlike the game, which drops the block's
     * items when it is true.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        if (method_8320(pos).method_26215()) return false;
        return method_8501(pos, class_2246.AIR.method_9564());
    }

    /**
     * Always accepts and returns true, even for an entity already in the list, which is then held
     * twice; the game refuses an entity whose UUID is already present.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> getEntities() {
        return List.copyOf(entities);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, category, x, y, z, volume, pitch));
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(player, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, sound, category, volume, pitch);
    }

    /**
     * Only records the call: no blocks are broken and no entity is hurt or pushed, unlike the
     * game's explosion.
     */
    public Explosion method_8537(class_1297 source, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        Explosion explosion = new Explosion(source, x, y, z, power, createFire, sourceType);
        explosions.add(explosion);
        return explosion;
    }

    public void tick() {
        time++;
        for (class_1297 entity : getEntities()) {
            if (!entity.method_31481()) entity.method_5773();
        }
    }

    public enum class_7867 {
        field_40890,
        field_40891
    }
}
