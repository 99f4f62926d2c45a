/*
 * Defines an indestructible-style wall block that entities cannot destroy, pistons cannot move,
 * that drops the item held in Items.field_190931_a, and that renders in the translucent layer
 * while hiding the faces it shares with other blocks of its own kind.
 */
package com.jaldavel.insanetweaks.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockArcaneWall extends Block {

    /**
     * The constructor sets stone-type material and passes the fixed values 6000000.0F and 255 to
     * inherited setters before it registers the unlocalized and registry names.
     */
    public BlockArcaneWall() {
        super(Material.field_151576_e);
        func_149722_s();
        func_149752_b(6000000.0F);
        func_149672_a(SoundType.field_185853_f);
        func_149713_g(255);
        func_149663_c("insanetweaks.arcane_wall");
        setRegistryName(new ResourceLocation("insanetweaks", "arcane_wall"));
    }

    @Override
    public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity) {
        // Returns false for every entity, state and position, so no entity is allowed to break
        // this block.
        return false;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        // BLOCK makes pistons treat this block as immovable rather than pushing or breaking it.
        return EnumPushReaction.BLOCK;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.TRANSLUCENT;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        // If the block at the position stepped toward side is this same block, the face is skipped
        // without asking the superclass; this keeps adjoining translucent walls from drawing inner
        // faces.
        return world.func_180495_p(pos.func_177972_a(side)).func_177230_c() != this
                && super.func_176225_a(state, world, pos, side);
    }

}
