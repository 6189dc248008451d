// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public class PoseStack {
    /**
     * Builds a new pose with a new matrix on every call; Minecraft's PoseStack returns the top
     * entry of a stack it keeps.
     */
    public Pose m_85850_() {
        return new Pose(new Matrix4f());
    }

    public record Pose(Matrix4f m_85861_) {
    }
}
