// Stand-in for Minecraft's VertexConsumerProvider: keeps each buffer it hands out.
package net.minecraft;

import java.util.ArrayList;

public class class_4597 extends ArrayList<class_4588> {
    public class_4588 getBuffer(class_1921 layer) {
        class_4588 buffer = new class_4588(layer);
        add(buffer);
        return buffer;
    }
}
