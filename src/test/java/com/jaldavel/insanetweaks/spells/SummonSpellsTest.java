/*
 * Casts two of the mod's summon spells in one loaded server world and inspects the minions that
 * appear. The world and both spells are static and filled once by load, so every test shares them,
 * and blocks and entities from one test stay for the next. That is why each test calls casterAt
 * with its own x (0, 40, 120) and gathers minions with near, which only looks within a fixed
 * radius of that caster. One test casts with explicit modifiers, one goes through a spell scroll,
 * and one sets a summoned minion against an attacker and an infected parasite.
 */
package com.jaldavel.insanetweaks.spells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.SRPAttributes;
import com.jaldavel.insanetweaks.entities.EntityBeckonSivMinion;
import com.jaldavel.insanetweaks.entities.EntityFerCowMinion;

import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The mod's summon spells, cast as Wizardry casts them, and the minions they bring. */
public class SummonSpellsTest {
    private static WorldServer world;
    /**
     * Looked up by registry id in load; every test that uses one assumes the id is registered.
     */
    private static Spell callOfDemise;
    private static Spell summonFerCow;

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        callOfDemise = Spell.registry.getValue(new ResourceLocation("insanetweaks", "call_of_demise"));
        summonFerCow = Spell.registry.getValue(new ResourceLocation("insanetweaks", "summon_fer_cow"));
    }

    /** A caster standing on a stone floor at y 63 around (x, 0); each test keeps to its own x. */
    private static EntityPlayerMP casterAt(int x) {
        // Lays seventeen by seventeen columns, x-8 to x+8 and z -8 to 8, so casterAt(40) covers x
        // 32 to 48; the 40-block spacing between tests keeps these floors apart.
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                world.func_175656_a(new BlockPos(x + dx, 63, dz), Blocks.field_150348_b.func_176223_P());
            }
        }
        // The name carries x, so casters from different tests are distinct players, e.g.
        // "caster120".
        EntityPlayerMP p = new EntityPlayerMP(world, "caster" + x);
        // Centres the caster on block (x, 0), one level above the floor at 63.
        p.func_70012_b(x + 0.5, 64, 0.5, 0, 0);
        world.func_72838_d(p);
        return p;
    }

    /**
     * Scans the world's whole entity list and keeps instances of type whose field_70128_L is false
     * and whose func_70068_e to the anchor is below 100. Results follow the list's order, so a
     * caller taking get(0) gets the first match.
     */
    private static <T extends Entity> List<T> near(Class<T> type, Entity at) {
        List<T> out = new ArrayList<>();
        for (Entity e : world.field_72996_f) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_70068_e(at) < 100) out.add(type.cast(e));
        }
        return out;
    }

    @Test
    public void callOfDemiseSummonsOneOwnedBeckonSivWithPotencyOnItsAttack() {
        EntityPlayerMP caster = casterAt(0);
        // A minion_count of 3 is set on purpose: a spell that honoured it would leave three
        // minions and fail the size check below.
        SpellModifiers modifiers = new SpellModifiers().set(SpellModifiers.POTENCY, 1.6F, false)
                .set("minion_count", 3.0F, false);
        // The cast must report success before any minion is searched for.
        assertTrue(callOfDemise.cast(world, caster, EnumHand.MAIN_HAND, 0, modifiers));

        // The spell always summons exactly one, whatever the minion-count modifier says.
        List<EntityBeckonSivMinion> minions = near(EntityBeckonSivMinion.class, caster);
        assertEquals(1, minions.size());
        EntityBeckonSivMinion siv = minions.get(0);
        assertSame(caster, siv.getCaster());
        // Ownership is checked twice: as the same caster object, and as equal ids from
        // func_110124_au and func_184753_b.
        assertEquals(caster.func_110124_au(), siv.func_184753_b());
        // The bound is 3 * 3 * 3 = 27 on func_70068_e.
        assertTrue(siv.func_70068_e(caster) <= 3 * 3 * 3);
        // Potency multiplies the attack once, not once in Wizardry's summoning and again in the mod's.
        double base = siv.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
        // With a base of 5 the expected value is 8.0; a second multiplication by 1.6 would give
        // 12.8 and fail the 1e-6 tolerance.
        assertEquals(base * 1.6, siv.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6);
    }

    @Test
    public void aFerCowScrollSummonsItsPropertysCountWithSrpStatsAndTheSpellsLifetime() {
        EntityPlayerMP caster = casterAt(40);
        ItemStack scroll = new ItemStack(WizardryItems.scroll, 1, summonFerCow.metadata());
        caster.func_184611_a(EnumHand.MAIN_HAND, scroll);
        // The spell is reached through the scroll item rather than Spell.cast, so count and
        // lifetime come from the spell's own properties, with no caller modifiers.
        WizardryItems.scroll.func_77659_a(world, caster, EnumHand.MAIN_HAND);

        List<EntityFerCowMinion> cows = near(EntityFerCowMinion.class, caster);
        assertEquals(summonFerCow.getProperty("minion_count").intValue(), cows.size());
        for (EntityFerCowMinion cow : cows) {
            assertSame(caster, cow.getCaster());
            // Health and attack must equal the SRPAttributes values exactly, with no scaling from
            // the spell.
            assertEquals(SRPAttributes.FERCOW_HEALTH, cow.func_110138_aP(), 1e-6);
            assertEquals(SRPAttributes.FERCOW_ATTACK_DAMAGE,
                    cow.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6);
            assertEquals(summonFerCow.getProperty("minion_lifetime").intValue(), cow.getLifetime());
        }
    }

    @Test
    public void aFerCowTurnsOnWhoeverHurtsItsCasterAndKeepsInfectionOffItselfAndItsVictims() {
        EntityPlayerMP caster = casterAt(120);
        // Cast with an empty SpellModifiers; get(0) below fails if nothing was summoned.
        summonFerCow.cast(world, caster, EnumHand.MAIN_HAND, 0, new SpellModifiers());
        EntityFerCowMinion cow = near(EntityFerCowMinion.class, caster).get(0);

        EntityPlayerMP attacker = new EntityPlayerMP(world, "attacker");
        // Four blocks from the caster in both x and z, inside near's radius.
        attacker.func_70012_b(124.5, 64, 4.5, 0, 0);
        world.func_72838_d(attacker);
        // The caster takes 1.0 damage credited to the attacker, and the cow must take the attacker
        // as its target within the single tick below.
        caster.func_70097_a(DamageSource.func_76365_a(attacker), 1.0F);
        // The 600-tick effect is given just before the tick, so the check after it shows that the
        // cow clears the effect itself.
        cow.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 600, 0));
        world.func_72835_b();
        assertSame(attacker, cow.func_70638_az());
        assertFalse(cow.func_70644_a(SRPPotions.COTH_E));

        EntityShyco parasite = new EntityShyco(world);
        parasite.func_70012_b(121.5, 64, 1.5, 0, 0);
        world.func_72838_d(parasite);
        parasite.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 600, 0));
        // The cow's attack on the already infected parasite must land and leave the parasite
        // without COTH_E.
        assertTrue(cow.func_70652_k(parasite));
        assertFalse(parasite.func_70644_a(SRPPotions.COTH_E));
    }
}
