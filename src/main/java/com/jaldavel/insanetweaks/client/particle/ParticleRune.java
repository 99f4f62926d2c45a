/*
 * Client particle that glides from a fixed start to a fixed target on a path recomputed each tick
 * from its age rather than from velocity; the constructor randomises arc height, lifetime and
 * size, and each update sets position and fade from the life fraction.
 */
package com.jaldavel.insanetweaks.client.particle;

import java.util.Random;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Rune particle. Pure client cosmetics: it glides in a small arc from its origin toward a target
 * point and fades through its life. There is intentionally no collision.
 */
@SideOnly(Side.CLIENT)
public class ParticleRune extends Particle
{
    private final double startX;
    private final double startY;
    private final double startZ;
    private final double targetX;
    private final double targetY;
    private final double targetZ;
    private final double arc;

    public ParticleRune(World world, double originX, double originY, double originZ,
            double targetX, double targetY, double targetZ, TextureAtlasSprite sprite, Random random)
    {
        super(world, originX, originY, originZ);
        this.startX = originX;
        this.startY = originY;
        this.startZ = originZ;
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
        // Arc height lies in [0.4, 1.0) and is the extra rise added at mid-life.
        this.arc = 0.4D + random.nextDouble() * 0.6D;

        this.field_70547_e = 30 + random.nextInt(12);
        this.field_70544_f = 0.6F + random.nextFloat() * 0.25F;
        this.field_70545_g = 0F;
        this.field_190017_n = false;
        // Zeroed because the update below never reads them; position is written directly instead.
        this.field_187129_i = this.field_187130_j = this.field_187131_k = 0D;
        this.func_187117_a(sprite);
    }

    @Override
    public int func_70537_b()
    {
        return 1;
    }

    @Override
    public int func_189214_a(float partialTick)
    {
        return 0xF000F0;
    }

    @Override
    public void func_189213_a()
    {
        // Copies the current coordinates into the second set before new ones are written, so that
        // set holds last tick's position.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        // The counter is compared before it is incremented. With a limit of 30 it reads 1 to 30 on
        // moving ticks, so t ends at exactly 1.0. There eased is 1 and the sine is 0, which lands
        // the particle on the target.
        if (this.field_70546_d++ >= this.field_70547_e)
        {
            this.func_187112_i();
            return;
        }

        float t = (float) this.field_70546_d / this.field_70547_e;
        // Ease toward the target while a sine hump arcs the trajectory.
        double eased = t * t;
        this.field_187126_f = this.startX + (this.targetX - this.startX) * eased;
        // The hump peaks at t = 0.5, while eased is only 0.25: start y 0, target y 2 and arc 0.6
        // give y = 0.5 + 0.6 = 1.1.
        this.field_187127_g = this.startY + (this.targetY - this.startY) * eased
                + Math.sin(t * Math.PI) * this.arc;
        this.field_187128_h = this.startZ + (this.targetZ - this.startZ) * eased;

        // Falls from 1.0, through 0.8 at mid-life, to 0.2 at the end.
        this.field_82339_as = 1.0F - 0.8F * t * t;
    }
}
