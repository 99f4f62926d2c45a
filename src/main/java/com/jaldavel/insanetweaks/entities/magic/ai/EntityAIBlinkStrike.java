/*
 * Drives the blinker's teleport attack. It starts when the blinker is grounded and off cooldown
 * and can see a live target within the configured range. It then stops pathing and telegraphs for
 * 15 ticks while looking at the target. On the last tick it teleports behind the target; if that
 * works, it faces the target and opens a 40-tick bonus window. Ending the goal sets idle and the
 * cooldown, whether the blink landed or the target was lost.
 */
package com.jaldavel.insanetweaks.entities.magic.ai;

import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.magic.BlinkPlanner;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicLongarms;
import com.jaldavel.insanetweaks.entities.magic.IMagicParasite;
import com.jaldavel.insanetweaks.entities.magic.MagicParasiteTraits;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.SoundEvents;

/** Telegraphed blink that lands behind the target, then opens a short
 *  bonus window on the blinker. */
public class EntityAIBlinkStrike extends EntityAIBase {

    private static final int TELEGRAPH_TICKS = 15;
    private static final long BONUS_WINDOW_TICKS = 40;

    private final EntityMagicLongarms blinker;
    private int ticks;
    private long nextReady;

    public EntityAIBlinkStrike(EntityMagicLongarms blinker) {
        this.blinker = blinker;
        func_75248_a(0);
    }

    @Override
    public boolean func_75250_a() {
        EntitiesCategory.MagicParasites c = MagicParasiteTraits.cfg();
        if (!c.enableMagicParasites || blinker.field_70170_p.func_82737_E() < nextReady
                || !blinker.field_70122_E) {
            return false;
        }
        EntityLivingBase target = blinker.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        double distance = blinker.func_70032_d(target);
        // Both range ends are inclusive, and line of sight is also required.
        return distance >= c.blinkMinRange && distance <= c.blinkMaxRange
                && blinker.func_70635_at().func_75522_a(target);
    }

    @Override
    public void func_75249_e() {
        ticks = 0;
        blinker.setArcaneState(IMagicParasite.STATE_TELEGRAPH);
        // Clearing the path holds the blinker in place during the wind-up.
        blinker.func_70661_as().func_75499_g();
        MagicParasiteTraits.sound(blinker, SoundEvents.field_191247_bq, 1.4F);
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = blinker.func_70638_az();
        // A lost or dead target ends the goal before the blink, and the cooldown still applies.
        // Reaching 15 ticks ends the goal right after the blink tick.
        return ticks < TELEGRAPH_TICKS && target != null && target.func_70089_S();
    }

    @Override
    public void func_75246_d() {
        ticks++;
        EntityLivingBase target = blinker.func_70638_az();
        if (target == null) {
            return;
        }
        blinker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // Telegraph pulses fire at ticks 3, 6, 9, 12 and 15.
        if (ticks % 3 == 0) {
            MagicParasiteTraits.telegraph(blinker);
        }
        if (ticks >= TELEGRAPH_TICKS) {
            blink(target);
        }
    }

    @Override
    public void func_75251_c() {
        blinker.setArcaneState(IMagicParasite.STATE_IDLE);
        nextReady = blinker.field_70170_p.func_82737_E() + MagicParasiteTraits.cfg().blinkCooldownSeconds * 20L;
    }

    private void blink(EntityLivingBase target) {
        double distance = BlinkPlanner.lerp(1.5, 2.5, blinker.func_70681_au().nextDouble());
        // BlinkPlanner turns the target's yaw and a random 1.5 to 2.5 distance into {x, z} offsets
        // for tryTeleport.
        double[][] offsets = BlinkPlanner.behind(target.field_70177_z, distance);

        if (MagicParasiteTraits.tryTeleport(blinker, target.field_70165_t, target.field_70163_u, target.field_70161_v,
                offsets)) {
            blinker.func_70625_a(target, 360.0F, 360.0F);
            // The window ends 40 ticks after the landing's world time, and it is granted only when
            // a teleport succeeded.
            blinker.grantBlinkBonus(blinker.field_70170_p.func_82737_E() + BONUS_WINDOW_TICKS);
        }
    }
}
