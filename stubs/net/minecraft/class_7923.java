// Stand-in for Minecraft's Registries (class_7923): the static registries, filled with the vanilla content the mod names.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_5321.ofRegistry("sound_event"));
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_5321.ofRegistry("block"), "air");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_5321.ofRegistry("entity_type"), "pig");
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_5321.ofRegistry("item"), "air");
    public static final class_2378<class_1842> field_41179 = new class_2378<>(class_7924.field_41215);
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688);
    public static final class_2378<class_1291> STATUS_EFFECT = new class_2378<>(class_5321.ofRegistry("mob_effect"));
    public static final class_2378<class_1320> ATTRIBUTE = new class_2378<>(class_5321.ofRegistry("attribute"));

    private class_7923() {
    }

    // What the game's bootstrap does before any mod loads: creates the vanilla content.
    public static void bootstrap() {
        for (Class<?> content : new Class<?>[] {class_2246.class, class_1802.class, class_1299.class, class_3417.class, class_1294.class, class_5134.class, class_1842.class}) {
            try {
                Class.forName(content.getName(), true, content.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
