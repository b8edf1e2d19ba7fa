// Stand-in for the game's StyledNumberFormat (class_9025), not its code.
package net.minecraft;

public class class_9025 implements class_9022 {
    public final class_2583 style;

    public class_9025(class_2583 style) {
        this.style = style;
    }
}
