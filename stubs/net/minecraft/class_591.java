// Stand-in for Minecraft's PlayerEntityModel: drawing records the tint on the buffer.
package net.minecraft;

public class class_591<T> {
    public void method_2828(class_4587 matrices, class_4588 buffer, int light, int overlay, float r, float g, float b, float a) {
        buffer.tint = String.format("%.2f %.2f %.2f %.2f", r, g, b, a);
    }
}
