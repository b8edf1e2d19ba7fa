// Stand-in for the game's ScoreHolder (class_9015), not its code.
package net.minecraft;

public interface class_9015 {
    static class_9015 method_55422(String name) {
        return () -> name;
    }

    String method_5820();
}
