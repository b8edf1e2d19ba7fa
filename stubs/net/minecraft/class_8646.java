// Stand-in for the game's ScoreboardDisplaySlot (class_8646), not its code.
package net.minecraft;

public enum class_8646 {
    field_45157
}
