// Stand-in for Minecraft 1.12.2's ParticleManager, written from this mod's calls: the client's live
// particles. addEffect records each particle (in 'added', for a test to read) and keeps it live;
// updateEffects ticks every live particle and drops the ones that expired. Drawing is left out.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class ParticleManager {
    /** Every particle ever added, oldest first. */
    public final List<Particle> added = new ArrayList<>();
    private final List<Particle> live = new ArrayList<>();

    /** addEffect */
    public void func_78873_a(Particle particle) {
        if (particle != null) {
            added.add(particle);
            live.add(particle);
        }
    }

    /** updateEffects */
    public void func_78868_a() {
        for (Particle particle : new ArrayList<>(live)) {
            particle.func_189213_a();
            if (!particle.func_187113_k()) {
                live.remove(particle);
            }
        }
    }

    /** The particles still alive. */
    public List<Particle> getLiveParticles() {
        return live;
    }
}
