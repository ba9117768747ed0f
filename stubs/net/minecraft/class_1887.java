// Stand-in for Minecraft's Enchantment (class_1887); the game's enchantments are the data-driven registry of class_5455.
package net.minecraft;

public final class class_1887 {
}
