// Stand-in for Minecraft 1.12.2's VertexFormat, written from this mod's calls: a named layout of vertex
// elements (no GL).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
