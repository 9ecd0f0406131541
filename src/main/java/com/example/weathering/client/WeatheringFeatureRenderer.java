/*
 * Draws dirt and blood overlays on a player by rendering the model again with mask textures. For
 * each call it reads the player's dirt and blood levels, mask indices and dirt type from
 * WeatheringDataManager, and draws nothing when both levels are at most 0.01. The dirt tint comes
 * from skin-derived colors in SkinColorCache or from fixed values, depending on the config. It
 * eases toward that target across calls through per-UUID state in a static map. The blood tint
 * comes from the configured custom color, optionally scaled by skin brightness, and each level is
 * passed as the final draw argument.
 */
package com.example.weathering.client;

import com.example.weathering.WeatheringConfig;
import com.example.weathering.WeatheringDataManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_742;

public class WeatheringFeatureRenderer extends class_3887<class_742, class_591<class_742>> {

    /**
     * Indexed by the dirt mask index from WeatheringDataManager; with four entries, valid indices
     * run from 0 to 3.
     */
    private static final class_2960[] DIRT_MASKS = {
        new class_2960("skin_weathering", "textures/entity/textures_dirt/dirt_mask.png"),
        new class_2960("skin_weathering", "textures/entity/textures_dirt/dirt_mask3.png"),
        new class_2960("skin_weathering", "textures/entity/textures_dirt/dirt_mask4.png"),
        new class_2960("skin_weathering", "textures/entity/textures_dirt/dirt_mask5.png")
    };

    /**
     * Indexed by the blood mask index; with five entries, valid indices run from 0 to 4.
     */
    private static final class_2960[] BLOOD_MASKS = {
        new class_2960("skin_weathering", "textures/entity/textures_blood/blood_mask.png"),
        new class_2960("skin_weathering", "textures/entity/textures_blood/blood_mask2.png"),
        new class_2960("skin_weathering", "textures/entity/textures_blood/blood_mask3.png"),
        new class_2960("skin_weathering", "textures/entity/textures_blood/blood_mask4.png"),
        new class_2960("skin_weathering", "textures/entity/textures_blood/blood_mask5.png")
    };

    /**
     * Last dirt tint drawn for one player, changed in place on every call that draws dirt.
     */
    private static class ColorTransitionState {
        public float currentR, currentG, currentB;
        public ColorTransitionState(float r, float g, float b) { this.currentR = r; this.currentG = g; this.currentB = b; }
    }
    /**
     * Static, so it is shared by every renderer instance; an entry stays until both levels for
     * that UUID fall to 0.01 or below.
     */
    private static final ConcurrentHashMap<UUID, ColorTransitionState> TRANSITIONS = new ConcurrentHashMap<>();

    public WeatheringFeatureRenderer(class_3883<class_742, class_591<class_742>> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        UUID uuid = player.method_5667();
        float dirtLevel = WeatheringDataManager.getDirt(uuid);
        float bloodLevel = WeatheringDataManager.getBlood(uuid);

        if (dirtLevel <= 0.01f && bloodLevel <= 0.01f) {
            // Dropping the state means dirt that comes back later starts at its target color
            // instead of easing from an old tint.
            TRANSITIONS.remove(uuid);
            return;
        }

  
        class_591<class_742> model = this.method_17165();

        SkinColorCache.ColorData colors = SkinColorCache.getColors(player.method_3117());
        WeatheringConfig config = WeatheringConfig.get();

        if (dirtLevel > 0.01f && config.showDirt) {
            int dirtType = WeatheringDataManager.getDirtType(uuid);
            int dirtIndex = WeatheringDataManager.getDirtMaskIndex(uuid);
            
            // An out-of-range index falls back to the first mask, so both 4 and -1 become 0.
            if (dirtIndex < 0 || dirtIndex >= DIRT_MASKS.length) dirtIndex = 0;
            class_2960 selectedDirt = DIRT_MASKS[dirtIndex];
            
            float targetR, targetG, targetB;

            // Types 1, 2 and 3 choose sand, dust and a near-white tint, and any other value uses
            // the dirt color; type 3 is the same fixed color in both branches.
            if (config.useAdaptiveDirt) {
                if (dirtType == 1) { 
                    targetR = colors.sandR; targetG = colors.sandG; targetB = colors.sandB;
                } else if (dirtType == 2) { targetR = colors.dustR; targetG = colors.dustG; targetB = colors.dustB;
                } else if (dirtType == 3) { targetR = 0.95f; targetG = 0.98f; targetB = 1.00f;
                } else { targetR = colors.dirtR; targetG = colors.dirtG; targetB = colors.dirtB; }
            } else {
                if (dirtType == 1) { 
                    targetR = 0.76f; targetG = 0.62f; targetB = 0.39f;
                } else if (dirtType == 2) { targetR = 0.35f; targetG = 0.35f; targetB = 0.35f;
                } else if (dirtType == 3) { targetR = 0.95f; targetG = 0.98f; targetB = 1.00f;
                } else { targetR = 0.23f; targetG = 0.15f; targetB = 0.08f; }
            }

            // Smoothly move the current tint towards the target color each frame
            ColorTransitionState transition = TRANSITIONS.computeIfAbsent(uuid, k -> new ColorTransitionState(targetR, targetG, targetB));
            // A new entry is seeded with the target, so the first frame draws at the target. Each
            // later frame closes 5% of the gap: a current R of 0.23 heading to 0.76 becomes 0.23 +
            // 0.53 * 0.05 = 0.2565. The step is applied per frame, so the easing speed depends on
            // frame rate.
            float lerpSpeed = 0.05f;
            transition.currentR += (targetR - transition.currentR) * lerpSpeed;
            transition.currentG += (targetG - transition.currentG) * lerpSpeed;
            transition.currentB += (targetB - transition.currentB) * lerpSpeed;

            class_4588 dirtBuffer = vertexConsumers.getBuffer(class_1921.method_23580(selectedDirt));
            model.method_2828(matrices, dirtBuffer, light, class_4608.field_21444, transition.currentR, transition.currentG, transition.currentB, dirtLevel);
        }

   
        if (bloodLevel > 0.01f && config.showBlood) {
            int bloodIndex = WeatheringDataManager.getBloodMaskIndex(uuid);
            if (bloodIndex < 0 || bloodIndex >= BLOOD_MASKS.length) bloodIndex = 0;
            class_2960 selectedBlood = BLOOD_MASKS[bloodIndex];
            
            // Blood color:
            int hex = config.customBloodColor & 0xFFFFFF;
            // Only the low 24 bits are read as RGB; 0xFF8000 gives 1.0, about 0.502 and 0.0.
            float customR = ((hex >> 16) & 0xFF) / 255.0f;
            float customG = ((hex >> 8) & 0xFF) / 255.0f;
            float customB = (hex & 0xFF) / 255.0f;

            float bR, bG, bB;
            
            if (config.useAdaptiveBlood) {
                // Luma-weighted brightness of the skin's blood color, times 1.5, scales each
                // channel, which is then capped at 1.0. A brightness of 0.5 turns a channel of 0.8
                // into 0.8 * 0.75 = 0.6.
                float skinBrightnessFactor = (0.299f * colors.bloodR + 0.587f * colors.bloodG + 0.114f * colors.bloodB);
                bR = Math.min(1.0f, customR * (skinBrightnessFactor * 1.5f));
                bG = Math.min(1.0f, customG * (skinBrightnessFactor * 1.5f));
                bB = Math.min(1.0f, customB * (skinBrightnessFactor * 1.5f));
            } else {
                bR = customR; bG = customG; bB = customB;
            }

            // Drawn the same way as dirt, but the tint is worked out fresh each frame with no
            // easing and no per-player state.
            class_4588 bloodBuffer = vertexConsumers.getBuffer(class_1921.method_23580(selectedBlood));
            model.method_2828(matrices, bloodBuffer, light, class_4608.field_21444, bR, bG, bB, bloodLevel);
        }
    }
}
