// Stand-in for Scape and Run Parasites' SRPSounds, written from this mod's calls: SRP's sound
// events, the ones the mod names as constants and the ones it looks up by id (srparasites:<name>).
package com.dhanantry.scapeandrunparasites.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Each constant is built at class initialisation by create, which uses one ResourceLocation in the
 * srparasites domain as both the event's sound name and its registry name; nothing in this class
 * registers the events.
 */
public class SRPSounds {
    public static final SoundEvent INFECTEDCOW_GROWL = create("infectedcow.growl");
    public static final SoundEvent INFECTEDCOW_HURT = create("infectedcow.hurt");
    public static final SoundEvent INFECTEDCOW_DEATH = create("infectedcow.death");
    public static final SoundEvent MUDO_GROWL = create("mudo.growl");
    public static final SoundEvent MUDO_HURT = create("mudo.hurt");
    public static final SoundEvent MUDO_DEATH = create("mudo.death");
    public static final SoundEvent MONSTER_STEP = create("step.monster");
    public static final SoundEvent SMALL_STEPS = create("step.small");
    public static final SoundEvent STEP_HEAVY = create("step.heavy");
    public static final SoundEvent STEP_HEAVY_TWO = create("step.heavy_two");
    public static final SoundEvent STEP_HEAVY_MULTIPLE = create("step.heavy_multiple");
    public static final SoundEvent FLESH_GROWL = create("flesh.growl");
    public static final SoundEvent FLESH_HURT = create("flesh.hurt");
    public static final SoundEvent FLESH_DEATH = create("flesh.death");
    public static final SoundEvent FLESH_EAT = create("flesh.eat");
    public static final SoundEvent LUM_GROWL = create("lum.growl");
    public static final SoundEvent ASSENDERMAN_DEATH = create("assenderman.death");
    public static final SoundEvent MOB_HITGROUND = create("mob.hitground");
    public static final SoundEvent MOB_EXPLOTION = create("mob.explotion");
    public static final SoundEvent MOB_SWIPE = create("mob.swipe");
    public static final SoundEvent MOB_TENDRIL = create("mob.tendril");
    public static final SoundEvent KIRIN_PROJECTILE_CHARGE = create("kirin.projectile_charge");

    /** Every sound above, in order, for registration. */
    public static final SoundEvent[] ALL = { INFECTEDCOW_GROWL, INFECTEDCOW_HURT, INFECTEDCOW_DEATH, MUDO_GROWL,
            MUDO_HURT, MUDO_DEATH, MONSTER_STEP, SMALL_STEPS, STEP_HEAVY, STEP_HEAVY_TWO, STEP_HEAVY_MULTIPLE,
            FLESH_GROWL, FLESH_HURT, FLESH_DEATH, FLESH_EAT, LUM_GROWL, ASSENDERMAN_DEATH, MOB_HITGROUND,
            MOB_EXPLOTION, MOB_SWIPE, MOB_TENDRIL, KIRIN_PROJECTILE_CHARGE };

    private static SoundEvent create(String name) {
        ResourceLocation id = new ResourceLocation("srparasites", name);
        return new SoundEvent(id).setRegistryName(id);
    }
}
