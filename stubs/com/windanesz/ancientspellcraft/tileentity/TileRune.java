// Stand-in for Ancient Spellcraft's TileRune, written from this mod's calls: the rune item a placed rune
// shows and the way it faces.
package com.windanesz.ancientspellcraft.tileentity;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

public class TileRune extends TileEntity {
    private Item rune;
    private EnumFacing direction = EnumFacing.NORTH;

    public Item getRune() {
        return rune;
    }

    public void setRune(Item rune) {
        this.rune = rune;
        func_70296_d();
    }

    public EnumFacing getDirection() {
        return direction;
    }

    public void setDirection(EnumFacing direction) {
        this.direction = direction;
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        rune = tag.func_150297_b("rune", 8) ? Item.func_111206_d(tag.func_74779_i("rune")) : null;
        direction = EnumFacing.values()[Math.floorMod(tag.func_74762_e("direction"), EnumFacing.values().length)];
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        ResourceLocation id = rune == null ? null : rune.getRegistryName();
        if (id != null) {
            tag.func_74778_a("rune", id.toString());
        }
        tag.func_74768_a("direction", direction.ordinal());
        return tag;
    }
}
