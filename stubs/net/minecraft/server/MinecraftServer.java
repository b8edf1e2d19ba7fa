// Stand-in for the game's MinecraftServer, not its code: hardcore or not, its ticks, one scoreboard,
// one player list and one world.
package net.minecraft.server;

import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public abstract class MinecraftServer {
    private final boolean hardcore;
    protected int ticks;
    private final class_2995 scoreboard = new class_2995();
    private final class_3324 playerManager = new class_3324();
    protected final class_3218 world = new class_3218(this);

    protected MinecraftServer(boolean hardcore) {
        this.hardcore = hardcore;
    }

    public boolean method_3754() {
        return hardcore;
    }

    public class_2995 method_3845() {
        return scoreboard;
    }

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }
}
