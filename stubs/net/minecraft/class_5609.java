// Stand-in for Minecraft's ModelData (class_5609).
package net.minecraft;

import java.util.List;

/** The tree of a model's parts, from an empty root. */
public class class_5609 {
    private final class_5610 root = new class_5610(List.of(), class_5603.field_27701);

    /** getRoot */
    public class_5610 method_32111() {
        return root;
    }
}
