package com.jaldavel.insanetweaks.anchor;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * The petrified anchor block, in three stages.
 *
 * <p>While <b>dormant</b> or <b>awake</b> the anchor is active: it cannot be broken by hand,
 * is nearly immune to explosions, drops nothing and carries a {@link TileEntityPetrifiedAnchor}
 * ({@link #hasTileEntity} reads the stage). A <b>spent</b> anchor is an ordinary breakable block
 * with no TileEntity that drops cobblestone.</p>
 */
public class BlockPetrifiedAnchor extends Block {

    /** The anchor's three states. */
    public enum Stage implements IStringSerializable {
        /**
         * Metadata is the ordinal, so this order is stored in worlds; reordering or inserting
         * constants changes the stage of saved anchors.
         */
        DORMANT("dormant"), SPENT("spent"), AWAKE("awake");

        private final String name;

        Stage(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }

    /** The anchor's stage; dormant and awake anchors carry a TileEntity, a spent one does not. */
    public static final PropertyEnum<Stage> STAGE = PropertyEnum.func_177709_a("stage", Stage.class);

    /** Hardness of a spent anchor. */
    private static final float SPENT_HARDNESS = 2.0F;

    /** Explosion resistance while the anchor is active. */
    private static final float ACTIVE_RESISTANCE = 6_000_000.0F;

    public BlockPetrifiedAnchor() {
        super(Material.field_151576_e);
        func_149672_a(SoundType.field_185851_d);
        func_149752_b(6.0F); // base explosion resistance, used once spent
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(STAGE, Stage.DORMANT));
        func_149663_c("insanetweaks.petrified_anchor");
        setRegistryName(new ResourceLocation("insanetweaks", "petrified_anchor"));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { STAGE });
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        Stage[] stages = Stage.values();
        // Out-of-range metadata, such as 5, reads as DORMANT.
        return this.func_176223_P().func_177226_a(STAGE, meta >= 0 && meta < stages.length ? stages[meta] : Stage.DORMANT);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(STAGE).ordinal();
    }

    /** True for a dormant or awake anchor. */
    public static boolean active(IBlockState state) {
        // Anything but SPENT counts as active, so a new stage would be unbreakable and carry a
        // tile.
        return state.func_177229_b(STAGE) != Stage.SPENT;
    }

    /** Unbreakable while active; ordinary once spent. */
    @Override
    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        // A hardness of -1 makes the block unbreakable by mining.
        return active(state) ? -1.0F : SPENT_HARDNESS;
    }

    /** Nearly immune to explosions while active; a spent anchor uses the normal resistance. */
    @Override
    public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
        // Reads the live state at pos, because this method is given no state.
        return active(world.func_180495_p(pos)) ? ACTIVE_RESISTANCE
                : super.getExplosionResistance(world, pos, exploder, explosion);
    }

    // ------------------------------------------------------------------
    //  Tile entity - active only
    // ------------------------------------------------------------------

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Both this and createTileEntity go through active(), so they always agree on whether a
        // tile exists.
        return active(state);
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return active(state) ? new TileEntityPetrifiedAnchor() : null;
    }

    /** Nothing drops while active; a spent anchor drops cobblestone. */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return active(state) ? Items.field_190931_a : Item.func_150898_a(Blocks.field_150347_e);
    }

    // ------------------------------------------------------------------
    //  Creative tuning - dormant only
    // ------------------------------------------------------------------

    /**
     * A creative player tunes a dormant anchor: a spawn egg pins the mob it calls, and a
     * sneak-right-click with an empty hand clears the pin.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only a dormant anchor and a creative player qualify; returning false lets the click fall
        // through to normal handling.
        if (state.func_177229_b(STAGE) != Stage.DORMANT || !player.func_184812_l_()) {
            return false;
        }
        ItemStack held = player.func_184586_b(hand);
        boolean pinning = held.func_77973_b() instanceof ItemMonsterPlacer;
        boolean resetting = held.func_190926_b() && player.func_70093_af();
        // Any other held item, or an empty hand without sneaking, falls through.
        if (!pinning && !resetting) {
            return false;
        }
        // The client reports the click as handled, while only the server changes the pin.
        if (world.field_72995_K) {
            return true;
        }
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof TileEntityPetrifiedAnchor)) {
            // The click is still consumed when the tile is missing, so it does nothing else.
            return true;
        }
        if (pinning) {
            ResourceLocation mobId = ItemMonsterPlacer.func_190908_h(held);
            if (mobId == null) {
                // An egg without an entity id is consumed and changes nothing.
                return true;
            }
            ((TileEntityPetrifiedAnchor) tile).pin(mobId.toString());
            // Name the mob by its translation key; an id with no mapping falls back to the raw id.
            String tag = EntityList.func_191302_a(mobId);
            player.func_145747_a(new TextComponentTranslation("msg.insanetweaks.anchor.pinned",
                    tag != null ? new TextComponentTranslation("entity." + tag + ".name")
                            : mobId.toString()));
        } else {
            ((TileEntityPetrifiedAnchor) tile).pin("");
            player.func_145747_a(new TextComponentTranslation("msg.insanetweaks.anchor.reset"));
        }
        return true;
    }
}
