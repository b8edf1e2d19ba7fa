// Stand-in for the game's Formatting (class_124), not its code: a colour, or BOLD with none.
package net.minecraft;

public enum class_124 {
    field_1065(0xFFAA00), field_1075(0x55FFFF), field_1061(0xFF5555), field_1079(0xAA0000), field_1067(null);

    final Integer color;

    class_124(Integer color) {
        this.color = color;
    }
}
