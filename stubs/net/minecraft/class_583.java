// Stand-in for Minecraft's EntityModel (class_583).
package net.minecraft;

public abstract class class_583<T extends class_1297> extends class_3879 {
    /** setAngles: poses the parts for the entity, limb swing, age in ticks and head angles (degrees). */
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);
}
