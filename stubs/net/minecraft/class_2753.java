// Stand-in for Minecraft's DirectionProperty (class_2753).
package net.minecraft;

public class class_2753 extends class_2769<class_2350> {
    public class_2753(String name, class_2350 defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Any non-null direction passes here; Minecraft's DirectionProperty allows only its own fixed
     * set of directions.
     */
    @Override
    public boolean isValid(class_2350 value) {
        return value != null;
    }
}
