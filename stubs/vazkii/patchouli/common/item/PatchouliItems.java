// Stand-in for Patchouli's PatchouliItems, written from this mod's calls: the guide book, registered as
// patchouli:guide_book in ForgeRegistries.ITEMS when this class is initialised.
package vazkii.patchouli.common.item;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class PatchouliItems {
    public static final Item book;

    static {
        book = new ItemModBook();
        book.setRegistryName("patchouli", "guide_book");
        book.func_77655_b("patchouli.guide_book");
        ForgeRegistries.ITEMS.register(book);
    }

    private PatchouliItems() {
    }
}
