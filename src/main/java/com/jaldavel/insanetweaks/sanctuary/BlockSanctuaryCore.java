/*
 * Places and runs a sanctuary core block that carries a TileEntitySanctuaryCore. On placement by a
 * player on the server, it checks the per-player limit from ModConfig.sanctuary. It refuses and
 * rolls back when the limit is reached. Otherwise it records the player as owner on the tile and
 * in SanctuaryOwnerData, then sends the first lure demand. On removal it tells the tile before the
 * base removal runs, and a click either reports status (sneaking) or opens the core GUI.
 */
package com.jaldavel.insanetweaks.sanctuary;

import com.jaldavel.insanetweaks.GuiHandler;
import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.SanctuaryCategory;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/** Sanctuary core block; holds a {@link TileEntitySanctuaryCore}. */
public class BlockSanctuaryCore extends Block {

    public BlockSanctuaryCore() {
        super(Material.field_151576_e);
        func_149711_c(50.0F);
        func_149752_b(2000.0F);
        setHarvestLevel("pickaxe", 3);
        func_149672_a(SoundType.field_185851_d);
        func_149715_a(0.5F);
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntitySanctuaryCore();
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // The tile is looked up before the super call so the core can still be reached and told it
        // is leaving the world.
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntitySanctuaryCore) {
            ((TileEntitySanctuaryCore) te).onRemovedFromWorld();
        }
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        // Limit and ownership work runs only on the server world and only for a player placer; any
        // other placer leaves the core without an owner.
        if (worldIn.field_72995_K || !(placer instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) placer;
        SanctuaryCategory cfg = ModConfig.sanctuary;

        if (cfg.enableSanctuaryLimit) {
            int dim = worldIn.field_73011_w.getDimension();
            boolean everyDim = cfg.limitEveryDimension;
            // The limitEveryDimension flag is passed to count, so the same call serves both the
            // per-dimension and the all-dimensions limit.
            int existing = SanctuaryOwnerData.get(worldIn).count(player.func_110124_au(), dim, everyDim);
            // Math.max(1, ...) keeps at least one sanctuary allowed even when the configured
            // maximum is 0 or negative; e.g. maximum 2 with 2 existing gives 2 >= 2, so this
            // placement is refused.
            if (existing >= Math.max(1, cfg.maxSanctuariesPerPlayer)) {
                // Refuse: roll this one back and return the item.
                worldIn.func_175698_g(pos);
                // The item is handed back only when the field_75098_d capability flag is false.
                if (!player.field_71075_bZ.field_75098_d) {
                    player.func_191521_c(new ItemStack(this));
                }
                player.func_145747_a(new TextComponentTranslation(
                        everyDim ? "msg.insanetweaks.sanctuary.limit_every"
                                 : "msg.insanetweaks.sanctuary.limit_perdim",
                        Math.max(1, cfg.maxSanctuariesPerPlayer)));
                return;
            }
        }

        // The count above ran before this add, so the new core never counts against its own
        // placement; the add lets later placements see it.
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntitySanctuaryCore) {
            ((TileEntitySanctuaryCore) te).setOwner(player.func_110124_au(), player.func_70005_c_());
            SanctuaryOwnerData.get(worldIn).add(player.func_110124_au(), worldIn.field_73011_w.getDimension(), pos);
        }
        player.func_145747_a(new TextComponentTranslation("msg.insanetweaks.sanctuary.demand",
                new TextComponentTranslation(TileEntitySanctuaryCore.lureNameKey(0))));
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Every path returns true, so the click is consumed even on the client or when no core
        // tile is found.
        if (worldIn.field_72995_K) return true;
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof TileEntitySanctuaryCore) {
            TileEntitySanctuaryCore core = (TileEntitySanctuaryCore) te;
            // Sneaking shows the status; otherwise open the core GUI
            if (playerIn.func_70093_af()) {
                core.sendStatusTo(playerIn);
            } else {
                playerIn.openGui(InsaneTweaksMod.INSTANCE, GuiHandler.SANCTUARY_CORE,
                        worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            }
        }
        return true;
    }
}
