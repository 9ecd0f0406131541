// Stand-in for Minecraft's AbstractClientPlayerEntity.
package net.minecraft;

import java.util.UUID;

public record class_742(UUID method_5667, class_2960 method_3117) {}
