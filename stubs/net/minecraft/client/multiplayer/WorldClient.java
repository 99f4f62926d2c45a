// Stand-in for Minecraft 1.12.2's WorldClient, written from this mod's calls: the client's copy of a
// dimension (a World with isRemote true). The real one is fed by the server's packets; here it is made
// with the dimension and seed, and a test or the host puts it in Minecraft.world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient(int dimension, long seed) {
        super(dimension, true, seed);
    }
}
