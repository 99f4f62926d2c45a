/*
 * Freezes the local player's movement input while the player is casting the Dispatcher Grasp
 * spell. On each input update it zeroes both movement float fields and clears both boolean flags
 * of the event's movement input; with no player or no such cast, input is left alone.
 */
package com.jaldavel.insanetweaks.client;

import com.jaldavel.insanetweaks.init.ModSpells;

import electroblob.wizardry.util.EntityUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class DispatcherGraspInputHandler {

    @SubscribeEvent
    public void onInputUpdate(InputUpdateEvent event) {
        EntityPlayer player = event.getEntityPlayer();

        if (player == null) {
            return;
        }
        if (!EntityUtils.isCasting(player, ModSpells.DISPATCHER_GRASP)) {
            return;
        }

        event.getMovementInput().field_192832_b = 0.0F;
        event.getMovementInput().field_78902_a = 0.0F;
        event.getMovementInput().field_78901_c = false;
        event.getMovementInput().field_78899_d = false;
    }
}
