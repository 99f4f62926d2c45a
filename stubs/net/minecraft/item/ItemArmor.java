// Stand-in for Minecraft 1.12.2's ItemArmor, written from this mod's calls: a single armour piece
// for one equipment slot, its protection and durability from its material.
package net.minecraft.item;

import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
    /** Durability of one material point, by slot index (feet, legs, chest, head). */
    private static final int[] DURABILITY_BY_SLOT = {13, 15, 16, 11};
    private static final UUID[] ARMOR_MODIFIERS = {
            UUID.fromString("1d4a8e2c-7b3f-4c61-a5d2-0e9f3b6c8a14"), UUID.fromString("2e5b9f3d-8c4a-4d72-b6e3-1fa04c7d9b25"),
            UUID.fromString("3f6ca04e-9d5b-4e83-87f4-2ab15d8eac36"), UUID.fromString("4a7db15f-ae6c-4f94-98a5-3bc26e9fbd47")};

    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final float field_189415_e;
    public final int field_77880_c;
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.material = material;
        this.field_77881_a = slot;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(slot);
        this.field_189415_e = material.func_189416_e();
        func_77656_e(material.func_78046_a(slot));
        this.field_77777_bU = 1;
    }

    public ArmorMaterial func_82812_d() {
        return material;
    }

    @Override
    public int func_77619_b() {
        return material.func_78045_a();
    }

    /** The armour points and toughness, in the piece's own slot. */
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
        if (slot == field_77881_a) {
            map.put(SharedMonsterAttributes.field_188791_g.func_111108_a(),
                    new AttributeModifier(ARMOR_MODIFIERS[slot.func_188454_b()], "Armor modifier", field_77879_b, 0));
            map.put(SharedMonsterAttributes.field_189429_h.func_111108_a(),
                    new AttributeModifier(ARMOR_MODIFIERS[slot.func_188454_b()], "Armor toughness", field_189415_e, 0));
        }
        return map;
    }

    /**
     * A material of armour. Forge's EnumHelper.addArmorMaterial adds one at run time, filling the
     * instance fields in declaration order, so they are all object-typed: texture name, durability
     * factor, reduction by slot index, enchantability, equip sound, toughness.
     */
    public enum ArmorMaterial {
        ;

        private final String name;
        private final Integer maxDamageFactor;
        private final int[] damageReductionAmounts;
        private final Integer enchantability;
        private final SoundEvent soundEvent;
        private final Float toughness;

        ArmorMaterial(String name, Integer maxDamageFactor, int[] damageReductionAmounts, Integer enchantability,
                SoundEvent soundEvent, Float toughness) {
            this.name = name;
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmounts = damageReductionAmounts;
            this.enchantability = enchantability;
            this.soundEvent = soundEvent;
            this.toughness = toughness;
        }

        public int func_78046_a(EntityEquipmentSlot slot) {
            return DURABILITY_BY_SLOT[slot.func_188454_b()] * maxDamageFactor;
        }

        public int func_78044_b(EntityEquipmentSlot slot) {
            return damageReductionAmounts[slot.func_188454_b()];
        }

        public int func_78045_a() {
            return enchantability;
        }

        public SoundEvent func_185017_b() {
            return soundEvent;
        }

        public String func_179242_c() {
            return name;
        }

        public float func_189416_e() {
            return toughness;
        }
    }
}
