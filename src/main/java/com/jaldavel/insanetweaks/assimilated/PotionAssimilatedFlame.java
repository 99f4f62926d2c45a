package com.jaldavel.insanetweaks.assimilated;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.util.HurtFrames;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

/**
 * The Assimilated Flame: burns {@code burnDamagePerSecond} once a second (AssimilatedFlameHandler
 * also cuts the bearer's healing). Each burn is marked through {@link AssimilatedFlameBurn} and
 * leaves the bearer's hurt frames as they were, so it never blocks or weakens other hits.
 */
public class PotionAssimilatedFlame extends Potion {

    private static final DamageSource BURN = new DamageSource("insanetweaks.assimilated_flame");

    public PotionAssimilatedFlame() {
        // The colour is AssimilatedFlameRenderHandler.TINT, which is client-only.
        super(true, 0xD04A9A);
        func_76390_b("effect.insanetweaks.assimilated_flame");
        setRegistryName(new ResourceLocation("insanetweaks", "assimilated_flame"));
    }

    /** Ready on every twentieth tick left: an 80-tick flame burns at 80, 60, 40 and 20. */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return duration % 20 == 0;
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        float damage = (float) ModConfig.assimilatedGear.burnDamagePerSecond;
        if (entity.field_70170_p.field_72995_K || damage <= 0.0F) {
            return;
        }
        int hurtResistantTime = entity.field_70172_ad;
        float lastDamage = HurtFrames.lastDamage(entity);
        entity.field_70172_ad = 0;
        AssimilatedFlameBurn.begin(entity);
        try {
            entity.func_70097_a(BURN, damage);
        } finally {
            AssimilatedFlameBurn.end();
            entity.field_70172_ad = hurtResistantTime;
            HurtFrames.setLastDamage(entity, lastDamage);
        }
    }
}
