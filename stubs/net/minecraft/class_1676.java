// Stand-in for Minecraft's ProjectileEntity (class_1676): a launch velocity; it does not fly.
package net.minecraft;

public class class_1676 extends class_1297 {
    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 direction = new class_243(x, y, z).method_1029();
        method_18800(direction.field_1352 * speed, direction.field_1351 * speed, direction.field_1350 * speed);
    }

    /**
     * Ignores divergence and the shooter's motion, while the game adds both to the launch
     * velocity.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float rad = 0.017453292F;
        double x = -Math.sin(yaw * rad) * Math.cos(pitch * rad);
        double y = -Math.sin((pitch + roll) * rad);
        double z = Math.cos(yaw * rad) * Math.cos(pitch * rad);
        method_7485(x, y, z, speed, divergence);
    }
}
