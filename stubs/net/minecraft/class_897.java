// Stand-in for Minecraft's EntityRenderer (class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    /** shadowRadius */
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
    }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);

    /** Host: the shadow radius as last set. */
    public float getShadowRadius() {
        return field_4673;
    }
}
