// Stand-in for Minecraft's ChickenEntity (class_1428): a plain chicken; an adult lays a vanilla egg on its own timer;
// its child is a plain chicken.
package net.minecraft;

public class class_1428 extends class_1429 {
    public int field_6739 = 6000 + field_5974.method_43048(6000);

    public class_1428(class_1299<? extends class_1428> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // There is no jockey check here; in Minecraft a chicken with a jockey does not lay.
        if (method_37908().method_8608() || !method_5805() || method_6109() || --field_6739 > 0) return;
        method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.ENTITY_CHICKEN_EGG, class_3419.field_15254,
                1.0F, (field_5974.method_43057() - field_5974.method_43057()) * 0.2F + 1.0F);
        method_37908().method_8649(new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), new class_1799(class_1802.field_8803)));
        field_6739 = 6000 + field_5974.method_43048(6000);
    }

    public class_1428 method_6471(class_3218 world, class_1296 entity) {
        return class_1299.field_6132.method_5883(world);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return method_6471(world, entity);
    }
}
