// Stand-in for Minecraft's BossBar (class_1259), its Color (class_1260) and Style (class_1261).
package net.minecraft;

public abstract class class_1259 {
    private class_2561 name;
    private class_1260 color;
    private final class_1261 style;
    private float percent = 1.0F;

    protected class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public class_2561 getName() {
        return name;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }

    public class_1260 getColor() {
        return color;
    }

    public void method_5416(class_1260 color) {
        this.color = color;
    }

    public float getPercent() {
        return percent;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    /**
     * Only two of Minecraft's seven boss bar colours exist here.
     */
    public enum class_1260 {
        field_5784,
        field_5782
    }

    public enum class_1261 {
        field_5795
    }
}
