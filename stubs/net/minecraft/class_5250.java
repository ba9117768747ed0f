// Stand-in for Minecraft's MutableText (class_5250): a literal text or a translation key, shown as is.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String content;

    class_5250(String content) {
        this.content = content;
    }

    @Override
    public String getString() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
