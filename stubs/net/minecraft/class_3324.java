// Stand-in for the game's PlayerManager (class_3324), not its code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /**
     * The overlay flag is ignored; the game shows overlay messages above the hotbar.
     */
    public void method_43514(class_2561 message, boolean overlay) {
        players.forEach(player -> player.method_64398(message));
    }

    public List<class_3222> method_14571() {
        return players;
    }
}
