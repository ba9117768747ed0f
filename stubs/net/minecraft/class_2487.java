// Stand-in for Minecraft's NbtCompound (class_2487): the named values an entity keeps while its chunk is unloaded.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return (Boolean) values.getOrDefault(key, false);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    /**
     * A value of another type throws here; Minecraft returns 0.
     */
    public double getDouble(String key) {
        return (Double) values.getOrDefault(key, 0.0D);
    }
}
