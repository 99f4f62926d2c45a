// Stand-in for Minecraft 1.12.2's WorldProvider, written from this mod's calls: says which dimension a
// world is, and holds its biome provider.
package net.minecraft.world;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;

public class WorldProvider {
    private final int dimension;
    /** world */
    protected World field_76579_a;
    /** biomeProvider */
    protected BiomeProvider field_76578_c;

    public WorldProvider(int dimension) {
        this.dimension = dimension;
    }

    /** registerWorld: the Nether is hell, the End is sky, other dimensions plains. */
    public final void func_76558_a(World world) {
        this.field_76579_a = world;
        this.field_76578_c = new BiomeProvider(Biome.func_150568_d(dimension == -1 ? 8 : dimension == 1 ? 9 : 1));
    }

    public int getDimension() {
        return dimension;
    }

    /** getBiomeProvider */
    public BiomeProvider func_177499_m() {
        return field_76578_c;
    }
}
