// Stand-in for Electroblob's Wizardry's WizardryBlocks, written from this mod's calls: Wizardry's blocks
// that the mod names, made and registered as ebwizardry:<name> in ForgeRegistries.BLOCKS, with their tile
// entity ids, when this class is initialised.
package electroblob.wizardry.registry;

import electroblob.wizardry.block.BlockArcaneWorkbench;
import electroblob.wizardry.block.BlockBookshelf;
import electroblob.wizardry.block.BlockImbuementAltar;
import electroblob.wizardry.block.BlockMagicLight;
import electroblob.wizardry.block.BlockPedestal;
import electroblob.wizardry.block.BlockReceptacle;
import electroblob.wizardry.block.BlockRunestone;
import electroblob.wizardry.block.BlockStatue;
import electroblob.wizardry.tileentity.TileEntityArcaneWorkbench;
import electroblob.wizardry.tileentity.TileEntityBookshelf;
import electroblob.wizardry.tileentity.TileEntityImbuementAltar;
import electroblob.wizardry.tileentity.TileEntityMagicLight;
import electroblob.wizardry.tileentity.TileEntityReceptacle;
import electroblob.wizardry.tileentity.TileEntityStatue;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class WizardryBlocks {
    public static final Block petrified_stone = register(new BlockStatue(Material.field_151576_e)
            .func_149711_c(1.5F).func_149752_b(10.0F), "petrified_stone");
    public static final Block imbuement_altar = register(new BlockImbuementAltar().func_149722_s()
            .func_149752_b(6000000.0F), "imbuement_altar");
    public static final Block receptacle = register(new BlockReceptacle().func_149711_c(0.0F), "receptacle");
    public static final Block oak_bookshelf = register(new BlockBookshelf().func_149711_c(1.5F), "oak_bookshelf");
    public static final Block magic_light = register(new BlockMagicLight(Material.field_151594_q), "magic_light");
    public static final Block arcane_workbench = register(new BlockArcaneWorkbench().func_149711_c(1.0F)
            .func_149752_b(10.0F), "arcane_workbench");
    public static final Block transportation_stone = register(new Block(Material.field_151576_e).func_149711_c(5.0F)
            .func_149752_b(6.0F), "transportation_stone");
    public static final Block gilded_wood = register(new Block(Material.field_151575_d).func_149711_c(2.0F)
            .func_149752_b(5.0F), "gilded_wood");
    public static final Block runestone = register(new BlockRunestone(Material.field_151576_e).func_149711_c(1.5F)
            .func_149752_b(10.0F), "runestone");
    public static final Block runestone_pedestal = register(new BlockPedestal(Material.field_151576_e).func_149711_c(1.5F)
            .func_149752_b(10.0F), "runestone_pedestal");

    static {
        TileEntity.func_190560_a("ebwizardry:statue", TileEntityStatue.class);
        TileEntity.func_190560_a("ebwizardry:imbuement_altar", TileEntityImbuementAltar.class);
        TileEntity.func_190560_a("ebwizardry:receptacle", TileEntityReceptacle.class);
        TileEntity.func_190560_a("ebwizardry:bookshelf", TileEntityBookshelf.class);
        TileEntity.func_190560_a("ebwizardry:magic_light", TileEntityMagicLight.class);
        TileEntity.func_190560_a("ebwizardry:arcane_workbench", TileEntityArcaneWorkbench.class);
    }

    private WizardryBlocks() {
    }

    private static Block register(Block block, String name) {
        block.setRegistryName("ebwizardry", name);
        block.func_149663_c("ebwizardry:" + name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
