/*
 * Lets the summoner shield one wounded ally per cast. Once per second, when off cooldown, it looks
 * for the nearby parasite with the lowest health ratio below 50% that has no absorption.
 * shouldExecute stores that pick, and startExecuting applies the effect, draws a beam and sets the
 * cooldown. Because the goal never continues, it acts as a one-tick cast. If no ally qualifies, no
 * cooldown is set and the search repeats a second later.
 */
package com.jaldavel.insanetweaks.entities.magic.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicSummoner;
import com.jaldavel.insanetweaks.entities.magic.MagicParasiteTraits;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;

/** Summoner support cast: gives absorption to the nearby parasite with the lowest
 *  health ratio below half. Mutex-free so it coexists with the movement goals. */
public class EntityAIWardAllies extends EntityAIBase {

    private static final float HEALTH_TRIGGER = 0.5F;
    private static final int ABSORPTION_TICKS = 200;
    private static final int ABSORPTION_II = 1;

    private final EntityMagicSummoner caster;
    private long nextReady;
    /**
     * Carries the pick from shouldExecute to startExecuting, and is cleared on use.
     */
    private EntityParasiteBase chosen;

    public EntityAIWardAllies(EntityMagicSummoner caster) {
        this.caster = caster;
        func_75248_a(0);
    }

    @Override
    public boolean func_75250_a() {
        // The tick modulus limits the scan to once every 20 ticks.
        if (!MagicParasiteTraits.enabled() || caster.field_70173_aa % 20 != 0
                || caster.field_70170_p.func_82737_E() < nextReady) {
            return false;
        }
        chosen = pickAlly();
        return chosen != null;
    }

    @Override
    public void func_75249_e() {
        EntityParasiteBase ally = chosen;
        chosen = null;
        if (ally == null) {
            return;
        }
        // Lasts 200 ticks, which is ten seconds, and amplifier 1 is the second level.
        ally.func_70690_d(new PotionEffect(MobEffects.field_76444_x, ABSORPTION_TICKS, ABSORPTION_II));
        // The beam runs from 70% of the caster's height to the ally's mid-height.
        MagicParasiteTraits.beam(caster.field_70170_p, caster.field_70165_t,
                caster.field_70163_u + caster.field_70131_O * 0.7, caster.field_70161_v, ally.field_70165_t,
                ally.field_70163_u + ally.field_70131_O * 0.5, ally.field_70161_v);
        MagicParasiteTraits.sound(ally, SoundEvents.field_193784_dd, 1.5F);
        nextReady = caster.field_70170_p.func_82737_E() + MagicParasiteTraits.cfg().wardAlliesCooldownSeconds * 20L;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    private EntityParasiteBase pickAlly() {
        EntitiesCategory.MagicParasites c = MagicParasiteTraits.cfg();
        double r2 = c.wardAlliesRadius * c.wardAlliesRadius;
        EntityParasiteBase best = null;
        // Seeding the best ratio with the trigger means only allies strictly below half health
        // qualify; exactly 0.5 is ignored.
        float bestRatio = HEALTH_TRIGGER;

        for (EntityParasiteBase p : caster.field_70170_p.func_72872_a(EntityParasiteBase.class,
                caster.func_174813_aQ().func_186662_g(c.wardAlliesRadius))) {
            // Allies that already have absorption are skipped, so an active shield is never
            // refreshed. The squared-distance check cuts the cubic query down to a sphere.
            if (p == caster || !p.func_70089_S() || p.func_70644_a(MobEffects.field_76444_x)
                    || caster.func_70068_e(p) > r2) {
                continue;
            }
            float ratio = p.func_110143_aJ() / p.func_110138_aP();
            // On ties, strict less-than keeps the ally found first. For example, ratios 0.45 and
            // 0.30 pick the 0.30 ally.
            if (ratio < bestRatio) {
                bestRatio = ratio;
                best = p;
            }
        }
        return best;
    }
}
