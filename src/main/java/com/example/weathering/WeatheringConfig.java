/*
 * One lazily created, process-wide settings object: the first get() parses config/weathering.json
 * with Gson and falls back to the field defaults on any exception or a null result.
 */
package com.example.weathering;

import com.google.gson.Gson;
import java.nio.file.Files;
import java.nio.file.Path;

public class WeatheringConfig {
    public boolean showDirt = true, showBlood = true, useAdaptiveDirt = true, useAdaptiveBlood = true;
    /**
     * Packed as 0xRRGGBB; red 0x8B is 139, so the default tint's red is 139/255 ≈ 0.55.
     */
    public int customBloodColor = 0x8B0000;

    private static WeatheringConfig instance;

    public static synchronized WeatheringConfig get() {
        if (instance == null) {
            try {
                instance = new Gson().fromJson(Files.readString(Path.of("config", "weathering.json")), WeatheringConfig.class);
            } catch (Exception e) { /* missing or unreadable: defaults */ }
            if (instance == null) instance = new WeatheringConfig();
        }
        return instance;
    }
}
