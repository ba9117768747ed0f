// Stand-in for Minecraft's SnowBlock (class_2488): layers 1 to 8, standing on any block that is not air.
package net.minecraft;

import java.util.List;

public class class_2488 extends class_2248 {
    public static final class_2758 field_11518 = new class_2758("layers", 1, 8);

    public class_2488(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected List<class_2769<?>> getProperties() {
        return List.of(field_11518);
    }

    @Override
    protected boolean canPlaceAt(class_2680 state, class_1937 world, class_2338 pos) {
        return !world.method_8320(pos.method_10074()).method_26215();
    }
}
