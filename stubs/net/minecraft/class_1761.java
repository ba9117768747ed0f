// Stand-in for Minecraft's ItemGroup (class_1761), its Builder (class_7913) and Entries (class_7704).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final List<class_1799> displayStacks = new ArrayList<>();

    private class_1761(class_2561 displayName) {
        this.displayName = displayName;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public List<class_1799> getDisplayStacks() {
        return displayStacks;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_7913 {
        private class_2561 displayName;
        /**
         * Ignores the icon supplier, which the game keeps as the group's icon.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName);
        }
    }
}
