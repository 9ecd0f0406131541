/*
 * Renders a player once per case through the stubbed renderer and compares the recorded layer
 * names and tints with expected text. start initialises the client before building the renderer,
 * because the renderer collects its features only when constructed. The config is the shared
 * singleton that rendering reads, so plainSettings resets it before each test.
 */
package com.example.weathering.client;

import static org.junit.Assert.assertEquals;

import com.example.weathering.WeatheringConfig;
import com.example.weathering.WeatheringDataManager;
import java.util.UUID;
import net.minecraft.*;
import org.junit.*;

public class WeatheringFeatureRendererTest {
    private static class_1007 renderer;
    private final WeatheringConfig config = WeatheringConfig.get();
    private final UUID player = UUID.randomUUID();

    @BeforeClass
    public static void start() {
        new WeatheringClient().onInitializeClient();
        renderer = new class_1007(new class_5617.class_5618());
    }

    @Before
    public void plainSettings() {
        config.showDirt = config.showBlood = true;
        config.useAdaptiveDirt = config.useAdaptiveBlood = false;
        config.customBloodColor = 0x8B0000;
    }

    private String draw(float dirt, float blood, int dirtType, int dirtMask, int bloodMask) {
        WeatheringDataManager.update(player, dirt, blood, dirtType, dirtMask, bloodMask);
        class_4597 buffers = new class_4597();
        renderer.method_4054(new class_742(player, new class_2960("test", "skin.png")), 0, 0, new class_4587(), buffers, 0);
        // Drops any name:path/ prefix up to the last slash, plus _mask and .png, so
        // ns:a/b/dirt4_mask.png reads as dirt4.
        return buffers.toString().replaceAll("\\w+:\\S*/|_mask|\\.png", "");
    }

    @Test
    public void drawsChosenDirtThenBloodMaskInTheirTintsAtTheirLevels() {
        // In plain mode dirt type 1 gives the sand values (0.76, 0.62, 0.39), and each level
        // becomes the alpha of its layer.
        assertEquals("[dirt4 0.76 0.62 0.39 0.60, blood4 0.55 0.00 0.00 0.40]", draw(0.6f, 0.4f, 1, 2, 3));
    }

    @Test
    public void maskIndexesAndSettingsChooseTheLayers() {
        // Dirt mask 9 and blood mask -1 both come out as the unnumbered layers.
        assertEquals("[dirt 0.23 0.15 0.08 0.50, blood 0.55 0.00 0.00 0.50]", draw(0.5f, 0.5f, 0, 9, -1));
        config.showDirt = false;
        assertEquals("[blood 0.55 0.00 0.00 0.50]", draw(0.5f, 0.5f, 0, 0, 0));
        config.showBlood = false;
        assertEquals("[]", draw(0.5f, 0.5f, 0, 0, 0));
    }

    @Test
    public void dirtTintFadesAndStartsAtTargetAgainAfterCleaning() {
        draw(0.5f, 0, 0, 0, 0);
        // Switching to type 1 moves the tint only slightly from dirt (0.23) toward sand. Near-zero
        // levels then draw nothing, and the next dirt starts straight at the sand target.
        assertEquals("[dirt 0.26 0.17 0.10 0.50]", draw(0.5f, 0, 1, 0, 0));
        assertEquals("[]", draw(0.01f, 0.01f, 1, 0, 0));
        assertEquals("[dirt 0.76 0.62 0.39 0.50]", draw(0.5f, 0, 1, 0, 0));
    }

    @Test
    public void adaptiveColoursComeFromTheSkinsOpaquePixels() {
        // test/skin.png: one opaque pixel of 0.9 grey beside a transparent one.
        config.useAdaptiveDirt = config.useAdaptiveBlood = true;
        config.customBloodColor = 0xFF8000;
        // Adaptive dirt lies halfway between plain dirt and the 0.9 grey average, e.g. red (0.23 +
        // 0.9) / 2 ≈ 0.57.
        assertEquals("[dirt 0.57 0.53 0.49 0.50, blood 1.00 0.68 0.00 0.50]", draw(0.5f, 0.5f, 0, 0, 0));
    }
}
