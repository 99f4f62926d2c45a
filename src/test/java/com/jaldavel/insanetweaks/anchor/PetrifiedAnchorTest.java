/*
 * Drives the Petrified Anchor inside a server world loaded through HostExample, ticking the
 * overworld by hand and asserting the anchor's STAGE, its statue blocks and the mobs it releases.
 * Each test lays its own stone floor and anchor at a separate x, so tests sharing one static world
 * stay apart. Helpers spawn players, find live entities near a block and register sanctums in
 * SanctumWorldData. The class setup narrows the mob pool to one kind before any anchor exists. The
 * tick counts below are the windows the asserts accept, such as 80 ticks to wake, 25 to clear and
 * 560 to 640 for a recall.
 */
package com.jaldavel.insanetweaks.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumLocks;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumWorldData;

import electroblob.wizardry.block.BlockStatue;
import electroblob.wizardry.registry.WizardryBlocks;
import electroblob.wizardry.tileentity.TileEntityStatue;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The Petrified Anchor on the server, as the mod loads: life, leash, reinforcements, sanctum death, guard, walls. */
public class PetrifiedAnchorTest {
    /**
     * Shared by every test, so config changes made in one test carry into the tests that run after
     * it.
     */
    private static WorldServer world;
    private static Block anchorBlock;

    @BeforeClass
    public static void load() throws Exception {
        // Only the overworld of the loaded host is kept, and all blocks and entities go into it.
        world = HostExample.load(Side.SERVER).overworld;
        // Looked up by registry name, so the load above must already have registered the mod's
        // blocks.
        anchorBlock = Block.func_149684_b("insanetweaks:petrified_anchor");
        // One mob kind keeps the pool's pick (and so the hits below) predictable.
        ModConfig.entities.petrifiedAnchor.pool = new String[] {"srparasites:shyco"};
    }

    /**
     * Advances the whole world n ticks, and every wait below counts these calls.
     */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.func_72835_b();
        }
    }

    /** A stone floor at y 63 around (x, z) and an anchor on it; each test keeps to its own x. */
    private static BlockPos anchorAt(int x, int z) {
        // Floor of 49 by 49 blocks, 24 each way; anything placed farther out needs its own block
        // beneath it.
        for (int dx = -24; dx <= 24; dx++) {
            for (int dz = -24; dz <= 24; dz++) {
                world.func_175656_a(new BlockPos(x + dx, 63, z + dz), Blocks.field_150348_b.func_176223_P());
            }
        }
        // The anchor stands on the floor at y 64, and its statue column rises from y 65.
        BlockPos pos = new BlockPos(x, 64, z);
        world.func_175656_a(pos, anchorBlock.func_176223_P());
        return pos;
    }

    private static EntityPlayerMP player(BlockPos at, GameType mode) {
        // The name is built from position and mode, so two players made in one test never share a
        // name.
        EntityPlayerMP p = new EntityPlayerMP(world, "p" + at.func_177958_n() + "_" + mode);
        p.func_71033_a(mode);
        // Invulnerable, so a player outlives the mobs it wakes during the long tick loops.
        p.func_184224_h(true);
        p.func_70012_b(at.func_177958_n() + 0.5, 64, at.func_177952_p() + 0.5, 0, 0);
        world.func_72838_d(p);
        return p;
    }

    /**
     * Also asserts that the block is still the anchor, so reading the stage of a removed anchor
     * fails with a clear message.
     */
    private static BlockPetrifiedAnchor.Stage stage(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        assertSame(anchorBlock, state.func_177230_c());
        return state.func_177229_b(BlockPetrifiedAnchor.STAGE);
    }

    private static boolean statue(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == WizardryBlocks.petrified_stone;
    }

    /**
     * Squared distances are compared with r squared, which avoids a square root; entities flagged
     * dead are left out.
     */
    private static <T extends Entity> List<T> near(Class<T> type, BlockPos pos, double r) {
        List<T> out = new ArrayList<>();
        for (Entity e : world.field_72996_f) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_174818_b(pos) < r * r) out.add(type.cast(e));
        }
        return out;
    }

    private static EntityLiving only(Class<? extends EntityLiving> type, BlockPos pos) {
        // Exactly one match within 12 blocks also shows that the anchor released a single mob.
        List<? extends EntityLiving> found = near(type, pos, 12);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /**
     * Calls the block's activation directly, as a main-hand click on its top face.
     */
    private static void click(BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
    }

    /**
     * Tags each anchor's tile entity with the id and registers the packed positions, with bounds
     * 40 blocks either side of the first anchor's x; the tile entity must already exist at each
     * position for the cast.
     */
    private static void sanctum(long id, BlockPos... anchors) {
        List<Long> packed = new ArrayList<>();
        for (BlockPos a : anchors) {
            packed.add(a.func_177986_g());
            ((TileEntityPetrifiedAnchor) world.func_175625_s(a)).setSanctum(id);
        }
        int x = anchors[0].func_177958_n();
        SanctumWorldData.get(world).register(id, packed, new ArrayList<Long>(), x - 40, -40, x + 40, 40, 50, 90, "magic");
    }

    @Test
    public void aPinnedStatueWakesForASurvivalPlayerAndEndsSpentWhenItsMobDies() {
        BlockPos anchor = anchorAt(0, 0);
        // Two ticks are enough for a fresh anchor to raise a statue above itself.
        tick(2);
        assertTrue(statue(anchor.func_177984_a()));

        EntityPlayerMP builder = player(anchor.func_177982_a(3, 0, 0), GameType.CREATIVE);
        // A sim wizard spawn egg; clicking the anchor with it pins that mob kind and replies with
        // a chat message.
        ItemStack egg = new ItemStack(Item.func_111206_d("minecraft:spawn_egg"));
        ItemMonsterPlacer.func_185078_a(egg, new ResourceLocation("insanetweaks", "sim_wizard"));
        builder.func_184611_a(EnumHand.MAIN_HAND, egg);
        click(anchor, builder);
        assertEquals("msg.insanetweaks.anchor.pinned",
                ((TextComponentTranslation) builder.getChatMessages().get(0)).func_150268_i());
        // The statue above now holds a sim wizard as its creature.
        tick(2);
        TileEntity part = world.func_175625_s(anchor.func_177984_a());
        assertTrue(((TileEntityStatue) part).creature instanceof EntitySimWizard);
        // Forty ticks near a creative player leave the anchor DORMANT.
        tick(40);
        assertEquals("a creative player wakes nothing", BlockPetrifiedAnchor.Stage.DORMANT, stage(anchor));

        // A survival player 3 blocks away wakes the anchor within 80 ticks: the statue clears, the
        // stage turns AWAKE and the mob targets that player.
        EntityPlayerMP waker = player(anchor.func_177982_a(0, 0, 3), GameType.SURVIVAL);
        tick(80);
        assertFalse(statue(anchor.func_177984_a()));
        assertEquals(BlockPetrifiedAnchor.Stage.AWAKE, stage(anchor));
        EntityLiving mob = only(EntitySimWizard.class, anchor);
        assertEquals(45.0F, mob.func_110138_aP(), 0.001F);
        assertSame(waker, mob.func_70638_az());

        // A 1000-point hit kills the mob, and within 25 ticks the stage turns SPENT and the tile
        // entity is removed.
        mob.func_70097_a(DamageSource.func_76365_a(waker), 1000F);
        tick(25);
        assertEquals(BlockPetrifiedAnchor.Stage.SPENT, stage(anchor));
        assertNull(world.func_175625_s(anchor));
    }

    @Test
    public void aMobPastTheLeashGoesHomeAndALonelyOneIsRecalledAndHealed() {
        // At x 200 this floor stays clear of the first test's floor at x 0.
        BlockPos anchor = anchorAt(200, 0);
        EntityPlayerMP waker = player(anchor.func_177982_a(3, 0, 0), GameType.SURVIVAL);
        tick(80);
        EntityLiving mob = only(EntityShyco.class, anchor);
        // Removing the waker leaves the mob alone, which the recall below relies on.
        world.func_72900_e(waker);

        BlockPos home = anchor.func_177984_a();
        // Forty blocks out along z, past the 32-block leash; the extra stone below is needed
        // because the floor ends at 24.
        mob.func_70634_a(anchor.func_177958_n() + 0.5, 64, anchor.func_177952_p() + 40.5);
        world.func_175656_a(new BlockPos(anchor.func_177958_n(), 63, anchor.func_177952_p() + 40), Blocks.field_150348_b.func_176223_P());
        mob.func_70606_j(20F);
        int waited = 0;
        while (mob.func_174818_b(home) > 1.0 && waited++ < 40) tick(1);
        assertTrue("past 32 blocks it is sent home within one check", waited <= 40);
        // A leash return leaves health at the 20 it was set to.
        assertEquals("without healing", 20F, mob.func_110143_aJ(), 0.001F);

        // Ten blocks out, inside the leash, so only the lonely recall can bring it home.
        mob.func_70634_a(anchor.func_177958_n() + 10.5, 64, anchor.func_177952_p() + 0.5);
        mob.func_70606_j(10F);
        waited = 0;
        while (mob.func_110143_aJ() <= 10F && waited++ < 800) tick(1);
        // At 20 ticks a second, 560 to 640 ticks is a window of 28 to 32 seconds.
        assertTrue("alone for returnSeconds, not before", waited >= 560 && waited <= 640);
        assertTrue(mob.func_174818_b(home) <= 1.0);
        // Half of the missing health: a max of 30, for example, gives 10 + 20 x 0.5 = 20.
        assertEquals("healed by half its missing health", 10F + (mob.func_110138_aP() - 10F) * 0.5F, mob.func_110143_aJ(), 0.001F);
    }

    @Test
    public void aHeavyHitOnASanctumMobCallsTheNextAnchorToArmsAlsoFromAnOldSave() {
        // A fresh sanctum anchor.
        BlockPos first = anchorAt(400, 0);
        // Fourteen blocks east on the same floor, this is the sanctum's second anchor.
        BlockPos second = new BlockPos(414, 64, 0);
        world.func_175656_a(second, anchorBlock.func_176223_P());
        sanctum(41L, first, second);
        // West of the first anchor: 3 blocks from it and 17 from the second.
        EntityPlayerMP waker = player(first.func_177982_a(-3, 0, 0), GameType.SURVIVAL);
        tick(80);
        EntityLiving mob = only(EntityShyco.class, first);
        // Waking the first anchor leaves the second DORMANT.
        assertEquals(BlockPetrifiedAnchor.Stage.DORMANT, stage(second));
        // Takes 80% of max health; from full health the mob is left at 20%, and within 70 ticks
        // the second anchor wakes with its mob targeting the same player.
        mob.func_70097_a(DamageSource.func_76365_a(waker), mob.func_110138_aP() * 0.8F);
        tick(70);
        assertEquals(BlockPetrifiedAnchor.Stage.AWAKE, stage(second));
        assertSame(waker, only(EntityShyco.class, second).func_70638_az());

        // An anchor saved by an earlier version: no MobData, the creature kept inside the statue.
        BlockPos old = anchorAt(600, 0);
        // The old-save case uses its own floor at x 600, with the next anchor 14 blocks east.
        BlockPos next = new BlockPos(614, 64, 0);
        world.func_175656_a(next, anchorBlock.func_176223_P());
        EntityShyco kept = new EntityShyco(world);
        // The creature stands at y 65, the statue spot just above the anchor at y 64.
        kept.func_70012_b(600.5, 65, 0.5, 0, 0);
        ((BlockStatue) WizardryBlocks.petrified_stone).convertToStatue(kept, null, 0);
        // The tile entity NBT holds only the id, the position and a Phase byte of 1.
        NBTTagCompound saved = new NBTTagCompound();
        saved.func_74778_a("id", "insanetweaks:petrified_anchor");
        saved.func_74768_a("x", 600);
        saved.func_74768_a("y", 64);
        saved.func_74768_a("z", 0);
        saved.func_74774_a("Phase", (byte) 1);
        // Must be in place before sanctum() below, which casts the tile entity at each anchor.
        world.func_175690_a(old, TileEntity.func_190200_a(world, saved));
        sanctum(42L, old, next);
        tick(2);
        // Within 60 ticks of a survival player arriving, the old anchor frees the very creature
        // that was kept in the statue.
        EntityPlayerMP other = player(old.func_177982_a(-3, 0, 0), GameType.SURVIVAL);
        tick(60);
        assertFalse(statue(old.func_177984_a()));
        assertSame(kept, only(EntityShyco.class, old));
        // The same 80% hit calls the next anchor, as with a fresh save.
        kept.func_70097_a(DamageSource.func_76365_a(other), kept.func_110138_aP() * 0.8F);
        tick(70);
        assertEquals(BlockPetrifiedAnchor.Stage.AWAKE, stage(next));
    }

    @Test
    public void aSanctumMobsDeathReportsToTheLocksAndDropsTheArtefact() {
        // A chance of 1.0 makes the drop certain; the value stays set for the tests that run
        // after.
        ModConfig.arcaneSanctum.anchorArtefactChanceChamber = 1.0;
        BlockPos anchor = anchorAt(800, 0);
        // Listed in the sanctum without holding an anchor, so finishing this anchor does not clear
        // the sanctum.
        BlockPos elsewhere = new BlockPos(830, 64, 30);
        // Registered by hand, with bounds 760 to 840 and -40 to 40 around the anchor at x 800.
        SanctumWorldData.get(world).register(43L, Arrays.asList(anchor.func_177986_g(), elsewhere.func_177986_g()),
                new ArrayList<Long>(), 760, -40, 840, 40, 50, 90, "magic");
        ((TileEntityPetrifiedAnchor) world.func_175625_s(anchor)).setSanctum(43L);
        EntityPlayerMP waker = player(anchor.func_177982_a(3, 0, 0), GameType.SURVIVAL);
        tick(80);
        EntityLiving mob = only(EntityShyco.class, anchor);
        assertFalse(SanctumLocks.isAnchorDone(world, 43L, anchor));

        mob.func_70097_a(DamageSource.func_76365_a(waker), 1000F);
        // Recorded within the damage call itself, before any tick.
        assertTrue(SanctumLocks.isAnchorDone(world, 43L, anchor));
        assertFalse(SanctumWorldData.get(world).isCleared(43L));
        tick(25);
        // Twenty-five ticks later the anchor block is air.
        assertSame(Blocks.field_150350_a, world.func_180495_p(anchor).func_177230_c());
        int artefacts = 0;
        for (EntityItem drop : near(EntityItem.class, anchor, 8)) {
            ResourceLocation item = drop.func_92059_d().func_77973_b().getRegistryName();
            // Counts Wizardry rings and amulets by registry path; exactly one must drop.
            if (item.func_110624_b().equals("ebwizardry") && item.func_110623_a().matches("(ring|amulet)_.*")) artefacts++;
        }
        assertEquals(1, artefacts);
    }

    @Test
    public void theColumnOverADormantAnchorHoldsAgainstSurvivalBreaksAndExplosions() {
        BlockPos anchor = anchorAt(1000, 0);
        tick(2);
        // Two blocks above the anchor, which shows the column is at least two statue blocks tall.
        BlockPos top = anchor.func_177981_b(2);
        assertTrue(statue(top));

        EntityPlayerMP miner = player(anchor.func_177982_a(8, 0, 0), GameType.SURVIVAL);
        BlockEvent.BreakEvent refused = new BlockEvent.BreakEvent(world, top, world.func_180495_p(top), miner);
        // post returns true when a handler cancels the event: the survival break is refused, with
        // a status message giving the reason.
        assertTrue(MinecraftForge.EVENT_BUS.post(refused));
        assertEquals("msg.insanetweaks.anchor.sealed_force",
                ((TextComponentTranslation) miner.getStatusMessages().get(0)).func_150268_i());
        EntityPlayerMP creative = player(anchor.func_177982_a(9, 0, 0), GameType.CREATIVE);
        // The same break by a creative player is not cancelled.
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, top, world.func_180495_p(top), creative)));

        // A statue standing on no anchor is not sealed and goes with the blast.
        BlockPos loose = anchor.func_177982_a(0, 1, 2);
        world.func_175656_a(loose, WizardryBlocks.petrified_stone.func_176223_P());
        // A power-4 blast near the column destroys the loose statue but leaves both column blocks
        // and the DORMANT anchor.
        world.func_72876_a(null, anchor.func_177958_n() + 1.5, 65.5, anchor.func_177952_p() + 1.5, 4F, true);
        assertTrue(statue(anchor.func_177984_a()));
        assertTrue(statue(top));
        assertFalse(statue(loose));
        assertEquals(BlockPetrifiedAnchor.Stage.DORMANT, stage(anchor));
    }

    @Test
    public void theArcaneWallOutlastsBlastsAndDropsNothingAndTheLadderIsSilent() {
        BlockPos wall = new BlockPos(1200, 64, 0);
        world.func_175656_a(wall, Block.func_149684_b("insanetweaks:arcane_wall").func_176223_P());
        // A power-6 blast 1.5 blocks away leaves the wall standing.
        world.func_72876_a(null, 1201.5, 64.5, 0.5, 6F, true);
        assertEquals("insanetweaks:arcane_wall", world.func_180495_p(wall).func_177230_c().getRegistryName().toString());
        // Broken with drops requested, and still no item appears within 3 blocks.
        world.func_175655_b(wall, true);
        assertTrue(near(EntityItem.class, wall, 3).isEmpty());
        // Volume 0 in the ladder's sound type makes it silent.
        assertEquals(0F, Block.func_149684_b("insanetweaks:arcane_ladder").func_185467_w().func_185843_a(), 0F);
        // The ladder is also registered as an item.
        assertNotNull(Item.func_111206_d("insanetweaks:arcane_ladder"));
    }
}
