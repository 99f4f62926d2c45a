// Stand-in for Baubles' BaublesApi, written from this mod's calls: each player's bauble slots (kept per
// player for as long as the player object lives), as a handler or as an inventory.
package baubles.api;

import java.util.Map;
import java.util.WeakHashMap;

import baubles.api.cap.BaublesContainer;
import baubles.api.cap.IBaublesItemHandler;
import baubles.api.inv.BaublesInventoryWrapper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;

public final class BaublesApi {
    private static final Map<EntityPlayer, BaublesContainer> BAUBLES = new WeakHashMap<>();

    private BaublesApi() {
    }

    public static IBaublesItemHandler getBaublesHandler(EntityPlayer player) {
        synchronized (BAUBLES) {
            return BAUBLES.computeIfAbsent(player, p -> new BaublesContainer());
        }
    }

    /** The same slots as an inventory. */
    @Deprecated
    public static IInventory getBaubles(EntityPlayer player) {
        return new BaublesInventoryWrapper(getBaublesHandler(player), player);
    }

    /** The first slot holding this item, or -1. */
    public static int isBaubleEquipped(EntityPlayer player, Item bauble) {
        IBaublesItemHandler handler = getBaublesHandler(player);
        for (int i = 0; i < handler.getSlots(); i++) {
            if (!handler.getStackInSlot(i).func_190926_b() && handler.getStackInSlot(i).func_77973_b() == bauble) {
                return i;
            }
        }
        return -1;
    }
}
