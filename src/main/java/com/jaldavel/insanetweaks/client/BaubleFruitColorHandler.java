/*
 * Gives each bauble fruit item its own tint color when the bauble fruit module is enabled in the
 * config and the baubles mod is loaded. On the item color event the handler fills a map from item
 * to RGB and registers itself for all items that ModItems.getAllBaubleFruits returns; if either
 * condition fails, nothing is stored or registered. When an item is drawn, only tint index 0 gets
 * the mapped color, and any other index, or any item missing from the map, gets plain white.
 */
package com.jaldavel.insanetweaks.client;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.init.ModItems;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "insanetweaks")
public final class BaubleFruitColorHandler implements IItemColor {

    /**
     * Keyed by item instance identity, since each item is a single registered object.
     */
    private static final Map<Item, Integer> COLORS = new IdentityHashMap<>();

    private BaubleFruitColorHandler() {
    }

    @SubscribeEvent
    public static void registerItemColors(ColorHandlerEvent.Item event) {
        if (!ModConfig.modules.enableBaubleFruits || !Loader.isModLoaded("baubles")) {
            return;
        }

        // Repeated events only overwrite these same nine entries with the same values.
        COLORS.put(ModItems.BAUBLE_FRUIT_RING, 0xFFD24A);
        COLORS.put(ModItems.BAUBLE_FRUIT_AMULET, 0xE05CFF);
        COLORS.put(ModItems.BAUBLE_FRUIT_BODY, 0xB5651D);
        COLORS.put(ModItems.BAUBLE_FRUIT_HEAD, 0x7FD8FF);
        COLORS.put(ModItems.BAUBLE_FRUIT_CHARM, 0xFF6B6B);
        COLORS.put(ModItems.BAUBLE_FRUIT_BELT, 0x8B5A2B);
        COLORS.put(ModItems.BAUBLE_FRUIT_ELYTRA, 0xF2F2F2);
        COLORS.put(ModItems.BAUBLE_FRUIT_TOTEM, 0x4CD964);
        COLORS.put(ModItems.BAUBLE_FRUIT_TRINKET, 0x9B7BFF);

        event.getItemColors().func_186730_a(new BaubleFruitColorHandler(), ModItems.getAllBaubleFruits());
    }

    @Override
    public int func_186726_a(ItemStack stack, int tintIndex) {
        // Layers other than 0 stay untinted, since 0xFFFFFF leaves the texture colors unchanged.
        if (tintIndex != 0) {
            return 0xFFFFFF;
        }

        Integer color = COLORS.get(stack.func_77973_b());
        return color == null ? 0xFFFFFF : color;
    }
}
