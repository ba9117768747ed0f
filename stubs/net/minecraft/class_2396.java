// Stand-in for Minecraft's ParticleType (class_2396); a type without parameters is its own effect.
package net.minecraft;

public class class_2396<T extends class_2394> implements class_2394 {
    private final class_2960 id;

    class_2396(String id) {
        this.id = class_2960.method_60655("minecraft", id);
    }

    @Override
    public class_2396<?> getType() {
        return this;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
