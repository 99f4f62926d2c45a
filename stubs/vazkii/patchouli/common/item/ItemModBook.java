// Stand-in for Patchouli's ItemModBook, written from this mod's calls: the guide book item, one a stack;
// which book a stack opens is its NBT "patchouli:book" (a book id).
package vazkii.patchouli.common.item;

import net.minecraft.item.Item;

public class ItemModBook extends Item {
    public ItemModBook() {
        super();
        func_77625_d(1);
    }
}
