// Stand-in for Minecraft's math helper.
package net.minecraft.util;

public class Mth {
    // Clamp
    public static int m_14045_(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
