// Stand-in for Minecraft's EggEntity (class_1681): it starts at its thrower's eyes or at a point.
package net.minecraft;

public class class_1681 extends class_3857 {
    public class_1681(class_1937 world, class_1309 owner) {
        super(class_1299.EGG, world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1D, owner.method_23321());
    }

    public class_1681(class_1937 world, double x, double y, double z) {
        super(class_1299.EGG, world);
        method_5814(x, y, z);
    }
}
