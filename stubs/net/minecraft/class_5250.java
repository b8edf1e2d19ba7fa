// Stand-in for the game's MutableText (class_5250), not its code: its string, its style and its siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String string;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String string) {
        this.string = string;
    }

    public String getString() {
        StringBuilder joined = new StringBuilder(string);
        siblings.forEach(sibling -> joined.append(sibling.getString()));
        return joined.toString();
    }

    public class_2583 method_10866() {
        return style;
    }

    public List<class_2561> method_10855() {
        return siblings;
    }

    /** What the given style sets wins; what it leaves unset stays. */
    public class_5250 method_27696(class_2583 given) {
        style = new class_2583(given.color != null ? given.color : style.color, given.bold != null ? given.bold : style.bold);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Here any formatting without a color sets bold, whereas the game applies the matching
        // style, such as italic, underline or reset.
        style = formatting.color == null ? style.method_10982(true) : style.method_36139(formatting.color);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            method_27692(formatting);
        }
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }
}
