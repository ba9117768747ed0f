/*
 * Draws any class_1428 subtype with the stock class_558 model from layer class_5602.field_27691,
 * returning one fixed texture per instance; method_4042 is not overridden, so young and grown
 * birds share that texture and size.
 */
package de.zalsatro.opchickens.client.renderer;

import net.minecraft.class_1428;
import net.minecraft.class_2960;
import net.minecraft.class_558;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class SpecialChickenRenderer<T extends class_1428> extends class_927<T, class_558<T>> {
    private final class_2960 texture;

    public SpecialChickenRenderer(class_5617.class_5618 context, class_2960 texture) {
        super(context, new class_558<>(context.method_32167(class_5602.field_27691)), 0.3f);
        this.texture = texture;
    }

    @Override
    public class_2960 method_3931(T entity) {
        return texture;
    }
}
