// Stand-in for Minecraft's ModelTransform (class_5603).
package net.minecraft;

/** Where a part sits in its parent (pivot) and how it is turned (radians). */
public record class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
    /** NONE: no offset, no rotation. */
    public static final class_5603 field_27701 = new class_5603(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

    /** pivot: moved, not turned. */
    public static class_5603 method_32090(float pivotX, float pivotY, float pivotZ) {
        return new class_5603(pivotX, pivotY, pivotZ, 0.0F, 0.0F, 0.0F);
    }

    /** of: moved and turned. */
    public static class_5603 method_32091(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        return new class_5603(pivotX, pivotY, pivotZ, pitch, yaw, roll);
    }
}
