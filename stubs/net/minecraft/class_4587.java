// Stand-in for Minecraft's MatrixStack (class_4587).
package net.minecraft;

/** Keeps only the x scale applied to it (scales multiply), so a run or a test can read it. */
public class class_4587 {
    private float scaleX = 1.0F;

    /** scale */
    public void method_22905(float x, float y, float z) {
        scaleX *= x;
    }

    public float getScaleX() {
        return scaleX;
    }
}
