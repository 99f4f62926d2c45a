// Stand-in for Electroblob's Wizardry's ISummonedCreature, written from this mod's calls: a creature
// summoned by a caster (its owner, kept by UUID), living for a number of ticks (-1 or 0: for ever). The
// implementing entity calls updateDelegate every tick and the NBT delegates when it saves and loads.
package electroblob.wizardry.entity.living;

import java.util.UUID;

import javax.annotation.Nullable;

import electroblob.wizardry.util.EntityUtils;
import electroblob.wizardry.util.ParticleBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.nbt.NBTTagCompound;

public interface ISummonedCreature extends IEntityOwnable {
    void setLifetime(int ticks);

    int getLifetime();

    void setOwnerId(@Nullable UUID id);

    /** Whether the creature attacks from range (its AI then keeps its distance). */
    boolean hasRangedAttack();

    /** The caster, found by the owner's UUID in this creature's world; null when it is not there. */
    @Nullable
    default EntityLivingBase getCaster() {
        UUID id = func_184753_b();
        Entity entity = id == null ? null : EntityUtils.getEntityByUUID(((Entity) this).field_70170_p, id);
        return entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
    }

    default void setCaster(@Nullable EntityLivingBase caster) {
        setOwnerId(caster == null ? null : caster.func_110124_au());
    }

    /** getOwner: the caster. */
    @Override
    default Entity func_70902_q() {
        return getCaster();
    }

    /** Called on the first tick the creature exists. */
    default void onSpawn() {
    }

    /** Called when its lifetime runs out, just before it is removed. */
    default void onDespawn() {
    }

    /** Whether it gives off dark magic particles while it lives (client side). */
    default boolean hasParticleEffect() {
        return false;
    }

    /** Called by the creature after each of its attacks that hit. */
    default void onSuccessfulAttack(EntityLivingBase target) {
    }

    /** Whether it may fight back against this attacker: never its caster or a minion of its caster. */
    default boolean shouldRevengeTarget(EntityLivingBase attacker) {
        return isValidTarget(attacker);
    }

    /** Whether it may attack this entity: neither its caster nor another summon of the same caster. */
    default boolean isValidTarget(Entity target) {
        UUID owner = func_184753_b();
        if (target == null || target == this || owner == null) {
            return target != null && target != this;
        }
        if (owner.equals(target.func_110124_au())) {
            return false;
        }
        return !(target instanceof ISummonedCreature && owner.equals(((ISummonedCreature) target).func_184753_b()));
    }

    /** The per-tick part: spawn hook, lifetime expiry, particles. */
    default void updateDelegate() {
        Entity self = (Entity) this;
        if (self.field_70173_aa == 1) {
            onSpawn();
        }
        int lifetime = getLifetime();
        if (lifetime > 0 && self.field_70173_aa > lifetime) {
            onDespawn();
            self.func_70106_y();
        }
        if (hasParticleEffect() && self.field_70170_p.field_72995_K && self.field_70170_p.field_73012_v.nextInt(8) == 0) {
            ParticleBuilder.create(ParticleBuilder.Type.DARK_MAGIC)
                    .pos(self.field_70165_t, self.field_70163_u + self.field_70170_p.field_73012_v.nextDouble() * 1.5,
                            self.field_70161_v)
                    .clr(0.1f, 0.0f, 0.0f).spawn(self.field_70170_p);
        }
    }

    default void writeNBTDelegate(NBTTagCompound tag) {
        UUID owner = func_184753_b();
        if (owner != null) {
            tag.func_186854_a("casterUUID", owner);
        }
        tag.func_74768_a("lifetime", getLifetime());
    }

    default void readNBTDelegate(NBTTagCompound tag) {
        setOwnerId(tag.func_186855_b("casterUUID") ? tag.func_186857_a("casterUUID") : null);
        setLifetime(tag.func_74762_e("lifetime"));
    }
}
