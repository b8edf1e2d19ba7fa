// Stand-in for the game's Packet (class_2596), not its code.
package net.minecraft;

public interface class_2596 {
}
