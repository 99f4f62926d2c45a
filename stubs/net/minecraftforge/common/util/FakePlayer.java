// Stand-in for Forge 1.12.2's FakePlayer: a server player that no client stands behind.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(World world, String name) {
        super(world, name);
    }
}
