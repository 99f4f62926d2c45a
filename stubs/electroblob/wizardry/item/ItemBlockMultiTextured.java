// Stand-in for Electroblob's Wizardry's ItemBlockMultiTextured, written from this mod's calls: the item
// form of a block with variants; the item's metadata is the placed block's.
package electroblob.wizardry.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemBlockMultiTextured extends ItemBlock {
    public ItemBlockMultiTextured(Block block) {
        super(block);
        func_77627_a(true);
    }

    /** getMetadata */
    @Override
    public int func_77647_b(int damage) {
        return damage;
    }
}
