// Stand-in for Minecraft's Item (class_1792) and Item.Settings (class_1793).
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final class_4174 food;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.food = settings.food;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public class_4174 getFood() {
        return food;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class class_1793 {
        private int maxCount = 64;
        private class_4174 food;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Rarity is dropped here, and method_24359 below changes nothing, whereas the game records
         * both in the item's settings.
         */
        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        public class_1793 method_24359() {
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }
    }
}
