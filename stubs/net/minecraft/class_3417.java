// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14709 = register("entity.player.levelup").comp_349();
    public static final class_3414 field_14733 = register("entity.ravager.roar").comp_349();
    public static final class_3414 field_14810 = register("entity.player.splash").comp_349();
    public static final class_3414 field_14840 = register("entity.player.attack.strong").comp_349();
    public static final class_3414 field_14865 = register("entity.lightning_bolt.thunder").comp_349();
    public static final class_3414 field_14869 = register("entity.phantom.flap").comp_349();
    public static final class_3414 field_14871 = register("entity.chicken.ambient").comp_349();
    public static final class_3414 ENTITY_CHICKEN_EGG = register("entity.chicken.egg").comp_349();
    public static final class_3414 field_15012 = register("entity.egg.throw").comp_349();
    public static final class_3414 field_15013 = register("item.firecharge.use").comp_349();
    public static final class_3414 field_15081 = register("block.glass.break").comp_349();
    public static final class_6880.class_6883<class_3414> field_15152 = register("entity.generic.explode");
    public static final class_3414 field_15211 = register("block.gravel.break").comp_349();

    private class_3417() {
    }

    private static class_6880.class_6883<class_3414> register(String id) {
        class_2960 identifier = class_2960.method_60655("minecraft", id);
        return class_7923.field_41172.add(identifier, class_3414.method_47908(identifier));
    }
}
