// Stand-in for Minecraft's WorldBorder (class_2784), centred on 0, 0.
package net.minecraft;

public class class_2784 {
    private double size = 5.9999968E7D;

    public boolean method_11952(class_2338 pos) {
        // The centre stays at 0, 0 here; Minecraft's border can be moved.
        return Math.abs(pos.method_10263() + 0.5D) < size / 2.0D && Math.abs(pos.method_10260() + 0.5D) < size / 2.0D;
    }

    public void setSize(double size) {
        this.size = size;
    }
}
