// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the world's data-driven registries (the vanilla enchantments).
package net.minecraft;

public final class class_5455 {
    private static final String[] ENCHANTMENTS = {
        "protection", "fire_protection", "feather_falling", "blast_protection", "projectile_protection", "respiration",
        "aqua_affinity", "thorns", "depth_strider", "frost_walker", "soul_speed", "swift_sneak", "sharpness", "smite",
        "bane_of_arthropods", "knockback", "fire_aspect", "looting", "sweeping_edge", "efficiency", "silk_touch",
        "unbreaking", "fortune", "power", "punch", "flame", "infinity", "luck_of_the_sea", "lure", "loyalty",
        "impaling", "riptide", "channeling", "multishot", "quick_charge", "piercing", "density", "breach",
        "wind_burst", "mending", "binding_curse", "vanishing_curse"
    };
    private final class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);

    public class_5455() {
        for (String id : ENCHANTMENTS) enchantments.add(class_2960.method_60655("minecraft", id), new class_1887());
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_46762(class_5321<? extends class_2378<T>> key) {
        // Every registry but enchantments throws here, where Minecraft's manager holds every
        // data-driven registry, such as biomes and damage types.
        if (!key.equals(class_7924.field_41265)) throw new IllegalStateException("Missing registry: " + key);
        return (class_2378<T>) enchantments;
    }
}
