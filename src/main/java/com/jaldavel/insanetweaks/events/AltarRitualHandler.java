package com.jaldavel.insanetweaks.events;

import com.jaldavel.insanetweaks.api.RitualRecipe;
import com.jaldavel.insanetweaks.api.RitualRegistry;
import com.jaldavel.insanetweaks.init.ModElements;
import com.jaldavel.insanetweaks.ritual.RitualReceptacles;

import electroblob.wizardry.constants.Element;
import electroblob.wizardry.tileentity.TileEntityImbuementAltar;
import electroblob.wizardry.tileentity.TileEntityReceptacle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Performs the altar rituals. A ritual runs on a 3x3 of imbuement altars whose nine stacks match a
 * registered pattern (slot 0 the north-west altar, row by row to slot 8 the south-east one, as the codex
 * page shows them) while the four receptacles two blocks north, east, south and west of the centre altar
 * are lit (RitualReceptacles.lit with the Abomination ordinal). Once it has held for the ritual's ticks,
 * the nine stacks are used up and the result stands on the centre altar. A changed stack or a dark
 * receptacle starts the count again.
 */
public class AltarRitualHandler {

    private static final EnumFacing[] SIDES = {EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST};

    /** Running rituals by world and centre altar. */
    private final Map<World, Map<BlockPos, Running>> running = new WeakHashMap<>();

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        World world = event.world;
        if (event.phase != TickEvent.Phase.END || world.field_72995_K || ModElements.ABOMINATION == null) return;
        Map<BlockPos, Running> last = running.computeIfAbsent(world, w -> new HashMap<>());
        Map<BlockPos, Running> now = new HashMap<>();
        for (TileEntity te : new ArrayList<>(world.field_147482_g)) {
            if (!(te instanceof TileEntityImbuementAltar) || te.func_145837_r()) continue;
            BlockPos centre = te.func_174877_v();
            TileEntityImbuementAltar[] grid = grid(world, centre);
            RitualRecipe recipe = grid == null ? null : match(grid);
            if (recipe == null || !lit(world, centre)) continue;
            Running before = last.get(centre);
            int ticks = before != null && before.recipe == recipe ? before.ticks + 1 : 1;
            if (ticks < recipe.getTicks()) {
                now.put(centre, new Running(recipe, ticks));
                continue;
            }
            for (TileEntityImbuementAltar altar : grid) altar.setStack(ItemStack.field_190927_a);
            grid[4].setStack(recipe.getResult().func_77946_l());
        }
        last.clear();
        last.putAll(now);
    }

    /** The nine altars around and at the centre in slot order, or null when one is missing. */
    private static TileEntityImbuementAltar[] grid(World world, BlockPos centre) {
        TileEntityImbuementAltar[] grid = new TileEntityImbuementAltar[9];
        for (int dz = -1; dz <= 1; dz++) {
            for (int dx = -1; dx <= 1; dx++) {
                TileEntity te = world.func_175625_s(centre.func_177982_a(dx, 0, dz));
                if (!(te instanceof TileEntityImbuementAltar)) return null;
                grid[(dz + 1) * 3 + dx + 1] = (TileEntityImbuementAltar) te;
            }
        }
        return grid;
    }

    private static RitualRecipe match(TileEntityImbuementAltar[] grid) {
        for (RitualRecipe recipe : RitualRegistry.getRecipes()) {
            boolean all = true;
            for (int i = 0; i < 9 && all; i++) all = recipe.getIngredient(i).apply(grid[i].getStack());
            if (all) return recipe;
        }
        return null;
    }

    private static boolean lit(World world, BlockPos centre) {
        int[] ordinals = new int[SIDES.length];
        for (int i = 0; i < SIDES.length; i++) {
            TileEntity te = world.func_175625_s(centre.func_177982_a(2 * SIDES[i].func_82601_c(), 0, 2 * SIDES[i].func_82599_e()));
            Element element = te instanceof TileEntityReceptacle ? ((TileEntityReceptacle) te).getElement() : null;
            ordinals[i] = element == null ? RitualReceptacles.DARK : element.ordinal();
        }
        return RitualReceptacles.lit(ordinals, ModElements.ABOMINATION.ordinal());
    }

    private static final class Running {
        final RitualRecipe recipe;
        final int ticks;

        Running(RitualRecipe recipe, int ticks) {
            this.recipe = recipe;
            this.ticks = ticks;
        }
    }
}
