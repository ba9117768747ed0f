// Stand-in for Minecraft's Registry (class_2378): an id to object map that refuses a second entry under one id.
package net.minecraft;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    /**
     * This registry never freezes, so adding after startup works here, where Minecraft throws once
     * its registries are frozen.
     */
    public class_6880.class_6883<T> add(class_2960 id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration for " + id + " in " + key.method_29177());
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
        byId.put(id, reference);
        byValue.put(value, reference);
        return reference;
    }

    /**
     * An unknown id gives null here, even for items and blocks, whose Minecraft registries give
     * their default entry instead.
     */
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> reference = byId.get(id);
        return reference == null ? null : reference.comp_349();
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(byId.get(key.method_29177()));
    }

    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        return method_40264(key);
    }

    public class_2960 getId(T value) {
        class_6880.class_6883<T> reference = byValue.get(value);
        return reference == null ? null : reference.method_40230().get().method_29177();
    }

    public Collection<class_6880.class_6883<T>> getEntries() {
        return byId.values();
    }
}
