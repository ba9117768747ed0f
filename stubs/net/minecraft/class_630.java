// Stand-in for Minecraft's ModelPart (class_630).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** A baked part: boxes, named children and the angles (radians) that the model's animation sets. */
public class class_630 {
    /** A box of a part: texture offset, corner and size. */
    public record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
    }

    /** pitch */
    public float field_3654;
    /** yaw */
    public float field_3675;
    /** roll */
    public float field_3674;

    private final List<Cuboid> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<Cuboid> cuboids, Map<String, class_630> children) {
        this.cuboids = List.copyOf(cuboids);
        this.children = Map.copyOf(children);
    }

    /** Host: turns the part as its transform says. */
    public void setTransform(class_5603 transform) {
        field_3654 = transform.pitch();
        field_3675 = transform.yaw();
        field_3674 = transform.roll();
    }

    /** getChild: throws for a name the part does not have, as Minecraft does. */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** render: hands this part, then its children, to the vertex consumer. */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        vertices.add(this);
        for (class_630 child : children.values()) {
            child.method_22699(matrices, vertices, light, overlay, color);
        }
    }

    /** Host: this part's boxes. */
    public List<Cuboid> getCuboids() {
        return cuboids;
    }
}
