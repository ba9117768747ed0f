// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        if (defaultState == null) {
            Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (class_2769<?> property : getProperties()) values.put(property, property.getDefaultValue());
            defaultState = new class_2680(this, values);
        }
        return defaultState;
    }

    @Override
    public class_1792 method_8389() {
        class_2960 id = class_7923.field_41175.getId(this);
        // Looks up the item that has the block's id, so a block whose id has no item gives null
        // here, where Minecraft gives air.
        return id == null ? class_1802.field_8162 : class_7923.field_41178.method_10223(id);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.getId(this);
        return id == null ? super.toString() : id.toString();
    }
}
