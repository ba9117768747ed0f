/*
 * Defines a class_1428 subtype that adds a priority-3 class_1391 goal keyed to six items and
 * accepts those same six in method_6481. It refuses damage whose source name contains listed
 * words, returns true from method_5753 and false from method_5747, and routes both inherited
 * offspring factories into createChild.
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

public class ElementalChickenEntity extends class_1428 {
    public ElementalChickenEntity(class_1299<? extends class_1428> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 9;
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        this.field_6201.method_6277(3, new class_1391(
                this,
                1.0D,
                class_1856.method_8091(class_1802.field_8894, class_1802.field_8543, class_1802.field_8426, class_1802.field_49098, class_1802.field_8434, class_1802.field_8831),
                false
        ));
    }

    /**
     * Lists the same six items as the goal's ingredient, so both lists must change together.
     */
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8894)
                || stack.method_31574(class_1802.field_8543)
                || stack.method_31574(class_1802.field_8426)
                || stack.method_31574(class_1802.field_49098)
                || stack.method_31574(class_1802.field_8434)
                || stack.method_31574(class_1802.field_8831);
    }

    @Nullable
    public ElementalChickenEntity createChild(class_3218 world, class_1296 entity) {
        // A null from the factory is returned unchanged; only a real child gets method_7217(true).
        ElementalChickenEntity child = OpChickens.ELEMENTAL_CHICKEN_ENTITY.method_5883(world);
        if (child != null) {
            child.method_7217(true);
        }
        return child;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Returns false before the superclass sees the hit, so no health is lost.
        if (isElementalImmuneDamage(source.method_5525())) {
            return false;
        }
        return super.method_5643(source, amount);
    }

    /**
     * A null name gives no immunity. Because this is a case-sensitive substring test, both
     * spellings are listed, and any name containing a word, such as fallingBlock, is refused.
     * ChickenKingEntity keeps its own copy of the same list.
     */
    private boolean isElementalImmuneDamage(String type) {
        if (type == null) {
            return false;
        }

        return type.contains("fire") || type.contains("Fire")
                || type.contains("lava") || type.contains("Lava")
                || type.contains("hotFloor")
                || type.contains("drown") || type.contains("Drown")
                || type.contains("fall") || type.contains("Fall")
                || type.contains("lightning") || type.contains("Lightning")
                || type.contains("inWall") || type.contains("cramming")
                || type.contains("freeze") || type.contains("Freeze")
                || type.contains("explosion") || type.contains("Explosion");
    }

    public boolean method_5753() {
        return true;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    // Both inherited child factories delegate to createChild
    @Override
    @Nullable
    public class_1428 method_6471(class_3218 world, class_1296 entity) {
        return createChild(world, entity);
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Shares createChild with method_6471, so both yield an ElementalChickenEntity.
        return createChild(world, entity);
    }
}
