// Stand-in for Minecraft 1.12.2's ItemColors, written from this mod's calls: the colour handler of each
// item, asked for a stack's tint (-1 when the item has none).
package net.minecraft.client.renderer.color;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors {
    private final Map<Item, IItemColor> handlers = new IdentityHashMap<>();

    /** registerItemColorHandler */
    public void func_186730_a(IItemColor handler, Item... items) {
        for (Item item : items) {
            if (item == null) {
                throw new IllegalArgumentException("Item registered to item color handler cannot be null!");
            }
            handlers.put(item, handler);
        }
    }

    /** colorMultiplier: the tint of a stack's layer, -1 when its item has no handler. */
    public int func_186728_a(ItemStack stack, int tintIndex) {
        IItemColor handler = handlers.get(stack.func_77973_b());
        return handler == null ? -1 : handler.func_186726_a(stack, tintIndex);
    }
}
