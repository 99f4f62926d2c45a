// Stand-in for Minecraft 1.12.2's RayTraceResult, written from this mod's calls: what a ray hit,
// a block (with its side) or an entity, or nothing.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type {
        MISS, BLOCK, ENTITY
    }

    private final BlockPos blockPos;
    /** typeOfHit */
    public Type field_72313_a;
    /** sideHit */
    public EnumFacing field_178784_b;
    /** hitVec */
    public Vec3d field_72307_f;
    /** entityHit */
    public Entity field_72308_g;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    /** A block hit. */
    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this(Type.BLOCK, hitVec, side, pos);
    }

    /** An entity hit, at the entity's position. */
    public RayTraceResult(Entity entity) {
        this(Type.ENTITY, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), null,
                new BlockPos(0, 0, 0));
        this.field_72308_g = entity;
    }

    /** getBlockPos */
    public BlockPos func_178782_a() {
        return blockPos;
    }
}
