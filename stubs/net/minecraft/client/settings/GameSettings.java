// Stand-in for Minecraft 1.12.2's GameSettings, written from this mod's calls.
package net.minecraft.client.settings;

public class GameSettings {
    /** thirdPersonView: 0 first person, 1 behind, 2 in front. */
    public int field_74320_O;
}
