// Stand-in for the game's Style (class_2583), not its code: a colour and bold, each null while unset.
package net.minecraft;

/**
 * Only colour and bold here; the game's Style also has italic, underline, click and hover events.
 */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);

    final class_5251 color;
    final Boolean bold;

    class_2583(class_5251 color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, bold);
    }

    public class_2583 method_36139(int rgb) {
        return method_27703(class_5251.method_27717(rgb));
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold);
    }

    public class_5251 method_10973() {
        return color;
    }

    public boolean method_10984() {
        return bold == Boolean.TRUE;
    }
}
