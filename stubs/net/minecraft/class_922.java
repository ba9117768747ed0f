// Stand-in for Minecraft's LivingEntityRenderer (class_922).
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected final M model;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.field_4673 = shadowRadius;
    }

    public M getModel() {
        return model;
    }

    /** scale: a renderer's hook to resize the entity; none by default. */
    protected void method_4042(T entity, class_4587 matrices, float amount) {
    }

    /** Host: one frame of the entity: the renderer's scale, the model posed (no limb swing: nothing walks here), then drawn. */
    public void render(T entity, float tickDelta, class_4587 matrices, class_4588 vertices) {
        method_4042(entity, matrices, tickDelta);
        model.method_2819(entity, 0.0F, 0.0F, entity.field_6012 + tickDelta, 0.0F, entity.method_36455());
        model.method_2828(matrices, vertices, 0xF000F0, 0, -1);
    }
}
