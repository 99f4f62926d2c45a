// Stand-in for Minecraft 1.12.2's EnumParticleTypes, written from this mod's calls: the vanilla
// particles it spawns (particles only show, so these are names to record), and SMOKE_NORMAL, the
// trail a fireball has unless it overrides func_184563_j as the mod's fireballs do.
package net.minecraft.util;

public enum EnumParticleTypes {
    EXPLOSION_NORMAL,
    SMOKE_NORMAL,
    SUSPENDED,
    SPELL_MOB,
    SPELL_WITCH,
    PORTAL,
    BLOCK_CRACK
}
