/*
 * Defines a class_1428 subtype whose priority-3 class_1391 goal and method_6481 are both keyed to
 * field_8317, and which drops an extra field_8803 item on a random countdown. The countdown is
 * rolled in the constructor and decremented in method_6007 on the server while method_6109 is
 * false. It is re-rolled after each drop.
 */
package de.zalsatro.opchickens.entity;

import de.zalsatro.opchickens.OpChickens;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1391;
import net.minecraft.class_1428;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class OpChickenEntity extends class_1428 {
    /**
     * Ticks left until the next extra drop. It is not saved, so it is rolled fresh whenever the
     * entity is constructed.
     */
    private int bonusEggLayTime;

    public OpChickenEntity(class_1299<? extends class_1428> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 6;
        this.resetBonusEggLayTime();
    }

    private void resetBonusEggLayTime() {
        // method_43048(601) yields 0 to 600, so the delay is 600 to 1200 ticks; a roll of 100
        // gives 700.
        this.bonusEggLayTime = 600 + this.field_5974.method_43048(601);
    }

    @Override
    public void method_6007() {
        super.method_6007();

        // Adult chickens periodically drop an extra egg on the server
        if (!this.method_37908().method_8608() && !this.method_6109()) {
            // A counter that is already zero or below is re-rolled, so the decrement below starts
            // from a fresh delay.
            if (this.bonusEggLayTime <= 0) {
                this.resetBonusEggLayTime();
            }

            this.bonusEggLayTime--;
            if (this.bonusEggLayTime <= 0) {
                // Spawns the item 0.45 above the chicken's position and calls method_6988 on it
                // before adding it to the world.
                class_1542 bonusEgg = new class_1542(
                        this.method_37908(),
                        this.method_23317(),
                        this.method_23318() + 0.45D,
                        this.method_23321(),
                        new class_1799(class_1802.field_8803)
                );
                bonusEgg.method_6988();
                this.method_37908().method_8649(bonusEgg);
                this.resetBonusEggLayTime();
            }
        }
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Append goal alongside default ones
        this.field_6201.method_6277(3, new class_1391(this, 1.0D, class_1856.method_8091(class_1802.field_8317), false));
    }

    public boolean method_6481(class_1799 stack) {
        // Must match the goal's ingredient.
        return stack.method_31574(class_1802.field_8317);
    }

    // Children are always an Op Chicken
    @Nullable
    public OpChickenEntity createChild(class_3218 world, class_1296 entity) {
        // A null from the factory is returned as is; only a real child gets method_7217(true).
        OpChickenEntity child = OpChickens.OP_CHICKEN_ENTITY.method_5883(world);
        if (child != null) {
            child.method_7217(true);
        }
        return child;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false; // Immune to fall damage
    }

    // Both inherited child factories delegate to createChild
    @Override
    @Nullable
    public class_1428 method_6471(class_3218 world, class_1296 entity) {
        return createChild(world, entity);
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Same createChild path as method_6471.
        return createChild(world, entity);
    }
}
