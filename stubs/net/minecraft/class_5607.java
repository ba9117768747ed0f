// Stand-in for Minecraft's TexturedModelData (class_5607).
package net.minecraft;

/** A model's part tree with the size of its texture. */
public class class_5607 {
    private final class_5609 data;
    private final int textureWidth;
    private final int textureHeight;

    private class_5607(class_5609 data, int textureWidth, int textureHeight) {
        this.data = data;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    /** of */
    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607(data, textureWidth, textureHeight);
    }

    /** Host: bakes the tree into a ModelPart, as the game does when it loads its resources. */
    public class_630 createModel() {
        // Texture size goes unused here; Minecraft bakes the part with it.
        return data.method_32111().createPart();
    }
}
