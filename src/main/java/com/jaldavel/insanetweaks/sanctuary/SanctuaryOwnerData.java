/*
 * Keeps a flat list of owned Sanctuary cores, each entry being an owner UUID, a dimension and a
 * position, stored under NAME in the storage returned by func_175693_T. get loads that instance or
 * creates and stores it. add first drops any record at the same dimension and position, so each
 * spot holds at most one entry. count totals one owner's cores, and every change to the list is
 * followed by func_76185_a.
 */
package com.jaldavel.insanetweaks.sanctuary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Who owns which Sanctuary core: one record (owner, dimension, position) per owned core, kept in the
 * save's shared storage so every dimension sees the same records.
 */
public class SanctuaryOwnerData extends WorldSavedData {

    /**
     * Used both as the lookup key and as the name of the created instance in get.
     */
    public static final String NAME = "insanetweaks_sanctuaries";

    private final List<Entry> entries = new ArrayList<Entry>();

    /**
     * The String constructor is the form the storage lookup builds when it finds saved data under
     * NAME.
     */
    public SanctuaryOwnerData(String name) {
        super(name);
    }

    public static SanctuaryOwnerData get(World world) {
        MapStorage storage = world.func_175693_T();
        SanctuaryOwnerData data = (SanctuaryOwnerData) storage.func_75742_a(SanctuaryOwnerData.class, NAME);
        // On a fresh save nothing is stored yet, so an empty instance is created and stored under
        // NAME; later calls get that same object back.
        if (data == null) {
            data = new SanctuaryOwnerData(NAME);
            storage.func_75745_a(NAME, data);
        }
        return data;
    }

    /** The owner's cores in dimension dim, or in every dimension when everyDim. */
    public int count(UUID owner, int dim, boolean everyDim) {
        // A linear scan; for an owner with cores in dimensions 0, 0 and -1, count(owner, 0, false)
        // is 2 and count(owner, 0, true) is 3.
        int n = 0;
        for (Entry e : entries) {
            if (e.owner.equals(owner) && (everyDim || e.dim == dim)) n++;
        }
        return n;
    }

    public void add(UUID owner, int dim, BlockPos pos) {
        // Re-adding a core at an existing spot replaces the old record whatever its owner, instead
        // of counting the spot twice.
        remove(dim, pos);
        entries.add(new Entry(owner, dim, pos));
        func_76185_a();
    }

    /** Drops the record of the core at pos in dimension dim, if there is one. */
    public void remove(int dim, BlockPos pos) {
        // Removes through the iterator so the list can shrink during the loop; every matching
        // entry goes, not only the first.
        for (Iterator<Entry> it = entries.iterator(); it.hasNext();) {
            Entry e = it.next();
            if (e.dim == dim && e.pos.equals(pos)) {
                it.remove();
                // Runs only when a record was actually removed.
                func_76185_a();
            }
        }
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Clears first, so reading again replaces the records instead of appending to them.
        entries.clear();
        NBTTagList list = nbt.func_150295_c("Cores", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            // Reads the same three keys func_189551_b writes, with the position stored as a packed
            // long.
            entries.add(new Entry(tag.func_186857_a("Owner"), tag.func_74762_e("Dim"),
                    BlockPos.func_177969_a(tag.func_74763_f("Pos"))));
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        NBTTagList list = new NBTTagList();
        for (Entry e : entries) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_186854_a("Owner", e.owner);
            tag.func_74768_a("Dim", e.dim);
            tag.func_74772_a("Pos", e.pos.func_177986_g());
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("Cores", list);
        return nbt;
    }

    /**
     * Has no equals of its own, so remove matches records by comparing dim and pos directly.
     */
    private static final class Entry {
        final UUID owner;
        final int dim;
        final BlockPos pos;

        Entry(UUID owner, int dim, BlockPos pos) {
            this.owner = owner;
            this.dim = dim;
            this.pos = pos;
        }
    }
}
