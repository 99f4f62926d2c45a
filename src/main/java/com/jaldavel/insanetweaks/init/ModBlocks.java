/*
 * Creates the five blocks once as constants and registers them through Forge registry events. The
 * block event registers every block in ALL plus two tile entity classes, and the item event wraps
 * each block of ALL in an ItemBlock carrying that block's own registry name. Both handlers walk
 * the same array, so a block left out of ALL gets neither registration nor an item form.
 */
package com.jaldavel.insanetweaks.init;

import com.jaldavel.insanetweaks.anchor.BlockPetrifiedAnchor;
import com.jaldavel.insanetweaks.anchor.TileEntityPetrifiedAnchor;
import com.jaldavel.insanetweaks.blocks.BlockArcaneLadder;
import com.jaldavel.insanetweaks.blocks.BlockArcaneWall;
import com.jaldavel.insanetweaks.blocks.BlockArcaneWard;
import com.jaldavel.insanetweaks.sanctuary.BlockSanctuaryCore;
import com.jaldavel.insanetweaks.sanctuary.TileEntitySanctuaryCore;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The mod's blocks, with their item forms and tile entities.
 */
@Mod.EventBusSubscriber(modid = "insanetweaks")
public final class ModBlocks {

    public static final Block PETRIFIED_ANCHOR = new BlockPetrifiedAnchor();
    public static final Block ARCANE_WALL = new BlockArcaneWall();
    public static final Block ARCANE_LADDER = new BlockArcaneLadder();
    public static final Block ARCANE_WARD = new BlockArcaneWard();
    /** The core names nothing itself, so it is named here. */
    public static final Block SANCTUARY_CORE = new BlockSanctuaryCore()
            .func_149663_c("insanetweaks.sanctuary_core")
            .setRegistryName(new ResourceLocation("insanetweaks", "sanctuary_core"));

    /**
     * The order here is the registration order for both the blocks and their items.
     */
    private static final Block[] ALL = {PETRIFIED_ANCHOR, ARCANE_WALL, ARCANE_LADDER, ARCANE_WARD, SANCTUARY_CORE};

    private ModBlocks() {}

    @SubscribeEvent
    public static void registerBlocks(final RegistryEvent.Register<Block> event) {
        event.getRegistry().registerAll(ALL);
        // The tile entity ids reuse the petrified_anchor and sanctuary_core paths of their blocks'
        // names.
        GameRegistry.registerTileEntity(TileEntityPetrifiedAnchor.class, new ResourceLocation("insanetweaks", "petrified_anchor"));
        GameRegistry.registerTileEntity(TileEntitySanctuaryCore.class, new ResourceLocation("insanetweaks", "sanctuary_core"));
    }

    @SubscribeEvent
    public static void registerItems(final RegistryEvent.Register<Item> event) {
        for (Block block : ALL) {
            // Relies on each block already holding its registry name; Forge fires the block
            // registry event before the item one, so registerBlocks has run by now.
            event.getRegistry().register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        }
    }
}
