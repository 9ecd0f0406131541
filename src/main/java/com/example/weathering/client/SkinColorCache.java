/*
 * Derives tint colours from a skin texture and caches them per skin identifier for the life of the
 * process. The image is loaded from the classpath at /assets/<namespace>/<path> and its fully
 * opaque pixels are averaged. ColorData then builds the tints from that average, and an unreadable
 * or fully transparent image gives mid grey.
 */
package com.example.weathering.client;

import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import net.minecraft.class_2960;

/** Colours from each skin's average opaque pixel, once a skin; adaptive ones lie halfway from the plain colour to it. */
public class SkinColorCache {
    public static class ColorData {
        public float dirtR, dirtG, dirtB, sandR, sandG, sandB, dustR, dustG, dustB, bloodR, bloodG, bloodB;

        /**
         * For a 0.9 grey average, dirt is ((0.23+0.9)/2, (0.15+0.9)/2, (0.08+0.9)/2) ≈ (0.57,
         * 0.53, 0.49), while the blood fields keep the raw average.
         */
        ColorData(float r, float g, float b) {
            dirtR = (0.23f + r) / 2; dirtG = (0.15f + g) / 2; dirtB = (0.08f + b) / 2;
            sandR = (0.76f + r) / 2; sandG = (0.62f + g) / 2; sandB = (0.39f + b) / 2;
            dustR = (0.35f + r) / 2; dustG = (0.35f + g) / 2; dustB = (0.35f + b) / 2;
            bloodR = r; bloodG = g; bloodB = b;
        }
    }

    private static final Map<class_2960, ColorData> CACHE = new ConcurrentHashMap<>();

    public static ColorData getColors(class_2960 skin) {
        // The grey fallback is cached like any other result, so a skin that fails to load is not
        // read again.
        return CACHE.computeIfAbsent(skin, SkinColorCache::read);
    }

    private static ColorData read(class_2960 skin) {
        try {
            BufferedImage image = ImageIO.read(SkinColorCache.class.getResource("/assets/" + skin.method_12836() + "/" + skin.method_12832()));
            long r = 0, g = 0, b = 0, n = 0;
            for (int argb : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())) {
                // The >>> shift keeps alpha unsigned so it can equal 255, and partly transparent
                // pixels are left out.
                if (argb >>> 24 == 255) { r += argb >> 16 & 255; g += argb >> 8 & 255; b += argb & 255; n++; }
            }
            if (n > 0) return new ColorData(r / 255f / n, g / 255f / n, b / 255f / n);
        } catch (Exception e) { /* no such skin, or not an image: grey */ }
        return new ColorData(0.667f, 0.667f, 0.667f);
    }
}
