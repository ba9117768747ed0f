/*
 * Ties ElementalChickenEntity to the ELEMENTAL variant of DetailedChickenModel. The constructor
 * expects a part tree whose named children match what getTexturedModelData lays out, because the
 * base constructor looks them up by name.
 */
package de.zalsatro.opchickens.client.model;

import de.zalsatro.opchickens.entity.ElementalChickenEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_630;

public class ElementalChickenModel extends DetailedChickenModel<ElementalChickenEntity> {
    public static final class_5601 MODEL_LAYER = new class_5601(class_2960.method_60655("more_chickens", "elemental_chicken"), "main");

    public ElementalChickenModel(class_630 root) {
        super(root);
    }

    public static class_5607 getTexturedModelData() {
        return DetailedChickenModel.createTexturedModelData(DetailedChickenModel.Variant.ELEMENTAL);
    }
}
