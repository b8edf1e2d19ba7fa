// Stand-in for the game's ServerPlayerEntity (class_3222), not its code: keeps its game mode, and every
// message, packet and game mode change it receives, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1309 {
    public final class_3244 field_13987 = new class_3244(this);
    /** Not the game's member: what this player received, for the example and tests to read. */
    public final List<Object> received = new ArrayList<>();
    private class_1934 gameMode = class_1934.field_9215;

    public class_3222(class_1937 world, String name) {
        super(world, name);
    }

    public boolean method_7336(class_1934 gameMode) {
        if (this.gameMode == gameMode) {
            return false;
        }
        // Records the mode itself; the game sends a game state change packet instead.
        this.gameMode = gameMode;
        received.add(gameMode);
        return true;
    }

    public void method_64398(class_2561 message) {
        received.add(message);
    }
}
