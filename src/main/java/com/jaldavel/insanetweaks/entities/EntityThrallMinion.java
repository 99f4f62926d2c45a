package com.jaldavel.insanetweaks.entities;

import java.util.UUID;

import javax.annotation.Nullable;

import com.jaldavel.insanetweaks.GuiHandler;
import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.entities.inventory.ThrallInventory;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * A thrall: a creature owned by a player, whose UUID it keeps in its NBT, with a 27-slot inventory
 * saved beside it. Its owner's right-click opens that inventory.
 */
public class EntityThrallMinion extends EntityCreature {

    @Nullable
    private UUID ownerUUID;
    private final ThrallInventory thrallInventory = new ThrallInventory();

    public EntityThrallMinion(World world) {
        super(world);
    }

    @Nullable
    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public ThrallInventory getThrallInventory() {
        return thrallInventory;
    }

    /** The owner opens the thrall's inventory screen (the server opens it, FML shows it on the client). */
    @Override
    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        if (ownerUUID == null || !ownerUUID.equals(player.func_110124_au())) {
            return super.func_184645_a(player, hand);
        }
        if (!field_70170_p.field_72995_K) {
            player.openGui(InsaneTweaksMod.INSTANCE, GuiHandler.THRALL_INVENTORY, field_70170_p, func_145782_y(), 0, 0);
        }
        return true;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        if (ownerUUID != null) {
            compound.func_186854_a("Owner", ownerUUID);
        }
        compound.func_74782_a("Inventory", thrallInventory.writeToNBT());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        ownerUUID = compound.func_186855_b("Owner") ? compound.func_186857_a("Owner") : null;
        thrallInventory.readFromNBT(compound.func_150295_c("Inventory", 10));
    }
}
