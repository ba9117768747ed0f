// Stand-in for Minecraft's EntityAttribute (class_1320).
package net.minecraft;

public final class class_1320 {
    private final double fallback;

    class_1320(double fallback) {
        this.fallback = fallback;
    }

    public double getDefaultValue() {
        return fallback;
    }
}
