// Stand-in for Minecraft's BlockState (class_2680).
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        super(block, values);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.isValid(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        // Builds a fresh state on each call, where Minecraft returns one shared state, so compare
        // states here with equals, not ==.
        class_2680 state = new class_2680(block, values);
        state.values.put(property, value);
        return state;
    }
}
