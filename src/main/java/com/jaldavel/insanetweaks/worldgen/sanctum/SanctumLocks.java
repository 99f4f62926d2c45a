package com.jaldavel.insanetweaks.worldgen.sanctum;

import electroblob.wizardry.packet.PacketSyncArcaneLock;
import electroblob.wizardry.packet.WizardryPacketHandler;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * One place that turns a TileEntity into a Sanctum seal.
 */
public final class SanctumLocks {

    /** Generated containers carry the Sanctum id under this key. Other Sanctums stay distinct. */
    public static final String SANCTUM_KEY = "InsaneTweaksSanctum";

    /**
     * Changing this changes every ownerOf result, so seals already written would no longer match
     * the owner sent on unlock.
     */
    private static final long OWNER_SALT = 23434227459839309L;
    /** only players close enough to see the unlock should receive the packet */
    private static final double SYNC_RANGE = 64.0;

    private SanctumLocks() {}

    /** The lock owner is a pure function of the Sanctum id, so no state is kept for it. */
    public static UUID ownerOf(long sanctumId) {
        // The most significant half is the Sanctum id and the least is the fixed salt, so distinct
        // ids always give distinct owners.
        return new UUID(sanctumId, OWNER_SALT);
    }

    /**
     * Lock a container to a Sanctum.
     *
     * Owner and id are written together so they cannot disagree.
     */
    public static void lock(TileEntity te, long sanctumId) {
        NBTTagCompound data = te.getTileData();
        // The UUID is stored as two longs, arcaneLockOwnerMost and arcaneLockOwnerLeast, which is
        // why unlock removes those two keys.
        data.func_186854_a("arcaneLockOwner", ownerOf(sanctumId));
        data.func_74772_a(SANCTUM_KEY, sanctumId);
        te.func_70296_d();
    }

    /** null if the container is not sealed to a Sanctum */
    public static Long sanctumOf(TileEntity te) {
        NBTTagCompound data = te.getTileData();
        // Both the Sanctum id and the owner must be present; a tile carrying only one is not
        // treated as sealed.
        return data.func_74764_b(SANCTUM_KEY) && data.func_186855_b("arcaneLockOwner")
                ? data.func_74763_f(SANCTUM_KEY) : null;
    }

    /**
     * Open a master lock. Remove the seal nbt here so the mod lock and vanilla both read the
     * tile clearly. Clients are told through electroblob's own packet.
     */
    public static void unlock(World world, BlockPos pos, TileEntity te) {
        NBTTagCompound data = te.getTileData();
        // The id is read before its key is removed, because the sync packet needs ownerOf(id).
        long id = data.func_74763_f(SANCTUM_KEY);
        data.func_82580_o("arcaneLockOwnerMost");
        data.func_82580_o("arcaneLockOwnerLeast");
        data.func_82580_o(SANCTUM_KEY);
        te.func_70296_d();
        // Only players in the same dimension within SYNC_RANGE (64) blocks of the block centre
        // receive the update.
        WizardryPacketHandler.net.sendToAllAround(
                new PacketSyncArcaneLock.Message(pos, false, ownerOf(id)),
                new NetworkRegistry.TargetPoint(
                        world.field_73011_w.getDimension(), pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                        pos.func_177952_p() + 0.5, SYNC_RANGE));
    }

    /** Whether this Anchor has already been recorded for the Sanctum. */
    public static boolean isAnchorDone(World world, long sanctumId, BlockPos anchor) {
        return SanctumWorldData.get(world).isAnchorDone(sanctumId, anchor.func_177986_g());
    }

    /**
     * Record one Anchor and, when it is the last, open every container of the Sanctum and
     * tell the nearby players. World data lives on the server, so this never runs on a client.
     */
    public static void anchorDone(World world, long sanctumId, BlockPos anchor) {
        if (world.field_72995_K) return;
        // Nothing below runs unless world data reports this Anchor as the one completing the
        // Sanctum.
        if (!SanctumWorldData.get(world).anchorDone(sanctumId, anchor.func_177986_g())) return;
        List<Long> containers = SanctumWorldData.get(world).containers(sanctumId);
        BlockPos announce = null;
        for (long packed : containers) {
            BlockPos pos = BlockPos.func_177969_a(packed);
            // The first listed container centres the announcement, even when its chunk is not
            // loaded.
            if (announce == null) announce = pos;
            // Unloaded containers are left sealed here; SanctumLockHandler.touch opens them later
            // from the cleared flag.
            if (!world.func_175667_e(pos)) continue;
            TileEntity te = world.func_175625_s(pos);
            Long id = te == null ? null : sanctumOf(te);
            // The stored id must match, so a tile now sealed to another Sanctum is left alone.
            if (id != null && id == sanctumId) unlock(world, pos, te);
        }
        // A Sanctum with no containers announces around the completing Anchor instead.
        if (announce == null) announce = anchor;
        // dissolve the sealing walls in loaded chunks
        SanctumWalls.dissolveLoaded(world, sanctumId);
        // one message per nearby player, not one per block
        for (EntityPlayer player : world.field_73010_i) {
            // Squared distance against 64 squared, so players within 64 blocks are told.
            if (player.func_174818_b(announce) < 64.0 * 64.0) {
                player.func_146105_b(
                        new TextComponentTranslation("msg.insanetweaks.sanctum.unsealed"), true);
                world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                        SoundEvents.field_194228_if,
                        SoundCategory.PLAYERS, 1.0F, 1.0F);
                if (player instanceof EntityPlayerMP) {
                    SanctumAdvancements.grant((EntityPlayerMP) player, SanctumAdvancements.CLEANSED);
                }
            }
        }
    }
}
