// Stand-in for Minecraft 1.12.2's MapStorage, written from this mod's calls: the WorldSavedData of a
// save folder. The folder is a map of data name -> NBT file content, which the server keeps in memory;
// saving writes dirty data there through writeToNBT, and a new storage over the same folder reads it back
// through the data class's (String) constructor and readFromNBT.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final Map<String, NBTTagCompound> folder;
    private final Map<String, WorldSavedData> loaded = new HashMap<>();

    public MapStorage(Map<String, NBTTagCompound> folder) {
        this.folder = folder;
    }

    /** getOrLoadData: the loaded data, else the data read from the folder, else null. */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        WorldSavedData data = loaded.get(name);
        if (data != null) {
            return data;
        }
        NBTTagCompound file = folder.get(name);
        if (file == null) {
            return null;
        }
        try {
            data = type.getConstructor(String.class).newInstance(name);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to instantiate " + type, e);
        }
        data.func_76184_a(file.func_74775_l("data"));
        loaded.put(name, data);
        return data;
    }

    /** setData: keeps the data under the name (saved when dirty). */
    public void func_75745_a(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    /** saveAllData: writes every dirty data to the folder. */
    public void func_75744_a() {
        for (Map.Entry<String, WorldSavedData> e : loaded.entrySet()) {
            WorldSavedData data = e.getValue();
            if (data.func_76188_b()) {
                NBTTagCompound file = new NBTTagCompound();
                file.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
                folder.put(e.getKey(), file);
                data.func_76186_a(false);
            }
        }
    }
}
