/*
 * Exercises the sanctuary core on a server world loaded once through HostExample. It covers
 * placement from a player's held core, per-player limits recorded in SanctuaryOwnerData,
 * sneak-click status messages, the radius container, cleansing of parasite blocks around an active
 * core, and the radius packet. The helpers act as a player would, using the held core and clicking
 * the block, and read results back as translation keys and their arguments. All tests share the
 * world and the mutable ModConfig.sanctuary object, so each sets the config fields it relies on
 * and builds at its own x (1000 to 1400) to keep regions apart.
 */
package com.jaldavel.insanetweaks.sanctuary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.block.BlockInfested;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.SanctuaryCategory;
import com.jaldavel.insanetweaks.network.InsaneTweaksNetwork;
import com.jaldavel.insanetweaks.network.PacketSetSanctuaryRadius;
import com.jaldavel.insanetweaks.sanctuary.gui.ContainerCreativeSanctuary;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The Sanctuary core on the server, as the mod loads: placement limit and owner, status, cleansing, radius. */
public class SanctuaryCoreTest {
    /**
     * Same object as ModConfig.sanctuary, so assignments here change the live config during the
     * test.
     */
    private static final SanctuaryCategory CFG = ModConfig.sanctuary;
    private static WorldServer world;
    private static Block core;

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        // Looked up by registry name after loading, so it is the block the mod actually
        // registered.
        core = Block.func_149684_b("insanetweaks:sanctuary_core");
    }

    private static void tick(World w, int n) {
        for (int i = 0; i < n; i++) {
            w.func_72835_b();
        }
    }

    /**
     * Creates a survival player standing at the horizontal centre of the block at and adds it to
     * w. Players made with the same name in different worlds get the same UUID, which the limit
     * and far-owner checks rely on.
     */
    private static EntityPlayerMP player(World w, String name, BlockPos at) {
        EntityPlayerMP p = new EntityPlayerMP(w, name);
        p.func_71033_a(GameType.SURVIVAL);
        p.func_70012_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5, 0, 0);
        w.func_72838_d(p);
        return p;
    }

    /** The player uses a core from the main hand on the top of the block below pos. */
    private static void place(World w, EntityPlayer p, BlockPos pos) {
        // The block below pos is set first so there is a surface to use the item on; targeting its
        // UP face puts the core at pos.
        w.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        // Only an empty hand is refilled with one core. A stack given earlier, like the two cores
        // in the limit test, is used up instead, and coresHeld can then see what was consumed.
        if (p.func_184586_b(EnumHand.MAIN_HAND).func_190926_b()) {
            p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(core));
        }
        p.func_184586_b(EnumHand.MAIN_HAND).func_77973_b().func_180614_a(p, w, pos.func_177977_b(), EnumHand.MAIN_HAND,
                EnumFacing.UP, 0.5F, 1F, 0.5F);
    }

    /**
     * Sets the sneaking state, then activates the block at pos from its top face with the main
     * hand.
     */
    private static void click(World w, BlockPos pos, EntityPlayer p, boolean sneaking) {
        p.func_70095_a(sneaking);
        IBlockState state = w.func_180495_p(pos);
        state.func_177230_c().func_180639_a(w, pos, state, p, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
    }

    /**
     * Sums core items across the main inventory. A refused placement must leave its core with the
     * player, which this count reveals.
     */
    private static int coresHeld(EntityPlayer p) {
        int n = 0;
        for (ItemStack s : p.field_71071_by.field_70462_a) {
            if (s.func_77973_b() == Item.func_150898_a(core)) n += s.func_190916_E();
        }
        return n;
    }

    /**
     * Newest chat line, cast to a translation; any other component type fails the test with a
     * ClassCastException.
     */
    private static TextComponentTranslation last(EntityPlayer p) {
        List<ITextComponent> chat = p.getChatMessages();
        return (TextComponentTranslation) chat.get(chat.size() - 1);
    }

    /**
     * Translation key of a message argument that is itself a translated component.
     */
    private static String key(Object component) {
        return ((TextComponentTranslation) component).func_150268_i();
    }

    /** Full beacon-style layers of iron blocks beneath pos. */
    private static void pyramid(World w, BlockPos pos, int levels) {
        // Layer l lies l blocks below pos and spans (2l+1) by (2l+1). For example, levels 2 puts 9
        // blocks at y-1 and 25 at y-2.
        for (int l = 1; l <= levels; l++) {
            for (int x = -l; x <= l; x++) {
                for (int z = -l; z <= l; z++) {
                    w.func_175656_a(pos.func_177982_a(x, -l, z), Blocks.field_150339_S.func_176223_P());
                }
            }
        }
    }

    private static TileEntitySanctuaryCore te(World w, BlockPos pos) {
        return (TileEntitySanctuaryCore) w.func_175625_s(pos);
    }

    /** What the game does when a client sends the packet: only this player's client is connected. */
    private static void sendAs(EntityPlayerMP sender, PacketSetSanctuaryRadius packet) {
        for (WorldServer w : DimensionManager.getWorlds()) {
            // The list is copied because removing players changes it. Players from earlier tests
            // are gone afterwards, which is why the packet is treated as coming from the sender.
            for (EntityPlayer p : new ArrayList<>(w.field_73010_i)) {
                if (p != sender) w.func_72973_f(p);
            }
        }
        InsaneTweaksNetwork.CHANNEL.sendToServer(packet);
    }

    @Test
    public void theFirstCoreMakesItsPlacerTheOwnerAndASecondPastTheLimitIsRefusedAndReturned() {
        CFG.enableSanctuaryLimit = true;
        CFG.limitEveryDimension = false;
        CFG.maxSanctuariesPerPlayer = 0;
        BlockPos first = new BlockPos(1000, 64, 0);
        BlockPos second = new BlockPos(1010, 64, 0);
        EntityPlayerMP p = player(world, "keeper", first);
        // Two cores in hand: the first placement leaves one, so a refused second placement shows
        // as coresHeld staying at 1 rather than dropping to 0.
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(core, 2));

        place(world, p, first);
        assertSame(core, world.func_180495_p(first).func_177230_c());
        assertEquals(p.func_110124_au(), te(world, first).getOwner());
        // One record for this owner in dimension 0 after the first core.
        assertEquals(1, SanctuaryOwnerData.get(world).count(p.func_110124_au(), 0, false));
        // Placing a core sends a demand message whose first argument is the lureNameKey for tier
        // 0, the tier of a core with no pyramid.
        TextComponentTranslation demand = last(p);
        assertEquals("msg.insanetweaks.sanctuary.demand", demand.func_150268_i());
        assertEquals(TileEntitySanctuaryCore.lureNameKey(0), key(demand.func_150271_j()[0]));

        // A configured 0 still allows one core, and the message names that one.
        place(world, p, second);
        // The refused core leaves no block at the second position.
        assertSame(Blocks.field_150350_a, world.func_180495_p(second).func_177230_c());
        assertEquals(1, coresHeld(p));
        assertEquals("msg.insanetweaks.sanctuary.limit_perdim", last(p).func_150268_i());
        // The message's only argument is the effective limit 1, not the configured 0.
        assertArrayEquals(new Object[] {1}, last(p).func_150271_j());
        assertEquals(1, SanctuaryOwnerData.get(world).count(p.func_110124_au(), 0, true));

        // Breaking the first drops its record, so the next one is allowed.
        world.func_175655_b(first, false);
        // After the first core is broken, the owner has no record left, so the same second
        // position now accepts a core.
        assertEquals(0, SanctuaryOwnerData.get(world).count(p.func_110124_au(), 0, true));
        place(world, p, second);
        assertEquals(p.func_110124_au(), te(world, second).getOwner());
    }

    @Test
    public void theLimitCountsPerDimensionOrAcrossEveryDimension() {
        CFG.enableSanctuaryLimit = true;
        CFG.maxSanctuariesPerPlayer = 1;
        // A separate server world for dimension -1, used as the second dimension.
        WorldServer nether = new WorldServer(world.func_73046_m(), -1, 7L);
        EntityPlayerMP p = player(world, "traveller", new BlockPos(1100, 64, 0));
        // One overworld core already reaches the limit of 1 in dimension 0.
        place(world, p, new BlockPos(1100, 64, 0));

        // Counted per dimension, the overworld core does not count in dimension -1, so this
        // placement succeeds.
        CFG.limitEveryDimension = false;
        EntityPlayerMP there = new EntityPlayerMP(nether, "traveller");
        there.func_70012_b(0.5, 64, 0.5, 0, 0);
        nether.func_72838_d(there);
        assertEquals(p.func_110124_au(), there.func_110124_au());
        place(nether, there, new BlockPos(0, 64, 0));
        assertSame(core, nether.func_180495_p(new BlockPos(0, 64, 0)).func_177230_c());

        // Counted across every dimension, the player holds two cores against a limit of 1, so a
        // third is refused with the limit_every message.
        CFG.limitEveryDimension = true;
        place(nether, there, new BlockPos(10, 64, 0));
        assertSame(Blocks.field_150350_a, nether.func_180495_p(new BlockPos(10, 64, 0)).func_177230_c());
        assertEquals("msg.insanetweaks.sanctuary.limit_every", last(there).func_150268_i());

        // With the limit off, placement succeeds however many cores the player already has.
        CFG.enableSanctuaryLimit = false;
        place(nether, there, new BlockPos(20, 64, 0));
        assertSame(core, nether.func_180495_p(new BlockPos(20, 64, 0)).func_177230_c());
    }

    @Test
    public void sneakClickingSendsTheStatusAndAPlainClickOpensTheRadiusScreen() {
        BlockPos pos = new BlockPos(1200, 64, 0);
        CFG.enableSanctuaryLimit = false;
        // The player stands two blocks east of the core.
        EntityPlayerMP p = player(world, "looker", pos.func_177982_a(2, 0, 0));
        place(world, p, pos);
        tick(world, 1);
        click(world, pos, p, true);
        List<ITextComponent> chat = p.getChatMessages();
        // A sneak-click adds two lines: the status is second to last, and the last carries the
        // lureNameKey for the current tier.
        TextComponentTranslation status = (TextComponentTranslation) chat.get(chat.size() - 2);
        assertEquals("msg.insanetweaks.sanctuary.status", status.func_150268_i());
        // Status arguments are read by position: 0 is the state key, 1 the tier, 2 the radius, 3
        // the cleansing key and 4 the owner's name.
        assertEquals("msg.insanetweaks.sanctuary.status.no_pyramid", key(status.func_150271_j()[0]));
        assertEquals("msg.insanetweaks.sanctuary.cleanse.off", key(status.func_150271_j()[3]));
        assertEquals(TileEntitySanctuaryCore.lureNameKey(0), key(last(p).func_150271_j()[0]));

        // Two pyramid layers: active, tier 2, 32 blocks, cleansing; it demands the third layer.
        pyramid(world, pos, 2);
        // The new layers are only reported after the world has ticked; 80 ticks are allowed before
        // asking again.
        tick(world, 80);
        click(world, pos, p, true);
        status = (TextComponentTranslation) chat.get(chat.size() - 2);
        assertEquals("msg.insanetweaks.sanctuary.status.active", key(status.func_150271_j()[0]));
        assertEquals(2, status.func_150271_j()[1]);
        assertEquals(32, status.func_150271_j()[2]);
        assertEquals("msg.insanetweaks.sanctuary.cleanse.running", key(status.func_150271_j()[3]));
        assertEquals("looker", status.func_150271_j()[4]);
        assertEquals(TileEntitySanctuaryCore.lureNameKey(2), key(last(p).func_150271_j()[0]));

        click(world, pos, p, false);
        assertTrue(p.field_71070_bA instanceof ContainerCreativeSanctuary);
        assertSame(te(world, pos), ((ContainerCreativeSanctuary) p.field_71070_bA).getTe());
    }

    @Test
    public void anActiveCoreCleansesAndProtectsItsRadiusOnly() {
        // Set first because it decides which mapping cleans each block below.
        CFG.nativeBlockPurify = true;
        BlockPos pos = new BlockPos(1300, 64, 0);
        world.func_175656_a(pos, core.func_176223_P());
        // Offsets from the core: stain 10 east, rubble 10 west and 5 south, leaves 12 north.
        // outside is 20 east, 4 past the tier-1 radius of 16 that the radius test reads, yet
        // isNear with 4 must still return true for it.
        BlockPos stain = pos.func_177982_a(10, -1, 0);
        BlockPos rubble = pos.func_177982_a(-10, 3, 5);
        BlockPos leaves = pos.func_177982_a(0, 5, -12);
        BlockPos outside = pos.func_177982_a(20, -1, 0);
        // Stage 2 of the infested stain. One state object is reused so assertSame can prove the
        // blocks that were left untouched.
        IBlockState infested = ((BlockInfested) SRPBlocks.InfestedStain).withStage(SRPBlocks.InfestedStain.func_176223_P(), 2);
        world.func_175656_a(stain, infested);
        world.func_175656_a(rubble, SRPBlocks.InfestedRubble.func_176223_P());
        world.func_175656_a(leaves, SRPBlocks.InfestedLeaves.func_176223_P());
        world.func_175656_a(outside, infested);
        List<BlockPos> pool = new ArrayList<>();
        // Five dead-blood blocks from x+4 to x+8 at z+4; every one must end as the same block the
        // leaves become.
        for (int i = 0; i < 5; i++) {
            pool.add(pos.func_177982_a(4 + i, 0, 4));
            world.func_175656_a(pool.get(i), SRPBlocks.DeadBlood.func_176223_P());
        }

        // No pyramid: the core neither protects nor cleanses.
        tick(world, 20);
        assertFalse(SanctuaryRegionHelper.isProtected(world, stain));
        assertSame(infested, world.func_180495_p(stain));

        pyramid(world, pos, 1);
        // With one layer, 100 ticks must be enough for the core to protect its radius and clean
        // each target inside it.
        tick(world, 100);
        assertTrue(SanctuaryRegionHelper.isProtected(world, stain));
        assertFalse(SanctuaryRegionHelper.isProtected(world, outside));
        assertTrue(SanctuaryRegionHelper.isNear(world, outside, 4));
        // SRP's own mapping comes first; our own air result for leaves skips it.
        assertSame(Blocks.field_150346_d, world.func_180495_p(stain).func_177230_c());
        assertSame(Blocks.field_150348_b, world.func_180495_p(rubble).func_177230_c());
        assertSame(Blocks.field_150350_a, world.func_180495_p(leaves).func_177230_c());
        assertSame(infested, world.func_180495_p(outside));
        for (BlockPos b : pool) {
            assertSame(Blocks.field_150350_a, world.func_180495_p(b).func_177230_c());
        }

        // Without the native mapping, our own one turns rubble into cobblestone.
        CFG.nativeBlockPurify = false;
        // Rubble is put back and cleaned with only the mod's own mapping, so the result differs
        // from the run above.
        world.func_175656_a(rubble, SRPBlocks.InfestedRubble.func_176223_P());
        tick(world, 20);
        assertSame(Blocks.field_150347_e, world.func_180495_p(rubble).func_177230_c());
        CFG.nativeBlockPurify = true;
    }

    @Test
    public void aRadiusPacketFromTheOwnerNearbyIsClampedAndOthersAreIgnored() {
        BlockPos pos = new BlockPos(1400, 64, 0);
        CFG.enableSanctuaryLimit = false;
        // The owner stands three blocks east, close enough for its packets to count.
        EntityPlayerMP owner = player(world, "radius_owner", pos.func_177982_a(3, 0, 0));
        place(world, owner, pos);
        TileEntitySanctuaryCore te = te(world, pos);
        pyramid(world, pos, 1);
        tick(world, 1);
        // One layer gives a radius of 16 before any packet.
        assertEquals(16, te.getRadius());

        // 999 is clamped to 256, and the effective radius follows the creative one, so a point 200
        // blocks out becomes protected.
        sendAs(owner, new PacketSetSanctuaryRadius(pos, 999));
        assertEquals(256, te.getCreativeRadius());
        assertEquals(256, te.getRadius());
        assertTrue(SanctuaryRegionHelper.isProtected(world, pos.func_177982_a(200, 0, 0)));
        // A request of 3 comes back as 16.
        sendAs(owner, new PacketSetSanctuaryRadius(pos, 3));
        assertEquals(16, te.getCreativeRadius());

        EntityPlayerMP stranger = player(world, "radius_stranger", pos.func_177982_a(3, 0, 0));
        // A stranger's packet leaves the creative radius at 16.
        sendAs(stranger, new PacketSetSanctuaryRadius(pos, 100));
        assertEquals(16, te.getCreativeRadius());

        // This player has the owner's name and UUID but stands 40 blocks out. sendAs removes the
        // first owner entity, so only this far one is connected, and its packet is ignored.
        EntityPlayerMP far = player(world, "radius_owner", pos.func_177982_a(40, 0, 0));
        assertEquals(owner.func_110124_au(), far.func_110124_au());
        sendAs(far, new PacketSetSanctuaryRadius(pos, 100));
        assertEquals(16, te.getCreativeRadius());
    }
}
