// Stand-in for Minecraft's AbstractBlock (class_4970), its Settings (class_2251) and AbstractBlockState (class_4971).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    protected boolean canPlaceAt(class_2680 state, class_1937 world, class_2338 pos) {
        return true;
    }

    protected List<class_2769<?>> getProperties() {
        return List.of();
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * The map color, strength and sound group are ignored here, so every block ends up with
         * the same settings.
         */
        public class_2251 method_31710(class_3620 mapColor) {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            return this;
        }
    }

    public abstract static class class_4971 {
        protected final class_2248 block;
        protected final Map<class_2769<?>, Comparable<?>> values;

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            this.block = block;
            this.values = new LinkedHashMap<>(values);
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_27852(class_2248 block) {
            return this.block == block;
        }

        public boolean method_26215() {
            // Only the AIR block counts here, where Minecraft also counts cave air and void air.
            return block == class_2246.AIR;
        }

        public boolean method_26184(class_1937 world, class_2338 pos) {
            return block.canPlaceAt((class_2680) this, world, pos);
        }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            return (T) values.get(property);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_4971 other && block == other.block && values.equals(other.values);
        }

        @Override
        public int hashCode() {
            return block.hashCode() * 31 + values.hashCode();
        }

        @Override
        public String toString() {
            return block + (values.isEmpty() ? "" : values.toString());
        }
    }
}
