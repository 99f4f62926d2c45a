// Stand-in for Minecraft 1.12.2's BufferBuilder, written from this mod's calls: a batch of vertices
// that is only counted (no GL). verticesDrawn counts the vertices of every finished batch.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    public static long verticesDrawn;
    private boolean drawing;
    private int vertexCount;

    /** begin */
    public void func_181668_a(int glMode, VertexFormat format) {
        if (drawing) {
            throw new IllegalStateException("Already building!");
        }
        this.drawing = true;
        this.vertexCount = 0;
    }

    /** pos */
    public BufferBuilder func_181662_b(double x, double y, double z) {
        return this;
    }

    /** tex */
    public BufferBuilder func_187315_a(double u, double v) {
        return this;
    }

    /** endVertex */
    public void func_181675_d() {
        vertexCount++;
    }

    /** finishDrawing */
    public void func_178977_d() {
        if (!drawing) {
            throw new IllegalStateException("Not building!");
        }
        drawing = false;
        verticesDrawn += vertexCount;
    }
}
