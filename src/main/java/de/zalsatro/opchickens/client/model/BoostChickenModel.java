/*
 * Supplies the layer key and part layout for the BOOST variant of DetailedChickenModel; posing and
 * drawing come wholly from that base class, and the type parameter stays open to any class_1428.
 */
package de.zalsatro.opchickens.client.model;

import net.minecraft.class_1428;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_630;

public class BoostChickenModel<T extends class_1428> extends DetailedChickenModel<T> {
    public static final class_5601 MODEL_LAYER = new class_5601(class_2960.method_60655("more_chickens", "boost_chicken"), "main");

    public BoostChickenModel(class_630 root) {
        super(root);
    }

    public static class_5607 getTexturedModelData() {
        return DetailedChickenModel.createTexturedModelData(DetailedChickenModel.Variant.BOOST);
    }
}
