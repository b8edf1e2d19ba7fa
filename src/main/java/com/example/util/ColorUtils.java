package com.example.util;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

/**
 * Builds the sidebar's coloured texts. Colours are computed from the time and each character's place,
 * so the titles move without a table of frames.
 */
public class ColorUtils {
    // At speed 1 the colours go once around (or once back and forth) every 4 seconds.
    private static final double CYCLE_MILLIS = 4000.0;

    /**
     * Each character gets its own hue, spread over the text and shifted by time times speed.
     */
    public static class_2561 getAnimatedRainbowText(String text, long time, float speed, boolean bold) {
        // Empty text gives an empty parent with no parts; otherwise there is one part per
        // character, so index/length never divides by zero.
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < text.length(); i++) {
            float hue = (float) position(time, speed, i, text.length());
            // HSBtoRGB puts 0xFF in the alpha byte; the mask keeps only the 24-bit RGB that the
            // style takes.
            result.method_10852(colored(String.valueOf(text.charAt(i)), Color.HSBtoRGB(hue, 0.6f, 1.0f) & 0xFFFFFF, bold));
        }
        return result;
    }

    /**
     * Each character gets a blend of the two colours that runs from one to the other and back along
     * the text, shifted by time times speed.
     */
    public static class_2561 getAnimatedGradientText(String text, int fromColor, int toColor, long time, float speed, boolean bold) {
        class_5250 result = class_2561.method_43473();
        for (int i = 0; i < text.length(); i++) {
            // 0 at both ends and 1 in the middle, so the moving gradient has no sudden jump.
            double amount = 1.0 - Math.abs(position(time, speed, i, text.length()) * 2.0 - 1.0);
            result.method_10852(colored(String.valueOf(text.charAt(i)), blend(fromColor, toColor, amount), bold));
        }
        return result;
    }

    /**
     * The icon and the boss's name, such as "◈ Wither", in the boss's colour.
     */
    public static class_2561 formatBossLine(String icon, String bossName, int hexColor, boolean bold) {
        return colored(icon + " " + bossName, hexColor, bold);
    }

    /**
     * Where a character stands in the colour cycle, from 0 to 1: its place along the text, shifted by
     * time times speed. Computed in double, as milliseconds since 1970 are too large for a float.
     */
    private static double position(long time, float speed, int index, int length) {
        // Example: index 3 of 8 at time 0 gives 0.375; at speed 1, the same index 1000 ms later
        // gives 0.625.
        return (time * (double) speed / CYCLE_MILLIS + (double) index / length) % 1.0;
    }

    private static class_5250 colored(String text, int rgb, boolean bold) {
        return class_2561.method_43470(text).method_10862(class_2583.field_24360.method_36139(rgb).method_10982(bold));
    }

    private static int blend(int fromColor, int toColor, double amount) {
        int rgb = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int from = fromColor >> shift & 0xFF;
            int to = toColor >> shift & 0xFF;
            // Each channel blends on its own; amount 0.5 from 0x00 to 0xFF gives 127.5, rounded to
            // 128.
            rgb |= (int) Math.round(from + (to - from) * amount) << shift;
        }
        return rgb;
    }
}
