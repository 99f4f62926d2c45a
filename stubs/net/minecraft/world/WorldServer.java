// Stand-in for Minecraft 1.12.2's WorldServer, written from this mod's calls: a server dimension of a
// MinecraftServer. It registers itself with DimensionManager (and its server), keeps entities by UUID,
// takes its saved data from the server's save, and records the particles it sends.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World {
    private final MinecraftServer server;
    private final Map<UUID, Entity> entitiesByUuid = new HashMap<>();

    /** A server world of the dimension; the server may be null (then it has no server of its own). */
    public WorldServer(MinecraftServer server, int dimension, long seed) {
        super(dimension, false, seed);
        this.server = server;
        if (server != null) {
            this.field_72988_C = server.savedData("data");
            this.perWorldStorage = dimension == 0 ? field_72988_C : server.savedData("DIM" + dimension + "/data");
        }
        DimensionManager.setWorld(dimension, this, server);
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    @Override
    public ChunkProviderServer func_72863_F() {
        return (ChunkProviderServer) super.func_72863_F();
    }

    /** createChunkProvider: chunks with an empty generator (the stand-in world is air until set). */
    @Override
    protected ChunkProviderServer func_72970_h() {
        return new ChunkProviderServer(this, (x, z) -> { });
    }

    @Override
    protected void onEntityAdded(Entity entity) {
        entitiesByUuid.put(entity.func_110124_au(), entity);
        super.onEntityAdded(entity);
    }

    @Override
    protected void onEntityRemoved(Entity entity) {
        entitiesByUuid.remove(entity.func_110124_au(), entity);
        super.onEntityRemoved(entity);
    }

    /** getEntityFromUuid */
    public Entity func_175733_a(UUID id) {
        return entitiesByUuid.get(id);
    }

    /** spawnParticle sent to the players near: kept as a record. */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed, int... params) {
        particles.add(new ParticleSpawned(type, x, y, z, count, dx, dy, dz, speed, params));
    }
}
