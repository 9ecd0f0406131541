/*
 * Keeps each player's latest weathering state in a concurrent map as five floats: dirt, blood,
 * dirt type, dirt mask index and blood mask index. Each update replaces the whole record, and each
 * getter reads one slot back, casting the last three to int.
 */
package com.example.weathering;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WeatheringDataManager {
    private static final Map<UUID, float[]> PLAYERS = new ConcurrentHashMap<>();

    public static void update(UUID player, float dirt, float blood, int dirtType, int dirtMaskIndex, int bloodMaskIndex) {
        PLAYERS.put(player, new float[] {dirt, blood, dirtType, dirtMaskIndex, bloodMaskIndex});
    }

    /**
     * An unknown player reads from a new all-zero array, so every getter gives 0 and nothing is
     * stored.
     */
    private static float get(UUID player, int field) { return PLAYERS.getOrDefault(player, new float[5])[field]; }

    public static float getDirt(UUID player) { return get(player, 0); }

    public static float getBlood(UUID player) { return get(player, 1); }

    public static int getDirtType(UUID player) { return (int) get(player, 2); }

    public static int getDirtMaskIndex(UUID player) { return (int) get(player, 3); }

    public static int getBloodMaskIndex(UUID player) { return (int) get(player, 4); }
}
