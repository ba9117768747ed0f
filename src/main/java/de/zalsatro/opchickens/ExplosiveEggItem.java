/*
 * Throws a tiered explosive egg on use. A throw sound plays at the user; on the server side an egg
 * entity is spawned, launched along the user's facing at speed 1.55, and its UUID is stored with
 * this item's tier in the shared OpChickens.EXPLOSIVE_THROWN map; players not in creative mode
 * then lose one item.
 */
package de.zalsatro.opchickens;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1681;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ExplosiveEggItem extends class_1792 {
    private final int tier;

    public ExplosiveEggItem(class_1792.class_1793 settings, int tier) {
        super(settings);
        this.tier = tier;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        world.method_43128(
                null,
                user.method_23317(),
                user.method_23318(),
                user.method_23321(),
                class_3417.field_15012,
                class_3419.field_15248,
                0.55F,
                0.55F
        );

        if (!world.field_9236) {
            class_1681 egg = new class_1681(world, user);
            egg.method_16940(stack.method_46651(1));
            egg.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.55F, 0.75F);
            world.method_8649(egg);
            // Keyed by UUID, so eggs of different tiers that are in flight at once each keep their
            // own tier.
            OpChickens.EXPLOSIVE_THROWN.put(egg.method_5667(), this.tier);
        }

        if (!user.method_31549().field_7477) {
            stack.method_7934(1);
        }

        return class_1271.method_29237(stack, world.method_8608());
    }
}
