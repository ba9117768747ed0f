// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304) and its Builder (class_9305).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    /**
     * Levels are not checked here, where Minecraft rejects any level outside 0 to 255.
     */
    private class_9304(Map<class_6880<class_1887>, Integer> levels) {
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    public int getLevel(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    public int getSize() {
        return levels.size();
    }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 existing) {
            this.levels = new LinkedHashMap<>(existing.levels);
        }

        public void method_57550(class_6880<class_1887> enchantment, int level) {
            levels.merge(enchantment, level, Math::max);
        }

        public class_9304 method_57549() {
            return new class_9304(levels);
        }
    }
}
