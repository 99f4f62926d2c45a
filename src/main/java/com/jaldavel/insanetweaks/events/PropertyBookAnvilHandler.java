package com.jaldavel.insanetweaks.events;

import com.jaldavel.insanetweaks.api.AdvPropertyRegistry;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.items.PropertyBookItem;
import com.jaldavel.insanetweaks.util.AdvPropertyResolver;
import com.jaldavel.insanetweaks.util.AdvPropertyStorage;
import com.jaldavel.insanetweaks.util.AnvilRename;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Anvil combination for {@link com.jaldavel.insanetweaks.items.PropertyBookItem}: a book on the right applies
 * its property to the single item on the left.
 *
 * <p>Unless {@code allowRedundantGrants} is set, a property the item already has is not granted again.
 * Whether the grant succeeds is decided by {@link AdvPropertyStorage#add}; if it refuses, no output is produced.
 */
public class PropertyBookAnvilHandler {

    /**
     * HIGHEST priority, so this runs before lower-priority handlers, which can still see or
     * replace the output.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack target = event.getLeft();
        ItemStack book   = event.getRight();

        // Only one item at a time: a left stack larger than one gets no output.
        if (target.func_190926_b() || book.func_190926_b() || target.func_190916_E() != 1) return;
        if (!(book.func_77973_b() instanceof PropertyBookItem)) return;

        AdvPropertyRegistry.Property property = PropertyBookItem.getProperty(book);
        if (property == null || !property.canApplyTo(target)) return;

        if (!ModConfig.propertyBooks.allowRedundantGrants
                && AdvPropertyResolver.has(target, property.id)) return;  // redundant grant

        // The grant goes onto a copy, so the left stack is left unchanged by this check.
        ItemStack out = target.func_77946_l();
        // add() decides whether the grant is possible; if refused, no output is set.
        if (!AdvPropertyStorage.add(out, property.id)) return;

        AnvilRename.carry(target, out, event.getName()); // carry over the anvil rename
        event.setOutput(out);
        event.setCost(ModConfig.propertyBooks.anvilLevelCost);
        event.setMaterialCost(1);                        // consume the book
    }
}
