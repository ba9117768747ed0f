// Stand-in for Minecraft's Entity (class_1297) and Entity.RemovalReason (class_5529): position, rotation, velocity, box, flags and removal.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.ZERO;
    /**
     * Starts true here, while the game's entities start with onGround false until movement sets
     * it.
     */
    private boolean onGround = true;
    private boolean touchingWater;
    private boolean sneaking;
    private int fireTicks;
    private int frozenTicks;
    private class_5529 removalReason;
    protected final class_5819 field_5974 = new class_5819();
    public int field_6012;
    public float field_6017;
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 serverWorld ? serverWorld.getServer() : null;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + type.getHeight() * 0.85D;
    }

    public double method_23323(double heightScale) {
        return y + type.getHeight() * heightScale;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public class_238 method_5829() {
        double halfWidth = type.getWidth() / 2.0D;
        return new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.getHeight(), z + halfWidth);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Ignores tickDelta and uses the current pitch and yaw, whereas the game interpolates between
     * the previous and current rotation by it.
     */
    public class_243 method_5828(float tickDelta) {
        float pitchRad = pitch * 0.017453292F;
        float yawRad = -yaw * 0.017453292F;
        double horizontal = Math.cos(pitchRad);
        return new class_243(Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
    }

    public class_243 getVelocity() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        this.velocity = velocity.add(x, y, z);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public void setTouchingWater(boolean touchingWater) {
        this.touchingWater = touchingWater;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5753() {
        return false;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, Math.round(seconds * 20.0F));
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void method_5646() {
        fireTicks = 0;
    }

    public int method_32312() {
        return frozenTicks;
    }

    public void method_32317(int frozenTicks) {
        this.frozenTicks = frozenTicks;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    /**
     * Only counts age up and fire down; the game's entity tick also updates water and lava state
     * and deals fire damage.
     */
    public void method_5773() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
    }

    public boolean method_5805() {
        return !method_31481();
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public class_5529 method_35049() {
        return removalReason;
    }

    public void method_31472() {
        method_5650(class_5529.DISCARDED);
    }

    public void method_5650(class_5529 reason) {
        if (removalReason != null) return;
        removalReason = reason;
        world.removeEntity(this);
    }

    /**
     * The game's removal reasons also include UNLOADED_WITH_PLAYER and CHANGED_DIMENSION, and each
     * carries a save flag as well as the destroy flag.
     */
    public enum class_5529 {
        KILLED(true),
        DISCARDED(true),
        UNLOADED_TO_CHUNK(false);

        private final boolean destroy;

        class_5529(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean method_31486() {
            return destroy;
        }
    }
}
