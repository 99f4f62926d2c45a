// Stand-in for Minecraft 1.12.2's Particle, written from this mod's calls: a client-side effect with
// position, motion, age and lifetime, size, colour and alpha, and its atlas sprite. onUpdate ages it
// (expiring it at its max age), pulls it by gravity, moves it (against the world's block boxes when
// it collides) and slows it. Drawing is a no-op.
package net.minecraft.client.particle;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Particle {
    /** world */
    protected World field_187122_b;
    /** prevPosX/Y/Z */
    protected double field_187123_c;
    protected double field_187124_d;
    protected double field_187125_e;
    /** posX/Y/Z */
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    /** motionX/Y/Z */
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    /** onGround */
    protected boolean field_187132_l;
    /** canCollide */
    protected boolean field_190017_n = true;
    /** isExpired */
    protected boolean field_187133_m;
    /** width, height */
    protected float field_187134_n = 0.2F;
    protected float field_187135_o = 0.2F;
    /** rand */
    protected Random field_187136_p = new Random();
    /** particleAge, particleMaxAge */
    protected int field_70546_d;
    protected int field_70547_e;
    /** particleScale */
    protected float field_70544_f;
    /** particleGravity */
    protected float field_70545_g;
    /** particleRed/Green/Blue, particleAlpha */
    protected float field_70552_h = 1.0F;
    protected float field_70553_i = 1.0F;
    protected float field_70551_j = 1.0F;
    protected float field_82339_as = 1.0F;
    /** particleTexture */
    protected TextureAtlasSprite field_187119_C;

    protected Particle(World world, double x, double y, double z) {
        this.field_187122_b = world;
        this.field_187123_c = this.field_187126_f = x;
        this.field_187124_d = this.field_187127_g = y;
        this.field_187125_e = this.field_187128_h = z;
        this.field_70544_f = (field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int) (4.0F / (field_187136_p.nextFloat() * 0.9F + 0.1F));
    }

    /** onUpdate */
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
        }
        field_187130_j -= 0.04D * field_70545_g;
        func_187110_a(field_187129_i, field_187130_j, field_187131_k);
        field_187129_i *= 0.98D;
        field_187130_j *= 0.98D;
        field_187131_k *= 0.98D;
        if (field_187132_l) {
            field_187129_i *= 0.7D;
            field_187131_k *= 0.7D;
        }
    }

    /** move: by x, y, z, stopped by block boxes on the way when it collides; sets onGround. */
    public void func_187110_a(double x, double y, double z) {
        double wantX = x;
        double wantY = y;
        double wantZ = z;
        double half = field_187134_n / 2.0F;
        double minX = field_187126_f - half, minY = field_187127_g, minZ = field_187128_h - half;
        double maxX = field_187126_f + half, maxY = field_187127_g + field_187135_o, maxZ = field_187128_h + half;
        if (field_190017_n && field_187122_b != null && (x != 0.0D || y != 0.0D || z != 0.0D)) {
            AxisAlignedBB sweep = new AxisAlignedBB(Math.min(minX, minX + x), Math.min(minY, minY + y), Math.min(minZ, minZ + z),
                    Math.max(maxX, maxX + x), Math.max(maxY, maxY + y), Math.max(maxZ, maxZ + z));
            List<AxisAlignedBB> boxes = field_187122_b.func_184144_a(null, sweep);
            for (AxisAlignedBB b : boxes) {
                if (b.field_72336_d > minX && b.field_72340_a < maxX && b.field_72334_f > minZ && b.field_72339_c < maxZ) {
                    y = clip(y, minY, maxY, b.field_72338_b, b.field_72337_e);
                }
            }
            minY += y;
            maxY += y;
            for (AxisAlignedBB b : boxes) {
                if (b.field_72337_e > minY && b.field_72338_b < maxY && b.field_72334_f > minZ && b.field_72339_c < maxZ) {
                    x = clip(x, minX, maxX, b.field_72340_a, b.field_72336_d);
                }
            }
            minX += x;
            maxX += x;
            for (AxisAlignedBB b : boxes) {
                if (b.field_72336_d > minX && b.field_72340_a < maxX && b.field_72337_e > minY && b.field_72338_b < maxY) {
                    z = clip(z, minZ, maxZ, b.field_72339_c, b.field_72334_f);
                }
            }
            minZ += z;
        } else {
            minX += x;
            minY += y;
            minZ += z;
        }
        field_187126_f = minX + half;
        field_187127_g = minY;
        field_187128_h = minZ + half;
        field_187132_l = wantY != y && wantY < 0.0D;
        if (wantX != x) {
            field_187129_i = 0.0D;
        }
        if (wantZ != z) {
            field_187131_k = 0.0D;
        }
    }

    /** How far a move along one axis may go before this particle's span [min, max] meets [boxMin, boxMax]. */
    private static double clip(double move, double min, double max, double boxMin, double boxMax) {
        if (move > 0.0D && boxMin >= max) {
            return Math.min(move, boxMin - max);
        }
        if (move < 0.0D && boxMax <= min) {
            return Math.max(move, boxMax - min);
        }
        return move;
    }

    /** setExpired */
    public void func_187112_i() {
        field_187133_m = true;
    }

    /** isAlive */
    public boolean func_187113_k() {
        return !field_187133_m;
    }

    /** setParticleTexture */
    public void func_187117_a(TextureAtlasSprite texture) {
        this.field_187119_C = texture;
    }

    /** getFXLayer: 0 the particle sheet, 1 the block atlas. */
    public int func_70537_b() {
        return 0;
    }

    /**
     * getBrightnessForRender: the packed light where the particle is, 0 where the world is not loaded.
     * The stand-in world has no light engine: its light is full sky light and no block light.
     */
    public int func_189214_a(float partialTick) {
        BlockPos pos = new BlockPos(field_187126_f, field_187127_g, field_187128_h);
        return field_187122_b.func_175667_e(pos) ? 15 << 20 : 0;
    }

    /** renderParticle: drawing only (no GL). */
    public void func_180434_a(BufferBuilder buffer, Entity viewer, float partialTicks, float rotationX, float rotationZ,
            float rotationYZ, float rotationXY, float rotationXZ) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ", Pos (" + field_187126_f + "," + field_187127_g + "," + field_187128_h
                + "), Age " + field_70546_d + "/" + field_70547_e + ", Alpha " + field_82339_as + ", Scale " + field_70544_f;
    }
}
