// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

/**
 * Each call builds a new source; Minecraft returns cached fixed-kind sources instead.
 */
public class class_8109 {
    public class_1282 method_48800(class_1297 source, class_1309 attacker) {
        return new class_1282("mob", source, attacker);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker, attacker);
    }

    public class_1282 method_48809() {
        return new class_1282("lightningBolt", null, null);
    }

    public class_1282 method_48813() {
        return new class_1282("onFire", null, null);
    }

    public class_1282 method_48824() {
        return new class_1282("drown", null, null);
    }

    public class_1282 method_48827() {
        return new class_1282("fall", null, null);
    }
}
