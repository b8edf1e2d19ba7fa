// Stand-in for the game's ServerScoreboard (class_2995), not its code.
package net.minecraft;

public class class_2995 extends class_269 {
}
