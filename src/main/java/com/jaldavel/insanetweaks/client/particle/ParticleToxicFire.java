/*
 * Client particle with three behaviours chosen by kind. The constructor sets velocity, lifetime,
 * size, a per-tick velocity term and a sprite from ToxicFireSprites. Each update advances age,
 * moves by velocity, then applies that kind's sprite change, damping, growth or landing check.
 */
package com.jaldavel.insanetweaks.client.particle;

import java.util.Random;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Toxic incineration particle with three looks (flame tongue, smoke puff, acid drip).
 * They drift, rise, fade and die on the client.
 */
@SideOnly(Side.CLIENT)
public class ParticleToxicFire extends Particle
{
    /** The three looks a particle can wear. */
    public enum Kind
    {
        FLAME, SMOKE, DRIP
    }

    private final Kind kind;
    /**
     * Kept apart from the live size because smoke recomputes its size from it every tick.
     */
    private final float baseScale;

    public ParticleToxicFire(World world, Kind kind, double x, double y, double z, double vx, double vy, double vz, Random rand)
    {
        super(world, x, y, z);
        this.kind = kind;
        this.field_187129_i = vx;
        this.field_187130_j = vy;
        this.field_187131_k = vz;
        // Only drips get this flag, and only the drip branch of the update reads field_187132_l.
        this.field_190017_n = (kind == Kind.DRIP);

        // Lifetimes are 14 to 21 updates for flame, 30 to 45 for smoke, and always 40 for a drip.
        switch (kind)
        {
            case FLAME:
                this.field_70547_e = 14 + rand.nextInt(8);
                this.baseScale = 1.6F + rand.nextFloat() * 0.8F;
                this.field_70545_g = -0.01F; // tongues lick upward
                break;
            case SMOKE:
                this.field_70547_e = 30 + rand.nextInt(16);
                this.baseScale = 2.0F + rand.nextFloat() * 1.2F;
                this.field_70545_g = -0.004F; // smoke rises lazily
                this.func_187117_a(ToxicFireSprites.smoke(rand));
                break;
            default: // DRIP
                this.field_70547_e = 40;
                this.baseScale = 0.9F + rand.nextFloat() * 0.3F;
                this.field_70545_g = 0.06F; // acid falls
                this.func_187117_a(ToxicFireSprites.drip(false));
                break;
        }
        this.field_70544_f = this.baseScale;
        // Flames start on frame 0 and pick a new frame every tick; smoke keeps the one random
        // frame chosen above.
        if (kind == Kind.FLAME)
        {
            this.func_187117_a(ToxicFireSprites.flame(0));
        }
    }

    @Override
    public int func_70537_b()
    {
        return 1; // sprites come from the block atlas
    }

    @Override
    public int func_189214_a(float partialTick)
    {
        // Flames burn at full brightness; smoke and drips use the world light.
        return this.kind == Kind.FLAME ? 0xF000F0 : super.func_189214_a(partialTick);
    }

    @Override
    public void func_189213_a()
    {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        if (this.field_70546_d++ >= this.field_70547_e)
        {
            this.func_187112_i();
            return;
        }

        // Runs from 1/lifetime up to 1.0 on the last moving tick, because the counter is compared
        // before its increment.
        float life = (float) this.field_70546_d / this.field_70547_e;
        // Scaled by 0.04: a flame's -0.01 adds 0.0004 upward per tick, and a drip's 0.06 subtracts
        // 0.0024.
        this.field_187130_j -= 0.04D * this.field_70545_g;
        // Moves with the velocity as it stood before this tick's damping, so damping only affects
        // the next move.
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);

        switch (this.kind)
        {
            case FLAME:
                // Life 0.5 gives frame 4 of 8; at life 1.0 the index is 8, which flame() clamps to
                // 7.
                this.func_187117_a(ToxicFireSprites.flame((int) (life * ToxicFireSprites.FLAME_STAGES)));
                this.field_187129_i *= 0.9D;
                this.field_187131_k *= 0.9D;
                this.field_187130_j *= 0.94D; // tongues slow as they climb
                break;
            case SMOKE:
                // Reaches twice baseScale at the end of life.
                this.field_70544_f = this.baseScale * (1.0F + life); // expand
                this.field_82339_as = 1.0F - life;                    // dissolve
                this.field_187129_i *= 0.95D;
                this.field_187131_k *= 0.95D;
                break;
            default: // DRIP
                if (this.field_187132_l)
                {
                    this.func_187112_i(); // splat on landing
                    return;
                }
                // Checked before the extra 0.04 pull. With zero starting vertical speed, each tick
                // removes 0.0424 in total, so speed first passes -0.2 at this check on the sixth
                // update.
                this.func_187117_a(ToxicFireSprites.drip(this.field_187130_j < -0.2D));
                this.field_187130_j -= 0.04D; // gravity pulls it down
                break;
        }
    }
}
