// Stand-in for Minecraft's EntityNavigation (class_1408): records where it was asked to go.
package net.minecraft;

public class class_1408 {
    private class_1297 target;

    public boolean method_6335(class_1297 entity, double speed) {
        this.target = entity;
        return true;
    }

    public class_1297 getTarget() {
        return target;
    }
}
