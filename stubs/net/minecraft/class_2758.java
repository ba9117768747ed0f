// Stand-in for Minecraft's IntProperty (class_2758).
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    private final int min;
    private final int max;

    /**
     * No range check here; Minecraft's IntProperty rejects a negative min or a max not above min.
     */
    public class_2758(String name, int min, int max) {
        super(name, min);
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean isValid(Integer value) {
        return value >= min && value <= max;
    }
}
