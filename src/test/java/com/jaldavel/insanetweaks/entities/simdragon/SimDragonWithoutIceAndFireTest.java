/*
 * With the iceandfire mod flagged as absent, loads the mod on a server side once and checks what
 * ends up in the entity and loot registries. The flag is set before the load so the load sees it;
 * then the test checks that the six dragon-related entity names are missing while sim_wizard is
 * present.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** A game without Ice and Fire: the mod loads, the Sim Dragon is left out. */
public class SimDragonWithoutIceAndFireTest {
    @BeforeClass
    public static void load() throws Exception {
        // Both steps run once before any test, and their order matters: flipping the flag after
        // the load would leave registration already done.
        Loader.setLoaded("iceandfire", false);
        HostExample.load(Side.SERVER);
    }

    @Test
    public void withoutIceAndFireNoneOfTheDragonsEntitiesOrLootIsRegistered() {
        for (String name : new String[] {"sim_dragon", "acid_flame", "acid_fireball", "sim_dragon_wing", "acid_cloud", "sim_dragon_head"}) {
            // The name doubles as the assertion message, so a failure says which dragon entity
            // slipped into the registry.
            assertFalse(name, EntityList.func_180124_b().contains(new ResourceLocation("insanetweaks", name)));
        }
        // Positive control: the wizard must still be there, which shows the list is filled and the
        // misses above are not just an empty registry.
        assertTrue(EntityList.func_180124_b().contains(new ResourceLocation("insanetweaks", "sim_wizard")));
        // Not registered before, so registering them now is allowed.
        LootTableList.func_186375_a(EntitySimDragon.BODY_LOOT);
        LootTableList.func_186375_a(EntitySimDragon.BONES_LOOT);
    }
}
