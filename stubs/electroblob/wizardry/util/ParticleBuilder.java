// Stand-in for Electroblob's Wizardry's ParticleBuilder, written from this mod's calls: a builder chain
// for a magic particle. Nothing is drawn; each particle spawned is recorded, so a test can count them.
package electroblob.wizardry.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

public final class ParticleBuilder {
    /** The kinds of Wizardry particle. */
    public enum Type {
        BEAM, BUFF, CLOUD, DARK_MAGIC, DUST, FLASH, ICE, LEAF, LIGHTNING, MAGIC_FIRE, SCORCH, SPARK, SPARKLE, SUMMON
    }

    /** A particle that was spawned. */
    public record Spawned(World world, Type type, double x, double y, double z, float r, float g, float b) {
    }

    /** Every particle spawned, in order. */
    public static final List<Spawned> SPAWNED = new ArrayList<>();

    private final Type type;
    private double x;
    private double y;
    private double z;
    private float r = 1.0F;
    private float g = 1.0F;
    private float b = 1.0F;

    private ParticleBuilder(Type type) {
        this.type = type;
    }

    public static ParticleBuilder create(Type type) {
        return new ParticleBuilder(type);
    }

    public ParticleBuilder pos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    /** The colour, each channel 0..1. */
    public ParticleBuilder clr(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
        return this;
    }

    public void spawn(World world) {
        SPAWNED.add(new Spawned(world, type, x, y, z, r, g, b));
    }
}
