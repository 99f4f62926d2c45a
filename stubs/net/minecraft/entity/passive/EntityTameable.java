// Stand-in for Minecraft 1.12.2's EntityTameable, written from this mod's calls: a creature that can be
// tamed by a player, who then owns it.
package net.minecraft.entity.passive;

import java.util.UUID;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityCreature implements IEntityOwnable {
    /** TAMED: bit 4 of the byte is "tamed". */
    protected static final DataParameter<Byte> field_184755_bv = EntityDataManager.func_187226_a(EntityTameable.class, DataSerializers.field_187191_a);
    /**
     * The owner is kept in a plain field, unlike the game, which syncs it through the data
     * manager.
     */
    private UUID ownerId;

    public EntityTameable(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(field_184755_bv, (byte) 0);
    }

    /** isTamed. */
    public boolean func_70909_n() {
        return (field_70180_af.func_187225_a(field_184755_bv) & 4) != 0;
    }

    /** setTamed. */
    public void func_70903_f(boolean tamed) {
        byte b = field_70180_af.func_187225_a(field_184755_bv);
        field_70180_af.func_187227_b(field_184755_bv, (byte) (tamed ? b | 4 : b & ~4));
    }

    @Override
    public UUID func_184753_b() {
        return ownerId;
    }

    /** setOwnerId. */
    public void func_184754_b(UUID id) {
        ownerId = id;
    }

    @Override
    public EntityLivingBase func_70902_q() {
        return ownerId == null ? null : field_70170_p.func_152378_a(ownerId);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74778_a("OwnerUUID", ownerId == null ? "" : ownerId.toString());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        String owner = compound.func_74779_i("OwnerUUID");
        if (!owner.isEmpty()) {
            // A malformed OwnerUUID throws here, while the game catches the error and leaves the
            // creature untamed.
            ownerId = UUID.fromString(owner);
            func_70903_f(true);
        }
    }
}
