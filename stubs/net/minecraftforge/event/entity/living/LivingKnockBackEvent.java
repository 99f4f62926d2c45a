// Stand-in for Forge 1.12.2's LivingKnockBackEvent, posted by EntityLivingBase.knockBack; canceling stops the knockback.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/**
 * Unlike Forge's, this event has no setters, so listeners cannot change the attacker, strength or
 * ratios.
 */
@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
    private final Entity attacker;
    private final float strength;
    private final double ratioX;
    private final double ratioZ;

    public LivingKnockBackEvent(EntityLivingBase target, Entity attacker, float strength, double ratioX, double ratioZ) {
        super(target);
        this.attacker = attacker;
        this.strength = strength;
        this.ratioX = ratioX;
        this.ratioZ = ratioZ;
    }

    public Entity getAttacker() {
        return attacker;
    }

    public float getStrength() {
        return strength;
    }

    public double getRatioX() {
        return ratioX;
    }

    public double getRatioZ() {
        return ratioZ;
    }
}
