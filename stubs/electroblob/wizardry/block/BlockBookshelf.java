// Stand-in for Electroblob's Wizardry's BlockBookshelf, written from this mod's calls: a bookshelf facing
// one of the four horizontal sides, with a 12-slot inventory of books. What counts as a book: spell
// books and scrolls, and the items of Wizardry's "bookshelf items" setting (vanilla books, Wizardry's
// other books, Patchouli's guide book ...), matched by registry name.
package electroblob.wizardry.block;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import electroblob.wizardry.item.ItemScroll;
import electroblob.wizardry.item.ItemSpellBook;
import electroblob.wizardry.tileentity.TileEntityBookshelf;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBookshelf extends BlockHorizontal implements ITileEntityProvider {
    /** The default "bookshelf items" setting. */
    private static final Set<String> BOOK_ITEMS = new HashSet<>(Arrays.asList(
            "minecraft:book", "minecraft:writable_book", "minecraft:written_book", "minecraft:enchanted_book",
            "minecraft:knowledge_book", "ebwizardry:wizard_handbook", "ebwizardry:arcane_tome",
            "ebwizardry:ruined_spell_book", "ebwizardry:armour_upgrade", "patchouli:guide_book"));

    public BlockBookshelf() {
        super(Material.field_151575_d);
        func_180632_j(func_176223_P().func_177226_a(field_185512_D, EnumFacing.NORTH));
    }

    /** Whether the stack can go on a bookshelf. */
    public static boolean isBook(ItemStack stack) {
        Item item = stack.func_77973_b();
        if (item instanceof ItemSpellBook || item instanceof ItemScroll) {
            return true;
        }
        return item != null && item.getRegistryName() != null && BOOK_ITEMS.contains(item.getRegistryName().toString());
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_185512_D);
    }

    /** 0 north, 1 south, 2 west, 3 east */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_185512_D, EnumFacing.values()[2 + (meta & 3)]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_185512_D).ordinal() - 2;
    }

    /** breakBlock: the books drop. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof IInventory) {
            IInventory inventory = (IInventory) te;
            for (int i = 0; i < inventory.func_70302_i_(); i++) {
                func_180635_a(world, pos, inventory.func_70301_a(i));
            }
        }
        super.func_180663_b(world, pos, state);
    }

    /** createNewTileEntity */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityBookshelf();
    }
}
