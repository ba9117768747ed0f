/*
 * Defines a class_1428 subtype that adds a priority-3 class_1391 goal keyed to item field_49098,
 * accepts only that item in method_6481, returns false from method_5747, and routes both inherited
 * offspring factories into one createChild method.
 */
package de.zalsatro.opchickens.entity;

import de.zalsatro.opchickens.OpChickens;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1391;
import net.minecraft.class_1428;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class BoostChickenEntity extends class_1428 {
    public BoostChickenEntity(class_1299<? extends class_1428> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 7;
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Append goal alongside default ones
        this.field_6201.method_6277(3, new class_1391(this, 1.0D, class_1856.method_8091(class_1802.field_49098), false));
    }

    /**
     * Must accept the same item as the goal's ingredient above; changing one without the other
     * leaves them on different items.
     */
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_49098);
    }

    // Children are always a Boost Chicken
    @Nullable
    public BoostChickenEntity createChild(class_3218 world, class_1296 entity) {
        // The factory may return null, and that null is passed straight back to the caller; only a
        // real child gets method_7217(true).
        BoostChickenEntity child = OpChickens.BOOST_CHICKEN_ENTITY.method_5883(world);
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
        // Shares createChild with method_6471, so both paths yield the same BoostChickenEntity
        // type.
        return createChild(world, entity);
    }
}
