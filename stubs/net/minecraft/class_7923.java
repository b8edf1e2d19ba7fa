// Stand-in for the game's Registries (class_7923), not its code.
package net.minecraft;

public class class_7923 {
    /**
     * Empty here; the game's registry holds every sound event.
     */
    public static final class_2378<class_3414> field_41172 = new class_2378<>() {
    };
}
