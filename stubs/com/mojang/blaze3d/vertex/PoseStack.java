// Stand-in of Mojang's blaze3d (see README): a stack of transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    /** pushPose */
    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }

    /** popPose */
    public void m_85849_() { poses.pop(); }

    public void m_85841_(float x, float y, float z) { poses.peek().scale(x, y, z); }
}
