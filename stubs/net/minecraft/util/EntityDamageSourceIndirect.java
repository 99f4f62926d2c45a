// Stand-in for Minecraft 1.12.2's EntityDamageSourceIndirect: damage from an entity (a projectile)
// that another entity is responsible for.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    /** indirectEntity. */
    private final Entity field_76387_p;

    public EntityDamageSourceIndirect(String damageType, Entity immediate, Entity indirect) {
        super(damageType, immediate);
        this.field_76387_p = indirect;
    }

    @Override
    public Entity func_76364_f() {
        return field_76386_o;
    }

    @Override
    public Entity func_76346_g() {
        return field_76387_p;
    }
}
