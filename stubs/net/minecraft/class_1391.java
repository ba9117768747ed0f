// Stand-in for Minecraft's TemptGoal (class_1391).
package net.minecraft;

public class class_1391 extends class_1352 {
    private final class_1856 food;

    /**
     * mob, speed and canBeScared are ignored here.
     */
    public class_1391(class_1314 mob, double speed, class_1856 food, boolean canBeScared) {
        this.food = food;
    }

    public boolean isTemptedBy(class_1799 stack) {
        return food.test(stack);
    }
}
