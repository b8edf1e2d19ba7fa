// Stand-in for the game's PlaySoundS2CPacket (class_2767), not its code: keeps what a listener hears.
package net.minecraft;

/**
 * Category, position and seed are dropped here; the game's packet keeps them.
 */
public class class_2767 implements class_2596 {
    public final class_3414 sound;
    public final float volume;
    public final float pitch;

    public class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed) {
        this.sound = sound.value();
        this.volume = volume;
        this.pitch = pitch;
    }
}
