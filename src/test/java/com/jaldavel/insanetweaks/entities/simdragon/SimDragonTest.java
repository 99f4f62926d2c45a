/*
 * Drives the Sim Dragon through its server behaviour in one shared world: registration, ground and
 * air combat, part damage and severing, napping, corpse harvesting, acid fireballs with their
 * griefing rules, and its roar. Each test lays its own floor at its own x (0, 1000 and so on up to
 * 6000) and spawns its dragon and players there, because the entity scans match by x alone. Tests
 * advance the world with tick and read the outcome from animations, running AI tasks, flags,
 * potion effects and block states. Any config field a test changes is set back in a finally block,
 * because every test reads the same config object.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.entity.EntityBody;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityInhooS;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavel.insanetweaks.anchor.BlockPetrifiedAnchor;
import com.jaldavel.insanetweaks.anchor.TileEntityPetrifiedAnchor;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.SimDragonCategory;
import com.jaldavel.insanetweaks.entities.simdragon.ai.SimDragonAIGroundCharge;
import com.jaldavel.insanetweaks.init.ModBlocks;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumWorldData;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/** The Sim Dragon on the server, as the mod loads with Ice and Fire: its AI, parts, nap, corpse, acid and roar. */
public class SimDragonTest {
    /**
     * The live config object; a test that changes a field restores it afterwards, because other
     * tests read the same values.
     */
    private static final SimDragonCategory CFG = ModConfig.simDragon;
    private static final DamageSource MAGIC = DamageSource.field_76376_m;
    private static WorldServer world;

    /**
     * Loads the server world once for the whole class and narrows the petrified anchor pool to a
     * single parasite for every test.
     */
    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        ModConfig.entities.petrifiedAnchor.pool = new String[] {"srparasites:shyco"};
    }

    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.func_72835_b();
        }
    }

    /** A floor of the block at y 63 around (x, z); each test keeps to its own x. */
    private static void floor(int x, int z, int r, IBlockState state) {
        // r is a half-width, so the square is 2r + 1 blocks on a side; r 100 gives 201 by 201.
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                world.func_175656_a(new BlockPos(x + dx, 63, z + dz), state);
            }
        }
    }

    /**
     * Spawns at y 64, on top of a floor at 63. Asserting the spawn stops the test right here if
     * the world refuses the entity.
     */
    private static EntitySimDragon dragon(double x, double z) {
        Entity made = EntityList.func_188429_b(new ResourceLocation("insanetweaks", "sim_dragon"), world);
        made.func_70012_b(x, 64, z, 0, 0);
        assertTrue(world.func_72838_d(made));
        return (EntitySimDragon) made;
    }

    /**
     * Sets survival mode, then raises maximum health before current health, since health is capped
     * at the maximum. A player with 5000 health can stand through a long fight.
     */
    private static EntityPlayerMP player(String name, double x, double z, double health) {
        EntityPlayerMP p = new EntityPlayerMP(world, name);
        p.func_71033_a(GameType.SURVIVAL);
        p.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        p.func_70606_j((float) health);
        p.func_70012_b(x, 64, z, 0, 0);
        world.func_72838_d(p);
        return p;
    }

    /**
     * Looks up a dragon part by its id. It returns null once that part has been cut off, which the
     * wing check relies on.
     */
    private static Entity part(EntitySimDragon d, int id) {
        for (Entity e : d.func_70021_al()) {
            if (((EntityBody) e).getId() == id) return e;
        }
        return null;
    }

    /**
     * Collects living entities of a type whose x lies within r of the given x. z is ignored, which
     * is why each test keeps to its own x.
     */
    private static <T extends Entity> List<T> all(Class<T> type, double x, double r) {
        List<T> out = new ArrayList<>();
        for (Entity e : world.field_72996_f) {
            if (type.isInstance(e) && !e.field_70128_L && Math.abs(e.field_70165_t - x) < r) out.add(type.cast(e));
        }
        return out;
    }

    /**
     * True when any entry in the task list read here holds an instance of the given AI class. The
     * ground test uses the change from false to true to time each charge.
     */
    private static boolean running(EntitySimDragon d, Class<?> task) {
        for (EntityAITasks.EntityAITaskEntry e : d.field_70714_bg.field_75780_b) {
            if (task.isInstance(e.field_75733_a)) return true;
        }
        return false;
    }

    /** An acid fireball of the shooter's dropped onto (x, z) from y 67, ticked until it bursts. */
    private static void fireball(EntitySimDragon shooter, double x, double z) {
        EntityAcidFireball ball = new EntityAcidFireball(world, shooter, x, 67, z, 0, -1, 0);
        // A steep downward speed makes the ball reach the floor at y 63 within the loop's 20
        // ticks.
        ball.field_70181_x = -0.8;
        world.func_72838_d(ball);
        for (int t = 0; t < 20 && !ball.field_70128_L; t++) {
            tick(1);
        }
    }

    private static BlockPetrifiedAnchor.Stage stage(BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(BlockPetrifiedAnchor.STAGE);
    }

    /**
     * Passes only with at least `at` events and every gap between neighbours at least `least`
     * ticks. For example, times 100, 400 and 700 pass with at 2 and least 300.
     */
    private static void assertSpaced(String what, List<Long> times, int at, int least) {
        assertTrue(what + " " + times, times.size() >= at);
        for (int i = 1; i < times.size(); i++) {
            assertTrue(what + " " + times, times.get(i) - times.get(i - 1) >= least);
        }
    }

    /**
     * Creates each entity by id and checks its class, then checks that each has an English name
     * and that the burn death message exists.
     */
    @Test
    public void withIceAndFireItsEntitiesLootSoundsAndNamesAreRegistered() throws Exception {
        Properties lang = new Properties();
        lang.load(new InputStreamReader(getClass().getResourceAsStream("/assets/insanetweaks/lang/en_us.lang"), StandardCharsets.UTF_8));
        List<Class<?>> types = Arrays.asList(EntitySimDragon.class, EntityAcidFlame.class, EntityAcidFireball.class,
                EntitySimDragonWing.class, EntityAcidCloud.class, EntitySimDragonHead.class);
        String[] names = {"sim_dragon", "acid_flame", "acid_fireball", "sim_dragon_wing", "acid_cloud", "sim_dragon_head"};
        for (int i = 0; i < names.length; i++) {
            ResourceLocation id = new ResourceLocation("insanetweaks", names[i]);
            assertSame(types.get(i), EntityList.func_188429_b(id, world).getClass());
            assertNotNull(names[i], lang.getProperty("entity." + EntityList.func_191302_a(id) + ".name"));
        }
        assertNotNull(lang.getProperty("death.attack.insanetweaks.sim_dragon_burn"));
        // Registering a loot table a second time throws IllegalArgumentException, so the throw
        // proves the table was already registered; a normal return fails the test.
        for (ResourceLocation table : new ResourceLocation[] {EntitySimDragon.BODY_LOOT, EntitySimDragon.BONES_LOOT}) {
            try {
                LootTableList.func_186375_a(table);
                fail(table + " was not registered");
            } catch (IllegalArgumentException registered) {
            }
        }
        JsonObject sounds = new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/assets/insanetweaks/sounds.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        int own = 0;
        // Counts every registered sound under the mod's entity.sim_dragon. prefix, requires each
        // to have a sounds.json entry, and expects exactly seven.
        for (ResourceLocation key : ForgeRegistries.SOUND_EVENTS.getKeys()) {
            if (key.func_110624_b().equals("insanetweaks") && key.func_110623_a().startsWith("entity.sim_dragon.")) {
                own++;
                assertTrue(key.toString(), sounds.has(key.func_110623_a()));
            }
        }
        assertEquals(7, own);
    }

    @Test
    public void onTheGroundItChargesFiresAndBitesWithinItsCooldowns() {
        double airFloor = CFG.airCombatMinHealth;
        // Sets the air combat health floor to 1.0, and the 60 damage below takes the dragon under
        // it, so the fight stays on the ground, which the last assertion checks.
        CFG.airCombatMinHealth = 1.0;
        try {
            floor(0, 0, 100, Blocks.field_150348_b.func_176223_P());
            EntitySimDragon d = dragon(0.5, 0.5);
            // 60 points of void damage. The later check for more than 440 treats that as the
            // health left after this hit, so anything above it shows the bites healed the dragon.
            d.func_70097_a(DamageSource.field_76380_i, 60F);
            EntityPlayerMP p = player("ground", 0.5, 20.5, 5000);
            List<Long> charges = new ArrayList<>(), fireballs = new ArrayList<>(), bites = new ArrayList<>();
            List<Entity> seen = new ArrayList<>();
            boolean charging = false;
            double px = 0.5, pz = 20.5;
            // Each tick records when a bite animation starts, when a charge task starts, and when
            // a new fireball of this dragon first appears; seen keeps any ball from being counted
            // twice.
            for (int t = 0; t < 1200; t++) {
                // The player holds its ground, and every 300 ticks backs off 28 blocks.
                if (t % 300 == 299) {
                    // The new spot is 28 blocks past the dragon in z, measured from where the
                    // dragon stands now.
                    px = d.field_70165_t;
                    pz = d.field_70161_v + 28;
                }
                p.func_70634_a(px, 64, pz);
                // Zeroing motion after the teleport keeps the player from drifting between ticks.
                p.field_70159_w = p.field_70181_x = p.field_70179_y = 0;
                boolean biting = d.getAnimation() == EntitySimDragon.ANIMATION_BITE;
                tick(1);
                long now = world.func_82737_E();
                if (!biting && d.getAnimation() == EntitySimDragon.ANIMATION_BITE) bites.add(now);
                if (!charging && running(d, SimDragonAIGroundCharge.class)) charges.add(now);
                charging = running(d, SimDragonAIGroundCharge.class);
                for (EntityAcidFireball ball : all(EntityAcidFireball.class, 0, 200)) {
                    if (ball.field_70235_a == d && !seen.contains(ball)) {
                        seen.add(ball);
                        fireballs.add(now);
                    }
                }
            }
            // Requires at least two of each, spaced no closer than the configured cooldown.
            assertSpaced("charges", charges, 2, CFG.groundChargeCooldownTicks);
            assertSpaced("fireballs", fireballs, 2, CFG.fireballCooldownTicks);
            assertSpaced("bites", bites, 2, CFG.biteCooldownTicks);
            assertTrue("bites heal it", d.func_110143_aJ() > 440F);
            // The player must come away with SRP's COTH effect.
            assertTrue(p.func_70644_a(SRPPotions.COTH_E));
            assertFalse(d.isFlying());
        } finally {
            CFG.airCombatMinHealth = airFloor;
        }
    }

    @Test
    public void inTheAirItTakesOffHoversAndDivesAtItsTarget() {
        floor(1000, 0, 40, Blocks.field_150348_b.func_176223_P());
        EntitySimDragon d = dragon(1000.5, 0.5);
        EntityPlayerMP p = player("air", 1000.5, 20.5, 5000);
        boolean hovered = false, flew = false, dived = false;
        // Stops as soon as a dive has ended, or after 200 ticks. The flags build in order, so
        // flying counts only after hovering, and diving only after flying.
        for (int t = 0; t < 200 && !(dived && !d.isTackling()); t++) {
            p.func_70634_a(1000.5, 64, 20.5);
            tick(1);
            hovered |= d.isHovering();
            flew |= hovered && d.isFlying();
            dived |= flew && d.isTackling();
        }
        assertTrue(hovered && flew && dived);
        assertTrue("the dive lands", p.func_110143_aJ() <= 5000 - CFG.biteDamage * CFG.chargeDamage);
        assertTrue(p.func_70644_a(SRPPotions.COTH_E));
    }

    @Test
    public void weakSpotsTakeDoubleHitsAreCappedAndCutPartsFallOffAndTakeTheirPowersWithThem() {
        floor(2000, 0, 30, Blocks.field_150348_b.func_176223_P());
        EntitySimDragon d = dragon(2000.5, 0.5);
        tick(1);
        float hp = d.func_110143_aJ();
        // Magic counts 1.5 times, a weak spot twice that again.
        assertTrue(part(d, 7).func_70097_a(MAGIC, 10F));
        // 10 magic on part 7 counts as 10 × 1.5 × 2 = 30.
        assertEquals(30F, hp - d.func_110143_aJ(), 1e-3F);
        // Eleven ticks pass between hits, and each loss is measured from the health read just
        // before that hit.
        tick(11);
        hp = d.func_110143_aJ();
        assertTrue(part(d, 4).func_70097_a(MAGIC, 10F));
        // Part 4 is not a weak spot, so 10 × 1.5 = 15.
        assertEquals(15F, hp - d.func_110143_aJ(), 1e-3F);
        tick(11);
        hp = d.func_110143_aJ();
        // 100 magic would count as 150, but the hit on the body is capped at 64.5.
        assertTrue(d.func_70097_a(MAGIC, 100F));
        assertEquals("500 / 8 plus half of 500 % 8", 64.5F, hp - d.func_110143_aJ(), 1e-3F);
        tick(11);
        assertFalse("fire off the wings and head never reaches the body", d.func_70097_a(DamageSource.field_76370_b, 50F));

        // Frost grounds a flying dragon for frostGroundSeconds.
        d.setFlying(true);
        // A plain damage source named dragon_ice is enough to count as frost.
        assertTrue(d.func_70097_a(new DamageSource("dragon_ice"), 4F));
        tick(1);
        assertFalse(d.isFlying());
        // Waits out the full grounding so that it does not undo the next setFlying.
        tick(CFG.frostGroundSeconds * 20);

        // The left wing (75 hp) is cut off: it drops as a mob of its own and the dragon cannot fly.
        d.setFlying(true);
        // 60 magic counts as 90, which is more than the wing's 75.
        assertTrue(part(d, 1).func_70097_a(MAGIC, 60F));
        assertNull(part(d, 1));
        // Both the current flight and the ability to fly are gone.
        assertFalse(d.isFlying() || d.canFly());
        List<EntitySimDragonWing> wings = all(EntitySimDragonWing.class, 2000, 30);
        assertEquals(1, wings.size());
        // The single wing mob nearby is the left one.
        assertTrue(wings.get(0).isLeft());

        // Badly hurt and beheaded, it fights on the ground: no more acid, the stump calls up a rupter
        // and the tendrils lash.
        tick(11);
        // Void damage of all but 200 health leaves the dragon at 200.
        d.func_70097_a(DamageSource.field_76380_i, d.func_110143_aJ() - 200F);
        tick(11);
        // After part 3 is cut, the dragon can no longer use ranged attacks and one head mob
        // appears.
        assertTrue(part(d, 3).func_70097_a(MAGIC, 70F));
        assertFalse(d.canUseRanged());
        assertEquals(1, all(EntitySimDragonHead.class, 2000, 30).size());
        // The player starts 4 blocks off in z; inside the loop it is kept in front of the dragon.
        EntityPlayerMP p = player("beheader", d.field_70165_t, d.field_70161_v + 4, 5000);
        boolean lashed = false, acid = false;
        for (int t = 0; t < 1000; t++) {
            // The player stands 4 blocks in front of it.
            double yaw = Math.toRadians(d.field_70761_aq);
            // The forward point comes from body yaw: yaw 0 puts the player at z + 4, and yaw 90
            // puts it at x − 4.
            p.func_70634_a(d.field_70165_t - Math.sin(yaw) * 4, 64, d.field_70161_v + Math.cos(yaw) * 4);
            tick(1);
            lashed |= d.getAnimation() == EntitySimDragon.ANIMATION_LASH;
            // Any flame or fireball this dragon owns during the 1000 ticks fails the test.
            for (EntityAcidFlame flame : all(EntityAcidFlame.class, 2000, 30)) acid |= flame.field_70235_a == d;
            for (EntityAcidFireball ball : all(EntityAcidFireball.class, 2000, 30)) acid |= ball.field_70235_a == d;
        }
        assertTrue(lashed);
        assertFalse(acid);
        List<EntityInhooS> rupters = all(EntityInhooS.class, 2000, 40);
        assertEquals(1, rupters.size());
        // The single rupter near the dragon targets the beheading player.
        assertSame(p, rupters.get(0).func_70638_az());
    }

    @Test
    public void leftAwakeItsFullTimeItNapsAndHealsUntilAWalkingPlayerWakesItButNotInWater() {
        // Two pens walled in against wandering off, one of them flooded a block deep.
        for (int x : new int[] {3000, 3100}) {
            floor(x, 0, 20, Blocks.field_150348_b.func_176223_P());
            for (int dx = -20; dx <= 20; dx++) {
                for (int dz = -20; dz <= 20; dz++) {
                    for (int y = 64; y < 68; y++) {
                        // A block is on the outer ring of the 41 by 41 square when the larger of
                        // |dx| and |dz| is 20.
                        boolean wall = Math.max(Math.abs(dx), Math.abs(dz)) == 20;
                        // && binds tighter than ||, so walls rise from y 64 to 67 in both pens,
                        // while water fills only y 64 of the pen at 3100.
                        if (wall || y == 64 && x == 3100) {
                            world.func_175656_a(new BlockPos(x + dx, y, dz),
                                    (wall ? Blocks.field_150348_b : Blocks.field_150355_j).func_176223_P());
                        }
                    }
                }
            }
        }
        // Below half health it stays on the ground. In shallow water it never lies down.
        EntitySimDragon wet = dragon(3100.5, 0.5);
        // 260 void damage puts it below half health.
        wet.func_70097_a(DamageSource.field_76380_i, 260F);
        // Every one of 14000 ticks must pass without a nap.
        for (int t = 0; t < 14000; t++) {
            tick(1);
            assertFalse("no nap in water", wet.isSleeping());
        }
        EntitySimDragon d = dragon(3000.5, 0.5);
        d.func_70097_a(DamageSource.field_76380_i, 260F);
        long born = world.func_82737_E();
        // Waits up to 12020 ticks for the nap.
        while (!d.isSleeping() && world.func_82737_E() - born < 12020) {
            tick(1);
        }
        assertTrue(d.isSleeping());
        // It stays awake for at least 7200 ticks before lying down.
        assertTrue(world.func_82737_E() - born >= 7200);
        float hp = d.func_110143_aJ();
        tick(200);
        // While asleep, it regains more than 3 health over 200 ticks.
        assertTrue(d.func_110143_aJ() > hp + 3F);

        // The player is placed six blocks toward the pen's middle along x, so it stays inside the
        // walls whichever side the dragon drifted to.
        EntityPlayerMP p = player("waker", d.field_70165_t + (d.field_70165_t < 3000.5 ? 6 : -6), d.field_70161_v, 20);
        // Sneaking for 30 ticks leaves it asleep; once the player stops sneaking, it wakes within
        // 10 ticks.
        p.func_70095_a(true);
        tick(30);
        assertTrue("a sneaking player lets it sleep", d.isSleeping());
        p.func_70095_a(false);
        tick(10);
        assertFalse(d.isSleeping());
    }

    @Test
    public void itsCorpseGivesTheBodyThenTheBonesLootPerHarvestThenDecays() {
        floor(4000, 0, 12, Blocks.field_150348_b.func_176223_P());
        EntitySimDragon d = dragon(4000.5, 0.5);
        EntityPlayerMP p = player("harvester", 4000.5, 4.5, 5000);
        p.func_71033_a(GameType.CREATIVE);
        // A 1-point hit from the player comes first, so the kill is credited to a player and
        // experience orbs drop.
        d.func_70097_a(DamageSource.func_76365_a(p), 1F);
        // Then 1000 void damage kills it.
        d.func_70097_a(DamageSource.field_76380_i, 1000F);
        assertTrue(d.isModelDead());
        assertFalse(all(EntityXPOrb.class, 4000, 20).isEmpty());
        tick(40);
        // The corpse is still there 40 ticks after death.
        assertFalse("the corpse stays", d.field_70128_L);
        List<String> harvests = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Old drops are removed, so each round sees only what this harvest dropped.
            for (EntityItem old : all(EntityItem.class, 4000, 20)) old.func_70106_y();
            assertTrue(d.func_184230_a(p, EnumHand.MAIN_HAND));
            // The second right-click in the same tick still returns true.
            assertTrue("one harvest per 20 ticks", d.func_184230_a(p, EnumHand.MAIN_HAND));
            List<String> items = new ArrayList<>();
            for (EntityItem drop : all(EntityItem.class, 4000, 20)) {
                items.add(drop.func_92059_d().func_77973_b().getRegistryName().func_110623_a());
            }
            // Scales mark the body loot, bones mark the bone loot, and anything else counts as
            // none.
            harvests.add(items.contains("assimilated_dragon_scales") ? "body" : items.contains("bone") ? "bones" : "none");
            // From the third harvest on, the corpse is skeletal.
            assertEquals(i >= 2, d.isSkeletal());
            tick(20);
        }
        // Three body harvests, then two bone harvests, then nothing, and after the sixth the
        // corpse is gone.
        assertEquals(Arrays.asList("body", "body", "body", "bones", "bones", "none"), harvests);
        assertTrue("fully harvested, it is gone", d.field_70128_L);
    }

    @Test
    public void acidFireballsHurtInfectAndInfestOnlyWhereGriefingIsAllowedAndTheDragonNeverBreaksArcaneBlocks() {
        double infest = CFG.infestChance;
        // Infestation is certain here, so any site without stains shows a block rule at work, not
        // chance.
        CFG.infestChance = 1.0;
        try {
            floor(5000, 0, 60, Blocks.field_150349_c.func_176223_P());
            // The shooter stands out of sight of the victim, so it takes no part.
            floor(5000, -120, 8, Blocks.field_150348_b.func_176223_P());
            EntitySimDragon shooter = dragon(5000.5, -119.5);
            // Sanctum 501's box spans x 5030 to 5040 and z 20 to 30, so the fourth site at (5030,
            // 10) lies 10 blocks from it.
            SanctumWorldData.get(world).register(501L, new ArrayList<Long>(), new ArrayList<Long>(),
                    5030, 20, 5040, 30, 50, 90, "magic");
            // A 3 by 3 pad under a sanctuary core at (5000, 40); the fifth site at (5005, 40) is 5
            // blocks from the core.
            floor(5000, 40, 1, Blocks.field_150339_S.func_176223_P());
            world.func_175656_a(new BlockPos(5000, 64, 40), ModBlocks.SANCTUARY_CORE.func_176223_P());
            // The victim stands about 1.4 blocks from the first site.
            EntityPlayerMP victim = player("victim", 5001.5, 1.5, 40);
            // Allowed; then with mob griefing off, the griefing setting off, beside a sanctum, inside a Sanctuary.
            int[] infested = new int[5];
            double[][] at = {{5000, 0}, {5010, 0}, {5020, 0}, {5030, 10}, {5005, 40}};
            for (int i = 0; i < at.length; i++) {
                // Site 0 allows everything, site 1 turns off the mobGriefing game rule, site 2
                // turns off the config's griefing flag, and sites 3 and 4 keep both on and differ
                // only by place.
                world.func_82736_K().func_82764_b("mobGriefing", String.valueOf(i != 1));
                CFG.griefing = i != 2;
                fireball(shooter, at[i][0] + 0.5, at[i][1] + 0.5);
                // Stains are counted in the 7 by 7 square at floor level around each site.
                for (BlockPos pos : BlockPos.func_177975_b(new BlockPos(at[i][0] - 3, 63, at[i][1] - 3),
                        new BlockPos(at[i][0] + 3, 63, at[i][1] + 3))) {
                    if (world.func_180495_p(pos).func_177230_c() == SRPBlocks.InfestedStain) infested[i]++;
                }
            }
            // Both switches go back on for the later tests.
            world.func_82736_K().func_82764_b("mobGriefing", "true");
            CFG.griefing = true;
            assertTrue(infested[0] > 0);
            assertEquals("[0, 0, 0, 0]", Arrays.toString(Arrays.copyOfRange(infested, 1, 5)));
            assertTrue(victim.func_110143_aJ() <= 40 - CFG.fireballDamage);
            // Five clouds, one from each burst, whether griefing is allowed or not.
            assertEquals(5, all(EntityAcidCloud.class, 5000, 60).size());
            tick(20);
            // Twenty ticks later the victim has SRP's VIRA effect.
            assertTrue(victim.func_70644_a(SRPPotions.VIRA_E));

            // With no infestation the fireball chars grass and stone into Ice and Fire's charred blocks.
            CFG.infestChance = 0.0;
            // A stone patch around (5050, −40). The site at 5040 still lands on the grass floor,
            // so one burst hits grass and the other stone.
            floor(5050, -40, 3, Blocks.field_150348_b.func_176223_P());
            List<String> left = new ArrayList<>();
            for (int x : new int[] {5040, 5050}) {
                fireball(shooter, x + 0.5, -39.5);
                for (BlockPos pos : BlockPos.func_177975_b(new BlockPos(x - 3, 63, -43), new BlockPos(x + 3, 63, -37))) {
                    left.add(String.valueOf(world.func_180495_p(pos).func_177230_c().getRegistryName()));
                }
            }
            assertTrue(left.contains("iceandfire:chared_grass"));
            assertTrue(left.contains("iceandfire:chared_stone"));

            // On the move it breaks the soft blocks in its way, but never an arcane one.
            EntitySimDragon d = dragon(5020.5, -30.5);
            // Both blocks sit just ahead of the dragon in x at y 65, one row apart in z, where the
            // pushed dragon passes.
            BlockPos dirt = new BlockPos(5023, 65, -31), ladder = new BlockPos(5023, 65, -30);
            world.func_175656_a(dirt, Blocks.field_150346_d.func_176223_P());
            world.func_175656_a(ladder, ModBlocks.ARCANE_LADDER.func_176223_P());
            for (int t = 0; t < 4; t++) {
                // Motion of 0.3 in x is set before each of 4 ticks to drive the dragon into them.
                d.field_70159_w = 0.3;
                tick(1);
            }
            assertSame(Blocks.field_150350_a, world.func_180495_p(dirt).func_177230_c());
            assertSame(ModBlocks.ARCANE_LADDER, world.func_180495_p(ladder).func_177230_c());
        } finally {
            CFG.infestChance = infest;
        }
    }

    @Test
    public void itsRoarBuffsParasitesWeakensTheRestAndCallsOnlyItsOwnSanctumsAnchors() {
        floor(6000, 0, 30, Blocks.field_150348_b.func_176223_P());
        Block anchorBlock = Block.func_149684_b("insanetweaks:petrified_anchor");
        BlockPos own = new BlockPos(6010, 64, 10), other = new BlockPos(5990, 64, 10);
        world.func_175656_a(own, anchorBlock.func_176223_P());
        world.func_175656_a(other, anchorBlock.func_176223_P());
        tick(2);
        ((TileEntityPetrifiedAnchor) world.func_175625_s(own)).setSanctum(601L);
        ((TileEntityPetrifiedAnchor) world.func_175625_s(other)).setSanctum(602L);
        // Both anchor blocks lie inside sanctum 601's box (x 5980 to 6020, z −20 to 20), but only
        // own belongs to 601. Other belongs to 602, whose box lies far off, so the test shows the
        // call follows an anchor's sanctum, not its position.
        SanctumWorldData.get(world).register(601L, Arrays.asList(own.func_177986_g()), new ArrayList<Long>(),
                5980, -20, 6020, 20, 50, 90, "magic");
        SanctumWorldData.get(world).register(602L, Arrays.asList(other.func_177986_g()), new ArrayList<Long>(),
                5900, 100, 5920, 120, 50, 90, "magic");
        // A parasite near the dragon for the roar to buff.
        EntityShyco shyco = new EntityShyco(world);
        shyco.func_70012_b(6000.5, 64, -10.5, 0, 0);
        world.func_72838_d(shyco);
        EntitySimDragon d = dragon(6000.5, 0.5);
        EntityPlayerMP p = player("roared", 6000.5, 20.5, 5000);
        // Waits up to 200 ticks for the roar animation.
        for (int t = 0; t < 200 && d.getAnimation() != EntitySimDragon.ANIMATION_ROAR; t++) {
            tick(1);
        }
        assertSame(EntitySimDragon.ANIMATION_ROAR, d.getAnimation());
        // The parasite gets the buff and not the weakening, while the player gets the weakening.
        assertTrue(shyco.func_70644_a(MobEffects.field_76420_g));
        assertFalse(shyco.func_70644_a(MobEffects.field_76437_t));
        assertTrue(p.func_70644_a(MobEffects.field_76437_t));
        // Up to 200 more ticks for the dragon's own anchor to wake; the other anchor must still be
        // dormant.
        for (int t = 0; t < 200 && stage(own) != BlockPetrifiedAnchor.Stage.AWAKE; t++) {
            tick(1);
        }
        assertEquals(BlockPetrifiedAnchor.Stage.AWAKE, stage(own));
        assertEquals(BlockPetrifiedAnchor.Stage.DORMANT, stage(other));
    }
}
