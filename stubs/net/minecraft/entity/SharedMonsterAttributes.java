// Stand-in for Minecraft 1.12.2's SharedMonsterAttributes, written from this mod's calls: the common
// attributes, and their save format ("Attributes": Name, Base, Modifiers).
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class SharedMonsterAttributes {
    /** MAX_HEALTH. */
    public static final IAttribute field_111267_a = new RangedAttribute(null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D);
    /** FOLLOW_RANGE. */
    public static final IAttribute field_111265_b = new RangedAttribute(null, "generic.followRange", 32.0D, 0.0D, 2048.0D);
    /** KNOCKBACK_RESISTANCE. */
    public static final IAttribute field_111266_c = new RangedAttribute(null, "generic.knockbackResistance", 0.0D, 0.0D, 1.0D);
    /** MOVEMENT_SPEED. */
    public static final IAttribute field_111263_d = new RangedAttribute(null, "generic.movementSpeed", 0.7D, 0.0D, 1024.0D);
    /** ATTACK_DAMAGE. */
    public static final IAttribute field_111264_e = new RangedAttribute(null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
    /** ARMOR. */
    public static final IAttribute field_188791_g = new RangedAttribute(null, "generic.armor", 0.0D, 0.0D, 30.0D);
    /** ARMOR_TOUGHNESS. */
    public static final IAttribute field_189429_h = new RangedAttribute(null, "generic.armorToughness", 0.0D, 0.0D, 20.0D);
    /** LUCK. */
    public static final IAttribute field_188792_h = new RangedAttribute(null, "generic.luck", 0.0D, -1024.0D, 1024.0D);

    /** writeBaseAttributeMapToNBT. */
    public static NBTTagList func_111257_a(AbstractAttributeMap map) {
        NBTTagList list = new NBTTagList();
        for (IAttributeInstance instance : map.func_111146_a()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("Name", instance.func_111123_a().func_111108_a());
            tag.func_74780_a("Base", instance.func_111125_b());
            NBTTagList modifiers = new NBTTagList();
            for (AttributeModifier m : instance.func_111122_c()) {
                if (m.func_111165_e()) {
                    NBTTagCompound mt = new NBTTagCompound();
                    mt.func_74778_a("Name", m.func_111166_b());
                    mt.func_74780_a("Amount", m.func_111164_d());
                    mt.func_74768_a("Operation", m.func_111169_c());
                    mt.func_186854_a("UUID", m.func_111167_a());
                    modifiers.func_74742_a(mt);
                }
            }
            if (modifiers.func_74745_c() > 0) {
                tag.func_74782_a("Modifiers", modifiers);
            }
            list.func_74742_a(tag);
        }
        return list;
    }

    /** setAttributeModifiers: base values and saved modifiers back onto the registered attributes. */
    public static void func_151475_a(AbstractAttributeMap map, NBTTagList list) {
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            IAttributeInstance instance = map.func_111152_a(tag.func_74779_i("Name"));
            // An unknown attribute name is skipped silently here; Minecraft logs a warning before
            // skipping it.
            if (instance == null) {
                continue;
            }
            instance.func_111128_a(tag.func_74769_h("Base"));
            if (tag.func_150297_b("Modifiers", 9)) {
                NBTTagList modifiers = tag.func_150295_c("Modifiers", 10);
                for (int j = 0; j < modifiers.func_74745_c(); j++) {
                    NBTTagCompound mt = modifiers.func_150305_b(j);
                    UUID id = mt.func_186857_a("UUID");
                    // Minecraft's reader catches an IllegalArgumentException thrown while building
                    // a saved modifier, logs it and skips that modifier; this stub has no such
                    // catch.
                    AttributeModifier m = new AttributeModifier(id, mt.func_74779_i("Name"), mt.func_74769_h("Amount"), mt.func_74762_e("Operation"));
                    instance.func_188479_b(id);
                    instance.func_111121_a(m);
                }
            }
        }
    }
}
