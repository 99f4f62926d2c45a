// Stand-in for Minecraft 1.12.2's BlockLeaves: leaves, decayable or placed by a player.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class BlockLeaves extends Block {
    /** DECAYABLE */
    public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");
    /** CHECK_DECAY */
    public static final PropertyBool field_176236_b = PropertyBool.func_177716_a("check_decay");

    public BlockLeaves() {
        super(Material.field_151584_j);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    /** Broken leaves give no leaf block (the stand-in has no saplings to drop). */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }
}
