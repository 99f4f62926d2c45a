/*
 * Drives the three arcane parasites (blinker, warden, conjurer) and their loot through one live
 * server world, asserting on behaviour as it unfolds tick by tick. Every test shares the static
 * world, so each lays its own stone floor at a separate x (0, 40, 80 up to 280) and searches only
 * near it, keeping one test's entities out of another's radius. Tests that change a magic-parasite
 * config value save it first and restore it in a finally block, so later tests see the loaded
 * config. The helpers spawn entities one block above the floor, step the world, and scan the
 * loaded entities.
 */
package com.jaldavel.insanetweaks.entities.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;

import electroblob.wizardry.registry.WizardryItems;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The arcane magic parasites on the server, as the mod loads: Blinker, Warden, Conjurer, spectrals and loot. */
public class MagicParasitesTest {
    /**
     * The live config object that the mod's entities read, not a copy, which is why tests that
     * write its fields undo the change in finally.
     */
    private static final EntitiesCategory.MagicParasites CFG = ModConfig.entities.magicParasites;
    /**
     * Set once in load() and shared by every test, so entities spawned by one test stay in the
     * world for the rest of the run.
     */
    private static WorldServer world;

    /** A mob with no AI of its own: it stands where it is put and faces where it is turned. */
    private static class Dummy extends EntityMob {
        Dummy(World world) {
            super(world);
        }
    }

    /**
     * Loads the server side once for the whole class; its overworld is the only world these tests
     * use.
     */
    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
    }

    /**
     * Advances the shared world n steps. The timing checks count in these steps, with config
     * seconds scaled by 20 (as in wardDurationSeconds * 20).
     */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.func_72835_b();
        }
    }

    /** A stone floor at y 63 around (x, 0); each test keeps to its own x. */
    private static void floor(int x) {
        // Lays 41 by 41 blocks centred on x, so floor(x) spans x-20 to x+20. With tests 40 apart,
        // neighbouring floors share at most their edge column.
        for (int dx = -20; dx <= 20; dx++) {
            for (int dz = -20; dz <= 20; dz++) {
                world.func_175656_a(new BlockPos(x + dx, 63, dz), Blocks.field_150348_b.func_176223_P());
            }
        }
    }

    /**
     * Places the entity at y 64, on top of the y 63 floor, with pitch 0 and the given yaw. The
     * assertion fails the test at once if the world refuses the entity.
     */
    private static <T extends Entity> T spawn(T entity, double x, double z, float yaw) {
        entity.func_70012_b(x, 64, z, yaw, 0);
        assertTrue(world.func_72838_d(entity));
        return entity;
    }

    /**
     * Walks the whole loaded-entity list instead of a bounding box and keeps live entities of the
     * type within r of (x, 64, 0). Squared distance is compared with r*r, so r 20 keeps squared
     * distances under 400.
     */
    private static <T extends Entity> List<T> near(Class<T> type, double x, double r) {
        List<T> out = new ArrayList<>();
        for (Entity e : world.field_72996_f) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_70092_e(x, 64, 0) < r * r) out.add(type.cast(e));
        }
        return out;
    }

    /** Ticks until the conjurer's first spectrals join the world (at most max ticks); returns them. */
    private static List<EntityParasiteBase> awaitSpectrals(EntityMagicSummoner conjurer, int max) {
        List<EntityParasiteBase> spectrals = new ArrayList<>();
        // Stops on the first tick that finds any spectral within the conjurer's box grown by 8, so
        // the list holds a single summon. If none appear within max ticks, it returns empty and
        // the caller's assertion catches that.
        for (int t = 0; t < max && spectrals.isEmpty(); t++) {
            tick(1);
            for (EntityParasiteBase p : world.func_72872_a(EntityParasiteBase.class, conjurer.func_174813_aQ().func_186662_g(8))) {
                if (SpectralTags.isSpectral(p)) spectrals.add(p);
            }
        }
        return spectrals;
    }

    /**
     * Reads the final attribute value, with modifiers included, so a temporary damage bonus shows
     * up here and its removal can be checked.
     */
    private static double attack(EntityLivingBase e) {
        return e.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
    }

    @Test
    public void theBlinkerIsRegisteredAndBlinksBehindItsTargetAfterItsTelegraphThenHitsForTheBonus() {
        floor(0);
        // Building the entity from the insanetweaks:magic_longarms id through the registry checks
        // both that the id is registered and that it yields the blinker class.
        Entity made = EntityList.func_188429_b(new ResourceLocation("insanetweaks", "magic_longarms"), world);
        assertTrue(made instanceof EntityMagicLongarms);
        EntityMagicLongarms blinker = (EntityMagicLongarms) made;
        Dummy target = spawn(new Dummy(world), 0.5, 0.5, 0.0F);
        // Eight blocks from the target along z and turned 180 degrees, facing it.
        spawn(blinker, 0.5, 8.5, 180.0F);
        blinker.setAttackTarget(target, 400);
        // Damage before any blink, the base that the bonus hit is measured against.
        double base = attack(blinker);

        int telegraph = 0;
        // Waits up to 40 ticks for the telegraph to start, then the loop below counts how many
        // ticks it lasts, capped at 40.
        for (int t = 0; t < 40 && blinker.getArcaneState() != IMagicParasite.STATE_TELEGRAPH; t++) tick(1);
        assertEquals(IMagicParasite.STATE_TELEGRAPH, blinker.getArcaneState());
        while (blinker.getArcaneState() == IMagicParasite.STATE_TELEGRAPH && telegraph < 40) {
            tick(1);
            telegraph++;
        }
        // The blink lands on the 15th telegraph tick, 1.5-2.5 blocks behind the target (it faces +Z, so at
        // lower z); the blinker's own step that tick may carry it a little further.
        assertEquals(15, telegraph, 1);
        assertEquals(IMagicParasite.STATE_IDLE, blinker.getArcaneState());
        assertEquals(target.field_70165_t, blinker.field_70165_t, 0.2);
        double behind = target.field_70161_v - blinker.field_70161_v;
        assertTrue(behind >= 1.5 - 0.4 && behind <= 2.5 + 0.4);

        // The target steps aside; the blinker's first hit in the bonus window deals the bonus, then it is gone.
        target.func_70634_a(target.field_70165_t + 1.0, target.field_70163_u, target.field_70161_v);
        // Stops on the tick the target first loses health, so only the first hit is measured.
        for (int t = 0; t < 40 && target.func_110143_aJ() == target.func_110138_aP(); t++) tick(1);
        // The target begins at full health, so max minus current is that one hit. With a base of 4
        // and a blinkBonusDamage of 0.5, the loss would be 6.
        float health = target.func_110138_aP();
        assertEquals(base * (1.0 + CFG.blinkBonusDamage), health - target.func_110143_aJ(), 1e-4);
        // The bonus covers only that one hit: attack damage is back at base afterwards.
        assertEquals(base, attack(blinker), 1e-6);
    }

    @Test
    public void statsFollowTheConfigMultipliersAndMagicHitsHurtMore() {
        // Saved before the overrides below and written back in finally.
        double health = CFG.blinkerHealthMultiplier;
        double armor = CFG.wardenArmorMultiplier;
        double damage = CFG.conjurerDamageMultiplier;
        CFG.blinkerHealthMultiplier = 2.0;
        CFG.wardenArmorMultiplier = 1.5;
        CFG.conjurerDamageMultiplier = 0.5;
        try {
            EntityMagicLongarms blinker = new EntityMagicLongarms(world);
            // Health is twice a plain Shyco's maximum, and the blinker is created at full health
            // under the raised maximum.
            assertEquals(2.0 * new EntityShyco(world).func_110138_aP(), blinker.func_110138_aP(), 1e-6);
            assertEquals(blinker.func_110138_aP(), blinker.func_110143_aJ(), 1e-6);
            // These fixed expectations hold only for the multipliers set just above: 1.5 for
            // warden armour and 0.5 for conjurer damage.
            assertEquals(9.0, new EntityMagicManducater(world).func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e(), 1e-6);
            assertEquals(2.0, attack(new EntityMagicSummoner(world)), 1e-6);
        } finally {
            CFG.blinkerHealthMultiplier = health;
            CFG.wardenArmorMultiplier = armor;
            CFG.conjurerDamageMultiplier = damage;
        }
        floor(280);
        EntityMagicSummoner conjurer = spawn(new EntityMagicSummoner(world), 280.5, 0.5, 0.0F);
        float before = conjurer.func_110143_aJ();
        // A magic damage source of 4 is scaled by magicDamageTaken; a factor of 1.5 would cost 6
        // health.
        conjurer.func_70097_a(DamageSource.field_76376_m, 4.0F);
        assertEquals(4.0F * CFG.magicDamageTaken, before - conjurer.func_110143_aJ(), 1e-4);
    }

    @Test
    public void theBlinkerNeverDodgesMeleeAndSidestepsAProjectileThenTakesTheNextDuringItsCooldown() {
        floor(40);
        EntityMagicLongarms blinker = spawn(new EntityMagicLongarms(world), 40.5, 0.5, 0.0F);
        Dummy shooter = spawn(new Dummy(world), 40.5, 10.5, 180.0F);
        // The shooter is made invulnerable, so it stays in place as the damage source's attacker
        // for the whole test.
        shooter.func_184224_h(true);
        double chance = CFG.dodgeChance;
        // A chance of 1 makes the projectile dodge certain, so the sidestep below does not depend
        // on a random roll.
        CFG.dodgeChance = 1.0;
        try {
            tick(2);
            float health = blinker.func_110143_aJ();
            // A mob's melee hit lands even at dodge chance 1, so the dodge applies only to
            // projectiles.
            assertTrue(blinker.func_70097_a(DamageSource.func_76358_a(shooter), 2.0F));
            assertTrue(blinker.func_110143_aJ() < health);
            tick(20);
            health = blinker.func_110143_aJ();
            double x = blinker.field_70165_t;
            double z = blinker.field_70161_v;
            // An anonymous subclass, because EntityArrow is abstract. It is never added to the
            // world and serves only as the damage source's direct entity.
            EntityArrow arrow = new EntityArrow(world, shooter) { };
            // The motion along -z sets the shot's axis, so the sidestep is expected along x.
            arrow.field_70179_y = -2.0;
            // The call returns false because the dodge cancels the hit, which leaves health
            // unchanged.
            assertFalse(blinker.func_70097_a(DamageSource.func_76353_a(arrow, shooter), 4.0F));
            assertEquals(health, blinker.func_110143_aJ(), 0);
            // Sideways to a shot along z: it moved 3-5 blocks in x.
            double moved = Math.abs(blinker.field_70165_t - x);
            assertTrue(moved >= 3.0 - 1e-6 && moved <= 5.0 + 1e-6);
            // z is unchanged to within 1e-6, so the sidestep is purely sideways to the shot.
            assertEquals(z, blinker.field_70161_v, 1e-6);

            tick(20);
            // The same arrow now hurts: while the dodge is cooling down, the next projectile is
            // taken.
            assertTrue(blinker.func_70097_a(DamageSource.func_76353_a(arrow, shooter), 4.0F));
            assertTrue(blinker.func_110143_aJ() < health);
        } finally {
            CFG.dodgeChance = chance;
        }
    }

    @Test
    public void aHurtWardenWardsItselfAndSendsAnArrowBackWhileWarding() {
        floor(80);
        EntityMagicManducater warden = spawn(new EntityMagicManducater(world), 80.5, 0.5, 0.0F);
        EntityShyco ally = spawn(new EntityShyco(world), 82.5, 0.5, 0.0F);
        Dummy shooter = spawn(new Dummy(world), 80.5, 8.5, 180.0F);
        // Half health is what sets the warden warding within the 30 ticks allowed below.
        warden.func_70606_j(warden.func_110138_aP() * 0.5F);
        for (int t = 0; t < 30 && warden.getArcaneState() != IMagicParasite.STATE_WARD; t++) tick(1);
        assertEquals(IMagicParasite.STATE_WARD, warden.getArcaneState());
        // Warding also gives the nearby Shyco ally resistance.
        PotionEffect resistance = ally.func_70660_b(MobEffects.field_76429_m);
        assertNotNull(resistance);

        float health = warden.func_110143_aJ();
        EntityArrow arrow = new EntityArrow(world, shooter) { };
        // Aims from the shooter straight along z at a point 0.75 above the warden's feet, with
        // speed 1.5 and no spread.
        arrow.func_70186_c(0.0, warden.field_70163_u + 0.75 - arrow.field_70163_u, warden.field_70161_v - arrow.field_70161_v, 1.5F, 0.0F);
        world.func_72838_d(arrow);
        // Steps up to 10 ticks until the arrow's z motion stops being negative, which means the
        // ward has turned it back.
        for (int t = 0; t < 10 && arrow.field_70179_y < 0; t++) tick(1);
        assertEquals(health, warden.func_110143_aJ(), 0);
        // The reflected arrow now has the warden as its shooter.
        assertSame(warden, arrow.field_70250_c);
        // Sent back along its way: 0.8 of its speed, now towards +z.
        assertTrue(arrow.field_70179_y > 0.8);

        // Other hits are cut by the ward (out-of-world damage ignores armour and is neither magic nor fire).
        warden.func_70097_a(DamageSource.field_76380_i, 10.0F);
        assertEquals(health - 10.0F * (float) CFG.wardDamageTaken, warden.func_110143_aJ(), 1e-4);
        // The ward length in ticks, plus 5 as slack, after which the warden must be idle again.
        tick(CFG.wardDurationSeconds * 20 + 5);
        assertEquals(IMagicParasite.STATE_IDLE, warden.getArcaneState());
    }

    @Test
    public void theWardenSlowsTheTargetItPullsOnceAPull() {
        floor(120);
        EntityMagicManducater warden = spawn(new EntityMagicManducater(world), 120.5, 0.5, 0.0F);
        Dummy prey = spawn(new Dummy(world), 120.5, 7.5, 180.0F);
        warden.setAttackTarget(prey, 400);
        // Waits up to 5 ticks for the warden to lock onto the prey as its pulled target.
        for (int t = 0; t < 5 && !warden.hasTargetedEntity(); t++) tick(1);
        assertSame(prey, warden.getTargetedEntity());
        PotionEffect slow = prey.func_70660_b(MobEffects.field_76421_d);
        assertNotNull(slow);
        int duration = slow.func_76459_b();
        // The tolerance of one tick allows for a tick passing between applying the effect and
        // reading it.
        assertEquals(CFG.pullSlownessSeconds * 20, duration, 1);
        // Applied on the pull's first tick only: it runs down while the pull goes on.
        tick(5);
        assertTrue(warden.hasTargetedEntity());
        // Had the slowness been reapplied on every pull tick, it would still be at full length.
        // Instead it has fallen by the 5 ticks that ran.
        assertEquals(duration - 5, prey.func_70660_b(MobEffects.field_76421_d).func_76459_b(), 1);
    }

    @Test
    public void theConjurersSkillBringsSpectralsFromThePoolThatExpireAndDropNothing() {
        floor(160);
        int lifetime = CFG.spectralLifetimeSeconds;
        // A 5 second lifetime (100 ticks) keeps the expiry part of the test short.
        CFG.spectralLifetimeSeconds = 5;
        try {
            EntityMagicSummoner conjurer = spawn(new EntityMagicSummoner(world), 160.5, 0.5, 0.0F);
            Dummy target = spawn(new Dummy(world), 160.5, 10.5, 180.0F);
            target.func_184224_h(true);
            conjurer.setAttackTarget(target, 10000);
            List<EntityParasiteBase> spectrals = awaitSpectrals(conjurer, 100);
            assertTrue(spectrals.size() >= CFG.spectralMin && spectrals.size() <= CFG.spectralMax);
            // World time at the summon, which the expiry wait below counts from.
            long summoned = world.func_82737_E();
            for (EntityParasiteBase s : spectrals) {
                ResourceLocation id = EntityList.func_191301_a(s);
                // Each spectral's registry id, as a string, must be one of the entries in
                // spectralPool.
                assertTrue(java.util.Arrays.asList(CFG.spectralPool).contains(id.toString()));
                assertSame(target, s.func_70638_az());
                double d = Math.hypot(s.field_70165_t - conjurer.field_70165_t, s.field_70161_v - conjurer.field_70161_v);
                // Within 4 blocks of the conjurer, plus 1.5 of slack for movement since the
                // summon.
                assertTrue(d <= 4.0 + 1.5);
            }

            // Killed by a player while alive: no items, no experience.
            EntityPlayerMP player = new EntityPlayerMP(world, "spectral-hunter");
            player.func_70012_b(160.5, 64, -8.5, 0, 0);
            EntityParasiteBase first = spectrals.get(0);
            // 1000 damage from a player source kills the spectral outright while its lifetime is
            // still running.
            first.func_70097_a(DamageSource.func_76365_a(player), 1000.0F);
            assertTrue(first.func_110143_aJ() <= 0);
            // Gives drops and experience orbs 25 ticks to appear before the radius-20 scan of this
            // floor.
            tick(25);
            assertTrue(near(EntityItem.class, 160.5, 20).isEmpty());
            assertTrue(near(EntityXPOrb.class, 160.5, 20).isEmpty());

            // The rest expire once their lifetime is up (checked every 10 ticks).
            tick((int) (summoned + CFG.spectralLifetimeSeconds * 20L - world.func_82737_E()) - 12);
            for (EntityParasiteBase s : spectrals.subList(1, spectrals.size())) assertFalse(s.field_70128_L);
            // 24 more ticks cross the expiry point and at least one of the 10-tick checks after
            // it.
            tick(24);
            for (EntityParasiteBase s : spectrals) assertTrue(s.field_70128_L);
            assertTrue(near(EntityItem.class, 160.5, 20).isEmpty());
        } finally {
            CFG.spectralLifetimeSeconds = lifetime;
        }
    }

    @Test
    public void aDyingConjurerDispelsItsSpectralsAndWardsTheWeakestHurtParasiteNearIt() {
        floor(200);
        EntityMagicSummoner conjurer = spawn(new EntityMagicSummoner(world), 200.5, 0.5, 0.0F);
        EntityShyco weak = spawn(new EntityShyco(world), 203.5, 0.5, 0.0F);
        EntityShyco hurt = spawn(new EntityShyco(world), 197.5, 0.5, 0.0F);
        EntityShyco fine = spawn(new EntityShyco(world), 200.5, 3.5, 0.0F);
        // weak is at 20% of its maximum health and hurt at 40%; fine stays at full health.
        weak.func_70606_j(weak.func_110138_aP() * 0.2F);
        hurt.func_70606_j(hurt.func_110138_aP() * 0.4F);
        // Waits up to 70 ticks for the weakest hurt parasite to be warded at amplifier 1.
        for (int t = 0; t < 70 && !weak.func_70644_a(MobEffects.field_76444_x); t++) tick(1);
        assertEquals(1, weak.func_70660_b(MobEffects.field_76444_x).func_76458_c());
        // Only the single weakest hurt parasite gets the ward; the less hurt one and the unhurt
        // one do not.
        assertFalse(hurt.func_70644_a(MobEffects.field_76444_x));
        assertFalse(fine.func_70644_a(MobEffects.field_76444_x));

        Dummy target = spawn(new Dummy(world), 200.5, 10.5, 180.0F);
        target.func_184224_h(true);
        conjurer.setAttackTarget(target, 10000);
        // Allows up to 260 ticks for the conjurer's first summon.
        List<EntityParasiteBase> spectrals = awaitSpectrals(conjurer, 260);
        assertFalse(spectrals.isEmpty());
        // A single call kills the conjurer, and its spectrals are already dead when the call
        // returns.
        conjurer.func_70097_a(DamageSource.field_76380_i, 10000.0F);
        for (EntityParasiteBase s : spectrals) assertTrue(s.field_70128_L);
        assertFalse(weak.field_70128_L);
    }

    @Test
    public void aMagicParasitesDeathRollsTheBonusTableAndItsBaseDropsPayThePenalty() {
        floor(240);
        EntityMagicManducater warden = spawn(new EntityMagicManducater(world), 240.5, 0.5, 0.0F);
        // The warden is killed with no player involved. Every item it drops within 4 blocks must
        // come from the bonus table.
        warden.func_70097_a(DamageSource.field_76380_i, 10000.0F);
        List<EntityItem> items = near(EntityItem.class, 240.5, 4);
        assertFalse(items.isEmpty());
        for (EntityItem i : items) assertTrue(isBonus(i.func_92059_d()));

        double penalty = CFG.baseDropPenalty;
        try {
            // A penalty of 1 removes all 20 base drops, 0 keeps all 20, and 0.5 on 200 must leave
            // somewhere from 61 to 139.
            CFG.baseDropPenalty = 1.0;
            assertEquals(0, baseLeft(new EntityMagicLongarms(world), 20));
            CFG.baseDropPenalty = 0.0;
            assertEquals(20, baseLeft(new EntityMagicSummoner(world), 20));
            CFG.baseDropPenalty = 0.5;
            int left = baseLeft(new EntityMagicLongarms(world), 200);
            assertTrue(left > 60 && left < 140);
        } finally {
            CFG.baseDropPenalty = penalty;
        }
        // An ordinary parasite keeps its drops and gets no bonus.
        LivingDropsEvent plain = drops(new EntityShyco(world), 5);
        assertEquals(5, plain.getDrops().size());
    }

    /**
     * The item of the base drops that drops() builds; counting it separates base drops from bonus
     * items.
     */
    private static final Item FLESH = Item.func_111206_d("minecraft:rotten_flesh");

    private static boolean isBonus(ItemStack stack) {
        Item item = stack.func_77973_b();
        return item == WizardryItems.magic_crystal || item == WizardryItems.spectral_dust;
    }

    /**
     * Moves the victim onto this test's floor without adding it to the world, fills a list with
     * `bones` single rotten flesh stacks, and posts a drops event with no looting and no recent
     * hit. Handlers edit the list in place, so the returned event holds the final drops.
     */
    private static LivingDropsEvent drops(EntityLivingBase victim, int bones) {
        victim.func_70012_b(240.5, 64, 0.5, 0, 0);
        List<EntityItem> list = new ArrayList<>();
        for (int i = 0; i < bones; i++) {
            list.add(new EntityItem(world, victim.field_70165_t, victim.field_70163_u, victim.field_70161_v, new ItemStack(FLESH)));
        }
        LivingDropsEvent event = new LivingDropsEvent(victim, DamageSource.field_76380_i, list, 0, false);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** Posts the drops event for a base drop of n bones; returns the bones left, checking the bonus roll is there. */
    private static int baseLeft(EntityLivingBase victim, int n) {
        LivingDropsEvent event = drops(victim, n);
        int bones = 0;
        int bonus = 0;
        for (EntityItem i : event.getDrops()) {
            if (i.func_92059_d().func_77973_b() == FLESH) bones++;
            else if (isBonus(i.func_92059_d())) bonus++;
        }
        // Exactly one bonus item for each death, whatever the penalty.
        assertEquals(1, bonus);
        return bones;
    }
}
