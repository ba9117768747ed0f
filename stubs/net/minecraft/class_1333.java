// Stand-in for Minecraft's LookControl (class_1333): records what it was asked to look at.
package net.minecraft;

public class class_1333 {
    private class_1297 lookTarget;

    /**
     * Only the entity is kept; the speed limits are ignored and nothing turns.
     */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        this.lookTarget = entity;
    }

    public class_1297 getLookTarget() {
        return lookTarget;
    }
}
