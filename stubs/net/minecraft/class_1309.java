// Stand-in for Minecraft's LivingEntity (class_1309): attributes, health, damage and death, status effects, held stacks, saved data.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new LinkedHashMap<>();
    private float health;
    private boolean dead;
    protected boolean baby;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes.put(class_5134.field_23716, new class_1324(class_5134.field_23716.comp_349().getDefaultValue()));
        class_5132 defaults = class_5132.getDefaults(type);
        if (defaults != null) defaults.getValues().forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        this.health = method_6063();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public float method_6063() {
        return (float) attributes.get(class_5134.field_23716).getValue();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    public boolean method_6109() {
        return baby;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    /**
     * Replaces any effect of the same type and always returns true; Minecraft merges with an
     * existing effect and can refuse the new one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }

    public class_1293 getStatusEffect(class_6880<class_1291> type) {
        return effects.get(type);
    }

    /**
     * No armour, resistance or hurt cooldown applies here, and death removes the entity at once;
     * Minecraft waits out a death animation first.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || !method_5805()) return false;
        if (source.isFire() && method_5753()) return false;
        method_6033(health - amount);
        if (health <= 0.0F) {
            method_6078(source);
            method_5650(class_1297.class_5529.KILLED);
        }
        return true;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage <= 0) return false;
        method_5643(damageSource, damage);
        return true;
    }

    public void method_6078(class_1282 damageSource) {
        if (dead) return;
        dead = true;
        if (method_37908() instanceof class_3218) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, damageSource);
        }
    }

    // What a chunk keeps of a living entity while it is unloaded: its attribute base values and its health.
    public void method_5652(class_2487 nbt) {
        attributes.forEach((attribute, instance) -> nbt.putDouble(attribute.toString(), instance.getValue()));
        // Minecraft writes Health as a float.
        nbt.putDouble("Health", health);
    }

    public void method_5749(class_2487 nbt) {
        attributes.forEach((attribute, instance) -> instance.method_6192(nbt.getDouble(attribute.toString())));
        method_6033((float) nbt.getDouble("Health"));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> !effect.tick());
        method_6007();
    }

    /**
     * Empty here; Minecraft's version moves the entity each tick.
     */
    public void method_6007() {
    }
}
