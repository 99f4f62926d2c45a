// Stand-in for Forge 1.12.2's Loader: answers which mods are present. Loaded are this mod and the
// mods that stubs/ stands in for.
package net.minecraftforge.fml.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Loader {
    private static final Set<String> LOADED = new HashSet<>(Arrays.asList(
            "minecraft", "forge", "insanetweaks", "srparasites", "ebwizardry", "iceandfire",
            "llibrary", "patchouli", "baubles", "ancientspellcraft"));

    public static boolean isModLoaded(String modid) {
        return LOADED.contains(modid);
    }

    /** The host example sets which mods are present, as a game with other mods installed would have. */
    public static void setLoaded(String modid, boolean loaded) {
        if (loaded) {
            LOADED.add(modid);
        } else {
            LOADED.remove(modid);
        }
    }
}
