// Stand-in for Minecraft's ChickenEntityModel (class_558).
package net.minecraft;

/** The vanilla chicken's model: kept as its baked root; the host does not animate it. */
public class class_558<T extends class_1297> extends class_583<T> {
    private final class_630 root;

    public class_558(class_630 root) {
        this.root = root;
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        root.method_22699(matrices, vertices, light, overlay, color);
    }
}
