// Stand-in for Minecraft's VertexConsumer (class_4588).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** What would take the vertices of a frame; here it keeps the parts rendered into it, in order. */
public class class_4588 {
    private final List<class_630> parts = new ArrayList<>();

    /** Host: a part was rendered into this consumer. */
    public void add(class_630 part) {
        parts.add(part);
    }

    /** Host: the parts rendered so far. */
    public List<class_630> getParts() {
        return List.copyOf(parts);
    }
}
