/*
 * Launches the user along their look direction when the item is used and throws one egg forward in
 * the same motion, with every force and time window scaled by the tier. The launch block fills
 * shared OpChickens maps keyed by method_5667 ids. The user's id keys the fall-protection and
 * steering timers, and the egg's id keys its tier and expiry. Other code that reads those maps
 * relies on the entries written here. Cooldown and stack consumption run after the launch block.
 */
package de.zalsatro.opchickens;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1681;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class BoostEggItem extends class_1792 {
    /**
     * Every formula below scales linearly with tier, but any value of 100 or more switches each of
     * them to a fixed top setting instead.
     */
    public final int tier;

    public BoostEggItem(class_1792.class_1793 settings, int tier) {
        super(settings);
        this.tier = tier;
    }

public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
    class_1799 stack = user.method_5998(hand);

    // While method_7904 reports this item as blocked, the use returns at once: no sound, launch,
    // throw, cooldown or consumption.
    if (user.method_7357().method_7904(this)) {
        return class_1271.method_22430(stack);
    }

    world.method_43128(
            null,
            user.method_23317(),
            user.method_23318(),
            user.method_23321(),
            class_3417.field_15012,
            class_3419.field_15248,
            0.9F,
            0.6F / (OpChickens.RNG.nextFloat() * 0.4F + 0.8F)
    );

    if (!world.field_9236) {
        // Linear launch strength: tier 2 gives 0.95 + 2 * 0.24 = 1.43, and using it while
        // method_5715 is true scales that by 0.52 to about 0.74.
        double power = tier >= 100 ? 5.6D : 0.95D + tier * 0.24D;

        if (user.method_5715()) {
            power *= 0.52D;
        }

        class_243 look = user.method_5828(1.0F).method_1029();

        double dx = look.field_1352;
        // Only the vertical part is clamped to ±0.92, so looking straight up or down cannot put
        // the whole power into height.
        double dy = Math.max(-0.92D, Math.min(0.92D, look.field_1351));
        double dz = look.field_1350;

        // Aufwärtsschub nur, wenn nicht deutlich nach unten gezielt wird.
        double upwardBonus = dy < -0.18D ? 0.0D : (tier >= 100 ? 0.28D : 0.08D + tier * 0.012D);
        double boostX = dx * power;
        double boostY = dy * power + upwardBonus;
        double boostZ = dz * power;

        user.method_5762(boostX, boostY, boostZ);
        user.field_6037 = true;

        // Fall Sicherheit beginnt hier. Sie bleibt bis zur nächsten Landung bestehen
        // und auch noch eine Weile danach.
        user.field_6017 = 0.0F;

        user.method_6092(new class_1293(
                class_1294.field_5906,
                160,
                0,
                false,
                true,
                true
        ));

        OpChickens.BOOST_FALL_PROTECTED_UNTIL_LANDING.add(user.method_5667());
        // Both protection entries start at the current world time; the timed one ends 20 * 120 =
        // 2400 later, or 20 * 180 = 3600 at tier 100 and above.
        OpChickens.BOOST_FALL_PROTECTION_UNTIL.put(user.method_5667(), world.method_8510() + (tier >= 100 ? 20L * 180L : 20L * 120L));

        // Steuerung erlauben fuer BoostEgg Hover-Fluege
        OpChickens.BOOST_CONTROL_UNTIL.put(user.method_5667(), world.method_8510() + (tier >= 100 ? 45L : 18L + tier));
        // The steering window set just above lasts 18 + tier, e.g. 20 at tier 2, or 45 at top
        // tier; sneaking also lowers the stored steering strength from 0.018 to 0.010.
        OpChickens.BOOST_CONTROL_STRENGTH.put(user.method_5667(), user.method_5715() ? 0.010D : 0.018D);

        class_1681 egg = new class_1681(world, user);
        egg.method_16940(stack.method_46651(1));
        // The egg starts 0.10 below the user's method_23320 height rather than at the method_23318
        // height used for the sound.
        egg.method_5814(user.method_23317(), user.method_23320() - 0.10D, user.method_23321());

        // Ei deutlich nach vorne und leicht schräg nach oben werfen.
        egg.method_7485(dx, Math.max(-0.10D, dy) + 0.03D, dz, tier >= 100 ? 3.4F : 1.55F + tier * 0.12F, 0.25F);

        world.method_8649(egg);
        OpChickens.BOOST_THROWN.put(egg.method_5667(), tier);
        // Expiry lies 24 + 2 * tier after now, 28 at tier 2, or 45 at top tier.
        OpChickens.BOOST_THROWN_EXPIRE_TICK.put(egg.method_5667(), world.method_8510() + (tier >= 100 ? 45L : 24L + tier * 2L));
    }

    // The cooldown (20, or 30 at top tier) is set whether or not the launch block ran.
    user.method_7357().method_7906(this, tier >= 100 ? 30 : 20);
    user.method_7259(class_3468.field_15372.method_14956(this));

    if (!user.method_31549().field_7477) {
        stack.method_7934(1);
    }

    return class_1271.method_29237(stack, world.method_8608());
}
}
