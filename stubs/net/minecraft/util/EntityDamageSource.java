// Stand-in for Minecraft 1.12.2's EntityDamageSource: damage dealt directly by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityDamageSource extends DamageSource {
    /** damageSourceEntity. */
    protected Entity field_76386_o;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.field_76386_o = source;
    }

    @Override
    public Entity func_76346_g() {
        return field_76386_o;
    }

    /** isDifficultyScaled: hits by non-player living entities are. */
    @Override
    public boolean func_76350_n() {
        return field_76386_o instanceof EntityLivingBase && !(field_76386_o instanceof EntityPlayer);
    }
}
