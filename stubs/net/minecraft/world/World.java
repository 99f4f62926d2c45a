// Stand-in for Minecraft 1.12.2's World, written from this mod's calls: one dimension's state (block
// states per position, air where nothing was set; tile entities; entities; chunks that are loaded unless
// unloaded on purpose; game rules; saved data), which the host example ticks. Sounds, particles, world
// events and entity states are kept as records a test can read.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class World implements IBlockAccess {
    public record SoundPlayed(EntityPlayer except, double x, double y, double z, SoundEvent sound,
            SoundCategory category, float volume, float pitch) {
    }

    public record ParticleSpawned(EnumParticleTypes type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed, int... params) {
    }

    public record PlayedEvent(EntityPlayer except, int type, BlockPos pos, int data) {
    }

    public record EntityState(Entity entity, byte state) {
    }

    /** True on the client's copy of a world. */
    public final boolean field_72995_K;
    public final Random field_73012_v;
    public final WorldProvider field_73011_w;
    /** loadedEntityList */
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** playerEntities */
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    /** loadedTileEntityList */
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    /** tickableTileEntities */
    public final List<TileEntity> field_175730_i = new ArrayList<>();
    /** mapStorage, shared by all dimensions of a server */
    protected MapStorage field_72988_C = new MapStorage(new HashMap<>());
    /** chunkProvider */
    protected IChunkProvider field_73020_y;

    public final List<SoundPlayed> sounds = new ArrayList<>();
    public final List<ParticleSpawned> particles = new ArrayList<>();
    public final List<PlayedEvent> playedEvents = new ArrayList<>();
    public final List<EntityState> entityStates = new ArrayList<>();

    protected MapStorage perWorldStorage = new MapStorage(new HashMap<>());
    private final long seed;
    private long totalTime;
    private final GameRules gameRules = new GameRules();
    private LootTableManager lootTables;
    private final Map<Long, IBlockState> blocks = new HashMap<>();
    private final Map<Long, TileEntity> tiles = new HashMap<>();
    private final Map<Integer, Entity> entitiesById = new HashMap<>();
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final Set<Long> unloadedChunks = new HashSet<>();

    public World(int dimension, boolean isRemote, long seed) {
        this.field_73011_w = new WorldProvider(dimension);
        this.field_72995_K = isRemote;
        this.field_73012_v = new Random(seed);
        this.seed = seed;
        this.field_73011_w.func_76558_a(this);
    }

    // --- time and tick -----------------------------------------------------------

    /** Total ticks this world has run. */
    public long func_82737_E() {
        return totalTime;
    }

    /**
     * Runs one tick: WorldTickEvent START, the clock, entities (onUpdate; the dead are removed), tickable
     * tile entities, WorldTickEvent END. Client worlds get no world tick events, as in the game.
     */
    public void func_72835_b() {
        if (!field_72995_K) {
            FMLCommonHandler.instance().onPreWorldTick(this);
        }
        totalTime++;
        func_72939_s();
        if (!field_72995_K) {
            FMLCommonHandler.instance().onPostWorldTick(this);
        }
    }

    /** updateEntities: entities first, then tickable tile entities. */
    public void func_72939_s() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) {
                e.field_70173_aa++;
                e.func_70071_h_();
            }
            if (e.field_70128_L && field_72996_f.remove(e)) {
                field_73010_i.remove(e);
                onEntityRemoved(e);
            }
        }
        for (TileEntity te : new ArrayList<>(field_175730_i)) {
            if (!te.func_145837_r() && func_175667_e(te.func_174877_v())) {
                ((ITickable) te).func_73660_a();
            }
            if (te.func_145837_r()) {
                field_175730_i.remove(te);
                field_147482_g.remove(te);
                tiles.remove(te.func_174877_v().func_177986_g(), te);
            }
        }
    }

    public long func_72905_C() {
        return seed;
    }

    /** getHeight: the build height. */
    public int func_72800_K() {
        return 256;
    }

    // --- blocks ------------------------------------------------------------------

    private static boolean validY(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
    }

    private static IBlockState air() {
        return Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        if (!validY(pos)) {
            return air();
        }
        IBlockState state = blocks.get(pos.func_177986_g());
        return state == null ? air() : state;
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    /**
     * setBlockState. Flags (1 neighbours, 2 clients) only matter for what is not simulated. On the server a
     * changed block has its old block's breakBlock run; an old tile entity that asks to be refreshed is
     * removed; the new block's onBlockAdded runs (server, block changed), and a block with a tile entity
     * gets one from createTileEntity.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (!validY(pos)) {
            return false;
        }
        IBlockState old = func_180495_p(pos);
        if (old == state) {
            return false;
        }
        long key = pos.func_177986_g();
        BlockPos at = BlockPos.func_177969_a(key);
        if (state.func_177230_c() == Blocks.field_150350_a) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        Block oldBlock = old.func_177230_c();
        Block newBlock = state.func_177230_c();
        if (!field_72995_K && oldBlock != newBlock) {
            oldBlock.func_180663_b(this, at, old);
        }
        TileEntity te = tiles.get(key);
        if (te != null && te.shouldRefresh(this, at, old, state)) {
            func_175713_t(at);
        }
        if (!field_72995_K && oldBlock != newBlock) {
            newBlock.func_176213_c(this, at, state);
        }
        if (newBlock.hasTileEntity(state) && tiles.get(key) == null) {
            TileEntity created = newBlock.createTileEntity(this, state);
            if (created != null) {
                func_175690_a(at, created);
            }
        }
        return true;
    }

    /** setBlockState with flags 3. */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** setBlockToAir */
    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, air(), 3);
    }

    /** destroyBlock: plays the break event, drops the block's items when asked, and sets air. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_185904_a() == Material.field_151579_a) {
            return false;
        }
        func_175718_b(2001, pos, Block.func_176210_f(state));
        if (dropBlock) {
            state.func_177230_c().func_176226_b(this, pos, state, 0);
        }
        return func_180501_a(pos, air(), 3);
    }

    /** getHeight: the column's position just above its highest non-air block. */
    public BlockPos func_175645_m(BlockPos pos) {
        int y = 255;
        while (y >= 0 && func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) {
            y--;
        }
        return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
    }

    /** getTopSolidOrLiquidBlock: just above the highest block that blocks movement and is no leaves. */
    public BlockPos func_175672_r(BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            BlockPos at = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            IBlockState state = func_180495_p(at);
            if (state.func_185904_a().func_76230_c() && state.func_185904_a() != Material.field_151584_j) {
                return at.func_177984_a();
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    /** getCollisionBoxes: the collision boxes of the blocks the box touches (world coordinates). */
    public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        int x0 = (int) Math.floor(box.field_72340_a) - 1, x1 = (int) Math.ceil(box.field_72336_d);
        int y0 = (int) Math.floor(box.field_72338_b) - 1, y1 = (int) Math.ceil(box.field_72337_e);
        int z0 = (int) Math.floor(box.field_72339_c) - 1, z1 = (int) Math.ceil(box.field_72334_f);
        for (int x = x0; x <= x1; x++) {
            for (int y = Math.max(y0, 0); y <= Math.min(y1, 255); y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos at = new BlockPos(x, y, z);
                    IBlockState state = func_180495_p(at);
                    if (state.func_177230_c() != Blocks.field_150350_a) {
                        state.func_185908_a(this, at, box, boxes, entity, false);
                    }
                }
            }
        }
        return boxes;
    }

    /** isBlockLoaded: inside the build height and in a chunk that was not unloaded. */
    public boolean func_175667_e(BlockPos pos) {
        return validY(pos) && !unloadedChunks.contains(chunkKey(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
    }

    // --- tile entities -------------------------------------------------------------

    /** getTileEntity; a block that has a tile entity but lost it gets a new one, as in the game. */
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        if (!validY(pos)) {
            return null;
        }
        long key = pos.func_177986_g();
        TileEntity te = tiles.get(key);
        if (te != null && te.func_145837_r()) {
            tiles.remove(key);
            te = null;
        }
        if (te == null) {
            IBlockState state = func_180495_p(pos);
            if (state.func_177230_c().hasTileEntity(state)) {
                te = state.func_177230_c().createTileEntity(this, state);
                if (te != null) {
                    func_175690_a(pos, te);
                }
            }
        }
        return te;
    }

    /** setTileEntity: replaces (and invalidates) any tile entity at the position. */
    public void func_175690_a(BlockPos pos, TileEntity te) {
        if (te == null || !validY(pos) || te.func_145837_r()) {
            return;
        }
        long key = pos.func_177986_g();
        te.func_145834_a(this);
        te.func_174878_a(BlockPos.func_177969_a(key));
        TileEntity old = tiles.put(key, te);
        if (old != null && old != te) {
            old.func_145843_s();
            field_147482_g.remove(old);
            field_175730_i.remove(old);
        }
        if (!field_147482_g.contains(te)) {
            field_147482_g.add(te);
            if (te instanceof ITickable) {
                field_175730_i.add(te);
            }
        }
    }

    /** removeTileEntity: invalidates it and takes it off the loaded lists. */
    public void func_175713_t(BlockPos pos) {
        TileEntity te = tiles.remove(pos.func_177986_g());
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
            field_175730_i.remove(te);
        }
    }

    // --- entities ------------------------------------------------------------------

    /**
     * spawnEntity: posts EntityJoinWorldEvent; a canceled event keeps the entity out (players, forced in
     * the game, always join). Entities in an unloaded chunk are refused.
     */
    public boolean func_72838_d(Entity entity) {
        boolean forced = entity instanceof EntityPlayer;
        int cx = (int) Math.floor(entity.field_70165_t) >> 4;
        int cz = (int) Math.floor(entity.field_70161_v) >> 4;
        if (!forced && unloadedChunks.contains(chunkKey(cx, cz))) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !forced) {
            return false;
        }
        if (forced && !field_73010_i.contains(entity)) {
            field_73010_i.add((EntityPlayer) entity);
        }
        field_72996_f.add(entity);
        onEntityAdded(entity);
        return true;
    }

    protected void onEntityAdded(Entity entity) {
        entitiesById.put(entity.func_145782_y(), entity);
        entity.onAddedToWorld();
    }

    protected void onEntityRemoved(Entity entity) {
        entitiesById.remove(entity.func_145782_y(), entity);
        entity.onRemovedFromWorld();
    }

    /** removeEntity: sets it dead; a player leaves at once, others at the next tick. */
    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        if (entity instanceof EntityPlayer) {
            field_73010_i.remove(entity);
            if (field_72996_f.remove(entity)) {
                onEntityRemoved(entity);
            }
        }
    }

    /** removeEntityDangerously: takes the entity out at once. */
    public void func_72973_f(Entity entity) {
        entity.func_70106_y();
        field_73010_i.remove(entity);
        if (field_72996_f.remove(entity)) {
            onEntityRemoved(entity);
        }
    }

    /** getEntityByID */
    public Entity func_73045_a(int id) {
        return entitiesById.get(id);
    }

    private static final Predicate<Entity> NOT_SPECTATING =
            e -> !(e instanceof EntityPlayer) || !((EntityPlayer) e).func_175149_v();

    /** getEntitiesWithinAABB: entities of the class whose box meets this one; spectators are left out. */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, NOT_SPECTATING);
    }

    /** getEntitiesWithinAABB with a filter. */
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box)) {
                T t = type.cast(e);
                if (filter == null || filter.apply(t)) {
                    found.add(t);
                }
            }
        }
        return found;
    }

    /** getEntitiesWithinAABBExcludingEntity; spectators are left out. */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        return func_175674_a(except, box, NOT_SPECTATING);
    }

    /** getEntitiesInAABBexcluding: entities (and their parts) meeting the box, but not the one given. */
    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (e != except && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(e))) {
                found.add(e);
            }
            Entity[] parts = e.func_70021_al();
            if (parts != null) {
                for (Entity part : parts) {
                    if (part != except && part.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(part))) {
                        found.add(part);
                    }
                }
            }
        }
        return found;
    }

    /** getClosestPlayer; with spectator false any non-spectator counts, with true only players AI may target. */
    public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator) {
        Predicate<Entity> filter = spectator
                ? e -> e.func_70089_S() && !((EntityPlayer) e).func_175149_v() && !((EntityPlayer) e).func_184812_l_()
                : NOT_SPECTATING;
        return func_190525_a(x, y, z, distance, filter);
    }

    /** getClosestPlayer: the nearest player passing the filter within the distance (any distance if negative). */
    public EntityPlayer func_190525_a(double x, double y, double z, double distance, Predicate<Entity> filter) {
        EntityPlayer best = null;
        double bestSq = -1.0;
        for (EntityPlayer p : field_73010_i) {
            if (!filter.apply(p)) {
                continue;
            }
            double d = p.func_70092_e(x, y, z);
            if ((distance < 0.0 || d < distance * distance) && (bestSq == -1.0 || d < bestSq)) {
                bestSq = d;
                best = p;
            }
        }
        return best;
    }

    /** getPlayerEntityByUUID */
    public EntityPlayer func_152378_a(java.util.UUID id) {
        for (EntityPlayer p : field_73010_i) {
            if (id.equals(p.func_110124_au())) {
                return p;
            }
        }
        return null;
    }

    /** setEntityState: kept as a record (the game sends it to the clients that track the entity). */
    public void func_72960_a(Entity entity, byte state) {
        entityStates.add(new EntityState(entity, state));
    }

    // --- effects (records) ------------------------------------------------------------

    /** playSound at a block's centre. */
    public void func_184133_a(EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(except, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                sound, category, volume, pitch);
    }

    /** playSound at a point. */
    public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category,
            float volume, float pitch) {
        sounds.add(new SoundPlayed(except, x, y, z, sound, category, volume, pitch));
    }

    /** spawnParticle */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
        particles.add(new ParticleSpawned(type, x, y, z, 1, dx, dy, dz, 0.0, params));
    }

    /** spawnParticle, shown however far the viewer is. */
    public void func_175682_a(EnumParticleTypes type, boolean ignoreRange, double x, double y, double z,
            double dx, double dy, double dz, int... params) {
        func_175688_a(type, x, y, z, dx, dy, dz, params);
    }

    /** playEvent */
    public void func_175718_b(int type, BlockPos pos, int data) {
        func_180498_a(null, type, pos, data);
    }

    /** playEvent for everyone but the player given. */
    public void func_180498_a(EntityPlayer except, int type, BlockPos pos, int data) {
        playedEvents.add(new PlayedEvent(except, type, pos, data));
    }

    // --- explosions ----------------------------------------------------------------------

    /** createExplosion: no fire. */
    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
        return func_72885_a(exploder, x, y, z, strength, false, damagesTerrain);
    }

    /** newExplosion: collects, posts ExplosionEvent.Detonate, then breaks what is left. */
    public Explosion func_72885_a(Entity exploder, double x, double y, double z, float strength, boolean causesFire,
            boolean damagesTerrain) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, strength, causesFire, damagesTerrain);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    // --- ray trace -------------------------------------------------------------------------

    /**
     * rayTraceBlocks: steps block by block from start to end and hits the first block that stops it.
     * Liquids stop it only with stopOnLiquid; blocks without a collision box are passed when
     * ignoreBlockWithoutBoundingBox. With returnLastUncollidableBlock a miss gives a MISS result at the
     * last block passed, otherwise null.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
            boolean returnLastUncollidableBlock) {
        double sx = start.field_72450_a, sy = start.field_72448_b, sz = start.field_72449_c;
        double dx = end.field_72450_a - sx, dy = end.field_72448_b - sy, dz = end.field_72449_c - sz;
        int x = (int) Math.floor(sx), y = (int) Math.floor(sy), z = (int) Math.floor(sz);
        int ex = (int) Math.floor(end.field_72450_a), ey = (int) Math.floor(end.field_72448_b), ez = (int) Math.floor(end.field_72449_c);
        int stepX = dx > 0 ? 1 : -1, stepY = dy > 0 ? 1 : -1, stepZ = dz > 0 ? 1 : -1;
        double tDeltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double tDeltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double tDeltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tMaxX = dx == 0 ? Double.MAX_VALUE : ((dx > 0 ? x + 1 - sx : sx - x) * tDeltaX);
        double tMaxY = dy == 0 ? Double.MAX_VALUE : ((dy > 0 ? y + 1 - sy : sy - y) * tDeltaY);
        double tMaxZ = dz == 0 ? Double.MAX_VALUE : ((dz > 0 ? z + 1 - sz : sz - z) * tDeltaZ);
        BlockPos last = null;
        for (int steps = 0; steps < 1000; steps++) {
            BlockPos pos = new BlockPos(x, y, z);
            RayTraceResult hit = hitBlock(pos, sx, sy, sz, dx, dy, dz, stopOnLiquid, ignoreBlockWithoutBoundingBox);
            if (hit != null) {
                return hit;
            }
            last = pos;
            if (x == ex && y == ey && z == ez) {
                break;
            }
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                if (tMaxX > 1.0) break;
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY <= tMaxZ) {
                if (tMaxY > 1.0) break;
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                if (tMaxZ > 1.0) break;
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        return returnLastUncollidableBlock && last != null ? new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, last) : null;
    }

    /** The ray's hit on one block's box (collision box, or the full block), or null. */
    private RayTraceResult hitBlock(BlockPos pos, double sx, double sy, double sz, double dx, double dy, double dz,
            boolean stopOnLiquid, boolean ignoreNoBox) {
        IBlockState state = func_180495_p(pos);
        Material material = state.func_185904_a();
        if (material == Material.field_151579_a || (material.func_76224_d() && !stopOnLiquid)) {
            return null;
        }
        AxisAlignedBB box = state.func_185890_d(this, pos);
        if (box == null || box == Block.field_185506_k) {
            if (ignoreNoBox && !material.func_76224_d()) {
                return null;
            }
            box = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
        }
        double[] min = {pos.func_177958_n() + box.field_72340_a, pos.func_177956_o() + box.field_72338_b, pos.func_177952_p() + box.field_72339_c};
        double[] max = {pos.func_177958_n() + box.field_72336_d, pos.func_177956_o() + box.field_72337_e, pos.func_177952_p() + box.field_72334_f};
        double[] s = {sx, sy, sz};
        double[] d = {dx, dy, dz};
        double tEnter = 0.0, tExit = 1.0;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (s[i] < min[i] || s[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - s[i]) / d[i], t2 = (max[i] - s[i]) / d[i];
            double near = Math.min(t1, t2), far = Math.max(t1, t2);
            if (near > tEnter) {
                tEnter = near;
                axis = i;
            }
            tExit = Math.min(tExit, far);
            if (tEnter > tExit) return null;
        }
        EnumFacing side;
        if (axis == 0) side = dx > 0 ? EnumFacing.WEST : EnumFacing.EAST;
        else if (axis == 1) side = dy > 0 ? EnumFacing.DOWN : EnumFacing.UP;
        else if (axis == 2) side = dz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
        else side = EnumFacing.UP;
        return new RayTraceResult(new Vec3d(sx + dx * tEnter, sy + dy * tEnter, sz + dz * tEnter), side, pos);
    }

    // --- chunks, biomes -----------------------------------------------------------------

    static long chunkKey(int cx, int cz) {
        return (cx & 0xFFFFFFFFL) | (cz & 0xFFFFFFFFL) << 32;
    }

    /** getChunkProvider */
    public IChunkProvider func_72863_F() {
        if (field_73020_y == null) {
            field_73020_y = func_72970_h();
        }
        return field_73020_y;
    }

    /** createChunkProvider: the client's view, every chunk there unless unloaded. */
    protected IChunkProvider func_72970_h() {
        return new IChunkProvider() {
            @Override
            public Chunk func_186026_b(int x, int z) {
                return loadedChunk(x, z);
            }

            @Override
            public Chunk func_186025_d(int x, int z) {
                return provideChunk(x, z);
            }

            @Override
            public boolean func_191062_e(int x, int z) {
                return chunkGenerated(x, z);
            }
        };
    }

    /** getChunkFromBlockCoords */
    public Chunk func_175726_f(BlockPos pos) {
        return func_72863_F().func_186025_d(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /** The chunk if loaded (every chunk is, unless unloaded), else null. Shared by the chunk providers. */
    public Chunk loadedChunk(int x, int z) {
        long key = chunkKey(x, z);
        return unloadedChunks.contains(key) ? null : chunks.computeIfAbsent(key, k -> new Chunk(this, x, z));
    }

    /** The chunk, loading it (and posting ChunkEvent.Load) when it was unloaded or is new. */
    public Chunk provideChunk(int x, int z) {
        long key = chunkKey(x, z);
        Chunk chunk = chunks.get(key);
        if (chunk != null && !unloadedChunks.contains(key)) {
            return chunk;
        }
        if (chunk == null) {
            chunk = new Chunk(this, x, z);
            chunks.put(key, chunk);
        }
        unloadedChunks.remove(key);
        chunk.func_76631_c();
        return chunk;
    }

    /** Marks the chunk unloaded: its blocks stay, but it counts as not loaded until provided again. */
    public void unloadChunk(Chunk chunk) {
        unloadedChunks.add(chunkKey(chunk.field_76635_g, chunk.field_76647_h));
    }

    public boolean chunkGenerated(int x, int z) {
        return chunks.containsKey(chunkKey(x, z));
    }

    /** getBiomeProvider */
    public BiomeProvider func_72959_q() {
        return field_73011_w.func_177499_m();
    }

    /** getBiome */
    public Biome func_180494_b(BlockPos pos) {
        return func_72959_q().func_180631_a(pos);
    }

    // --- rules, difficulty, storage, server -------------------------------------------------

    public GameRules func_82736_K() {
        return gameRules;
    }

    /** getDifficulty */
    public EnumDifficulty func_175659_aa() {
        return EnumDifficulty.NORMAL;
    }

    /** getDifficultyForLocation */
    public DifficultyInstance func_175649_E(BlockPos pos) {
        long day = totalTime / 24000L;
        float moon = new float[] {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F}[(int) (day % 8L)];
        return new DifficultyInstance(func_175659_aa(), totalTime, 0L, moon);
    }

    /** getLootTableManager */
    public LootTableManager func_184146_ak() {
        if (lootTables == null) {
            lootTables = new LootTableManager(null);
        }
        return lootTables;
    }

    /** getMapStorage: data shared by every dimension. */
    public MapStorage func_175693_T() {
        return field_72988_C;
    }

    /** Forge's per-dimension data storage. */
    public MapStorage getPerWorldStorage() {
        return perWorldStorage;
    }

    /** getMinecraftServer: none for a plain world. */
    public MinecraftServer func_73046_m() {
        return null;
    }
}
