// Stand-in for Minecraft's LivingEntityRenderer: fires Fabric API's feature registration when built.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public abstract class class_922<T, M> implements class_3883<T, M> {
    private final M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    @SuppressWarnings("unchecked")
    protected class_922(class_5617.class_5618 context, M model, class_1299 type) {
        this.model = model;
        LivingEntityFeatureRendererRegistrationCallback.EVENT.forEach(listener ->
                listener.registerRenderers(type, this, feature -> features.add((class_3887<T, M>) feature), context));
    }

    public M method_4038() { return model; }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Runs only the features, with limb angle, limb distance, animation progress and head
        // pitch fixed at 0. Minecraft's also draws the model and computes those values.
        features.forEach(feature -> feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, 0, yaw, 0));
    }
}
