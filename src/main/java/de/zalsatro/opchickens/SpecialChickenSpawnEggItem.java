/*
 * Places one configured chicken entity type when used on a block, and spawns a baby of that type
 * when used on an adult of the same type. Both paths act only in a class_3218 world. Each creates
 * the entity through entityType.method_5883, positions it, calls method_5971 and adds it to the
 * world. Each then plays a sound and consumes one item unless the player's
 * method_31549().field_7477 is set.
 */
package de.zalsatro.opchickens;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SpecialChickenSpawnEggItem extends class_1792 {
    /**
     * The bounded type guarantees that method_5883 yields a class_1428, so both spawn paths can
     * assign the result without casts.
     */
    private final class_1299<? extends class_1428> entityType;
    private final String displayName;

    public SpecialChickenSpawnEggItem(class_1792.class_1793 settings, class_1299<? extends class_1428> entityType, String displayName) {
        super(settings);
        this.entityType = entityType;
        this.displayName = displayName;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // In any other world the method returns field_5812 without spawning anything, so all real
        // work happens in the class_3218 world.
        if (!(context.method_8045() instanceof class_3218 serverWorld)) {
            return class_1269.field_5812;
        }

        // The chicken goes into the block next to the clicked one, on the clicked face, not inside
        // the clicked block.
        class_2338 spawnPos = context.method_8037().method_10093(context.method_8038());
        class_1428 chicken = this.entityType.method_5883(serverWorld);

        // A null from method_5883 is reported to the player by displayName, in German. The method
        // then returns field_5814 and leaves the stack untouched.
        if (chicken == null) {
            if (context.method_8036() != null) {
                context.method_8036().method_7353(class_2561.method_43470("[More Chickens] " + this.displayName + " konnte nicht gespawnt werden."), false);
            }

            return class_1269.field_5814;
        }

        // The + 0.5 centres the chicken on the block in x and z; yaw comes from
        // context.method_8044 and pitch is zero.
        chicken.method_5808(
                spawnPos.method_10263() + 0.5D,
                spawnPos.method_10264(),
                spawnPos.method_10260() + 0.5D,
                context.method_8044(),
                0.0F
        );

        chicken.method_5971();
        serverWorld.method_8649(chicken);

        serverWorld.method_8396(
                null,
                spawnPos,
                class_3417.field_14871,
                class_3419.field_15254,
                1.0F,
                1.0F
        );

        // When no player is attached to the context, the item is never consumed.
        if (context.method_8036() != null && !context.method_8036().method_31549().field_7477) {
            context.method_8041().method_7934(1);
        }

        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if (!(user.method_37908() instanceof class_3218 serverWorld)) {
            return class_1269.field_5812;
        }

        // Entities of any other type get field_5811, so other interactions can still handle them.
        if (entity.method_5864() != this.entityType || !(entity instanceof class_1428 parent)) {
            return class_1269.field_5811;
        }

        class_1428 baby = this.entityType.method_5883(serverWorld);

        if (baby == null) {
            return class_1269.field_5814;
        }

        // Flags the new entity with method_7217(true), places it 0.45 above the parent facing the
        // user's yaw, and gives it a 0.03 upward motion.
        baby.method_7217(true);
        baby.method_5808(
                parent.method_23317(),
                parent.method_23318() + 0.45D,
                parent.method_23321(),
                user.method_36454(),
                0.0F
        );
        baby.method_18800(0.0D, 0.03D, 0.0D);
        baby.method_5971();
        serverWorld.method_8649(baby);

        // Plays the same sound as block placement, but at pitch 1.2 instead of 1.0.
        serverWorld.method_8396(
                null,
                parent.method_24515(),
                class_3417.field_14871,
                class_3419.field_15254,
                1.0F,
                1.2F
        );

        if (!user.method_31549().field_7477) {
            stack.method_7934(1);
        }

        return class_1269.field_5812;
    }
}
