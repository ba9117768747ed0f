/*
 * Builds, poses and draws one chicken part tree that six variants share. createTexturedModelData
 * puts every part under a child named "root", the same for all variants except the
 * "variant_detail" piece, and returns the layout at 64 by 64. The constructor fetches those same
 * children by name, so a part renamed or moved in the layout must be changed in both places.
 * method_2819 writes per-frame angles onto the cached parts, and method_2828 draws everything by
 * rendering root, since all other parts hang beneath it.
 */
package de.zalsatro.opchickens.client.model;

import net.minecraft.class_1428;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * T is bounded by class_1428, which lets method_2819 call method_24828 on the entity when deciding
 * how strongly the wings flap.
 */
public class DetailedChickenModel<T extends class_1428> extends class_583<T> {
    /**
     * Chooses only which boxes createTexturedModelData puts into variant_detail; every other part
     * is identical for all six constants.
     */
    public enum Variant {
        OP,
        EXPLOSIVE,
        BOOST,
        WITHER,
        ELEMENTAL,
        KING
    }

    /**
     * Holds the child named "root", not the part passed to the constructor; rendering it draws the
     * whole tree.
     */
    protected final class_630 root;

    protected final class_630 head;
    protected final class_630 body;
    protected final class_630 rightLeg;
    protected final class_630 leftLeg;
    protected final class_630 rightWing;
    protected final class_630 leftWing;
    protected final class_630 tail;
    protected final class_630 comb;
    protected final class_630 rightWattle;
    protected final class_630 leftWattle;
    /**
     * Found for every variant, because each branch of createTexturedModelData, the final else
     * included, adds a variant_detail child.
     */
    protected final class_630 variantDetail;

    public DetailedChickenModel(class_630 root) {
        // Every name fetched here must exist in the layout from createTexturedModelData, and comb
        // and both wattles are fetched from head because that is where the layout attaches them;
        // chest, beak, eye and foot parts are never fetched, so they only move with their parents.
        this.root = root.method_32086("root");
        this.head = this.root.method_32086("head");
        this.body = this.root.method_32086("body");
        this.rightLeg = this.root.method_32086("right_leg");
        this.leftLeg = this.root.method_32086("left_leg");
        this.rightWing = this.root.method_32086("right_wing");
        this.leftWing = this.root.method_32086("left_wing");
        this.tail = this.root.method_32086("tail");
        this.comb = this.head.method_32086("comb");
        this.rightWattle = this.head.method_32086("right_wattle");
        this.leftWattle = this.head.method_32086("left_wattle");
        this.variantDetail = this.root.method_32086("variant_detail");
    }

    /**
     * Builds the shared tree; variant only decides the variant_detail boxes, and since the checks
     * use ==, a null variant reaches the final else just as OP does.
     */
    public static class_5607 createTexturedModelData(Variant variant) {
        class_5609 data = new class_5609();
        // All parts go below this child so that rendering root alone, as method_2828 does, covers
        // them.
        class_5610 root = data.method_32111().method_32117("root", class_5606.method_32108(), class_5603.field_27701);

        // Body is never posed in method_2819, so the 0.08 given in its pivot stays as set here.
        class_5610 body = root.method_32117("body", class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-3.5F, -4.5F, -3.0F, 7.0F, 8.5F, 6.0F),
                class_5603.method_32091(0.0F, 17.0F, 0.0F, 0.08F, 0.0F, 0.0F));
        body.method_32117("chest_detail", class_5606.method_32108()
                .method_32101(28, 0)
                .method_32097(-2.0F, -2.8F, -3.35F, 4.0F, 4.0F, 1.0F), class_5603.field_27701);

        class_5610 head = root.method_32117("head", class_5606.method_32108()
                        .method_32101(24, 16)
                        .method_32097(-2.7F, -4.4F, -2.6F, 5.4F, 5.4F, 5.0F),
                class_5603.method_32090(0.0F, 13.4F, -3.2F));
        head.method_32117("upper_beak", class_5606.method_32108()
                .method_32101(0, 18)
                .method_32097(-1.6F, -1.9F, -4.4F, 3.2F, 1.2F, 2.0F), class_5603.field_27701);
        head.method_32117("lower_beak", class_5606.method_32108()
                .method_32101(0, 22)
                .method_32097(-1.3F, -0.7F, -4.1F, 2.6F, 0.9F, 1.6F), class_5603.field_27701);
        head.method_32117("left_eye", class_5606.method_32108()
                .method_32101(40, 0)
                .method_32097(0.8F, -3.0F, -2.85F, 1.0F, 1.0F, 0.25F), class_5603.field_27701);
        head.method_32117("right_eye", class_5606.method_32108()
                .method_32101(40, 0)
                .method_32097(-1.8F, -3.0F, -2.85F, 1.0F, 1.0F, 0.25F), class_5603.field_27701);
        // Comb is one part holding two boxes, so the small sway method_2819 gives it moves both
        // boxes together.
        head.method_32117("comb", class_5606.method_32108()
                        .method_32101(12, 18)
                        .method_32097(-1.5F, -5.5F, -1.2F, 3.0F, 1.6F, 1.2F)
                        .method_32101(12, 22)
                        .method_32097(-1.0F, -6.7F, -0.8F, 2.0F, 1.4F, 1.0F),
                class_5603.field_27701);
        head.method_32117("left_wattle", class_5606.method_32108()
                .method_32101(22, 18)
                .method_32097(0.2F, 0.0F, -3.1F, 1.1F, 1.8F, 0.8F), class_5603.field_27701);
        head.method_32117("right_wattle", class_5606.method_32108()
                .method_32101(22, 22)
                .method_32097(-1.3F, 0.0F, -3.1F, 1.1F, 1.8F, 0.8F), class_5603.field_27701);

        root.method_32117("right_wing", class_5606.method_32108()
                        .method_32101(0, 32)
                        .method_32097(-1.2F, -3.0F, -2.6F, 1.4F, 6.5F, 5.2F)
                        .method_32101(14, 32)
                        .method_32097(-1.5F, 2.5F, -2.0F, 1.0F, 2.0F, 4.0F),
                class_5603.method_32090(-3.7F, 17.0F, 0.1F));
        root.method_32117("left_wing", class_5606.method_32108()
                        .method_32101(0, 44)
                        .method_32097(-0.2F, -3.0F, -2.6F, 1.4F, 6.5F, 5.2F)
                        .method_32101(14, 44)
                        .method_32097(0.5F, 2.5F, -2.0F, 1.0F, 2.0F, 4.0F),
                class_5603.method_32090(3.7F, 17.0F, 0.1F));

        // The -0.45 here matches the base angle method_2819 writes to tail.field_3654 each frame,
        // so the sway stays centred on this pose.
        root.method_32117("tail", class_5606.method_32108()
                        .method_32101(32, 32)
                        .method_32097(-2.5F, -2.0F, 0.0F, 5.0F, 4.0F, 2.0F)
                        .method_32101(32, 39)
                        .method_32097(-1.5F, -3.3F, 0.6F, 3.0F, 2.0F, 2.0F),
                class_5603.method_32091(0.0F, 16.2F, 3.0F, -0.45F, 0.0F, 0.0F));

        // Legs pivot at x -1.6 and 1.6, height 21; each foot is added to its leg rather than to
        // root, so it is carried through the leg's swing.
        class_5610 rightLeg = root.method_32117("right_leg", class_5606.method_32108()
                        .method_32101(48, 32)
                        .method_32097(-0.8F, 0.0F, -0.7F, 1.6F, 3.0F, 1.4F),
                class_5603.method_32090(-1.6F, 21.0F, 0.0F));
        rightLeg.method_32117("right_foot", class_5606.method_32108()
                .method_32101(48, 38)
                .method_32097(-1.5F, 2.6F, -2.2F, 3.0F, 0.7F, 2.5F), class_5603.field_27701);

        class_5610 leftLeg = root.method_32117("left_leg", class_5606.method_32108()
                        .method_32101(48, 42)
                        .method_32097(-0.8F, 0.0F, -0.7F, 1.6F, 3.0F, 1.4F),
                class_5603.method_32090(1.6F, 21.0F, 0.0F));
        leftLeg.method_32117("left_foot", class_5606.method_32108()
                .method_32101(48, 48)
                .method_32097(-1.5F, 2.6F, -2.2F, 3.0F, 0.7F, 2.5F), class_5603.field_27701);

        // Each branch adds exactly one variant_detail part pivoted at 0, 16, 0 on root rather than
        // head, so these boxes do not follow head yaw or pitch.
        if (variant == Variant.KING) {
            root.method_32117("variant_detail", class_5606.method_32108()
                            .method_32101(40, 16)
                            .method_32097(-2.5F, -7.2F, -3.6F, 5.0F, 1.1F, 1.1F)
                            .method_32101(40, 20)
                            .method_32097(-1.6F, -8.5F, -3.7F, 1.0F, 1.8F, 1.0F)
                            .method_32101(44, 20)
                            .method_32097(-0.5F, -9.0F, -3.8F, 1.0F, 2.3F, 1.0F)
                            .method_32101(48, 20)
                            .method_32097(0.6F, -8.5F, -3.7F, 1.0F, 1.8F, 1.0F)
                            .method_32101(40, 25)
                            .method_32097(-3.8F, -1.0F, 2.6F, 7.6F, 2.0F, 2.0F),
                    class_5603.method_32090(0.0F, 16.0F, 0.0F));
        } else if (variant == Variant.WITHER) {
            root.method_32117("variant_detail", class_5606.method_32108()
                            .method_32101(40, 16)
                            .method_32097(-2.8F, -3.8F, 2.6F, 5.6F, 1.6F, 1.0F)
                            .method_32101(40, 20)
                            .method_32097(-1.8F, -5.0F, 3.0F, 1.2F, 1.8F, 0.9F)
                            .method_32101(45, 20)
                            .method_32097(-0.6F, -5.7F, 3.1F, 1.2F, 2.3F, 0.9F)
                            .method_32101(50, 20)
                            .method_32097(0.6F, -5.0F, 3.0F, 1.2F, 1.8F, 0.9F)
                            .method_32101(40, 25)
                            .method_32097(-2.2F, -0.4F, 3.0F, 4.4F, 1.1F, 1.1F),
                    class_5603.method_32090(0.0F, 16.0F, 0.0F));
        } else if (variant == Variant.ELEMENTAL) {
            root.method_32117("variant_detail", class_5606.method_32108()
                            .method_32101(40, 16)
                            .method_32097(-4.1F, -1.8F, 2.5F, 1.6F, 1.8F, 1.2F)
                            .method_32101(48, 16)
                            .method_32097(2.5F, -1.8F, 2.5F, 1.6F, 1.8F, 1.2F)
                            .method_32101(40, 22)
                            .method_32097(-1.5F, -5.2F, 2.6F, 3.0F, 1.1F, 1.1F)
                            .method_32101(40, 26)
                            .method_32097(-0.6F, -6.2F, 2.9F, 1.2F, 1.4F, 0.9F),
                    class_5603.method_32090(0.0F, 16.0F, 0.0F));
        } else if (variant == Variant.EXPLOSIVE) {
            root.method_32117("variant_detail", class_5606.method_32108()
                            .method_32101(40, 16)
                            .method_32097(-1.0F, -6.0F, 2.2F, 2.0F, 2.0F, 2.0F)
                            .method_32101(48, 16)
                            .method_32097(-0.5F, -8.0F, 3.0F, 1.0F, 2.5F, 1.0F),
                    class_5603.method_32090(0.0F, 16.0F, 0.0F));
        } else if (variant == Variant.BOOST) {
            root.method_32117("variant_detail", class_5606.method_32108()
                            .method_32101(40, 20)
                            .method_32097(-4.5F, -1.0F, -1.0F, 1.5F, 2.0F, 2.0F)
                            .method_32101(48, 20)
                            .method_32097(3.0F, -1.0F, -1.0F, 1.5F, 2.0F, 2.0F)
                            .method_32101(40, 25)
                            .method_32097(-1.5F, -4.8F, 2.8F, 3.0F, 1.0F, 1.0F),
                    class_5603.method_32090(0.0F, 16.0F, 0.0F));
        } else {
            // Among the enum constants only OP reaches here, since each other one has its own
            // branch above.
            root.method_32117("variant_detail", class_5606.method_32108()
                            .method_32101(40, 28)
                            .method_32097(-2.2F, -5.0F, -3.4F, 4.4F, 1.0F, 1.0F)
                            .method_32101(40, 31)
                            .method_32097(-1.0F, -5.8F, -3.5F, 2.0F, 1.0F, 1.0F),
                    class_5603.method_32090(0.0F, 16.0F, 0.0F));
        }

        return class_5607.method_32110(data, 64, 64);
    }

    /**
     * Overwrites the angles of head, legs, wings, tail, comb, wattles and variant_detail each
     * frame; body and the unfetched children are not touched here.
     */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // degrees to radians
        head.field_3654 = headPitch * 0.017453292F;
        head.field_3675 = headYaw * 0.017453292F;

        // Both legs use frequency 0.6662 and amplitude 1.4 scaled by limbDistance, so a
        // limbDistance of 0 leaves both legs at angle 0.
        rightLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * 1.4F * limbDistance;
        leftLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float) Math.PI) * 1.4F * limbDistance;

        // wings flap with walking speed, and at least strongly while airborne
        float activeWingAmount = Math.min(1.0F, limbDistance * 1.8F);
        // When method_24828 is false the strength is raised to at least 0.8, so the 0.45 case
        // becomes 0.8 and a value of 1 stays 1.
        if (!entity.method_24828()) {
            activeWingAmount = Math.max(activeWingAmount, 0.8F);
        }
        // Amplitude is 0.28 times the strength, so it is 0.28 at full strength and 0 when
        // limbDistance is 0 and method_24828 is true.
        float wingFlap = class_3532.method_15374(animationProgress * 1.35F) * 0.28F * activeWingAmount;
        // Opposite signs on field_3674 make the two wings mirror each other.
        rightWing.field_3674 = wingFlap;
        leftWing.field_3674 = -wingFlap;
        // Tail sways slowly around -0.45, the angle given in the layout, with amplitude 0.04.
        tail.field_3654 = -0.45F + class_3532.method_15374(animationProgress * 0.25F) * 0.04F;
        // Comb and wattles move by small amounts, 0.02 and 0.05; the right wattle's extra 0.4
        // keeps it from moving in lockstep with the left.
        comb.field_3654 = class_3532.method_15374(animationProgress * 0.2F) * 0.02F;
        leftWattle.field_3654 = class_3532.method_15374(animationProgress * 0.32F) * 0.05F;
        rightWattle.field_3654 = class_3532.method_15374(animationProgress * 0.32F + 0.4F) * 0.05F;
        variantDetail.field_3675 = 0.0F;
    }

    /**
     * Draws only root; because every part in the layout sits under it, this one call applies
     * light, overlay and color to the whole chicken.
     */
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        this.root.method_22699(matrices, vertices, light, overlay, color);
    }
}
