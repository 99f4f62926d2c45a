/*
 * Builds one sanctum from a precomputed layout, writing only inside a clip box. Nearly every write
 * is either intersected with the clip or tested against it. Every random choice comes from
 * SanctumNoise, keyed by the layout seed, the block position and a channel number. So a block gets
 * the same result whichever call's clip covers it, and the separate calls join into one consistent
 * structure. build runs the passes in a fixed order: hull, shells, clearing, contents, decoration,
 * then the shaft. A per-build Palette caches the block states it resolves, while the static WARNED
 * set is shared by every build.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.anchor.AnchorPool;
import com.jaldavel.insanetweaks.anchor.TileEntityPetrifiedAnchor;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.ArcaneSanctumCategory;
import com.jaldavel.insanetweaks.init.ModBlocks;
import com.jaldavel.insanetweaks.init.ModElements;
import com.jaldavel.insanetweaks.util.NativeElements;
import com.windanesz.ancientspellcraft.tileentity.TileRune;

import electroblob.wizardry.block.BlockPedestal;
import electroblob.wizardry.block.BlockRunestone;
import electroblob.wizardry.constants.Element;
import electroblob.wizardry.registry.WizardryBlocks;
import electroblob.wizardry.tileentity.TileEntityImbuementAltar;
import electroblob.wizardry.tileentity.TileEntityReceptacle;
import electroblob.wizardry.tileentity.TileEntityTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntPredicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockEndPortalFrame;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockSilverfish;
import net.minecraft.block.BlockSkull;
import net.minecraft.block.BlockStoneBrick;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.BlockTripWire;
import net.minecraft.block.BlockTripWireHook;
import net.minecraft.block.BlockVine;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityPainting;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBed;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Applies a {@link SanctumLayout} to the world inside a clip box: hull, room shells,
 * contents, decoration and the entrance shaft. Shelf and dispenser fills go through
 * {@link SanctumBooks} and {@link SanctumTraps}, chests through the loot tables below.
 */
public final class SanctumBuilder {

    /** Chest loot tables by chest kind. */
    public static final ResourceLocation MAIN_LOOT = new ResourceLocation("insanetweaks", "chests/arcane_sanctum");
    /**
     * Used for chests of any kind that table() does not map, as well as for the minor kind.
     */
    public static final ResourceLocation MINOR_LOOT = new ResourceLocation("insanetweaks", "chests/arcane_sanctum_minor");
    public static final ResourceLocation FORGE_LOOT = new ResourceLocation("insanetweaks", "chests/arcane_sanctum_forge");
    public static final ResourceLocation WORKSHOP_LOOT = new ResourceLocation("insanetweaks", "chests/arcane_sanctum_workshop");

    /**
     * Flag 2 sends each change to clients but sets off no neighbour block updates, so blocks
     * placed during the build do not react to one another.
     */
    private static final int FLAGS = 2;
    /** Search limit for the cavern floor above a sanctum in a roofed dimension. */
    private static final int CAVERN_LIMIT = 120;
    /** Block ids already warned about, so a missing one is logged only once. */
    private static final Set<String> WARNED = new HashSet<>();

    private SanctumBuilder() {}

    /**
     * The order of passes matters. Each room's outer box is filled solid first, and the interior
     * is then cleared back to air. Carves run after that, so they cut through shells that are
     * already in place. Contents are placed before decorate, whose per-cell world check then sees
     * them. The shaft comes last, so it can overwrite any of the earlier passes.
     */
    public static void build(World world, SanctumLayout l, SanctumBox clip, long sanctumId) {
        SanctumWorldData data = SanctumWorldData.get(world);
        // The palette reads the dimension id and the element recorded for this sanctum. A null
        // element leaves it with no runestone or pedestal.
        Palette p = new Palette(world.field_73011_w.getDimension(), data.element(sanctumId));

        // The outer hull is written only when SanctumHull.shouldBuild accepts whether the world
        // data holds a box for this sanctum and whether the sanctum is cleared.
        if (SanctumHull.shouldBuild(data.box(sanctumId) != null, data.isCleared(sanctumId))) {
            hull(world, l, clip);
        }

        // Chamber rooms get no palette shell from this loop.
        for (SanctumLayout.Room room : l.rooms) {
            if (room.type == SanctumLayout.RoomType.CHAMBER) continue;
            fillWalls(world, l, room.outer, clip, p);
        }

        // The first room's shell is solid sealed stone.
        fill(world, l.rooms.get(0).outer, clip, p.sealed());

        // shrink(1) returns null for a room too small to have an interior, and that room is
        // skipped. Room 0 was just filled whole with sealed stone, so clearing its interior here
        // leaves a one-block sealed shell. Descent rooms keep their filled interiors.
        for (SanctumLayout.Room room : l.rooms) {
            SanctumBox in = room.outer.shrink(1);
            if (in == null) continue;
            if (room.type == SanctumLayout.RoomType.DESCENT) continue;
            fill(world, in, clip, Blocks.field_150350_a.func_176223_P());
        }
        // Carves are cleared after the shells, so they open passages through walls that were
        // written moments before.
        for (SanctumBox carve : l.carves) fill(world, carve, clip, Blocks.field_150350_a.func_176223_P());

        contents(world, l, clip, p, sanctumId);
        for (SanctumLayout.Room room : l.rooms) decorate(world, l, room, clip);
        shaft(world, l, clip, p);
    }

    /**
     * Places arcane wall on the surface of each room's box, grown by one block on every side,
     * wherever the layout's isHull test accepts the cell.
     */
    private static void hull(World world, SanctumLayout l, SanctumBox clip) {
        IBlockState wall = ModBlocks.ARCANE_WALL.func_176223_P();
        for (SanctumLayout.Room room : l.rooms) {
            SanctumBox o = room.outer;
            // The grown box g is kept whole even though the loop only runs over its clipped part
            // c.
            SanctumBox g = new SanctumBox(o.minX - 1, o.minY - 1, o.minZ - 1, o.maxX + 1, o.maxY + 1, o.maxZ + 1);
            SanctumBox c = g.intersection(clip);
            if (c == null) continue;
            for (int x = c.minX; x <= c.maxX; x++)
                for (int y = c.minY; y <= c.maxY; y++)
                    for (int z = c.minZ; z <= c.maxZ; z++) {
                        // The surface test uses g's bounds rather than c's, so the clip edge is
                        // never mistaken for a hull face. For example, with g spanning x 9..21 and
                        // the clip starting at x 15, the cell at x = 15 is not surface, because
                        // g.minX is 9.
                        boolean surface = x == g.minX || x == g.maxX || y == g.minY || y == g.maxY
                                || z == g.minZ || z == g.maxZ;
                        // Only the grown box's surface, and only where the layout marks hull.
                        if (!surface) continue;
                        if (!l.isHull(x, y, z)) continue;
                        world.func_180501_a(new BlockPos(x, y, z), wall, FLAGS);
                    }
        }
    }

    /**
     * Writes p.shell at every cell of the box, interior included, so each cell gets its own
     * noise-chosen block. The later interior clear removes everything but the outer layer.
     */
    private static void fillWalls(World world, SanctumLayout l, SanctumBox box, SanctumBox clip, Palette p) {
        SanctumBox c = box.intersection(clip);
        if (c == null) return;
        for (int x = c.minX; x <= c.maxX; x++)
            for (int y = c.minY; y <= c.maxY; y++)
                for (int z = c.minZ; z <= c.maxZ; z++)
                    world.func_180501_a(new BlockPos(x, y, z), p.shell(l, x, y, z), FLAGS);
    }

    /**
     * Writes one state over the part of the box inside the clip. It writes nothing when the two
     * boxes are disjoint.
     */
    private static void fill(World world, SanctumBox box, SanctumBox clip, IBlockState state) {
        SanctumBox c = box.intersection(clip);
        if (c == null) return;
        for (int x = c.minX; x <= c.maxX; x++)
            for (int y = c.minY; y <= c.maxY; y++)
                for (int z = c.minZ; z <= c.maxZ; z++)
                    world.func_180501_a(new BlockPos(x, y, z), state, FLAGS);
    }

    // ---------------- contents ----------------

    private static void contents(World world, SanctumLayout l, SanctumBox clip, Palette p, long sanctumId) {
        // Places every fixed item in the layout. Most items are skipped unless their own position
        // is inside the clip. Shelf, workbench, chest and potion-box tiles are locked to sanctumId
        // after they are filled.
        ArcaneSanctumCategory cfg = ModConfig.arcaneSanctum;

        // The seal: a wall of sealed stone with the unseal button at its centre.
        SanctumBox seal = l.seal.intersection(clip);
        if (seal != null) {
            for (int x = seal.minX; x <= seal.maxX; x++)
                for (int y = seal.minY; y <= seal.maxY; y++)
                    for (int z = seal.minZ; z <= seal.maxZ; z++) {
                        // Exactly one cell of the seal box, the layout's button position, gets the
                        // unseal button. Every other cell gets sealed stone.
                        boolean centre = x == l.button[0] && y == l.button[1] && z == l.button[2];
                        set(world, x, y, z, centre ? p.button() : p.sealed());
                    }
        }

        fill(world, l.dais, clip, p.chiseled());
        // Altar index 4 is the centre altar, and receptacles() also reads altars.get(4), so the
        // layout must supply at least five altars. Index 4 always gets a crystal, even if it is
        // listed as a dust altar.
        for (int i = 0; i < l.altars.size(); i++) {
            int[] a = l.altars.get(i);
            if (!clip.contains(a[0], a[1], a[2])) continue;
            BlockPos pos = new BlockPos(a[0], a[1], a[2]);
            world.func_180501_a(pos, WizardryBlocks.imbuement_altar.func_176223_P(), FLAGS);
            // An empty stack is never set on the altar, so an altar whose item is not registered
            // is left empty.
            ItemStack stack = i == 4 ? crystal()
                    : isDust(l, a) ? abominationDust() : ItemStack.field_190927_a;
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof TileEntityImbuementAltar && !stack.func_190926_b())
                ((TileEntityImbuementAltar) te).setStack(stack);
        }
        // Each pillar is an (x, z) pair that becomes an eight-block sealed column, from floorY2 up
        // to floorY2 + 7.
        for (int[] c : l.pillars)
            for (int y = l.floorY2; y <= l.floorY2 + 7; y++) setIn(world, clip, c[0], y, c[1], p.sealed());

        // All stairs share the single stairFacing.
        IBlockState stair = withFacing(p.stairs(), facing(l.stairFacing));
        for (int[] s : l.stairs) setIn(world, clip, s[0], s[1], s[2], stair);

        for (int[] prop : l.props) {
            if (!clip.contains(prop[0], prop[1], prop[2])) continue;
            BlockPos pos = new BlockPos(prop[0], prop[1], prop[2]);
            if (prop[3] == SanctumLayout.PROP_SHULKER) { potionBox(world, l, pos, sanctumId); continue; }
            // withFacing leaves the state unchanged for prop blocks that have no matching facing
            // property, so d[4] matters only for blocks that do.
            world.func_180501_a(pos, withFacing(p.prop(prop[3]), facing(prop[4])), FLAGS);
            if (prop[3] == SanctumLayout.PROP_EBW_SHELF) {
                // Fill before locking.
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof IInventory) {
                    // Book rolls are seeded by the layout seed and the shelf's position, so the
                    // same shelf fills the same way on every build.
                    SanctumBooks.fill((IInventory) te, l.seed, prop[0], prop[1], prop[2],
                            cfg.bookshelfBookRolls, cfg.bookshelfBookChance);
                    SanctumBooks.fillExtras((IInventory) te, l.seed, prop[0], prop[1], prop[2],
                            cfg.bookshelfExtraRolls, cfg.bookshelfTreasureChance, cfg.bookshelfInsaneBookChance);
                }
                // The shelf is locked whenever it has a tile, even if that tile is not an
                // inventory and was not filled.
                if (te != null) SanctumLocks.lock(te, sanctumId);
            } else if (prop[3] == SanctumLayout.PROP_ARCANE_WORKBENCH) {
                TileEntity te = world.func_175625_s(pos);
                if (te != null) SanctumLocks.lock(te, sanctumId);
            }
        }

        // Each dispenser faces d[3] and is loaded by SanctumTraps, seeded by its position.
        // Dispensers are not locked.
        for (int[] d : l.trapDispensers) {
            if (!clip.contains(d[0], d[1], d[2])) continue;
            BlockPos pos = new BlockPos(d[0], d[1], d[2]);
            world.func_180501_a(pos, Blocks.field_150367_z.func_176223_P()
                    .func_177226_a(BlockDispenser.field_176441_a, facing(d[3])), FLAGS);
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof IInventory)
                SanctumTraps.load((IInventory) te, l.seed, d[0], d[1], d[2]);
        }

        for (int[] c : l.chests) {
            if (!clip.contains(c[0], c[1], c[2])) continue;
            BlockPos pos = new BlockPos(c[0], c[1], c[2]);
            world.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P()
                    .func_177226_a(BlockChest.field_176459_a, facing(c[3])), FLAGS);
            TileEntity te = world.func_175625_s(pos);
            if (!(te instanceof TileEntityChest)) continue;
            TileEntityChest chest = (TileEntityChest) te;
            // The loot table is attached with a seed derived from the chest position, which keeps
            // the loot deterministic per chest.
            chest.func_189404_a(table(c[4]), SanctumNoise.seedAt(l.seed, c[0], c[1], c[2]));
            // Only main chests can roll a bauble, and only when noise channel 70 falls below the
            // configured chance. Channel 71 chooses the bauble.
            if (c[4] == SanctumLayout.CHEST_MAIN && SanctumNoise.at(l.seed, c[0], c[1], c[2], 70) < cfg.mainChestBaubleChance) {
                ItemStack bauble = SanctumBaubles.pick(SanctumNoise.at(l.seed, c[0], c[1], c[2], 71));
                if (!bauble.func_190926_b()) {
                    // The slot is the channel 72 noise scaled by the inventory size. For a 27-slot
                    // chest, noise 0.5 gives slot 13. The min keeps a value of 1.0 inside the last
                    // slot.
                    int slot = (int) (SanctumNoise.at(l.seed, c[0], c[1], c[2], 72) * chest.func_70302_i_());
                    chest.func_70299_a(Math.min(slot, chest.func_70302_i_() - 1), bauble);
                }
            }
            SanctumLocks.lock(chest, sanctumId);
        }

        // Every anchor belongs to this sanctum; room anchors also get a seeded pick
        // from the room pool pinned at generation.
        AnchorPool roomPool = AnchorPool.parse(cfg.roomAnchorPool);
        for (int[] a : l.anchors) {
            if (!clip.contains(a[0], a[1], a[2])) continue;
            BlockPos pos = new BlockPos(a[0], a[1], a[2]);
            world.func_180501_a(pos, ModBlocks.PETRIFIED_ANCHOR.func_176223_P(), FLAGS);
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof TileEntityPetrifiedAnchor) {
                TileEntityPetrifiedAnchor anchor = (TileEntityPetrifiedAnchor) te;
                anchor.setSanctum(sanctumId);
                if (a[3] == SanctumLayout.POOL_ROOM) {
                    String id = roomPool.pick(SanctumNoise.at(l.seed, a[0], a[1], a[2], 80));
                    // A null pick leaves the anchor unpinned, but it still belongs to the sanctum.
                    if (id != null) anchor.pinAtGeneration(id);
                }
            }
        }

        // Magic lights, set to never expire.
        for (int[] m : l.magicLights) {
            if (!clip.contains(m[0], m[1], m[2])) continue;
            BlockPos pos = new BlockPos(m[0], m[1], m[2]);
            world.func_180501_a(pos, WizardryBlocks.magic_light.func_176223_P(), FLAGS);
            TileEntity te = world.func_175625_s(pos);
            // Lifetime -1 is applied only when the tile is a TileEntityTimer.
            if (te instanceof TileEntityTimer)
                ((TileEntityTimer) te).setLifetime(-1);
        }

        // Sparse glowstone, seeded per spot.
        for (int[] spot : l.glowSpots)
            if (SanctumNoise.at(l.seed, spot[0], spot[1], spot[2], 12) < 0.15) {
                // A spot gets glowstone when noise channel 12 is below 0.15, which is roughly one
                // spot in seven.
                setIn(world, clip, spot[0], spot[1], spot[2], Blocks.field_150426_aN.func_176223_P());
            }

        // decor() checks the clip itself, because beds and paintings test more than one position.
        for (int[] d : l.decor) decor(world, l, clip, d, sanctumId);

        ritual(world, l, clip);

        // The codex lectern is optional, and a null entry means there is none. Its oak bookshelf
        // faces codex[3] before SanctumCodex fills it.
        int[] codex = l.codexLectern;
        if (codex != null && clip.contains(codex[0], codex[1], codex[2])) {
            BlockPos at = new BlockPos(codex[0], codex[1], codex[2]);
            world.func_180501_a(at,
                    withFacing(WizardryBlocks.oak_bookshelf.func_176223_P(), facing(codex[3])), FLAGS);
            SanctumCodex.fill(world, at);
        }

        // Receptacles around the centre altar; with extended elements a seeded run of them is lit.
        receptacles(world, l, clip);
    }

    /**
     * Places a receptacle two blocks from the centre altar on each of the four cardinal sides. The
     * torch property of each one is set to the side it lies on.
     */
    private static void receptacles(World world, SanctumLayout l, SanctumBox clip) {
        int[] c = l.altars.get(4);
        // lit is 1 to 4: noise 0.6 gives 1 + min(3, 2) = 3.
        int lit = 1 + Math.min(3, (int) (SanctumNoise.at(l.seed, c[0], c[1], c[2], 170) * 4.0));
        // first is 0 to 3 and indexes into sides.
        int first = Math.min(3, (int) (SanctumNoise.at(l.seed, c[0], c[1], c[2], 171) * 4.0));
        List<Element> others = new ArrayList<>();
        // The candidate elements are the native elements minus MAGIC.
        for (Element e : NativeElements.values()) if (e != Element.MAGIC) others.add(e);
        // N, E, S, W: the lit run starts at `first` and goes clockwise.
        EnumFacing[] sides = {EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST};
        for (int i = 0; i < sides.length; i++) {
            EnumFacing s = sides[i];
            BlockPos pos = new BlockPos(c[0] + 2 * s.func_82601_c(), c[1], c[2] + 2 * s.func_82599_e());
            if (!clip.contains(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())) continue;
            world.func_180501_a(pos, WizardryBlocks.receptacle.func_176223_P()
                    .func_177226_a(BlockTorch.field_176596_a, s), FLAGS);
            // order counts clockwise from first. With first = 2: south is 0, west 1, north 2, east
            // 3. With lit = 3, that lights south, west and north and leaves east dark.
            int order = (i - first + 4) % 4;
            // Receptacles are always placed, but they get an element only when extended elements
            // are on and Abomination exists. Otherwise they keep their default element.
            if (!ModElements.EXTENDED || ModElements.ABOMINATION == null) continue;
            if (order >= lit) continue; // corners left dark
            // A receptacle other than the first lit one takes others[floor(noise172 × size)],
            // using noise read at its own position. The min clamps a noise of 1.0 to the last
            // index.
            TileEntity te = world.func_175625_s(pos);
            if (!(te instanceof TileEntityReceptacle)) continue;
            // The first lit corner is always Abomination; the rest take a seeded other element.
            Element element = order == 0 || others.isEmpty()
                    ? ModElements.ABOMINATION
                    : others.get(Math.min(others.size() - 1, (int) (SanctumNoise.at(l.seed, pos.func_177958_n(),
                            pos.func_177956_o(), pos.func_177952_p(), 172) * others.size())));
            ((TileEntityReceptacle) te).setElement(element);
        }
    }

    /**
     * Does nothing when ritualKind is negative. Otherwise hintChest must be non-null, because its
     * facing is read before the rune loop and is shared by every rune and by the chest.
     */
    private static void ritual(World world, SanctumLayout l, SanctumBox clip) {
        if (l.ritualKind < 0) return;
        Block runeBlock = Block.func_149684_b("ancientspellcraft:placed_rune");
        EnumFacing face = facing(l.hintChest[3]);
        for (int[] r : l.runes) {
            // When the placed-rune block is not registered, every rune is skipped, but the hint
            // chest is still placed.
            if (runeBlock == null || runeBlock == Blocks.field_150350_a || !clip.contains(r[0], r[1], r[2])) continue;
            // The rune item comes from SanctumRituals.rune with r[3] and r[4] (as a char), looked
            // up by registry name.
            Item rune = Item.func_111206_d(SanctumRituals.rune(r[3], (char) r[4]));
            if (rune == null) continue; // rune item missing: skip this one
            BlockPos pos = new BlockPos(r[0], r[1], r[2]);
            world.func_180501_a(pos, runeBlock.func_176223_P(), FLAGS);
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof TileRune) {
                ((TileRune) te).setRune(rune);
                ((TileRune) te).setDirection(face);
            }
        }
        int[] c = l.hintChest;
        if (!clip.contains(c[0], c[1], c[2])) return;
        BlockPos pos = new BlockPos(c[0], c[1], c[2]);
        world.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P()
                .func_177226_a(BlockChest.field_176459_a, face), FLAGS);
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityChest)
            ((TileEntityChest) te).func_70299_a(13, SanctumRitualBook.create(l.ritualKind));
    }

    /**
     * Serves both the shulker prop and the shulker decor. The box is filled by SanctumPotions,
     * seeded by position, and locked whenever a tile exists, even if nothing was filled.
     */
    private static void potionBox(World world, SanctumLayout l, BlockPos pos, long sanctumId) {
        world.func_180501_a(pos, Blocks.field_190987_dv.func_176223_P(), FLAGS);
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof IInventory)
            SanctumPotions.fill((IInventory) te, l.seed,
                    pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        if (te != null) SanctumLocks.lock(te, sanctumId);
    }

    /**
     * Beds and paintings return early and check the clip themselves. Every other kind needs its
     * own position inside the clip.
     */
    private static void decor(World world, SanctumLayout l, SanctumBox clip, int[] d, long sanctumId) {
        BlockPos pos = new BlockPos(d[0], d[1], d[2]);
        EnumFacing face = facing(d[4]);
        if (d[3] == SanctumLayout.DECOR_BED) {
            // The colour index is floor(noise120 × 16), one of 16 dye colours, so noise 0.4 gives
            // colour 6. It is read at the foot position, so both halves share it.
            EnumDyeColor colour = EnumDyeColor
                    .func_176764_b((int) (SanctumNoise.at(l.seed, d[0], d[1], d[2], 120) * 16));
            int[] head = SanctumLayout.bedHead(d);
            bedPart(world, clip, pos, face, BlockBed.EnumPartType.FOOT, colour);
            bedPart(world, clip, new BlockPos(head[0], head[1], head[2]), face,
                    BlockBed.EnumPartType.HEAD, colour);
            return;
        }
        if (d[3] == SanctumLayout.DECOR_PAINTING) {
            // A painting spawns only when the cells three blocks out on both x and z diagonals lie
            // in the clip. It is dropped if it reports no valid surface.
            if (clip.contains(d[0] - 3, d[1], d[2] - 3) && clip.contains(d[0] + 3, d[1], d[2] + 3)) {
                EntityPainting painting = new EntityPainting(world, pos, face);
                if (painting.func_70518_d()) world.func_72838_d(painting);
            }
            return;
        }
        if (!clip.contains(d[0], d[1], d[2])) return;
        switch (d[3]) {
            // The armour element is read again from the world data for this sanctum. It may be
            // null.
            case SanctumLayout.DECOR_ARMOR_STAND: armorStand(world, l, d, face, SanctumWorldData.get(world).element(sanctumId)); break;
            case SanctumLayout.DECOR_SHULKER: potionBox(world, l, pos, sanctumId); break;
            case SanctumLayout.DECOR_ENDER_CHEST: world.func_180501_a(pos, withFacing(Blocks.field_150477_bB.func_176223_P(), face), FLAGS); break;
            case SanctumLayout.DECOR_PORTAL_FRAME:
                // The frame faces d[4], and its second boolean property is true only when d[5] is
                // 1.
                world.func_180501_a(pos, Blocks.field_150378_br.func_176223_P()
                        .func_177226_a(BlockEndPortalFrame.field_176508_a, face)
                        .func_177226_a(BlockEndPortalFrame.field_176507_b, d[5] == 1), FLAGS);
                break;
            case SanctumLayout.DECOR_SKULL:
                world.func_180501_a(pos, Blocks.field_150465_bP.func_176223_P()
                        .func_177226_a(BlockSkull.field_176418_a, EnumFacing.UP), FLAGS);
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof TileEntitySkull) {
                    ((TileEntitySkull) te).func_152107_a(d[5] == 1 ? 1 : 0);
                    ((TileEntitySkull) te).func_145903_a(
                            (int) (SanctumNoise.at(l.seed, d[0], d[1], d[2], 121) * 16));
                }
                break;
            default: break;
        }
    }

    /**
     * Writes one bed half only when it is inside the clip. A bed that straddles the clip edge
     * therefore gets each half from a different build call.
     */
    private static void bedPart(World world, SanctumBox clip, BlockPos pos, EnumFacing face,
            BlockBed.EnumPartType part, EnumDyeColor colour) {
        if (!clip.contains(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())) return;
        world.func_180501_a(pos, Blocks.field_150324_C.func_176223_P()
                .func_177226_a(BlockBed.field_185512_D, face)
                .func_177226_a(BlockBed.field_176472_a, part), FLAGS);
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityBed)
            ((TileEntityBed) te).func_193052_a(colour);
    }

    /** Wizardry armour ids by theme and slot (head, chest, legs, feet). */
    private static final String[][] ARMOUR = {
            {"wizard_hat", "wizard_robe", "wizard_leggings", "wizard_boots"},
            {"sage_hat", "sage_robe", "sage_leggings", "sage_boots"},
            {"battlemage_helmet", "battlemage_chestplate", "battlemage_leggings", "battlemage_boots"},
            {"warlock_hood", "warlock_robe", "warlock_leggings", "warlock_boots"}};
    /**
     * Indexes line up with the ARMOUR columns: head, chest, legs, feet.
     */
    private static final EntityEquipmentSlot[] ARMOUR_SLOTS = {
            EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST,
            EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};

    /**
     * Spawns an armour stand centred on the block, turned to the facing's horizontal angle,
     * wearing one or two pieces of one suit.
     */
    private static void armorStand(World world, SanctumLayout l, int[] d, EnumFacing face,
            String element) {
        EntityArmorStand stand = new EntityArmorStand(world);
        stand.func_70012_b(d[0] + 0.5, d[1], d[2] + 0.5, face.func_185119_l(), 0);
        // Seeded pieces of a seeded suit; the element picks the elemental variant when it exists.
        int pieces = SanctumNoise.at(l.seed, d[0], d[1], d[2], 110) < 0.5 ? 1 : 2;
        int first = Math.min(3, (int) (SanctumNoise.at(l.seed, d[0], d[1], d[2], 111) * 4));
        // The second piece strides by 1-3 slots, so the two pieces never share a slot.
        int step = 1 + Math.min(2, (int) (SanctumNoise.at(l.seed, d[0], d[1], d[2], 112) * 3));
        // kind picks one of the four suits. The min guards against a noise value of 1.0.
        int kind = Math.min(ARMOUR.length - 1, (int) (SanctumNoise.at(l.seed, d[0], d[1], d[2], 113) * ARMOUR.length));
        for (int i = 0; i < pieces; i++) {
            int slot = (first + i * step) & 3;
            String name = "ebwizardry:" + ARMOUR[kind][slot];
            // The elemental id is tried first, such as the base name plus "_" plus the element,
            // and the plain id is used if it does not exist. A slot with neither id registered is
            // left empty.
            Item item = element == null ? null
                    : Item.func_111206_d(name + "_" + element);
            if (item == null) item = Item.func_111206_d(name);
            if (item == null) continue;
            ItemStack piece = new ItemStack(item);
            // A damageable piece is set to one below its maximum value, clamped at zero.
            if (piece.func_77984_f()) piece.func_77964_b(Math.max(0, piece.func_77958_k() - 1));
            stand.func_184201_a(ARMOUR_SLOTS[slot], piece);
        }
        world.func_72838_d(stand);
    }

    /**
     * Scatters decoration over each non-descent room's interior within the clip. Noise channel 7,
     * read per cell, drives most choices, and the first branch that matches wins: ceiling-rim
     * cobwebs (18%), wall vines, crypt floor blocks, then collapsed-room scree.
     */
    private static void decorate(World world, SanctumLayout l, SanctumLayout.Room room, SanctumBox clip) {
        SanctumBox in = room.outer.shrink(1);
        if (in == null || room.type == SanctumLayout.RoomType.DESCENT) return;
        SanctumBox c = in.intersection(clip);
        if (c == null) return;

        for (int x = c.minX; x <= c.maxX; x++)
            for (int z = c.minZ; z <= c.maxZ; z++) {
                // edge marks the interior's perimeter in x or z. It is true at every height.
                boolean edge = x == in.minX || x == in.maxX || z == in.minZ || z == in.maxZ;
                for (int y = c.minY; y <= c.maxY; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    // Cells failing the world test, or lying within one block of a carve in x and
                    // z, are left untouched, which keeps doorways clear.
                    if (!world.func_175623_d(pos) || inDoorLine(l, x, z)) continue;
                    double n = SanctumNoise.at(l.seed, x, y, z, 7);

                    if (y == in.maxY && edge && n < 0.18) { // cobwebs on the ceiling rim
                        world.func_180501_a(pos, Blocks.field_150321_G.func_176223_P(), FLAGS);
                    } else if (edge && y > in.minY && y < in.maxY
                            && SanctumNoise.at(l.seed, x, y, z, 13) < 0.06
                            && !anchorColumn(l, x, z)) { // vines on the walls
                        // Corner cells test x first, so a cell at minX and minZ hangs its vine on
                        // WEST.
                        EnumFacing wall = x == in.minX ? EnumFacing.WEST
                                : x == in.maxX ? EnumFacing.EAST
                                : z == in.minZ ? EnumFacing.NORTH
                                : EnumFacing.SOUTH;
                        // Wall vines need their own channel 13 noise below 0.06. They skip the top
                        // and bottom rows and any column that holds an anchor.
                        world.func_180501_a(pos,
                                Blocks.field_150395_bd.func_176223_P().func_177226_a(BlockVine.func_176267_a(wall), Boolean.TRUE),
                                FLAGS);
                    } else if (y == in.minY && room.type == SanctumLayout.RoomType.CRYPT && n < 0.12) {
                        // A crypt floor cell with n below 0.12 gets a block: the first block when
                        // n is below 0.05, and mossy cobblestone when n is from 0.05 to 0.12.
                        world.func_180501_a(pos, n < 0.05
                                ? Blocks.field_189880_di.func_176223_P()
                                : Blocks.field_150341_Y.func_176223_P(), FLAGS);
                    } else if (y == in.minY && room.type == SanctumLayout.RoomType.COLLAPSED && n < 0.3) {
                        // Scree on collapsed room floors.
                        world.func_180501_a(pos, n < 0.15
                                ? Blocks.field_150351_n.func_176223_P()
                                : Blocks.field_150347_e.func_176223_P(), FLAGS);
                    }
                }
            }
    }

    /**
     * Builds the entrance shaft. A ladder column runs at (shaftX, shaftZ) from floorY to the top,
     * with the ward block at wardY. The other eight cells of the 3×3 around it are walled from
     * wardY up, and the outer 5×5 ring gets ruin cells.
     */
    private static void shaft(World world, SanctumLayout l, SanctumBox clip, Palette p) {
        int sx = l.shaftX, sz = l.shaftZ;
        IBlockState ladder = ModBlocks.ARCANE_LADDER.func_176223_P()
                .func_177226_a(BlockLadder.field_176382_a, facing(l.ladderFacing));
        // Wall column behind the ladder, from the floor up to the ward.
        for (int y = l.floorY; y < l.wardY; y++)
            setIn(world, clip, l.ladderSupport[0], y, l.ladderSupport[2],
                    p.wall(l.seed, l.ladderSupport[0], y, l.ladderSupport[2]));
        // Only the call whose clip contains the ward cell builds the rest of the shaft. It then
        // writes with set(), not setIn(), so the shaft may extend outside that clip.
        if (!clip.contains(sx, l.wardY, sz)) return;

        IntPredicate solid = y1 -> world.func_180495_p(new BlockPos(sx, y1, sz)).func_185904_a().func_76230_c();
        boolean roofed = SanctumPlacement.roofedDimension(world);
        int shaftTop = Integer.MIN_VALUE;
        int centreMeasured = Integer.MIN_VALUE;
        if (roofed) {
            // In a roofed dimension the top is the cavern floor, searched from wardY + 1 up to
            // CAVERN_LIMIT. A result of MIN_VALUE means none was found, and the climb is blind.
            shaftTop = SanctumEntrance.cavernFloor(l.wardY + 1, CAVERN_LIMIT, solid,
                    y1 -> world.func_180495_p(new BlockPos(sx, y1, sz)).func_185904_a().func_76224_d());
        } else {
            int street = SanctumPlacement.streetLevel(world);
            if (street != Integer.MIN_VALUE) {
                // centreMeasured is the height the world reports for the centre column, minus one.
                centreMeasured = world.func_175672_r(new BlockPos(sx, 0, sz)).func_177956_o() - 1;
                // When the world has no street level, shaftTop stays MIN_VALUE, and each column
                // then uses its own measured height.
                shaftTop = SanctumEntrance.topY(Math.max(street, l.wardY + 1), centreMeasured, solid);
            }
        }
        boolean blind = roofed && shaftTop == Integer.MIN_VALUE;

        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++) {
                int x = sx + dx, z = sz + dz;
                int measured = roofed ? Integer.MIN_VALUE
                        : world.func_175672_r(new BlockPos(x, 0, z)).func_177956_o() - 1;
                // A blind climb stops one block above the ward.
                int surface = blind ? l.wardY + 1
                        : shaftTop == Integer.MIN_VALUE ? measured : shaftTop;

                if (Math.abs(dx) == 2 || Math.abs(dz) == 2) {
                    if (roofed) {
                        // Ruin around the collar only on standable ground. A blind climb writes nothing.
                        if (!blind && standable(world, x, shaftTop, z))
                            ruinCell(world, l, x, z, shaftTop, p);
                    } else if (shaftTop == Integer.MIN_VALUE || shaftTop >= centreMeasured) {
                        ruinCell(world, l, x, z, measured, p);
                    }
                    continue;
                }
                if (dx == 0 && dz == 0) {
                    // The ladder reaches at least wardY + 1. With floorY 20, wardY 30 and surface
                    // 64, ladders fill 20..29 and 31..64, with the ward at 30.
                    for (int y = l.floorY; y <= Math.max(surface, l.wardY + 1); y++)
                        set(world, x, y, z, y == l.wardY ? ModBlocks.ARCANE_WARD.func_176223_P() : ladder);
                } else {
                    // The side cells are walled from wardY up to the surface, or just at wardY
                    // when the surface is lower.
                    for (int y = l.wardY; y <= Math.max(surface, l.wardY); y++)
                        set(world, x, y, z, p.wall(l.seed, x, y, z));
                }
            }
    }

    /** A column whose collar row can host flush ruin: solid floor, clear above. */
    private static boolean standable(World world, int x, int y, int z) {
        IBlockState floor = world.func_180495_p(new BlockPos(x, y, z));
        IBlockState above = world.func_180495_p(new BlockPos(x, y + 1, z));
        // The floor must pass the solid-material test and fail the liquid test, and the block
        // above must fail both tests.
        return floor.func_185904_a().func_76230_c() && !floor.func_185904_a().func_76224_d()
                && !above.func_185904_a().func_76230_c() && !above.func_185904_a().func_76224_d();
    }

    private static void ruinCell(World world, SanctumLayout l, int x, int z, int surface, Palette p) {
        // Noise is read at y = 0, so a column's ruin choice does not depend on its surface height.
        double n = SanctumNoise.at(l.seed, x, 0, z, 11);
        // With n below 0.12 the stub is two blocks high, from 0.12 to 0.3 it is one block, from
        // 0.3 to 0.42 the surface block itself is replaced, and above that (58%) nothing is
        // written.
        if (n < 0.3) { // a stub of broken wall, one or two blocks high
            int height = n < 0.12 ? 2 : 1;
            for (int h = 1; h <= height; h++) set(world, x, surface + h, z, p.ruin(l.seed, x, surface + h, z));
        } else if (n < 0.42) { // a single floor stone set into the surface
            set(world, x, surface, z, p.ruinFloor(l.seed, x, surface, z));
        }
    }

    private static ResourceLocation table(int kind) {
        switch (kind) {
            case SanctumLayout.CHEST_MAIN: return MAIN_LOOT;
            case SanctumLayout.CHEST_FORGE: return FORGE_LOOT;
            case SanctumLayout.CHEST_WORKSHOP: return WORKSHOP_LOOT;
            default: return MINOR_LOOT;
        }
    }

    /**
     * An altar counts as a dust altar only on an exact x, y, z match with a dustAltars entry.
     */
    private static boolean isDust(SanctumLayout l, int[] altar) {
        for (int[] d : l.dustAltars)
            if (d[0] == altar[0] && d[1] == altar[1] && d[2] == altar[2]) return true;
        return false;
    }

    /**
     * Matches on x and z alone, so an anchor at any height marks the whole column.
     */
    private static boolean anchorColumn(SanctumLayout l, int x, int z) {
        for (int[] a : l.anchors) if (a[0] == x && a[2] == z) return true;
        return false;
    }

    /**
     * Each carve box is grown by one in x and z, and y is ignored, so the margin applies at every
     * height.
     */
    private static boolean inDoorLine(SanctumLayout l, int x, int z) {
        for (SanctumBox d : l.carves)
            if (x >= d.minX - 1 && x <= d.maxX + 1 && z >= d.minZ - 1 && z <= d.maxZ + 1) return true;
        return false;
    }

    private static ItemStack crystal() {
        Item item = Item.func_111206_d("ebwizardry:magic_crystal");
        // Returns an empty stack when the item is not registered. The caller then leaves the altar
        // empty.
        return item == null ? ItemStack.field_190927_a : new ItemStack(item, 1, 0);
    }

    private static ItemStack abominationDust() {
        Item item = Item.func_111206_d("ebwizardry:spectral_dust");
        // Returns empty unless the dust item exists and extended elements are on. The metadata is
        // Abomination's ordinal.
        if (item == null || !ModElements.EXTENDED) return ItemStack.field_190927_a;
        return new ItemStack(item, 1, ModElements.ABOMINATION.ordinal());
    }

    /**
     * Writes without a clip check. Use setIn when the position may lie outside the clip.
     */
    private static void set(World world, int x, int y, int z, IBlockState state) {
        world.func_180501_a(new BlockPos(x, y, z), state, FLAGS);
    }

    private static void setIn(World world, SanctumBox clip, int x, int y, int z, IBlockState state) {
        if (clip.contains(x, y, z)) set(world, x, y, z, state);
    }

    /**
     * Looks for a property named "facing" whose value type is EnumFacing and that allows the
     * requested value. If none is found, the state comes back unchanged, as happens for a block
     * with no facing, or a horizontal-only facing given UP.
     */
    private static IBlockState withFacing(IBlockState state, EnumFacing facing) {
        for (IProperty<?> prop : state.func_177227_a())
            if ("facing".equals(prop.func_177701_a()) && prop.func_177699_b() == EnumFacing.class
                    && prop.func_177700_c().contains(facing))
                return state.func_177226_a((IProperty) prop, facing);
        return state;
    }

    /**
     * Index 0 gives north, 1 east and 2 south. Any other value, including a negative one, gives
     * west.
     */
    private static EnumFacing facing(int index) {
        switch (index) {
            case 0: return EnumFacing.NORTH;
            case 1: return EnumFacing.EAST;
            case 2: return EnumFacing.SOUTH;
            default: return EnumFacing.WEST;
        }
    }

    /**
     * Block choices for one build: the dimension's palette, resolved and cached by id,
     * and the sanctum element's runestone and pedestal when an element is set.
     */
    private static final class Palette {
        /**
         * The dimension id is the key for SanctumPalettes. Id 0 is also used as the fallback
         * palette.
         */
        private final int dimension;
        /**
         * Null when the sanctum has no element, and shell() then skips its runestone branch.
         */
        private final IBlockState runestone;
        private final IBlockState pedestal;
        /**
         * Holds every id resolve() has looked up, including missing ones mapped to their fallback.
         * It lives for one build.
         */
        private final Map<String, IBlockState> resolved = new HashMap<>();
        private final IBlockState plain = Blocks.field_150417_aV.func_176223_P();
        /**
         * Block states are shared instances, so infested() can compare these variants with ==.
         */
        private final IBlockState mossy = plain.func_177226_a(BlockStoneBrick.field_176249_a, BlockStoneBrick.EnumType.MOSSY);
        private final IBlockState cracked = plain.func_177226_a(BlockStoneBrick.field_176249_a, BlockStoneBrick.EnumType.CRACKED);
        private final IBlockState chiseled = plain.func_177226_a(BlockStoneBrick.field_176249_a, BlockStoneBrick.EnumType.CHISELED);
        /**
         * sealed and button must stay declared below chiseled. lookup() falls back to chiseled,
         * and field initialisers run in order.
         */
        private final IBlockState sealed = lookup("ancientspellcraft:sealed_stone");
        private final IBlockState button = lookup("ancientspellcraft:unseal_button");

        Palette(int dimension, String element) {
            this.dimension = dimension;
            if (element == null) { runestone = null; pedestal = null; return; }
            // An unknown name becomes SORCERY, and so does an element the runestone property does
            // not allow.
            Element e = Element.fromName(element, Element.SORCERY);
            if (!BlockRunestone.ELEMENT.func_177700_c().contains(e)) e = Element.SORCERY;
            runestone = WizardryBlocks.runestone.func_176223_P()
                    .func_177226_a(BlockRunestone.ELEMENT, e);
            pedestal = WizardryBlocks.runestone_pedestal.func_176223_P()
                    .func_177226_a(BlockPedestal.ELEMENT, e)
                    .func_177226_a(BlockPedestal.NATURAL, Boolean.FALSE);
        }

        /** The room-shell block: element runestones and pedestals on the frame, else the wall palette. */
        IBlockState shell(SanctumLayout l, int x, int y, int z) {
            if (runestone != null) {
                // With an element set, frame corners become pedestals when noise channel 14 is
                // below 0.6, and runestones otherwise. Frame edges always become runestones, and
                // about 4% of other shell cells become runestones through channel 15.
                int frame = l.frameAt(x, y, z);
                if (frame == SanctumLayout.FRAME_CORNER) return SanctumNoise.at(l.seed, x, y, z, 14) < 0.6 ? pedestal : runestone;
                if (frame == SanctumLayout.FRAME_EDGE || SanctumNoise.at(l.seed, x, y, z, 15) < 0.04) return runestone;
            }
            IBlockState wall = wall(l.seed, x, y, z);
            // Dimensions with the silverfish palette get sparse infested bricks.
            if (SanctumPalettes.silverfish(dimension) && SanctumNoise.at(l.seed, x, y, z, 9) < 0.015)
                wall = infested(wall);
            return wall;
        }

        IBlockState wall(long seed, int x, int y, int z) {
            double n = SanctumNoise.at(seed, x, y, z, 3);
            // The same noise value picks from the dimension's palette and from the dimension-0
            // fallback, so a missing block is replaced by its counterpart.
            return resolve(SanctumPalettes.wall(dimension, n), SanctumPalettes.wall(0, n));
        }

        /** Stairs in the dimension's material. */
        IBlockState stairs() {
            return resolve(SanctumPalettes.stairs(dimension), SanctumPalettes.stairs(0));
        }

        /** Resolves a registry name, optionally with a metadata suffix ("block:3"), once
         *  per name. A missing block falls back to the fallback id, and a missing fallback
         *  to plain stone bricks; each missing id is warned about once. */
        private IBlockState resolve(String id, String fallback) {
            // Both hits and misses are cached, so each id is looked up once per build. The warning
            // fires once per id across all builds, through WARNED.
            IBlockState cached = resolved.get(id);
            if (cached != null) return cached;
            String name = id;
            int meta = -1;
            int last = id.lastIndexOf(':');
            // A metadata suffix exists only when there is a second colon. "minecraft:stonebrick:2"
            // gives name "minecraft:stonebrick" and meta 2. An id with one colon, or none, keeps
            // meta -1. A non-numeric suffix makes parseInt throw NumberFormatException.
            if (last > id.indexOf(':')) {
                name = id.substring(0, last);
                meta = Integer.parseInt(id.substring(last + 1));
            }
            Block block = Block.func_149684_b(name);
            IBlockState state;
            if (block == null || block == Blocks.field_150350_a) {
                if (WARNED.add(id)) InsaneTweaksMod.LOGGER.warn(
                        "[InsaneTweaks] Sunken Arcane Sanctum: block '{}' is missing; using '{}' instead.",
                        id, fallback);
                // The recursive call passes the fallback as both arguments. If that fallback is
                // also missing, the id.equals(fallback) test returns plain, so the recursion stops
                // after one level.
                state = id.equals(fallback) ? plain : resolve(fallback, fallback);
            } else {
                state = meta < 0 ? block.func_176223_P() : block.func_176203_a(meta);
            }
            resolved.put(id, state);
            return state;
        }

        /** The silverfish twin of a stonebrick wall. */
        IBlockState infested(IBlockState wall) {
            // Only the mossy and cracked instances map to their own infested types. Every other
            // wall state, even one from a different block, becomes infested plain stone brick.
            BlockSilverfish.EnumType type = wall == mossy
                    ? BlockSilverfish.EnumType.MOSSY_STONEBRICK
                    : wall == cracked ? BlockSilverfish.EnumType.CRACKED_STONEBRICK
                    : BlockSilverfish.EnumType.STONEBRICK;
            return Blocks.field_150418_aU.func_176223_P()
                    .func_177226_a(BlockSilverfish.field_176378_a, type);
        }

        /** Mossy cobblestone on silverfish palettes, otherwise the wall palette. */
        IBlockState ruinFloor(long seed, int x, int y, int z) {
            // Uses the same silverfish test as shell(), so palettes with infested walls get mossy
            // cobblestone floor stones.
            return SanctumPalettes.silverfish(dimension)
                    ? Blocks.field_150341_Y.func_176223_P() : wall(seed, x, y, z);
        }

        /** Ruin blocks: mossy or cracked bricks on silverfish palettes, otherwise the wall palette. */
        IBlockState ruin(long seed, int x, int y, int z) {
            // Channel 5 is used here instead of channel 3, so a ruin block need not match the wall
            // the palette would choose for the same cell.
            if (SanctumPalettes.silverfish(dimension))
                return SanctumNoise.at(seed, x, y, z, 5) < 0.5 ? mossy : cracked;
            double n = SanctumNoise.at(seed, x, y, z, 5);
            return resolve(SanctumPalettes.wall(dimension, n), SanctumPalettes.wall(0, n));
        }

        IBlockState chiseled() {
            return resolve(SanctumPalettes.chiseled(dimension), SanctumPalettes.chiseled(0));
        }

        IBlockState sealed() {
            return sealed;
        }

        IBlockState button() {
            return button;
        }

        /** Block state for a prop kind; unknown kinds become a crafting table. */
        IBlockState prop(int kind) {
            switch (kind) {
                case SanctumLayout.PROP_EBW_SHELF: return WizardryBlocks.oak_bookshelf.func_176223_P();
                case SanctumLayout.PROP_ENCHANTING_TABLE: return Blocks.field_150381_bn.func_176223_P();
                case SanctumLayout.PROP_ARCANE_WORKBENCH: return WizardryBlocks.arcane_workbench.func_176223_P();
                case SanctumLayout.PROP_ARCANE_ANVIL: return lookup("ancientspellcraft:arcane_anvil");
                case SanctumLayout.PROP_ANVIL: return Blocks.field_150467_bQ.func_176223_P();
                case SanctumLayout.PROP_FURNACE: return Blocks.field_150460_al.func_176223_P();
                case SanctumLayout.PROP_SCRIBING_DESK: return lookup("ancientspellcraft:scribing_desk");
                case SanctumLayout.PROP_SAGE_LECTERN: return lookup("ancientspellcraft:sage_lectern");
                case SanctumLayout.PROP_SPHERE_COGNIZANCE: return lookup("ancientspellcraft:sphere_cognizance");
                case SanctumLayout.PROP_TRANSPORT_STONE: return WizardryBlocks.transportation_stone.func_176223_P();
                case SanctumLayout.PROP_GILDED_WOOD: return WizardryBlocks.gilded_wood.func_176223_P();
                case SanctumLayout.PROP_BOOKSHELF: return Blocks.field_150342_X.func_176223_P();
                case SanctumLayout.PROP_TRIP_HOOK:
                    return Blocks.field_150479_bC.func_176223_P()
                            .func_177226_a(BlockTripWireHook.field_176265_M, Boolean.TRUE);
                case SanctumLayout.PROP_TRIPWIRE:
                    return Blocks.field_150473_bD.func_176223_P()
                            .func_177226_a(BlockTripWire.field_176294_M, Boolean.TRUE);
                default: return Blocks.field_150462_ai.func_176223_P();
            }
        }

        /**
         * Unlike resolve(), this does not cache results. A missing id returns the shared chiseled
         * state and is warned about only once.
         */
        private IBlockState lookup(String id) {
            Block block = Block.func_149684_b(id);
            if (block != null && block != Blocks.field_150350_a) return block.func_176223_P();
            if (WARNED.add(id)) InsaneTweaksMod.LOGGER.warn(
                    "[InsaneTweaks] Sunken Arcane Sanctum: block '{}' is missing; using chiseled stone bricks instead.", id);
            return chiseled;
        }
    }
}
