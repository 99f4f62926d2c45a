package com.jaldavel.insanetweaks.worldgen.sanctum;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Keeps the Sanctum seal in one place.
 * Containers of a cleared Sanctum are unlocked when touched; a still sealed one gives the
 * player a hint on right click.
 */
public class SanctumLockHandler {

    /**
     * HIGHEST priority lets a cleared container unlock before lower-priority handlers see the
     * click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        // touch returns true on the client, so the hint only ever comes from the server when a
        // seal held.
        if (!touch(event.getWorld(), event.getPos()) && !event.getWorld().field_72995_K) {
            hint(event.getWorld(), event.getPos(), event.getEntityPlayer());
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        // Left click and break only unlock a cleared container; they give no hint.
        touch(event.getWorld(), event.getPos());
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBreak(BlockEvent.BreakEvent event) {
        touch(event.getWorld(), event.getPos());
    }

    /**
     * The only comparison point. Do not treat a lock as complete from local state; ask the
     * world data whether the Sanctum has been closed.
     *
     * @return true when the caller may continue through the vanilla/Electroblob path.
     */
    private static boolean touch(World world, BlockPos pos) {
        // Clients hold no Sanctum world data, so they always pass through.
        if (world.field_72995_K) return true;
        TileEntity te = world.func_175625_s(pos);
        Long id = te == null ? null : SanctumLocks.sanctumOf(te);
        if (id == null) return true;
        // The cleared flag comes from world data, never from the tile. Containers in chunks
        // unloaded at unsealing are therefore opened here on first touch.
        if (SanctumWorldData.get(world).isCleared(id)) {
            SanctumLocks.unlock(world, pos, te);
            return true;
        }
        return false;
    }

    private static void hint(World world, BlockPos pos, EntityPlayer player) {
        TileEntity te = world.func_175625_s(pos);
        if (te == null || SanctumLocks.sanctumOf(te) == null || player == null) return;
        player.func_146105_b(
                new TextComponentTranslation("msg.insanetweaks.sanctum.locked"), true);
    }
}
