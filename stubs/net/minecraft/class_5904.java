// Stand-in for the game's TitleS2CPacket (class_5904), not its code.
package net.minecraft;

public record class_5904(class_2561 text) implements class_2596 {
}
