// Stand-in for Minecraft 1.12.2's EntityArmorStand, written from this mod's calls: a living-like
// stand holding armour and hand items. It is never a mob's target, is not pushed, and breaks
// (dropping what it holds) when a player, a projectile or an explosion hits it; other damage is
// ignored.
package net.minecraft.entity.item;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityArmorStand extends EntityLivingBase {
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);

    public EntityArmorStand(World world) {
        super(world);
        this.func_70105_a(0.5F, 1.975F);
    }

    public EntityArmorStand(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y, z);
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        List<ItemStack> armor = new ArrayList<>();
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            if (slot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR) {
                armor.add(func_184582_a(slot));
            }
        }
        return armor;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack == null ? ItemStack.field_190927_a : stack);
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || field_70128_L) {
            return false;
        }
        // Here any such hit breaks the stand at once; in Minecraft a survival player's first punch
        // only wobbles it, and fire or the void also harm it.
        if (source.func_76346_g() instanceof EntityPlayer || source.func_76352_a() || source.func_94541_c()) {
            for (ItemStack stack : equipment.values()) {
                if (!stack.func_190926_b()) {
                    field_70170_p.func_72838_d(new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.0D,
                            field_70161_v, stack));
                }
            }
            equipment.clear();
            // Only the held items drop; Minecraft also drops an armour stand item when a player
            // breaks it.
            func_70106_y();
            return true;
        }
        return false;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        NBTTagList items = new NBTTagList();
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            items.func_74742_a(func_184582_a(slot).func_77955_b(new NBTTagCompound()));
        }
        // Minecraft saves these as separate ArmorItems and HandItems lists.
        compound.func_74782_a("Equipment", items);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        NBTTagList items = compound.func_150295_c("Equipment", 10);
        EntityEquipmentSlot[] slots = EntityEquipmentSlot.values();
        for (int i = 0; i < slots.length && i < items.func_74745_c(); i++) {
            func_184201_a(slots[i], new ItemStack(items.func_150305_b(i)));
        }
    }
}
