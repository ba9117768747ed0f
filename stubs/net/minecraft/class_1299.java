// Stand-in for Minecraft's EntityType (class_1299), its Builder (class_1300) and EntityFactory (class_4049).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1428> field_6132 = register("chicken", class_1300.method_5903(class_1428::new, class_1311.field_6294).method_17687(0.4F, 0.7F));
    public static final class_1299<class_1548> field_6046 = register("creeper", class_1300.method_5903(class_1548::new, class_1311.field_6302).method_17687(0.6F, 1.7F));
    public static final class_1299<class_1473> field_6047 = register("snow_golem", class_1300.method_5903(class_1473::new, class_1311.MISC).method_17687(0.7F, 1.9F));
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1300.method_5903(class_1538::new, class_1311.MISC).method_17687(0.0F, 0.0F));
    /**
     * Built with no fire immunity, which the game gives wither skeletons through the type's
     * builder; this builder records only the size.
     */
    public static final class_1299<class_1639> WITHER_SKELETON = register("wither_skeleton", class_1300.method_5903(class_1639::new, class_1311.field_6302).method_17687(0.7F, 2.4F));
    public static final class_1299<class_1542> ITEM = register("item", class_1300.<class_1542>method_5903((type, world) -> new class_1542(world, 0.0D, 0.0D, 0.0D, class_1799.field_8037), class_1311.MISC).method_17687(0.25F, 0.25F));
    public static final class_1299<class_1681> EGG = register("egg", class_1300.<class_1681>method_5903((type, world) -> new class_1681(world, 0.0D, 0.0D, 0.0D), class_1311.MISC).method_17687(0.25F, 0.25F));
    public static final class_1299<class_3222> PLAYER = register("player", class_1300.<class_3222>method_5903((type, world) -> null, class_1311.MISC).method_17687(0.6F, 1.8F));

    private final class_4049<T> factory;
    private final float width;
    private final float height;

    private class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", id), builder.method_5905(id));
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.getId(this);
        return id == null ? super.toString() : id.toString();
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is ignored here, while the game's builder keeps it as the type's spawn
         * group.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height);
        }
    }
}
