// Stand-in for Electroblob's Wizardry's EntitySummonedCreature, written from this mod's calls: the base
// of summoned creatures that are not a vanilla mob underneath. It keeps its caster and lifetime, never
// despawns by distance, does not take revenge on its caster's side, and saves both.
package electroblob.wizardry.entity.living;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntitySummonedCreature extends EntityCreature implements ISummonedCreature {
    private UUID casterUUID;
    private int lifetime = -1;

    public EntitySummonedCreature(World world) {
        super(world);
    }

    @Override
    public void setLifetime(int ticks) {
        this.lifetime = ticks;
    }

    @Override
    public int getLifetime() {
        return lifetime;
    }

    @Override
    public void setOwnerId(@Nullable UUID id) {
        this.casterUUID = id;
    }

    /** getOwnerId: the caster's UUID */
    @Override
    public UUID func_184753_b() {
        return casterUUID;
    }

    /** onUpdate */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        updateDelegate();
    }

    /** canDespawn: summons stay until their lifetime ends. */
    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    /** setRevengeTarget: not against the caster or the caster's other summons. */
    @Override
    public void func_70604_c(@Nullable EntityLivingBase attacker) {
        if (attacker == null || shouldRevengeTarget(attacker)) {
            super.func_70604_c(attacker);
        }
    }

    /** writeEntityToNBT */
    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        writeNBTDelegate(tag);
    }

    /** readEntityFromNBT */
    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        readNBTDelegate(tag);
    }
}
