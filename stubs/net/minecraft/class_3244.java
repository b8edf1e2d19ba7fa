// Stand-in for the game's ServerPlayNetworkHandler (class_3244), not its code: a packet sent reaches its player.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }

    public void method_14364(class_2596 packet) {
        player.received.add(packet);
    }
}
