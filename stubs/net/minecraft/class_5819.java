// Stand-in for the game's Random (class_5819), not its code.
package net.minecraft;

public interface class_5819 {
    long method_43055();
}
