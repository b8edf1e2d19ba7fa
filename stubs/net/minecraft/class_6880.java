// Stand-in for the game's RegistryEntry (class_6880), not its code.
package net.minecraft;

public interface class_6880<T> {
    /** Not the game's name: the registered value. */
    T value();
}
