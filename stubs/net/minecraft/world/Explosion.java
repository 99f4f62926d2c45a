// Stand-in for Minecraft 1.12.2's Explosion, written from this mod's calls. Split as in the game:
// doExplosionA marches rays out from the centre, each losing strength with distance and with every
// block's Forge explosion resistance, collects the blocks they reach and the entities in range, posts
// ExplosionEvent.Detonate (listeners may take blocks and entities off the lists) and then hurts and
// pushes the entities left; doExplosionB breaks the blocks left (with their drops) and may set fires.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

/**
 * Collects reached blocks and hurts and pushes entities in func_77278_a, then breaks those
 * collected blocks and may light fires in func_77279_a, which reads the list the first call
 * filled.
 */
public class Explosion {
    private final World world;
    private final Entity exploder;
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    private final boolean causesFire;
    private final boolean damagesTerrain;
    private final Random random = new Random();
    private final List<BlockPos> affectedBlocks = new ArrayList<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire,
            boolean damagesTerrain) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.damagesTerrain = damagesTerrain;
    }

    /** doExplosionA */
    public void func_77278_a() {
        Set<BlockPos> reached = new LinkedHashSet<>();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) {
                        continue;
                    }
                    double dx = i / 15.0 * 2.0 - 1.0, dy = j / 15.0 * 2.0 - 1.0, dz = k / 15.0 * 2.0 - 1.0;
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len;
                    dy /= len;
                    dz /= len;
                    float strength = size * (0.7F + world.field_73012_v.nextFloat() * 0.6F);
                    double px = x, py = y, pz = z;
                    while (strength > 0.0F) {
                        BlockPos pos = new BlockPos(px, py, pz);
                        IBlockState state = world.func_180495_p(pos);
                        if (state.func_185904_a() != Material.field_151579_a) {
                            // This stub always uses the block's own resistance and lists every
                            // reached block, where the game lets a non-null exploder set the
                            // resistance and refuse a block.
                            float resistance = state.func_177230_c().getExplosionResistance(world, pos, exploder, this);
                            strength -= (resistance + 0.3F) * 0.3F;
                        }
                        if (strength > 0.0F) {
                            reached.add(pos);
                        }
                        px += dx * 0.3;
                        py += dy * 0.3;
                        pz += dz * 0.3;
                        strength -= 0.22500001F;
                    }
                }
            }
        }
        affectedBlocks.addAll(reached);

        float reach = size * 2.0F;
        List<Entity> entities = world.func_72839_b(exploder, new AxisAlignedBB(x - reach - 1, y - reach - 1, z - reach - 1,
                x + reach + 1, y + reach + 1, z + reach + 1));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, this, entities));
        Vec3d centre = new Vec3d(x, y, z);
        for (Entity e : entities) {
            if (e.func_180427_aV()) {
                continue;
            }
            double ex = e.field_70165_t - x, ey = e.field_70163_u + e.func_70047_e() - y, ez = e.field_70161_v - z;
            double ratio = Math.sqrt((e.field_70165_t - x) * (e.field_70165_t - x) + (e.field_70163_u - y) * (e.field_70163_u - y)
                    + (e.field_70161_v - z) * (e.field_70161_v - z)) / reach;
            double len = Math.sqrt(ex * ex + ey * ey + ez * ez);
            if (ratio > 1.0 || len == 0.0) {
                continue;
            }
            ex /= len;
            ey /= len;
            ez /= len;
            double impact = (1.0 - ratio) * exposure(centre, e.func_174813_aQ());
            e.func_70097_a(DamageSource.func_94539_a(this), (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            // This stub gives every entity the full push, unlike the game, which lowers a living
            // entity's push by its blast protection.
            e.field_70159_w += ex * impact;
            e.field_70181_x += ey * impact;
            e.field_70179_y += ez * impact;
        }
    }

    /** The share of points spread through the box that see the centre with no block between. */
    private double exposure(Vec3d centre, AxisAlignedBB box) {
        double sx = 1.0 / ((box.field_72336_d - box.field_72340_a) * 2.0 + 1.0);
        double sy = 1.0 / ((box.field_72337_e - box.field_72338_b) * 2.0 + 1.0);
        double sz = 1.0 / ((box.field_72334_f - box.field_72339_c) * 2.0 + 1.0);
        int seen = 0, total = 0;
        for (double fx = 0.0; fx <= 1.0; fx += sx) {
            for (double fy = 0.0; fy <= 1.0; fy += sy) {
                for (double fz = 0.0; fz <= 1.0; fz += sz) {
                    Vec3d point = new Vec3d(box.field_72340_a + (box.field_72336_d - box.field_72340_a) * fx,
                            box.field_72338_b + (box.field_72337_e - box.field_72338_b) * fy,
                            box.field_72339_c + (box.field_72334_f - box.field_72339_c) * fz);
                    if (world.func_147447_a(point, centre, false, false, false) == null) {
                        seen++;
                    }
                    total++;
                }
            }
        }
        return total == 0 ? 0.0 : (double) seen / total;
    }

    /** doExplosionB: breaks the blocks still listed (each may drop, with a chance of 1/size) and sets fires. */
    public void func_77279_a(boolean spawnParticles) {
        if (spawnParticles) {
            // This stub always spawns the normal puff and plays no sound, where the game plays the
            // explode sound and spawns the large or huge explosion particle.
            world.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, x, y, z, 1.0, 0.0, 0.0);
        }
        if (damagesTerrain) {
            for (BlockPos pos : affectedBlocks) {
                IBlockState state = world.func_180495_p(pos);
                if (state.func_185904_a() != Material.field_151579_a) {
                    Block block = state.func_177230_c();
                    block.func_180653_a(world, pos, state, 1.0F / size, 0);
                    // This stub drops without asking canDropFromExplosion and sets air directly,
                    // where Forge calls the block's onBlockExploded.
                    world.func_175698_g(pos);
                }
            }
        }
        if (causesFire) {
            for (BlockPos pos : affectedBlocks) {
                if (world.func_175623_d(pos) && world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76230_c()
                        && random.nextInt(3) == 0) {
                    world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
                }
            }
        }
    }

    /** getAffectedBlockPositions: the blocks this explosion breaks; listeners of Detonate may edit it. */
    public List<BlockPos> func_180343_e() {
        return affectedBlocks;
    }

    /** getExplosivePlacedBy: the living exploder, if any. */
    public EntityLivingBase func_94613_c() {
        // Unlike the game, this stub does not return the placer of primed TNT.
        return exploder instanceof EntityLivingBase ? (EntityLivingBase) exploder : null;
    }

    /** Forge's getPosition */
    public Vec3d getPosition() {
        return new Vec3d(x, y, z);
    }
}
