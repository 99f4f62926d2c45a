// Stand-in for Minecraft 1.12.2's TileEntityChest: 27 slots; each tick it finds the chests of the same kind
// beside it (the halves of a double chest).
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class TileEntityChest extends TileEntityLockableLoot implements ITickable {
    /** adjacentChestZNeg */
    public TileEntityChest field_145992_i;
    /** adjacentChestXPos */
    public TileEntityChest field_145990_j;
    /** adjacentChestXNeg */
    public TileEntityChest field_145991_k;
    /** adjacentChestZPos */
    public TileEntityChest field_145988_l;

    public TileEntityChest() {
        super(27);
    }

    @Override
    public String func_70005_c_() {
        return func_145818_k_() ? field_190577_o : "container.chest";
    }

    /** update */
    @Override
    public void func_73660_a() {
        // This stub searches again on every tick, where Minecraft's chest searches once until its
        // block info is reset.
        func_145979_i();
    }

    /** checkForAdjacentChests */
    public void func_145979_i() {
        field_145992_i = neighbour(EnumFacing.NORTH);
        field_145988_l = neighbour(EnumFacing.SOUTH);
        field_145991_k = neighbour(EnumFacing.WEST);
        field_145990_j = neighbour(EnumFacing.EAST);
    }

    private TileEntityChest neighbour(EnumFacing side) {
        if (field_145850_b == null) {
            return null;
        }
        BlockPos at = field_174879_c.func_177972_a(side);
        Block mine = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
        Block other = field_145850_b.func_180495_p(at).func_177230_c();
        if (!(mine instanceof BlockChest) || !(other instanceof BlockChest)
                || ((BlockChest) mine).field_149956_a != ((BlockChest) other).field_149956_a) {
            return null;
        }
        TileEntity te = field_145850_b.func_175625_s(at);
        // Minecraft also links the chest it finds back to this one; this stub leaves that
        // neighbour's field unset.
        return te instanceof TileEntityChest ? (TileEntityChest) te : null;
    }
}
