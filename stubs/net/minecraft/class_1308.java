// Stand-in for Minecraft's MobEntity (class_1308): goals (set up from the constructor), target, look control, navigation.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected int field_6194;
    protected final class_1355 field_6201 = new class_1355();
    private final class_1333 lookControl = new class_1333();
    private final class_1408 navigation = new class_1408();
    private class_1309 target;
    private boolean persistent;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /**
     * The game's mob attributes also include follow range, attack knockback and the base
     * living-entity attributes; this stub sets only one.
     */
    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0D);
    }

    protected void method_5959() {
    }

    public class_1355 getGoalSelector() {
        return field_6201;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void method_7217(boolean baby) {
        this.baby = baby;
    }
}
