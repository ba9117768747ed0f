// Stand-in for Minecraft's DefaultAttributeContainer (class_5132) and its Builder (class_5133).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5132 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    private final Map<class_6880<class_1320>, Double> values;

    private class_5132(Map<class_6880<class_1320>, Double> values) {
        this.values = Map.copyOf(values);
    }

    public static void register(class_1299<?> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }

    public static class_5132 getDefaults(class_1299<?> type) {
        return DEFAULTS.get(type);
    }

    public Map<class_6880<class_1320>, Double> getValues() {
        return values;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 build() {
            return new class_5132(values);
        }
    }
}
