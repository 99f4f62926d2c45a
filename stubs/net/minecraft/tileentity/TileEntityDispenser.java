// Stand-in for Minecraft 1.12.2's TileEntityDispenser: 9 slots.
package net.minecraft.tileentity;

public class TileEntityDispenser extends TileEntityLockableLoot {
    public TileEntityDispenser() {
        super(9);
    }

    @Override
    public String func_70005_c_() {
        return func_145818_k_() ? field_190577_o : "container.dispenser";
    }
}
