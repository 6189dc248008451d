// Stand-in for Mojang's VertexConsumer: records each vertex as x, y, z, r, g, b.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.math.Matrix4f;

public class VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    private float[] vertex;

    /**
     * The matrix is ignored and raw coordinates are stored, unlike Minecraft, which transforms
     * them by it first.
     */
    public VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        vertex = new float[]{x, y, z, 0, 0, 0};
        return this;
    }

    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        vertex[3] = r;
        vertex[4] = g;
        vertex[5] = b;
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        return this;
    }

    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        vertices.add(vertex);
    }
}
