/*
 * Throws an egg tagged with one of six element types and a tier, using a sound pitch per element.
 * It records the egg's element, tier and thrower in OpChickens maps keyed by the egg's method_5667
 * id. Earth eggs below tier 100 share a per-user cooldown in OpChickens.EARTH_EGG_COOLDOWNS. That
 * cooldown is checked before anything else and is set only after an egg has been spawned.
 */
package de.zalsatro.opchickens;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1681;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ElementalEggItem extends class_1792 {
    private final int tier;
    private final ElementType elementType;

    public enum ElementType {
        FIRE,
        ICE,
        LIGHTNING,
        WATER,
        EARTH,
        AIR
    }

    /**
     * The boolean form maps true to FIRE and false to ICE, so it can never create the other four
     * elements.
     */
    public ElementalEggItem(class_1792.class_1793 settings, int tier, boolean fire) {
        this(settings, tier, fire ? ElementType.FIRE : ElementType.ICE);
    }

    public ElementalEggItem(class_1792.class_1793 settings, int tier, ElementType elementType) {
        super(settings);
        this.tier = tier;
        this.elementType = elementType;
    }

    public int getTier() {
        return this.tier;
    }

    public ElementType getElementType() {
        return this.elementType;
    }

    public boolean isFireEgg() {
        return this.elementType == ElementType.FIRE;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.field_9236 && elementType == ElementType.EARTH && tier < 100) {
            long now = world.method_8510();
            Long cooldownUntil = OpChickens.EARTH_EGG_COOLDOWNS.get(user.method_5667());

            if (cooldownUntil != null && cooldownUntil > now) {
                // Rounds the remaining ticks up to whole seconds with a floor of 1: 21 ticks left
                // gives (21 + 19) / 20 = 2, and 1 tick left gives 1.
                long seconds = Math.max(1L, (cooldownUntil - now + 19L) / 20L);
                user.method_7353(class_2561.method_43470("Earth Egg cooldown: " + seconds + "s"), true);
                // Returning here skips the sound, the throw and stack consumption, so a blocked
                // use costs no item.
                return class_1271.method_22431(stack);
            }
        }

        // The switch expression has one case per constant, so adding an ElementType requires a
        // pitch here before the code compiles.
        float pitch = switch (elementType) {
            case FIRE -> 0.75F;
            case ICE -> 1.35F;
            case LIGHTNING -> 1.65F;
            case WATER -> 1.15F;
            case EARTH -> 0.65F;
            case AIR -> 1.85F;
        };

        world.method_43128(
                null,
                user.method_23317(),
                user.method_23318(),
                user.method_23321(),
                class_3417.field_15012,
                class_3419.field_15248,
                0.55F,
                pitch
        );

        if (!world.field_9236) {
            class_1681 egg = new class_1681(world, user);

            egg.method_16940(stack.method_46651(1));

            // Aims from the user's method_36455 and method_36454 angles, with the same 0.0F, 1.55F
            // and 0.75F arguments that WitherEggItem passes.
            egg.method_24919(
                    user,
                    user.method_36455(),
                    user.method_36454(),
                    0.0F,
                    1.55F,
                    0.75F
            );

            world.method_8649(egg);

            OpChickens.ELEMENTAL_THROWN.put(
                    egg.method_5667(),
                    new OpChickens.ElementalProjectileData(elementType, tier)
            );
            // The owner sits in a separate map from the element data, so both puts must stay
            // together for code that reads one map alongside the other.
            OpChickens.ELEMENTAL_THROWN_OWNER.put(egg.method_5667(), user.method_5667());

            // Earth eggs of tier 100 and above never get a cooldown entry, which matches the check
            // at the top of the method.
            if (elementType == ElementType.EARTH && tier < 100) {
                OpChickens.EARTH_EGG_COOLDOWNS.put(user.method_5667(), world.method_8510() + OpChickens.EARTH_EGG_COOLDOWN_TICKS);
            }
        }

        // Stack count is not reduced when the user's method_31549().field_7477 is set.
        if (!user.method_31549().field_7477) {
            stack.method_7934(1);
        }

        return class_1271.method_29237(stack, world.method_8608());
    }
}
