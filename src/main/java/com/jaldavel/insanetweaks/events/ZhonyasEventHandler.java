package com.jaldavel.insanetweaks.events;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityInhooM;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityInhooS;
import com.jaldavel.insanetweaks.util.SrpOriginCaptureState;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Infection origin diagnostic: when an infected parasite joins the world on the
 * server, logs whether it carries the origin snapshot (itOriginalId). Without it,
 * restoring the entity falls back to the host table or a hitbox-size guess.
 * Diagnostic only; nothing is written here.
 */
public class ZhonyasEventHandler {

    /**
     * Highest priority logs the snapshot as the entity arrives, before join handlers at lower
     * priority can add or change it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Client-side joins are ignored, so only the server copy is logged.
        if (event.getWorld().field_72995_K) {
            return;
        }
        Entity entity = event.getEntity();
        if (!(entity instanceof EntityInhooM)
                && !(entity instanceof EntityInhooS)
                && !(entity instanceof EntityPInfected)) {
            return;
        }
        NBTTagCompound data = entity.getEntityData();
        // Type 8 is the NBT string tag, so a value stored under any other type is reported as no
        // snapshot.
        if (data.func_150297_b("itOriginalId", 8)) {
            SrpOriginCaptureState.debug(
                    "{} joined carrying snapshot of '{}'",
                    entity.getClass().getSimpleName(),
                    data.func_74779_i("itOriginalId"));
        } else {
            SrpOriginCaptureState.debug(
                    "{} joined with no origin snapshot - restoring it would fall back to the host table or a hitbox-size guess",
                    entity.getClass().getSimpleName());
        }
    }
}
