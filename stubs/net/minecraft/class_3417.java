// Stand-in for the game's SoundEvents (class_3417), not its code.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15136 = sound("entity.wither.death");
    public static final class_3414 field_14865 = sound("entity.lightning_bolt.thunder");
    public static final class_3414 field_15195 = sound("ui.toast.challenge_complete");

    /**
     * The event is only built here, whereas the game also registers it.
     */
    private static class_3414 sound(String path) {
        return new class_3414(class_2960.method_60655("minecraft", path));
    }
}
