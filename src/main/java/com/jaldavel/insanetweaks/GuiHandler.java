/*
 * Turns a screen id and the three coordinates sent with an open request into a container on the
 * server and a screen on the client. For the Sanctuary core the coordinates are the block's
 * position. For the thrall only x is used, as the entity id, and y and z are ignored. An unknown
 * id, or a position or id that no longer holds the expected block entity or thrall, yields null,
 * and then no screen opens.
 */
package com.jaldavel.insanetweaks;

import com.jaldavel.insanetweaks.client.gui.GuiThrallInventory;
import com.jaldavel.insanetweaks.client.gui.ThrallContainer;
import com.jaldavel.insanetweaks.entities.EntityThrallMinion;
import com.jaldavel.insanetweaks.sanctuary.TileEntitySanctuaryCore;
import com.jaldavel.insanetweaks.sanctuary.gui.ContainerCreativeSanctuary;
import com.jaldavel.insanetweaks.sanctuary.gui.GuiCreativeSanctuary;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/** The mod's screens by id: the server container and the client screen over it. */
public class GuiHandler implements IGuiHandler {

    /** The Sanctuary core's radius screen (BlockSanctuaryCore opens it). */
    public static final int SANCTUARY_CORE = 3;
    /** A thrall's inventory (EntityThrallMinion opens it for its owner); x is the thrall's entity id. */
    public static final int THRALL_INVENTORY = 4;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        switch (id) {
            case SANCTUARY_CORE: {
                TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
                return te instanceof TileEntitySanctuaryCore ? new ContainerCreativeSanctuary((TileEntitySanctuaryCore) te) : null;
            }
            case THRALL_INVENTORY: {
                Entity thrall = world.func_73045_a(x);
                return thrall instanceof EntityThrallMinion
                        ? new ThrallContainer(player, ((EntityThrallMinion) thrall).getThrallInventory(), x) : null;
            }
            default:
                return null;
        }
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        switch (id) {
            case SANCTUARY_CORE: {
                // The client builds its own container through the server path, using the client
                // world's block entity, and wraps the screen around it. A null there means no
                // screen.
                Object container = getServerGuiElement(id, player, world, x, y, z);
                return container == null ? null : new GuiCreativeSanctuary((ContainerCreativeSanctuary) container);
            }
            case THRALL_INVENTORY: {
                Entity thrall = world.func_73045_a(x);
                // Unlike the sanctuary case, the screen is built from the thrall entity itself,
                // not from a container made here.
                return thrall instanceof EntityThrallMinion ? new GuiThrallInventory(player, (EntityThrallMinion) thrall) : null;
            }
            default:
                return null;
        }
    }
}
