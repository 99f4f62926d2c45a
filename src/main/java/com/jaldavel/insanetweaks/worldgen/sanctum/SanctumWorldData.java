package com.jaldavel.insanetweaks.worldgen.sanctum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Per-world persistence for the sanctum subsystem:
 *
 *  - scan decisions already made for pocket starts (NBT lists Valid/Invalid);
 *  - structure records keyed by id: the anchors still pending, the containers,
 *    the pocket bounds and hull height, the chunks already swept, the element
 *    and a cleared flag. Anchors are removed as they are done, so a record
 *    whose anchor set has emptied is cleared.
 */
public class SanctumWorldData extends WorldSavedData {

    public static final String NAME = "insanetweaks_sanctums";

    /**
     * NBT type ids for long and compound tags. A list stored under another element type is read
     * back as empty.
     */
    private static final int TAG_LONG = 4;
    private static final int TAG_COMPOUND = 10;

    private static final class Record {
        final Set<Long> anchors = new HashSet<>();
        final List<Long> containers = new ArrayList<>();
        /** True once every anchor has been done. */
        boolean cleared;
        /** World-block bounds {minX, minZ, maxX, maxZ} of the pocket, or null. */
        int[] bounds;
        /** Floor/ceiling {minY, maxY} of the pocket, or null. */
        int[] hullY;
        /** Packed positions of the chunks already swept. */
        final Set<Long> swept = new HashSet<>();
        /** Element the sanctum is aspected to, or null when unknown. */
        String element;
    }

    private final Map<Long, Boolean> decisions = new HashMap<>();
    private final Map<Long, Record> records = new HashMap<>();

    public SanctumWorldData() {
        super(NAME);
    }

    /**
     * MapStorage builds saved data reflectively through this String constructor, so it must stay
     * even though get() never calls it.
     */
    public SanctumWorldData(String name) {
        super(name);
    }

    public static SanctumWorldData get(World world) {
        MapStorage storage = world.getPerWorldStorage();
        // Returns null when nothing is cached or on disk under NAME. A fresh instance is then
        // registered so later markDirty calls are saved.
        SanctumWorldData data = (SanctumWorldData) storage.func_75742_a(SanctumWorldData.class, NAME);
        if (data == null) {
            data = new SanctumWorldData();
            storage.func_75745_a(NAME, data);
        }
        return data;
    }

    // -- validation decisions ---------------------------------------------

    /** Verdict for a pocket, or null if it has never been validated. */
    public Boolean decision(long start) {
        return decisions.get(start);
    }

    public void decide(long start, boolean valid) {
        decisions.put(start, valid);
        // Marks the data dirty so the verdict reaches disk on the next save.
        func_76185_a();
    }

    // -- structure records -------------------------------------------------

    /**
     * Records a pocket's anchors and containers together with its extent.
     * First registration wins: a record already present for this id is kept
     * and the fresh values ignored.
     */
    public void register(long id, Collection<Long> anchors, Collection<Long> containers,
            int minX, int minZ, int maxX, int maxZ, int hullMinY, int hullMaxY, String element) {
        Long key = id;
        if (records.containsKey(key)) {
            // A duplicate registration leaves the data clean; nothing is marked dirty.
            return;
        }
        Record r = new Record();
        // Anchors go into a set, so duplicates collapse. Containers keep their order and any
        // duplicates.
        r.anchors.addAll(anchors);
        r.containers.addAll(containers);
        // A pocket registered with no anchors is cleared at once, so anchorDone never returns true
        // for it.
        r.cleared = r.anchors.isEmpty();
        r.bounds = new int[] { minX, minZ, maxX, maxZ };
        r.hullY = new int[] { hullMinY, hullMaxY };
        r.element = element;
        records.put(key, r);
        func_76185_a();
    }

    /** The element this sanctum is aspected to, or null when unknown. */
    public String element(long id) {
        Record r = records.get(id);
        return r == null ? null : r.element;
    }

    /**
     * Record id of the registered pocket whose bounds contain the block column,
     * or null.
     */
    public Long sanctumAt(int x, int z) {
        for (Map.Entry<Long, Record> e : records.entrySet()) {
            int[] b = e.getValue().bounds;
            // Bounds are inclusive on both ends. If pockets overlap, the id returned depends on
            // HashMap iteration order.
            if (b != null && x >= b[0] && x <= b[2] && z >= b[1] && z <= b[3]) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Floor/ceiling {minY, maxY} of the pocket, or null when unknown. */
    public int[] hullY(long id) {
        Record r = records.get(id);
        // Returns a clone so callers cannot change the stored floor/ceiling.
        return r == null || r.hullY == null ? null : r.hullY.clone();
    }

    /** World-block bounds {minX, minZ, maxX, maxZ, floorY, ceilingY}, or null. */
    public int[] box(long id) {
        Record r = records.get(id);
        if (r == null || r.bounds == null || r.hullY == null) {
            return null;
        }
        return new int[] { r.bounds[0], r.bounds[1], r.bounds[2], r.bounds[3],
                r.hullY[0], r.hullY[1] };
    }

    // -- swept-chunk memory -----------------------------------------------

    /**
     * Ids of cleared sanctums whose bounds overlap the given chunk and which
     * have not yet been swept in that chunk.
     */
    public List<Long> clearedNeedingSweep(int chunkX, int chunkZ) {
        List<Long> out = new ArrayList<>();
        // This packed key is what swept holds. markSwept must be given the same packing for a
        // chunk to stop matching here.
        Long chunk = ChunkPos.func_77272_a(chunkX, chunkZ);
        for (Map.Entry<Long, Record> e : records.entrySet()) {
            Record r = e.getValue();
            // A chunk covers blocks chunkX*16 to chunkX*16+15, for example chunkX = -1 gives
            // -16..-1. The chunk counts if that span touches the inclusive bounds on both axes.
            // Records missing hullY are never offered for a sweep.
            if (r.cleared && r.bounds != null && r.hullY != null && !r.swept.contains(chunk)
                    && (chunkX << 4) + 15 >= r.bounds[0] && (chunkX << 4) <= r.bounds[2]
                    && (chunkZ << 4) + 15 >= r.bounds[1] && (chunkZ << 4) <= r.bounds[3]) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    public void markSwept(long id, long chunk) {
        Record r = records.get(id);
        // Set.add is false for a chunk already swept, so repeat calls do not dirty the data.
        if (r != null && r.swept.add(chunk)) {
            func_76185_a();
        }
    }

    /**
     * True when an uncleared sanctum's bounds sit within {@code margin} blocks
     * of the column.
     */
    public boolean nearUnclearedSanctum(int x, int z, int margin) {
        for (Record r : records.values()) {
            int[] b = r.bounds;
            // The margin widens the inclusive bounds on every side. A margin of 0 tests
            // containment only.
            if (!r.cleared && b != null && x >= b[0] - margin && x <= b[2] + margin
                    && z >= b[1] - margin && z <= b[3] + margin) {
                return true;
            }
        }
        return false;
    }

    /** Any registered sanctum's bounds near the column, cleared or not. */
    public boolean nearSanctum(int x, int z, int margin) {
        for (Record r : records.values()) {
            int[] b = r.bounds;
            if (b != null && x >= b[0] - margin && x <= b[2] + margin
                    && z >= b[1] - margin && z <= b[3] + margin) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks an anchor as done. Returns true when that was the record's last
     * anchor and the sanctum is now cleared.
     */
    public boolean anchorDone(long id, long anchor) {
        Record r = records.get(id);
        // Unknown ids, already-cleared records and anchors not pending return false without
        // saving. True is therefore returned once, on the call that empties the set.
        if (r == null || r.cleared || !r.anchors.remove(anchor)) {
            return false;
        }
        if (r.anchors.isEmpty()) {
            r.cleared = true;
        }
        func_76185_a();
        return r.cleared;
    }

    /** True when the sanctum is cleared or has no record. */
    public boolean isCleared(long id) {
        Record r = records.get(id);
        return r == null || r.cleared;
    }

    /**
     * False only while the record is still uncleared and the anchor is one of
     * its pending anchors.
     */
    public boolean isAnchorDone(long id, long anchor) {
        Record r = records.get(id);
        // An unknown id counts as done.
        return r == null || r.cleared || !r.anchors.contains(anchor);
    }

    /** Copy of the containers recorded for this sanctum, empty when unknown. */
    public List<Long> containers(long id) {
        Record r = records.get(id);
        return r == null ? new ArrayList<>() : new ArrayList<>(r.containers);
    }

    // -- NBT ---------------------------------------------------------------

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Clearing first makes a reload replace the in-memory state instead of merging into it.
        decisions.clear();
        records.clear();
        for (long v : longs(nbt.func_150295_c("Valid", TAG_LONG))) {
            decisions.put(v, Boolean.TRUE);
        }
        // Invalid is read after Valid, so a start listed in both ends up false. Saving never
        // writes a start to both lists.
        for (long v : longs(nbt.func_150295_c("Invalid", TAG_LONG))) {
            decisions.put(v, Boolean.FALSE);
        }
        NBTTagList list = nbt.func_150295_c("Sanctums", TAG_COMPOUND);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound c = list.func_150305_b(i);
            Record r = new Record();
            r.anchors.addAll(longs(c.func_150295_c("Anchors", TAG_LONG)));
            r.containers.addAll(longs(c.func_150295_c("Containers", TAG_LONG)));
            r.cleared = c.func_74767_n("Cleared");
            int[] bounds = c.func_74759_k("Bounds");
            // A missing or wrong-length array becomes null. That record then drops out of every
            // bounds and sweep query.
            r.bounds = bounds.length == 4 ? bounds : null;
            int[] hullY = c.func_74759_k("HullY");
            r.hullY = hullY.length == 2 ? hullY : null;
            r.swept.addAll(longs(c.func_150295_c("Swept", TAG_LONG)));
            // A missing element stays null.
            r.element = c.func_74764_b("Element") ? c.func_74779_i("Element") : null;
            // Records sharing an Id collapse to the last one read.
            records.put(c.func_74763_f("Id"), r);
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        NBTTagList valid = new NBTTagList();
        NBTTagList invalid = new NBTTagList();
        for (Map.Entry<Long, Boolean> e : decisions.entrySet()) {
            (e.getValue() ? valid : invalid).func_74742_a(new NBTTagLong(e.getKey()));
        }
        nbt.func_74782_a("Valid", valid);
        nbt.func_74782_a("Invalid", invalid);

        NBTTagList sanctums = new NBTTagList();
        for (Map.Entry<Long, Record> e : records.entrySet()) {
            NBTTagCompound c = new NBTTagCompound();
            c.func_74772_a("Id", e.getKey());
            c.func_74782_a("Anchors", toList(e.getValue().anchors));
            c.func_74782_a("Containers", toList(e.getValue().containers));
            c.func_74757_a("Cleared", e.getValue().cleared);
            if (e.getValue().bounds != null) {
                c.func_74783_a("Bounds", e.getValue().bounds);
            }
            if (e.getValue().hullY != null) {
                c.func_74783_a("HullY", e.getValue().hullY);
            }
            // Omitting an empty Swept list round-trips, because reading an absent list yields an
            // empty one.
            if (!e.getValue().swept.isEmpty()) {
                c.func_74782_a("Swept", toList(e.getValue().swept));
            }
            if (e.getValue().element != null) {
                c.func_74778_a("Element", e.getValue().element);
            }
            sanctums.func_74742_a(c);
        }
        nbt.func_74782_a("Sanctums", sanctums);
        return nbt;
    }

    private static List<Long> longs(NBTTagList list) {
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < list.func_74745_c(); i++) {
            // The list was fetched with the long type id, so every element is an NBTTagLong and
            // the cast holds.
            out.add(((NBTTagLong) list.func_179238_g(i)).func_150291_c());
        }
        return out;
    }

    private static NBTTagList toList(Collection<Long> values) {
        NBTTagList list = new NBTTagList();
        for (long v : values) {
            list.func_74742_a(new NBTTagLong(v));
        }
        return list;
    }
}
