// Stand-in for Minecraft 1.12.2's WorldProvider, written from this mod's calls: says which dimension a world is.
package net.minecraft.world;

public class WorldProvider {
    private final int dimension;

    public WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    public int getDimension() {
        return dimension;
    }
}
