/*
 * Registers a listener that attaches a WeatheringFeatureRenderer to each living-entity renderer
 * that is a class_1007 as it is built, skipping all others. It must therefore run before those
 * renderers are constructed.
 */
package com.example.weathering.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;

public class WeatheringClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            if (entityRenderer instanceof class_1007 playerRenderer) registrationHelper.register(new WeatheringFeatureRenderer(playerRenderer));
        });
    }
}
