// Stand-in for Scape and Run Parasites' main mod class, written from this mod's calls: what SRP
// registers when the game loads it (blocks, effects, sounds, the items this mod names by id, and its
// entities under srparasites:<name>).
// The host calls init() once, before the registry events, as Forge would load SRP.
package com.dhanantry.scapeandrunparasites;

import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityInhooM;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityInhooS;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityCanra;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityHull;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SRPMain {
    public static final String MODID = "srparasites";
    /** The SRP items this mod's altar rituals name by id; plain materials. */
    private static final String[] ITEMS = {"ada_arachnida_drop", "ada_manducater_drop", "ada_summoner_drop",
            "assimilated_flesh", "beckon_drop", "hardened_bone_handle", "hive_scrap", "infectious_blade_fragment",
            "levelclock", "living_core", "pearl", "vile_shell"};
    private static boolean initialised;

    public static void init() {
        if (initialised) {
            return;
        }
        initialised = true;
        ForgeRegistries.BLOCKS.registerAll(SRPBlocks.ALL);
        ForgeRegistries.POTIONS.registerAll(SRPPotions.ALL);
        ForgeRegistries.SOUND_EVENTS.registerAll(SRPSounds.ALL);
        for (String item : ITEMS) {
            ForgeRegistries.ITEMS.register(new Item().setRegistryName(MODID, item).func_77655_b(MODID + "." + item));
        }
        entity("shyco", EntityShyco.class);
        entity("hull", EntityHull.class);
        entity("canra", EntityCanra.class);
        entity("rupter", EntityInhooS.class);
        entity("mangler", EntityInhooM.class);
    }

    private static void entity(String name, Class<? extends Entity> type) {
        EntityList.register(new ResourceLocation(MODID, name), type, MODID + "." + name);
    }
}
