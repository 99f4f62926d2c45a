// Stand-in for Forge 1.12.2's ForgeRegistries: the game's registries, one a type of entry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry.Simple<>();

    /** Every registry by its entry type, in the order the host example posts their events. */
    public static final Map<Class<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    static {
        ALL.put(SoundEvent.class, SOUND_EVENTS);
    }
}
