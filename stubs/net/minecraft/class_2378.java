// Stand-in for the game's Registry (class_2378), not its code.
package net.minecraft;

public interface class_2378<T> {
    default class_6880<T> method_47983(T value) {
        return () -> value;
    }
}
