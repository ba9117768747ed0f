// Stand-in for Minecraft's DispenserBehavior (class_2357).
package net.minecraft;

public interface class_2357 {
    class_1799 dispense(class_2342 pointer, class_1799 stack);
}
