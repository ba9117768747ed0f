// Stand-in for Minecraft's EntityAttributeInstance (class_1324).
package net.minecraft;

public class class_1324 {
    private double baseValue;

    public class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    /**
     * Only the base value; modifiers don't exist here.
     */
    public double getValue() {
        return baseValue;
    }
}
