// Stand-in for Ancient Spellcraft's AncientSpellcraftBlocks, written from this mod's calls: the blocks the
// mod names by id, made and registered as ancientspellcraft:<name> in ForgeRegistries.BLOCKS (with the
// rune's tile entity id) when this class is initialised. The desk, lectern, sphere and anvil face a side.
package com.windanesz.ancientspellcraft.registry;

import com.windanesz.ancientspellcraft.block.BlockPlacedRune;
import com.windanesz.ancientspellcraft.tileentity.TileRune;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class AncientSpellcraftBlocks {
    public static final Block placed_rune = register(new BlockPlacedRune(), "placed_rune");
    /** Unbreakable until unsealed. */
    public static final Block sealed_stone = register(new Block(Material.field_151576_e).func_149722_s()
            .func_149752_b(6000000.0F), "sealed_stone");
    public static final Block unseal_button = register(new Block(Material.field_151594_q).func_149711_c(0.5F),
            "unseal_button");
    public static final Block arcane_anvil = register(new Facing(Material.field_151574_g).func_149711_c(5.0F)
            .func_149752_b(2000.0F), "arcane_anvil");
    public static final Block scribing_desk = register(new Facing(Material.field_151575_d).func_149711_c(2.0F),
            "scribing_desk");
    public static final Block sage_lectern = register(new Facing(Material.field_151575_d).func_149711_c(2.0F),
            "sage_lectern");
    public static final Block sphere_cognizance = register(new Facing(Material.field_151576_e).func_149711_c(2.0F),
            "sphere_cognizance");
    public static final Block devoritium_block = register(new Block(Material.field_151573_f).func_149711_c(5.0F)
            .func_149752_b(10.0F), "devoritium_block");

    static {
        TileEntity.func_190560_a("ancientspellcraft:rune", TileRune.class);
    }

    private AncientSpellcraftBlocks() {
    }

    private static Block register(Block block, String name) {
        block.setRegistryName("ancientspellcraft", name);
        block.func_149663_c("ancientspellcraft:" + name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }

    /** A block facing one of the four horizontal sides (metadata 0 north, 1 south, 2 west, 3 east). */
    private static final class Facing extends BlockHorizontal {
        Facing(Material material) {
            super(material);
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, field_185512_D);
        }

        @Override
        public IBlockState func_176203_a(int meta) {
            return func_176223_P().func_177226_a(field_185512_D, EnumFacing.values()[2 + (meta & 3)]);
        }

        @Override
        public int func_176201_c(IBlockState state) {
            return state.func_177229_b(field_185512_D).ordinal() - 2;
        }

        /** isOpaqueCube: furniture, not a full cube */
        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }
    }
}
