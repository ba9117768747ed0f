// Stand-in for Minecraft's DispenserBlock (class_2315): facing, the registered behaviours and the output position.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2315 extends class_2248 {
    public static final class_2753 field_10918 = new class_2753("facing", class_2350.NORTH);
    private static final Map<class_1792, class_2357> BEHAVIORS = new HashMap<>();

    public class_2315(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected List<class_2769<?>> getProperties() {
        return List.of(field_10918);
    }

    public static void method_10009(class_1935 provider, class_2357 behavior) {
        BEHAVIORS.put(provider.method_8389(), behavior);
    }

    public static class_2357 getBehaviorForItem(class_1799 stack) {
        return BEHAVIORS.getOrDefault(stack.getItem(), new class_2347());
    }

    public static class_2374 method_58682(class_2342 pointer) {
        class_2350 direction = pointer.comp_1969().method_11654(field_10918);
        class_2338 pos = pointer.comp_1968();
        return new class_243(pos.method_10263() + 0.5D + 0.7D * direction.method_10148(), pos.method_10264() + 0.5D + 0.7D * direction.method_10164(), pos.method_10260() + 0.5D + 0.7D * direction.method_10165());
    }
}
