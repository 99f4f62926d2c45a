/*
 * Spawns rune particles on the client from a received PacketRuneParticles. The work is wrapped in
 * a Runnable and given to func_152344_a on the Minecraft instance. Inside, it checks for a loaded
 * world and ready sprites, then for each of count particles chooses a start point by shape, a
 * colour set and a sprite. It then adds a ParticleRune that travels from that start toward the
 * message's destination.
 */
package com.jaldavel.insanetweaks.network;

import com.jaldavel.insanetweaks.client.particle.ParticleRune;
import com.jaldavel.insanetweaks.client.particle.RuneSprites;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
final class RuneParticleClient {

    /**
     * One shared generator for positions, colours, sprites and the particles themselves.
     */
    private static final Random RANDOM = new Random();

    private RuneParticleClient() {}

    static void spawn(final PacketRuneParticles message) {
        Minecraft.func_71410_x().func_152344_a(new Runnable() {
            @Override public void run() {
                Minecraft mc = Minecraft.func_71410_x();
                WorldClient world = mc.field_71441_e;
                // Without a client world or loaded rune sprites, the whole burst is dropped rather
                // than deferred.
                if (world == null || !RuneSprites.ready()) return;

                // A zero or negative count spawns nothing.
                for (int i = 0; i < message.count; i++) {
                    double sx;
                    double sy;
                    double sz;
                    // Ring: picks one of the four sides of a square of half-width r around the
                    // destination, then a point along it. With r = 2 and xSide true, x is toX ± 2
                    // and z lies between toZ - 2 and toZ + 2. Height is 0.3 to 0.7 above toY.
                    if (message.shape == PacketRuneParticles.FROM_RING) {
                        double r = message.radius;
                        double along = (RANDOM.nextDouble() * 2D - 1D) * r;
                        double edge = RANDOM.nextBoolean() ? r : -r;
                        boolean xSide = RANDOM.nextBoolean();
                        sx = message.toX + (xSide ? edge : along);
                        sz = message.toZ + (xSide ? along : edge);
                        sy = message.toY + 0.3D + RANDOM.nextDouble() * 0.4D;
                    } else {
                        // Sphere: a box around the source, ±r on x and z but only ±0.6r
                        // vertically, so r = 1 gives y within fromY ± 0.6.
                        double r = message.radius;
                        sx = message.fromX + (RANDOM.nextDouble() * 2D - 1D) * r;
                        sy = message.fromY + (RANDOM.nextDouble() * 2D - 1D) * r * 0.6D;
                        sz = message.fromZ + (RANDOM.nextDouble() * 2D - 1D) * r;
                    }
                    // CRIMSON always uses crimson sprites, MIXED does so half the time, and any
                    // other code uses the non-crimson set.
                    boolean crimson = message.colour == PacketRuneParticles.CRIMSON
                            || (message.colour == PacketRuneParticles.MIXED && RANDOM.nextBoolean());
                    TextureAtlasSprite sprite = RuneSprites.random(crimson, RANDOM);
                    mc.field_71452_i.func_78873_a(new ParticleRune(world, sx, sy, sz,
                            message.toX, message.toY, message.toZ, sprite, RANDOM));
                }
            }
        });
    }
}
