package com.jaldavel.insanetweaks.anchor;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;

import java.util.UUID;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

/**
 * Combat boosts for a mob released from a petrified anchor.
 *
 * <p>Everything is gated on {@link EntitiesCategory.PetrifiedAnchor#releaseBuffs}. Max health
 * is raised for every mob, movement speed only for an {@link EntitySimWizard}. Each buff is a
 * single modifier keyed to a fixed UUID, and an already-applied modifier is left untouched, so
 * the call is safe to repeat.</p>
 */
public final class AnchorBuffs {

    /** Fixed UUIDs so the modifiers are recognised (not re-applied) across calls. */
    private static final UUID HEALTH_ID = UUID.fromString("5b8a2f1e-0d1c-4e43-9a0a-71c1e3d0a101");
    private static final UUID SPEED_ID = UUID.fromString("5b8a2f1e-0d1c-4e43-9a0a-71c1e3d0a102");

    private AnchorBuffs() {
    }

    /** Applies any enabled release buffs to {@code mob}, once. */
    public static void apply(EntityLiving mob) {
        EntitiesCategory.PetrifiedAnchor cfg = ModConfig.entities.petrifiedAnchor;
        if (!cfg.releaseBuffs) {
            return;
        }
        // Every mob gets the health boost, and only its result decides the heal below; the speed
        // result is ignored.
        boolean healthAdded = add(mob.func_110148_a(SharedMonsterAttributes.field_111267_a),
                HEALTH_ID, "Petrified Anchor health", cfg.releaseHealthBonus);
        if (mob instanceof EntitySimWizard) {
            add(mob.func_110148_a(SharedMonsterAttributes.field_111263_d),
                    SPEED_ID, "Petrified Anchor speed", cfg.releaseSpeedBonus);
        }
        // Top up only when the health boost landed: a repeated call or a zero bonus grants no free heal.
        if (healthAdded) {
            mob.func_70606_j(mob.func_110138_aP());
        }
    }

    /** Adds {@code bonus} as a multiplying modifier unless this exact modifier is already present. */
    private static boolean add(IAttributeInstance attribute, UUID id, String name, double bonus) {
        // A missing attribute, a bonus of zero or less, or a modifier already keyed to this UUID
        // all leave it unchanged; the false result keeps apply() from healing.
        if (attribute == null || bonus <= 0 || attribute.func_111127_a(id) != null) {
            return false;
        }
        // Operation 1 scales the base value: a bonus of 0.5 on a base of 40 adds 20, giving 60.
        attribute.func_111121_a(new AttributeModifier(id, name, bonus, 1));
        return true;
    }
}
