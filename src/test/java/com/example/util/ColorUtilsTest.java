/*
 * Checks the three ColorUtils builders through the parts and colours of the texts they return.
 */
package com.example.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

class ColorUtilsTest {
    /**
     * Colour of each child part in order, one part per character for the animated texts.
     */
    static List<Integer> colors(class_2561 text) {
        return text.method_10855().stream().map(part -> part.method_10866().method_10973().method_27716()).toList();
    }

    @Test
    void rainbowGivesEachCharacterItsOwnColourAndMovesWithTime() {
        class_2561 first = ColorUtils.getAnimatedRainbowText("HARDCORE", 0L, 1.5f, true);
        assertEquals("HARDCORE", first.getString());
        // At time 0 character i sits at i/8, so the eight hues are 0.125 apart and all differ.
        assertEquals(8, colors(first).stream().distinct().count());
        // At this time with speed 1.5 the offset is 1700000000500 × 1.5 / 4000 = 637500000.1875,
        // fraction 0.1875, so every hue moves 1.5 steps.
        assertNotEquals(colors(first), colors(ColorUtils.getAnimatedRainbowText("HARDCORE", 1_700_000_000_500L, 1.5f, true)));
        assertTrue(first.method_10855().get(0).method_10866().method_10984());
        assertFalse(ColorUtils.getAnimatedRainbowText("HARDCORE", 0L, 1.5f, false).method_10855().get(0).method_10866().method_10984());
    }

    @Test
    void gradientStaysBetweenItsTwoColours() {
        // The blend amount stays between 0 and 1, so each red, green and blue channel must lie
        // between the two colours' channels.
        for (int rgb : colors(ColorUtils.getAnimatedGradientText("HARDCORE [COMPLETED]", 0xF1C40F, 0x2ECC71, 1_700_000_000_123L, 1.2f, true))) {
            for (int shift = 0; shift <= 16; shift += 8) {
                int channel = rgb >> shift & 0xFF;
                int a = 0xF1C40F >> shift & 0xFF;
                int b = 0x2ECC71 >> shift & 0xFF;
                assertTrue(channel >= Math.min(a, b) && channel <= Math.max(a, b));
            }
        }
    }

    @Test
    void bossLineIsIconAndNameInTheBossColour() {
        class_2561 line = ColorUtils.formatBossLine("◈", "Wither", 0xA29BFE, true);
        assertEquals("◈ Wither", line.getString());
        assertEquals(0xA29BFE, line.method_10866().method_10973().method_27716());
        assertTrue(line.method_10866().method_10984());
    }
}
