// Stand-in for Minecraft's ModelPartBuilder (class_5606).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Collects the boxes of one part; each box takes the texture offset set last by uv. */
public class class_5606 {
    private final List<class_630.Cuboid> cuboids = new ArrayList<>();
    private int u;
    private int v;

    /** create */
    public static class_5606 method_32108() {
        return new class_5606();
    }

    /** uv: texture offset of the boxes that follow. */
    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** cuboid: a box from its corner (x, y, z) and its size. */
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new class_630.Cuboid(u, v, x, y, z, sizeX, sizeY, sizeZ));
        return this;
    }

    /** Host: the boxes built so far. */
    public List<class_630.Cuboid> getCuboids() {
        return List.copyOf(cuboids);
    }
}
