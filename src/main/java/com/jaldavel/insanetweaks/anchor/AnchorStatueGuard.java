package com.jaldavel.insanetweaks.anchor;

import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The anchor's shell. A dormant petrified anchor carries a column of 1-3 blocks of
 * {@code petrified_stone} above it; while the anchor is dormant those parts cannot be
 * broken and explosions skip them.
 *
 * <p>Creative players may break it. Once the anchor is no longer dormant, nothing here
 * applies.</p>
 */
public class AnchorStatueGuard {

    /** Tallest statue column. */
    private static final int MAX_PARTS = 3;

    @SubscribeEvent
    public void onBreak(BlockEvent.BreakEvent event) {
        World world = event.getWorld();
        EntityPlayer player = event.getPlayer();
        // A break with no player is still guarded, just without a message.
        if (world.field_72995_K || player != null && player.func_184812_l_()) {
            return;
        }
        if (isSealed(world, event.getPos())) {
            event.setCanceled(true);
            if (player != null) {
                // Tell the player why the block held.
                player.func_146105_b(new TextComponentTranslation(TileEntityPetrifiedAnchor.wakeAllowed(world)
                        ? "msg.insanetweaks.anchor.sealed_force" : "msg.insanetweaks.anchor.sealed"), true);
            }
        }
    }

    @SubscribeEvent
    public void onExplosion(ExplosionEvent.Detonate event) {
        World world = event.getWorld();
        if (world.field_72995_K) {
            return;
        }
        // Drop sealed statue parts from the blast so the shell stays intact.
        Iterator<BlockPos> it = event.getAffectedBlocks().iterator();
        while (it.hasNext()) {
            if (isSealed(world, it.next())) {
                it.remove();
            }
        }
    }

    /**
     * True for a statue part above a still-dormant anchor. The statue body is a
     * contiguous column directly above the anchor, so walk down to the anchor block
     * and check its stage - no TileEntity needed.
     */
    static boolean isSealed(World world, BlockPos pos) {
        if (!AnchorStatues.isStatueAt(world, pos)) {
            return false;
        }
        // Walks down at most MAX_PARTS blocks, which must match AnchorStatues: from the top of a
        // 3-high column the anchor is 3 below. A non-statue gap, or no anchor in range, means the
        // part is not sealed.
        for (int k = 1; k <= MAX_PARTS; k++) {
            BlockPos below = pos.func_177979_c(k);
            IBlockState state = world.func_180495_p(below);
            Block block = state.func_177230_c();
            if (block instanceof BlockPetrifiedAnchor) {
                // Only DORMANT seals; an awake or spent anchor lets the column break.
                return state.func_177229_b(BlockPetrifiedAnchor.STAGE) == BlockPetrifiedAnchor.Stage.DORMANT;
            }
            if (!AnchorStatues.isStatueAt(world, below)) {
                return false;
            }
        }
        return false;
    }
}
