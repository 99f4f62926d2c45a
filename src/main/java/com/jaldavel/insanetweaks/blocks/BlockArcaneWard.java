/*
 * Builds the sanctum's ward block and decides, per entity, whether it collides. Players get no
 * collision boxes and walk through. Every other entity, and a query with no entity, gets the
 * normal box. It also refuses destruction by any entity.
 */
package com.jaldavel.insanetweaks.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import java.util.Random;

/**
 * The ward across the sanctum's ladder shaft: players pass through it, every other entity is
 * held back, so the chamber's parasites stay in. Unbreakable and blast-proof like the walls.
 */
public class BlockArcaneWard extends Block {

    public BlockArcaneWard() {
        super(Material.field_151576_e);
        func_149722_s();
        // This very high resistance is what keeps explosions from breaking the ward, as with the
        // walls.
        func_149752_b(6000000.0F);
        func_149672_a(SoundType.field_185853_f);
        func_149713_g(0);
        func_149663_c("insanetweaks.arcane_ward");
        setRegistryName(new ResourceLocation("insanetweaks", "arcane_ward"));
    }

    @Override
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox,
                              List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean isActualState) {
        // A null entity is not a player, so queries with no entity still get the full box, and
        // only player collisions are dropped.
        if (!(entity instanceof EntityPlayer)) {
            super.func_185477_a(state, world, pos, entityBox, boxes, entity, isActualState);
        }
    }

    @Override
    public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity) {
        // Refuses every entity alike, players included.
        return false;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
