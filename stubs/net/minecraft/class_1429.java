// Stand-in for Minecraft's AnimalEntity (class_1429): breeding items put an adult in love; two of one type in love
// within 8 blocks breed.
package net.minecraft;

public abstract class class_1429 extends class_1296 {
    private int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6481(class_1799 stack) {
        return false;
    }

    // What the game does when a player uses a stack on the animal.
    public class_1269 interactMob(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!method_6481(stack) || method_6109() || loveTicks > 0) return class_1269.field_5811;
        if (!player.method_31549().field_7477) stack.method_7934(1);
        loveTicks = 600;
        return class_1269.field_5812;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (loveTicks <= 0 || --loveTicks <= 0 || !(method_37908() instanceof class_3218 world)) return;
        for (class_1429 mate : world.method_8390(class_1429.class, method_5829().method_1014(8.0D),
                other -> other != this && other.getClass() == getClass() && other.loveTicks > 0 && other.method_5858(this) <= 64.0D)) {
            class_1296 child = method_5613(world, mate);
            loveTicks = 0;
            mate.loveTicks = 0;
            if (child == null) return;
            child.method_7217(true);
            child.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
            world.method_8649(child);
            return;
        }
    }
}
