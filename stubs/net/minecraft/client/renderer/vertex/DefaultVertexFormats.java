// Stand-in for Minecraft 1.12.2's DefaultVertexFormats, written from this mod's calls.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** POSITION_TEX */
    public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
}
