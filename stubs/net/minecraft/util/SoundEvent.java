// Stand-in for Minecraft 1.12.2's SoundEvent: a named sound, kept in the sound registry.
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a =
            new RegistryNamespaced<>(ForgeRegistries.SOUND_EVENTS::getValue, SoundEvent::getRegistryName);

    private final ResourceLocation field_187506_b;

    public SoundEvent(ResourceLocation soundName) {
        this.field_187506_b = soundName;
    }
}
