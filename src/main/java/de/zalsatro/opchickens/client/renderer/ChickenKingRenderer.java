/*
 * Draws the chicken king with its own model at 1.9 on each axis, switching to a second texture
 * whenever isPhaseTwo reports true.
 */
package de.zalsatro.opchickens.client.renderer;

import de.zalsatro.opchickens.client.model.ChickenKingModel;
import de.zalsatro.opchickens.entity.ChickenKingEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class ChickenKingRenderer extends class_927<ChickenKingEntity, ChickenKingModel> {
    /**
     * Both identifiers are built once as constants under the more_chickens namespace, so
     * method_3931 creates no new identifier on any call.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("more_chickens", "textures/entity/chicken_king.png");
    private static final class_2960 PHASE_TWO_TEXTURE = class_2960.method_60655("more_chickens", "textures/entity/chicken_king_phase2.png");

    public ChickenKingRenderer(class_5617.class_5618 context) {
        super(context, new ChickenKingModel(context.method_32167(ChickenKingModel.MODEL_LAYER)), 0.65f);
    }

    @Override
    public class_2960 method_3931(ChickenKingEntity entity) {
        return entity.isPhaseTwo() ? PHASE_TWO_TEXTURE : TEXTURE;
    }

    @Override
    protected void method_4042(ChickenKingEntity entity, class_4587 matrices, float amount) {
        // Applied on every render; field_4673 is never touched here, so it stays at the 0.65f
        // given to the constructor in both phases.
        matrices.method_22905(1.9f, 1.9f, 1.9f);
    }
}
