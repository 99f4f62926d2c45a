/*
 * Plays out the Corrupted Sapling's life in one live server world. A player plants it with a seed
 * fragment; while its ringed owner is near, it lures parasites and sends waves, and it pauses when
 * the owner is not. After the last wave it blooms, and its owner can uproot it. Each test lays
 * infested ground at its own x (0 to 500) with its own named players, because all tests share the
 * world. Tests that call plan() do so before planting, and outcomes are read from status and chat
 * messages, the sapling's private boss bar, and posted Forge drop events.
 */
package com.jaldavel.insanetweaks.entities.sapling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityHull;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.BaubleFruitsCategory;
import com.jaldavel.insanetweaks.entities.EntityCorruptedSapling;
import com.jaldavel.insanetweaks.init.ModItems;

import baubles.api.BaublesApi;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The Corrupted Sapling on the server, as the mod loads: planting, lure and waves, pauses, bloom, uproot, Bound Parasites. */
public class CorruptedSaplingTest {
    /** What a game with Enigmatic Legacy has in a ring slot. */
    private static final Item CURSED_RING = new Item().setRegistryName("enigmaticlegacy", "cursed_ring");
    /**
     * The live config that the sapling reads. Values written here are not restored, so each test
     * that depends on them sets them itself.
     */
    private static final BaubleFruitsCategory CFG = ModConfig.baubleFruits;
    private static WorldServer world;

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        // Sets the world's evolution phase to 1, the phase whose early pool the wave test expects.
        SRPSaveData.get(world, 0).setEvolutionPhase(0, 1);
    }

    /**
     * Advances the shared world n steps; config seconds are compared as 20 steps each.
     */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.func_72835_b();
        }
    }

    /**
     * Writes the lure length, wave count and wave interval into the live config for the sapling
     * planted next.
     */
    private static void plan(int lureSeconds, int waves, int intervalSeconds) {
        CFG.saplingLureSeconds = lureSeconds;
        CFG.saplingWaveCount = waves;
        CFG.saplingWaveIntervalSeconds = intervalSeconds;
    }

    /** Infested ground at y 63 around (x, 0); each test keeps to its own x. Returns the block in the middle. */
    private static BlockPos ground(int x) {
        // A 33 by 33 square centred on (x, 0), so the infested ground spans x-16 to x+16.
        for (int dx = -16; dx <= 16; dx++) {
            for (int dz = -16; dz <= 16; dz++) {
                world.func_175656_a(new BlockPos(x + dx, 63, dz), SRPBlocks.InfestedStain.func_176223_P());
            }
        }
        return new BlockPos(x, 63, 0);
    }

    /**
     * Makes an invulnerable player 3.5 blocks along z from the site and registers it with the
     * server's player list. With ring set, the player gets the cursed ring in baubles slot 1.
     */
    private static EntityPlayerMP player(String name, int x, boolean ring) {
        EntityPlayerMP p = new EntityPlayerMP(world, name);
        p.func_184224_h(true);
        p.func_70012_b(x + 0.5, 64, 3.5, 0, 0);
        world.func_73046_m().func_184103_al().func_72377_c(p);
        if (ring) {
            BaublesApi.getBaublesHandler(p).setStackInSlot(1, new ItemStack(CURSED_RING));
        }
        return p;
    }

    /**
     * Refills the main hand with 2 fragments only when it holds something else, then uses the
     * stack on the block's top face. Repeated plants by one player therefore draw on the same
     * stack, which lets the count be followed from 2 down to 1.
     */
    private static EnumActionResult plant(EntityPlayer p, BlockPos on) {
        ItemStack held = p.func_184586_b(EnumHand.MAIN_HAND);
        if (held.func_77973_b() != ModItems.CORRUPTED_SEED_FRAGMENT) {
            p.func_184611_a(EnumHand.MAIN_HAND, held = new ItemStack(ModItems.CORRUPTED_SEED_FRAGMENT, 2));
        }
        return held.func_179546_a(p, world, on, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    private static <T extends Entity> List<T> near(Class<T> type, BlockPos pos, double r) {
        List<T> out = new ArrayList<>();
        for (Entity e : world.field_72996_f) {
            // Keeps live entities of the type whose squared distance to the block is under r*r.
            if (type.isInstance(e) && !e.field_70128_L && e.func_174818_b(pos) < r * r) out.add(type.cast(e));
        }
        return out;
    }

    /**
     * A radius of 1000 around the origin reaches every test's site. The match is by owner UUID,
     * and the method returns null when the player owns no sapling.
     */
    private static EntityCorruptedSapling saplingOf(EntityPlayer owner) {
        for (EntityCorruptedSapling s : near(EntityCorruptedSapling.class, new BlockPos(0, 0, 0), 1000)) {
            if (owner.func_110124_au().equals(s.getOwnerId())) return s;
        }
        return null;
    }

    private static EntityShyco shyco(BlockPos at) {
        EntityShyco s = new EntityShyco(world);
        s.func_70012_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5, 0, 0);
        world.func_72838_d(s);
        return s;
    }

    /**
     * The latest message, cast to a translation component; any other kind of message fails with a
     * ClassCastException.
     */
    private static TextComponentTranslation last(List<ITextComponent> messages) {
        return (TextComponentTranslation) messages.get(messages.size() - 1);
    }

    private static String key(Object component) {
        return ((TextComponentTranslation) component).func_150268_i();
    }

    /**
     * Reads the sapling's private bossInfo field by reflection so that its title, colour and
     * players can be checked.
     */
    private static BossInfoServer bossBar(EntityCorruptedSapling s) throws Exception {
        Field f = EntityCorruptedSapling.class.getDeclaredField("bossInfo");
        f.setAccessible(true);
        return (BossInfoServer) f.get(s);
    }

    @Test
    public void aFragmentPlantsAnOwnedSaplingOnAnInfestedSiteAndARoofedSiteIsRefused() {
        BlockPos on = ground(0);
        EntityPlayerMP p = player("planter", 0, false);
        // A stone block 5 above the site is enough for it to count as roofed.
        world.func_175656_a(on.func_177981_b(5), Blocks.field_150348_b.func_176223_P());

        assertEquals(EnumActionResult.FAIL, plant(p, on));
        assertEquals("msg.insanetweaks.sapling.problem.roofed", key(last(p.getStatusMessages())));
        assertNull(saplingOf(p));
        // The refused plant consumed nothing: both fragments are still in hand.
        assertEquals(2, p.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());

        world.func_175698_g(on.func_177981_b(5));
        assertEquals(EnumActionResult.SUCCESS, plant(p, on));
        EntityCorruptedSapling s = saplingOf(p);
        assertNotNull(s);
        // The sapling stands on the block above the one used.
        assertEquals(on.func_177984_a(), new BlockPos(s));
        assertEquals(1, p.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());

        // A second plant by the same owner, 6 blocks away, is refused while the first sapling is
        // active, and only one sapling exists.
        assertEquals(EnumActionResult.FAIL, plant(p, on.func_177982_a(0, 0, 6)));
        assertEquals("msg.insanetweaks.sapling.problem.already_active", key(last(p.getStatusMessages())));
        assertEquals(1, near(EntityCorruptedSapling.class, on, 20).size());

        // A stone floor clear of the infested ground (which ends at x 16): no infestation.
        EntityPlayerMP other = player("planter2", 30, false);
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                world.func_175656_a(new BlockPos(30 + dx, 63, 24 + dz), Blocks.field_150348_b.func_176223_P());
            }
        }
        // The plant fails because the site is stone well clear of the infested ground.
        assertEquals(EnumActionResult.FAIL, plant(other, new BlockPos(30, 63, 24)));
        assertEquals("msg.insanetweaks.sapling.problem.no_infestation", key(last(other.getStatusMessages())));
    }

    @Test
    public void withItsRingedOwnerNearItLuresParasitesThenSendsTheFirstWaveFromThePool() throws Exception {
        // A 2 second lure, 5 waves and 60 seconds between them, so the 40 ticks below cover the
        // lure and the start of wave 1.
        plan(2, 5, 60);
        BlockPos on = ground(100);
        EntityPlayerMP owner = player("grower", 100, true);
        plant(owner, on);
        EntityCorruptedSapling s = saplingOf(owner);
        EntityShyco lured = shyco(on.func_177982_a(8, 1, 0));
        // With its own AI off, only the sapling's lure can make the sapling its target.
        lured.func_94061_f(true);

        tick(40);
        assertSame(s, lured.func_70638_az());
        assertTrue(SaplingTags.isBound(lured));
        TextComponentTranslation wave = last(owner.getStatusMessages());
        assertEquals("msg.insanetweaks.sapling.wave", wave.func_150268_i());
        // The message arguments read as wave 1 of 5.
        assertEquals(1, wave.func_150271_j()[0]);
        assertEquals(5, wave.func_150271_j()[1]);
        // Phase 1: 2 wanted, less the 1 already near, from the early pool (shyco only).
        List<EntityShyco> shycos = near(EntityShyco.class, on, 14);
        assertEquals(2, shycos.size());
        EntityShyco spawned = shycos.get(0) == lured ? shycos.get(1) : shycos.get(0);
        assertTrue(SaplingTags.isBound(spawned));
        // Uses the spawn's own y, so only the horizontal distance counts; spawns must land 5 to 13
        // blocks out.
        double d = Math.sqrt(spawned.func_70092_e(s.field_70165_t, spawned.field_70163_u, s.field_70161_v));
        assertTrue(d >= 5 && d <= 13);
        assertEquals("boss.insanetweaks.sapling.wave", key(bossBar(s).func_186744_e()));
        assertTrue(bossBar(s).func_186757_c().contains(owner));
        assertTrue(s.getProgress() > 0);

        // The wave's parasite also loses its AI, so the target it has after the next 40 ticks can
        // only come from the lure.
        spawned.func_94061_f(true);
        tick(40);
        assertSame("the next lure pass pulls the wave in too", s, spawned.func_70638_az());
    }

    @Test
    public void itPausesWhileItsOwnerIsAwayOrUnringedAndSaysWhyOnItsBossBar() throws Exception {
        // A 30 second lure keeps the sapling luring throughout, so any lack of progress comes from
        // the pause alone.
        plan(30, 5, 60);
        BlockPos on = ground(200);
        EntityPlayerMP owner = player("wanderer", 200, false);
        plant(owner, on);
        EntityCorruptedSapling s = saplingOf(owner);
        // Moves the owner 20 blocks from the site, which counts as away.
        owner.func_70107_b(220.5, 64, 0.5);

        tick(20);
        TextComponentTranslation paused = last(owner.getStatusMessages());
        assertEquals("msg.insanetweaks.sapling.paused", paused.func_150268_i());
        assertEquals("msg.insanetweaks.sapling.problem.owner_away", key(paused.func_150271_j()[0]));
        TextComponentTranslation title = (TextComponentTranslation) bossBar(s).func_186744_e();
        assertEquals("boss.insanetweaks.sapling.paused", title.func_150268_i());
        assertEquals("msg.insanetweaks.sapling.problem.owner_away", key(title.func_150271_j()[0]));
        assertEquals(BossInfo.Color.RED, bossBar(s).func_186736_g());
        // Progress stays at 0 while the sapling is paused.
        assertEquals(0.0, s.getProgress(), 0.0);

        // Back within 2 blocks but still without a ring, so the reason changes to no_ring.
        owner.func_70107_b(202.5, 64, 0.5);
        tick(20);
        assertEquals("msg.insanetweaks.sapling.problem.no_ring", key(last(owner.getStatusMessages()).func_150271_j()[0]));
        assertEquals(0.0, s.getProgress(), 0.0);

        // A ring in slot 2 counts as well as one in slot 1.
        BaublesApi.getBaublesHandler(owner).setStackInSlot(2, new ItemStack(CURSED_RING));
        tick(20);
        assertEquals("msg.insanetweaks.sapling.resumed", key(last(owner.getStatusMessages())));
        assertEquals("boss.insanetweaks.sapling.lure", key(bossBar(s).func_186744_e()));
        assertTrue(s.getProgress() > 0);
    }

    @Test
    public void theLastWaveBringsTheEliteAndTheBloomDropsTheFruit() throws Exception {
        // No lure, one wave and a 1 second interval, so 20 ticks reach the last wave and the
        // bloom.
        plan(0, 1, 1);
        BlockPos on = ground(300);
        EntityPlayerMP owner = player("harvester", 300, true);
        plant(owner, on);
        EntityCorruptedSapling s = saplingOf(owner);

        tick(20);
        assertTrue(s.field_70128_L);
        // The last wave here brings a single Hull within 14 blocks, bound like the rest.
        assertEquals(1, near(EntityHull.class, on, 14).size());
        assertTrue(SaplingTags.isBound(near(EntityHull.class, on, 14).get(0)));
        boolean fruit = false;
        for (EntityItem item : near(EntityItem.class, on, 4)) {
            fruit |= item.func_92059_d().func_77973_b() == ModItems.CORRUPTED_FRUIT;
        }
        assertTrue(fruit);
        assertEquals("msg.insanetweaks.sapling.bloom", key(last(owner.getChatMessages())));
        // After the bloom, no player is left on the boss bar.
        assertTrue(bossBar(s).func_186757_c().isEmpty());
    }

    @Test
    public void onlyItsOwnerSneakingEmptyHandedUprootsIt() {
        plan(30, 5, 60);
        BlockPos on = ground(400);
        EntityPlayerMP owner = player("gardener", 400, true);
        EntityPlayerMP stranger = player("stranger", 402, true);
        plant(owner, on);
        EntityCorruptedSapling s = saplingOf(owner);

        // A sneaking stranger is refused.
        stranger.func_70095_a(true);
        assertFalse(s.func_184230_a(stranger, EnumHand.MAIN_HAND));
        owner.func_70095_a(true);
        // The owner still holds the fragment left over from planting.
        assertFalse("a full hand does not uproot", s.func_184230_a(owner, EnumHand.MAIN_HAND));
        assertFalse(s.field_70128_L);

        // Empty-handed and sneaking, the owner uproots the sapling, which drops nothing within 4
        // blocks.
        owner.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        assertTrue(s.func_184230_a(owner, EnumHand.MAIN_HAND));
        assertTrue(s.field_70128_L);
        assertEquals("msg.insanetweaks.sapling.uprooted", key(last(owner.getChatMessages())));
        assertTrue(near(EntityItem.class, on, 4).isEmpty());
    }

    @Test
    public void aBoundParasiteHitByAPlayerTurnsOnThemAndItsDropsAndExperienceAreCut() {
        plan(30, 5, 60);
        BlockPos on = ground(500);
        EntityPlayerMP owner = player("keeper", 500, true);
        plant(owner, on);
        EntityCorruptedSapling s = saplingOf(owner);
        EntityShyco bound = shyco(on.func_177982_a(8, 1, 0));
        // No AI of their own: only the lure and the provoke rule pick these parasites' targets.
        bound.func_94061_f(true);
        tick(40);
        assertSame(s, bound.func_70638_az());

        EntityPlayerMP hitter = player("hitter", 506, false);
        // A player's hit makes the bound parasite target that player at once.
        bound.func_70097_a(DamageSource.func_76365_a(hitter), 1.0F);
        assertSame(hitter, bound.func_70638_az());
        tick(40);
        assertSame("the lure leaves a provoked parasite on its player", hitter, bound.func_70638_az());

        Item flesh = Item.func_111206_d("minecraft:rotten_flesh");
        // A penalty of 1 removes every drop except the seed fragment, taking the three entries
        // down to one.
        CFG.saplingDropPenalty = 1.0;
        List<EntityItem> drops = new ArrayList<>();
        drops.add(new EntityItem(world, 506, 64, 0, new ItemStack(flesh, 3)));
        drops.add(new EntityItem(world, 506, 64, 0, new ItemStack(ModItems.CORRUPTED_SEED_FRAGMENT)));
        drops.add(new EntityItem(world, 506, 64, 0, new ItemStack(flesh)));
        // The drops list is passed by reference, so the handlers' removals show up in drops
        // itself.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(bound, DamageSource.func_76365_a(hitter), drops, 0, true));
        assertEquals(1, drops.size());
        assertSame(ModItems.CORRUPTED_SEED_FRAGMENT, drops.get(0).func_92059_d().func_77973_b());

        // Half penalty halves the experience, from 10 to 5.
        CFG.saplingDropPenalty = 0.5;
        LivingExperienceDropEvent xp = new LivingExperienceDropEvent(bound, hitter, 10);
        MinecraftForge.EVENT_BUS.post(xp);
        assertEquals(5, xp.getDroppedExperience());

        // Spawned far from the sapling and never lured, so this parasite is unbound.
        EntityShyco free = shyco(new BlockPos(560, 64, 0));
        List<EntityItem> kept = new ArrayList<>();
        kept.add(new EntityItem(world, 560, 64, 0, new ItemStack(flesh)));
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(free, DamageSource.func_76365_a(hitter), kept, 0, true));
        LivingExperienceDropEvent freeXp = new LivingExperienceDropEvent(free, hitter, 10);
        MinecraftForge.EVENT_BUS.post(freeXp);
        assertEquals("an unbound parasite keeps its loot", 1, kept.size());
        assertEquals(10, freeXp.getDroppedExperience());
        // Leaves the drop penalty at 0.75 for the tests that run after this one.
        CFG.saplingDropPenalty = 0.75;
    }
}
