// Stand-in for Scape and Run Parasites' SRPSaveData, written from this mod's calls: SRP's saved
// state, one object in the world's shared map storage, holding for each dimension its evolution
// phase and its numbered codes (flags SRP's systems set, such as code 20 for dislocation).
package com.dhanantry.scapeandrunparasites.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class SRPSaveData extends WorldSavedData {
    public static final String NAME = "srparasitesData";

    /** Dimension ids, with their phases at the same index in dimEPevolution. */
    private List<Integer> dimID = new ArrayList<>();
    /** Evolution phase of each dimension in dimID (read by the mod through reflection). */
    private List<Byte> dimEPevolution = new ArrayList<>();
    /** The codes of each dimension: code number to value. */
    private final Map<Integer, Map<Integer, Integer>> dimCodes = new HashMap<>();

    public SRPSaveData(String name) {
        super(name);
    }

    /** The data of the world's save, created on first use. caller only identifies the calling code. */
    public static SRPSaveData get(World world, int caller) {
        MapStorage storage = world.func_175693_T();
        SRPSaveData data = (SRPSaveData) storage.func_75742_a(SRPSaveData.class, NAME);
        if (data == null) {
            data = new SRPSaveData(NAME);
            storage.func_75745_a(NAME, data);
        }
        return data;
    }

    /** The dimension's phase; 0 for a dimension that has none yet. */
    public byte getEvolutionPhase(int dim) {
        int i = dimID.indexOf(dim);
        return i < 0 ? 0 : dimEPevolution.get(i);
    }

    public void setEvolutionPhase(int dim, int phase) {
        int i = dimID.indexOf(dim);
        if (i < 0) {
            dimID.add(dim);
            dimEPevolution.add((byte) phase);
        } else {
            dimEPevolution.set(i, (byte) phase);
        }
        func_76185_a();
    }

    /** The value of the dimension's code; 0 when never set. */
    public int getCurrentCode(int dim, int code) {
        Map<Integer, Integer> codes = dimCodes.get(dim);
        return codes == null ? 0 : codes.getOrDefault(code, 0);
    }

    public void setCurrentCode(int dim, int code, int value) {
        dimCodes.computeIfAbsent(dim, d -> new HashMap<>()).put(code, value);
        func_76185_a();
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        dimID = new ArrayList<>();
        dimEPevolution = new ArrayList<>();
        dimCodes.clear();
        NBTTagList list = nbt.func_150295_c("dimensions", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            int dim = tag.func_74762_e("dim");
            dimID.add(dim);
            dimEPevolution.add(tag.func_74771_c("phase"));
            int[] pairs = tag.func_74759_k("codes");
            for (int j = 0; j + 1 < pairs.length; j += 2) {
                dimCodes.computeIfAbsent(dim, d -> new HashMap<>()).put(pairs[j], pairs[j + 1]);
            }
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        List<Integer> dims = new ArrayList<>(dimID);
        for (Integer dim : dimCodes.keySet()) {
            if (!dims.contains(dim)) {
                dims.add(dim);
            }
        }
        NBTTagList list = new NBTTagList();
        for (int dim : dims) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("dim", dim);
            tag.func_74774_a("phase", getEvolutionPhase(dim));
            Map<Integer, Integer> codes = dimCodes.getOrDefault(dim, new HashMap<>());
            int[] pairs = new int[codes.size() * 2];
            int j = 0;
            for (Map.Entry<Integer, Integer> e : codes.entrySet()) {
                pairs[j++] = e.getKey();
                pairs[j++] = e.getValue();
            }
            tag.func_74783_a("codes", pairs);
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("dimensions", list);
        return nbt;
    }
}
