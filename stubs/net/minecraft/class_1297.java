// Stand-in for the game's Entity (class_1297), not its code: a name, a world and a position.
package net.minecraft;

import java.util.Random;

public abstract class class_1297 {
    private final class_1937 world;
    private final String name;
    private final class_5819 random = new Random()::nextLong;

    protected class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public class_1937 method_73183() {
        return world;
    }

    public String method_5820() {
        return name;
    }

    /**
     * Positions are always 0 here; the game returns where the entity stands.
     */
    public double method_23317() {
        return 0;
    }

    public double method_23318() {
        return 0;
    }

    public double method_23321() {
        return 0;
    }

    public class_5819 method_59922() {
        return random;
    }
}
