// Stand-in for Minecraft 1.12.2's Potion, written from this mod's calls: a registry entry for a
// status effect, with its colour, good/bad flag, attribute modifiers and the ticking hooks that
// effects override. Numeric ids follow the registry's order (1, 2, ...).
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.MobEffects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    /** The potion registry, served by Forge's. */
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<>(
            key -> ForgeRegistries.POTIONS.getValue(key), () -> ForgeRegistries.POTIONS.getValuesCollection());

    private final Map<IAttribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    /** getPotionById: by numeric id, or null. */
    @Nullable
    public static Potion func_188412_a(int id) {
        Object bootstrap = MobEffects.field_76424_c;
        int i = 1;
        for (Potion p : ForgeRegistries.POTIONS.getValuesCollection()) {
            if (i++ == id) {
                return p;
            }
        }
        return null;
    }

    /** getIdFromPotion: the numeric id, 0 for an unregistered potion. */
    public static int func_188409_a(Potion potion) {
        int i = 1;
        for (Potion p : ForgeRegistries.POTIONS.getValuesCollection()) {
            if (p == potion) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /** getPotionFromResourceLocation: by registry name, or null. */
    @Nullable
    public static Potion func_180142_b(String location) {
        Object bootstrap = MobEffects.field_76424_c;
        return field_188414_b.func_82594_a(new ResourceLocation(location));
    }

    /** performEffect: what one tick of the effect does; nothing by default. */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
    }

    /** isReady: whether func_76394_a runs at this remaining duration; never by default. */
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    /** isInstant. */
    public boolean func_76403_b() {
        return false;
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public String func_76393_a() {
        return name;
    }

    public boolean func_76398_f() {
        return isBadEffect;
    }

    public int func_76401_j() {
        return liquidColor;
    }

    /** registerPotionAttributeModifier: a modifier applied while the effect lasts. */
    public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), func_76393_a(), amount, operation));
        return this;
    }

    /** removeAttributesModifiersFromEntity. */
    public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            IAttributeInstance instance = attributes.func_111151_a(e.getKey());
            if (instance != null) {
                instance.func_188479_b(e.getValue().func_111167_a());
            }
        }
    }

    /** applyAttributesModifiersToEntity: each modifier, scaled by the level, replaces its earlier copy. */
    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            IAttributeInstance instance = attributes.func_111151_a(e.getKey());
            if (instance != null) {
                AttributeModifier m = e.getValue();
                instance.func_188479_b(m.func_111167_a());
                instance.func_111121_a(new AttributeModifier(m.func_111167_a(), func_76393_a() + " " + amplifier,
                        func_111183_a(amplifier, m), m.func_111169_c()));
            }
        }
    }

    /** getAttributeModifierAmount: the base amount times the level. */
    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.func_111164_d() * (amplifier + 1);
    }

    @Override
    public String toString() {
        return getRegistryName() == null ? name : getRegistryName().toString();
    }
}
