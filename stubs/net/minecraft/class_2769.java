// Stand-in for Minecraft's Property (class_2769).
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final T defaultValue;

    protected class_2769(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public abstract boolean isValid(T value);

    /**
     * Only the name here; Minecraft's Property.toString also shows its value class and values.
     */
    @Override
    public String toString() {
        return name;
    }
}
