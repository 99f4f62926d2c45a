/*
 * Generates one sanctum at the world origin and inspects what the builder left: the hull, the
 * central chamber, the codex shelf, the sealed shaft, the anchors and the locked containers,
 * together with SanctumWorldData's record for the site. A second test saves and rereads that
 * record and edits only the copies, so the live record stays sealed for the other tests. A third
 * checks SanctumDungeonGuard for built, undecided and refused starts, and that the mixin config
 * lists the two mixins that consult it.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import com.jaldavel.insanetweaks.anchor.TileEntityPetrifiedAnchor;
import com.jaldavel.insanetweaks.init.ModBlocks;
import com.jaldavel.insanetweaks.init.ModElements;
import com.jaldavel.insanetweaks.integration.patchouli.CodexBook;
import com.jaldavel.insanetweaks.mixins.worldgen.MixinDoomlikeDungeonCenter;
import com.jaldavel.insanetweaks.mixins.worldgen.MixinRoguelikeDungeonGenerator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import electroblob.wizardry.registry.WizardryBlocks;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.tileentity.TileEntityImbuementAltar;
import electroblob.wizardry.tileentity.TileEntityReceptacle;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockTorch;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class SanctumGenerationTest {
    private static WorldServer world;
    private static SanctumSite site;

    @BeforeClass
    public static void generate() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        site = SanctumSite.find(world, 0, 0).generate();
    }

    private static IBlockState at(int x, int y, int z) {
        return world.func_180495_p(new BlockPos(x, y, z));
    }

    @Test
    public void buildsOneSealedSanctumWithHullChamberAnchorsAndLockedContainers() {
        SanctumLayout l = site.layout;
        SanctumWorldData data = SanctumWorldData.get(world);
        // TRUE marks a start whose generation went ahead.
        assertEquals(Boolean.TRUE, data.decision(site.id));
        // The box is stored as the bounds' x and z corners followed by the hull's y range.
        assertArrayEquals(new int[] {l.bounds.minX, l.bounds.minZ, l.bounds.maxX, l.bounds.maxZ, l.hullMinY, l.hullMaxY},
                data.box(site.id));
        assertFalse(data.isCleared(site.id));

        // The hull: every hull cell around the rooms is arcane wall, away from the shaft the builder writes last.
        int hull = 0;
        for (SanctumLayout.Room room : l.rooms) {
            SanctumBox o = room.outer;
            // Walks a one-block shell around each room's outer box; cells the layout does not call
            // hull are skipped.
            for (int x = o.minX - 1; x <= o.maxX + 1; x++)
                for (int y = o.minY - 1; y <= o.maxY + 1; y++)
                    for (int z = o.minZ - 1; z <= o.maxZ + 1; z++) {
                        // Cells within 2 of the shaft in both x and z are skipped, a 5 by 5
                        // column; shaftX 10 covers x 8 to 12.
                        if (!l.isHull(x, y, z) || Math.abs(x - l.shaftX) <= 2 && Math.abs(z - l.shaftZ) <= 2) continue;
                        assertSame("hull at " + x + "," + y + "," + z, ModBlocks.ARCANE_WALL, at(x, y, z).func_177230_c());
                        hull++;
                    }
        }
        // Fails if the scan checked almost nothing.
        assertTrue(hull > 100);

        // The chamber: the centre altar holds the crystal, four receptacles face out from it (M6), one lit with Abomination.
        int[] c = l.altars.get(4);
        TileEntity altar = world.func_175625_s(new BlockPos(c[0], c[1], c[2]));
        assertSame(WizardryItems.magic_crystal, ((TileEntityImbuementAltar) altar).getStack().func_77973_b());
        int abomination = 0;
        for (EnumFacing side : new EnumFacing[] {EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST}) {
            // Each receptacle sits two blocks out from the altar, using twice the facing's
            // offsets.
            BlockPos pos = new BlockPos(c[0] + 2 * side.func_82601_c(), c[1], c[2] + 2 * side.func_82599_e());
            assertSame(WizardryBlocks.receptacle, world.func_180495_p(pos).func_177230_c());
            // The receptacle's facing property must equal the direction it was placed in, so each
            // one points away from the altar.
            assertEquals(side, world.func_180495_p(pos).func_177229_b(BlockTorch.field_176596_a));
            if (((TileEntityReceptacle) world.func_175625_s(pos)).getElement() == ModElements.ABOMINATION) abomination++;
        }
        assertTrue(ModElements.EXTENDED);
        assertEquals(1, abomination);

        // The codex sits on its shelf (M5); the ward closes the ladder shaft.
        TileEntity shelf = world.func_175625_s(new BlockPos(l.codexLectern[0], l.codexLectern[1], l.codexLectern[2]));
        boolean codex = false;
        // Any slot holding the codex is enough; |= keeps a hit once found.
        for (int i = 0; i < ((IInventory) shelf).func_70302_i_(); i++) codex |= CodexBook.isCodex(((IInventory) shelf).func_70301_a(i));
        assertTrue(codex);
        assertSame(ModBlocks.ARCANE_WARD, at(l.shaftX, l.wardY, l.shaftZ).func_177230_c());
        // The ladder starts one block above the ward.
        assertSame(ModBlocks.ARCANE_LADDER, at(l.shaftX, l.wardY + 1, l.shaftZ).func_177230_c());

        assertFalse(l.anchors.isEmpty());
        for (int[] a : l.anchors) {
            TileEntity te = world.func_175625_s(new BlockPos(a[0], a[1], a[2]));
            assertEquals(Long.valueOf(site.id), ((TileEntityPetrifiedAnchor) te).sanctumId());
            // Anchors are looked up by packed position, and none starts done.
            assertFalse(data.isAnchorDone(site.id, new BlockPos(a[0], a[1], a[2]).func_177986_g()));
        }
        // There is at least one container per layout chest; the record may hold more.
        assertTrue(data.containers(site.id).size() >= l.chests.size());
        for (long packed : data.containers(site.id)) {
            TileEntity te = world.func_175625_s(BlockPos.func_177969_a(packed));
            assertEquals(Long.valueOf(site.id), SanctumLocks.sanctumOf(te));
            // Each container's tile data names the lock owner that SanctumLocks.ownerOf derives
            // from the site id.
            assertEquals(SanctumLocks.ownerOf(site.id), te.getTileData().func_186857_a("arcaneLockOwner"));
        }
        for (int[] chest : l.chests)
            if (chest[4] == SanctumLayout.CHEST_MAIN)
                assertEquals(SanctumBuilder.MAIN_LOOT,
                        ((TileEntityChest) world.func_175625_s(new BlockPos(chest[0], chest[1], chest[2]))).func_184276_b());
    }

    @Test
    public void recordsSurviveASaveAndALoad() {
        SanctumWorldData data = SanctumWorldData.get(world);
        // After func_71267_a(false), the record is reread through savedData("data") under NAME.
        world.func_73046_m().func_71267_a(false);
        MapStorage reread = world.func_73046_m().savedData("data");
        SanctumWorldData back = (SanctumWorldData) reread.func_75742_a(SanctumWorldData.class, SanctumWorldData.NAME);
        // A different instance shows that the record was read back rather than returned from a
        // cache.
        assertNotSame(data, back);
        assertEquals(Boolean.TRUE, back.decision(site.id));
        assertArrayEquals(data.box(site.id), back.box(site.id));
        assertEquals(data.containers(site.id), back.containers(site.id));
        assertEquals(data.element(site.id), back.element(site.id));

        // Done anchors, the cleared flag and swept chunks come back too (on the copy, the live record stays sealed).
        int[] first = site.layout.anchors.get(0);
        assertFalse(back.isAnchorDone(site.id, new BlockPos(first[0], first[1], first[2]).func_177986_g()));
        for (int[] a : site.layout.anchors) back.anchorDone(site.id, new BlockPos(a[0], a[1], a[2]).func_177986_g());
        // The chunk holding the box's minimum corner.
        int cx = site.layout.bounds.minX >> 4, cz = site.layout.bounds.minZ >> 4;
        back.markSwept(site.id, ChunkPos.func_77272_a(cx, cz));
        SanctumWorldData again = new SanctumWorldData(SanctumWorldData.NAME);
        // Writes to a new compound and reads it into a fresh instance, without touching storage.
        again.func_76184_a(back.func_189551_b(new NBTTagCompound()));
        assertTrue(again.isCleared(site.id));
        assertFalse(again.clearedNeedingSweep(cx, cz).contains(site.id));
        // Only the marked chunk is swept, so the neighbouring chunk still needs a sweep.
        assertTrue(again.clearedNeedingSweep(cx + 1, cz).contains(site.id));
        assertFalse(data.isCleared(site.id));
    }

    @Test
    public void foreignDungeonsAreKeptAwayFromUndecidedAndBuiltStartsOnly() {
        assertTrue(SanctumDungeonGuard.blocks(world, site.startX, site.startZ));
        assertTrue(SanctumDungeonGuard.blocks(world, site.startX + 8, site.startZ - 8));
        int far = site.startX + 9;
        while (SanctumSite.nearestStart(world, far, site.startZ) <= 8) far++;
        assertFalse(SanctumDungeonGuard.blocks(world, far, site.startZ));

        // A start in an excluded biome blocks while undecided; once generation refuses it, it neither builds nor blocks.
        SanctumSite ocean = SanctumSite.find(world, 0, 6);
        world.func_72863_F().func_186025_d(ocean.startX, ocean.startZ).func_76616_a(new byte[256]);
        // Before generation decides it, this start still blocks.
        assertTrue(SanctumDungeonGuard.blocks(world, ocean.startX, ocean.startZ));
        ocean.generate();
        assertEquals(Boolean.FALSE, SanctumWorldData.get(world).decision(ocean.id));
        // A refused start records no box.
        assertNull(SanctumWorldData.get(world).box(ocean.id));
        int[] oc = ocean.layout.altars.get(4);
        // The centre altar of the refused layout was never placed.
        assertNotSame(WizardryBlocks.imbuement_altar, at(oc[0], oc[1], oc[2]).func_177230_c());
        assertFalse(SanctumDungeonGuard.blocks(world, ocean.startX, ocean.startZ));

        // The two mixins that ask the guard ship in the mixin config.
        JsonObject config = new JsonParser().parse(new InputStreamReader(
                SanctumGenerationTest.class.getResourceAsStream("/mixins.insanetweaks.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> mixins = new ArrayList<>();
        // Full class names are the package field joined to each entry with a dot.
        for (JsonElement e : config.getAsJsonArray("mixins")) mixins.add(config.get("package").getAsString() + "." + e.getAsString());
        assertTrue(mixins.contains(MixinDoomlikeDungeonCenter.class.getName()));
        assertTrue(mixins.contains(MixinRoguelikeDungeonGenerator.class.getName()));
    }
}
