/*
 * Draws the wither chicken with its own model, choosing per entity from method_6109 between the
 * young texture with a halved pose and the regular texture at full size.
 */
package de.zalsatro.opchickens.client.renderer;

import de.zalsatro.opchickens.client.model.WitherChickenModel;
import de.zalsatro.opchickens.entity.WitherChickenEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class WitherChickenRenderer extends class_927<WitherChickenEntity, WitherChickenModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655("more_chickens", "textures/entity/wither_chicken.png");
    private static final class_2960 BABY_TEXTURE = class_2960.method_60655("more_chickens", "textures/entity/wither_chicken_baby.png");

    public WitherChickenRenderer(class_5617.class_5618 context) {
        super(context, new WitherChickenModel(context.method_32167(WitherChickenModel.MODEL_LAYER)), 0.35f);
    }

    @Override
    protected void method_4042(WitherChickenEntity entity, class_4587 matrices, float amount) {
        // Because this renderer instance serves every wither chicken, the grown branch must set
        // field_4673 back to 0.35 to match the constructor; the young branch's 0.16 would
        // otherwise persist.
        if (entity.method_6109()) {
            matrices.method_22905(0.5f, 0.5f, 0.5f);
            this.field_4673 = 0.16f;
        } else {
            // Normal Größe
            this.field_4673 = 0.35f;
        }
    }

    @Override
    public class_2960 method_3931(WitherChickenEntity entity) {
        return entity.method_6109() ? BABY_TEXTURE : TEXTURE;
    }
}
