// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

/**
 * Only four component types, each a named tag.
 */
public final class class_9334 {
    public static final class_9331<class_9304> ENCHANTMENTS = new class_9331<>("minecraft:enchantments");
    public static final class_9331<Boolean> field_49641 = new class_9331<>("minecraft:enchantment_glint_override");
    public static final class_9331<class_9304> field_49643 = new class_9331<>("minecraft:stored_enchantments");
    public static final class_9331<class_1844> field_49651 = new class_9331<>("minecraft:potion_contents");

    private class_9334() {
    }
}
