// Stand-in for the game's NumberFormat (class_9022), not its code.
package net.minecraft;

public interface class_9022 {
}
