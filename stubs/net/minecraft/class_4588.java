// Stand-in for Minecraft's VertexConsumer: keeps its layer and the tint drawn.
package net.minecraft;

public class class_4588 {
    public final class_1921 layer;
    public String tint;

    public class_4588(class_1921 layer) { this.layer = layer; }

    public String toString() { return layer.texture() + " " + tint; }
}
