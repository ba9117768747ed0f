// Stand-in for Minecraft's EntityRendererFactory (class_5617).
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** Context: what a renderer is built from; here the baked model layers. */
    class class_5618 {
        private final Map<class_5601, class_630> layers;

        public class_5618(Map<class_5601, class_630> layers) {
            this.layers = Map.copyOf(layers);
        }

        /** getPart: the baked part of a layer; throws for a layer that was not registered. */
        public class_630 method_32167(class_5601 layer) {
            class_630 part = layers.get(layer);
            if (part == null) {
                throw new IllegalArgumentException("No model for layer " + layer);
            }
            return part;
        }
    }
}
