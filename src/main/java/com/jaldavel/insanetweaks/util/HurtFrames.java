package com.jaldavel.insanetweaks.util;

import com.jaldavel.insanetweaks.InsaneTweaksMod;

import java.lang.reflect.Field;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Reflective access to {@code EntityLivingBase.lastDamage} — the strength of the last damage
 * hit that the next hit must exceed to get through i-frames, looked up by its SRG name.
 *
 * <p>Read and write are centralised so every caller that zeroes i-frames can clear this field
 * alongside the cooldown. On lookup failure the accessor degrades to a no-op instead of
 * crashing the server (warned once, fail-soft by design).
 */
public final class HurtFrames {

    private static final String LAST_DAMAGE_SRG = "field_110153_bc"; // EntityLivingBase.lastDamage
    /**
     * Volatile so a lookup result or failure set on one thread is seen by others. A racing double
     * lookup finds the same field.
     */
    private static volatile Field lastDamage;
    private static volatile boolean failed;

    private HurtFrames() {}

    public static float lastDamage(EntityLivingBase entity) {
        Field field = field();
        if (field == null) {
            // A fallback 0 cannot be told apart from a real lastDamage of 0.
            return 0.0F;
        }
        try {
            return field.getFloat(entity);
        } catch (IllegalAccessException e) {
            fail(e);
            return 0.0F;
        }
    }

    public static void setLastDamage(EntityLivingBase entity, float value) {
        Field field = field();
        if (field == null) {
            return;
        }
        try {
            field.setFloat(entity, value);
        } catch (IllegalAccessException e) {
            fail(e);
        }
    }

    private static Field field() {
        Field field = lastDamage;
        // After a failure the lookup is never retried. Reads return 0 and writes do nothing for
        // the rest of the run.
        if (field == null && !failed) {
            try {
                field = ObfuscationReflectionHelper.findField(
                        EntityLivingBase.class, LAST_DAMAGE_SRG);
                lastDamage = field;
            } catch (RuntimeException e) {
                fail(e);
                return null;
            }
        }
        return field;
    }

    private static void fail(Exception e) {
        if (!failed) {
            failed = true;
            // The cached field is dropped so later calls take the fallback path even if an earlier
            // lookup succeeded.
            lastDamage = null;
            InsaneTweaksMod.LOGGER.warn("[InsaneTweaks] Cannot access EntityLivingBase.lastDamage "
                    + "({}); the Assimilated Flame tick will restore only hurtResistantTime.",
                    e.toString());
        }
    }
}
