/*
 * Creates each Wizardry spell once as a static constant and registers those same instances when
 * the spell registry event fires, so code that uses these fields holds the registered objects.
 */
package com.jaldavel.insanetweaks.init;

import com.jaldavel.insanetweaks.spells.SpellCallOfDemise;
import com.jaldavel.insanetweaks.spells.SpellDispatcherGrasp;
import com.jaldavel.insanetweaks.spells.SpellSummonFerCow;

import electroblob.wizardry.spell.Spell;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod's Wizardry spells; their properties are in assets/insanetweaks/spells/.
 */
@Mod.EventBusSubscriber(modid = "insanetweaks")
public final class ModSpells {

    public static final Spell DISPATCHER_GRASP = new SpellDispatcherGrasp();
    public static final Spell CALL_OF_DEMISE = new SpellCallOfDemise();
    public static final Spell SUMMON_FER_COW = new SpellSummonFerCow();

    private ModSpells() {}

    @SubscribeEvent
    public static void registerSpells(final RegistryEvent.Register<Spell> event) {
        // A new spell needs both a field and an entry here; a field left out of this call is never
        // registered.
        event.getRegistry().registerAll(DISPATCHER_GRASP, CALL_OF_DEMISE, SUMMON_FER_COW);
    }
}
