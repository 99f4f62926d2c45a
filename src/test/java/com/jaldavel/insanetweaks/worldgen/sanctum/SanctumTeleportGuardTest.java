package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import com.jaldavel.insanetweaks.anchor.AnchorLeash;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;

import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.registry.Spells;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class SanctumTeleportGuardTest {
    private static WorldServer world;
    private static SanctumSite site;

    @BeforeClass
    public static void generate() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        site = SanctumSite.find(world, 0, 0).generate();
    }

    /**
     * The caster casts the spell at the victim standing on the centre altar: Wizardry posts SpellCastEvent.Pre,
     * the teleport sends the victim out of the sanctum, then the world ticks. Returns whether the victim ends inside.
     */
    private static boolean castOut(EntityLiving caster, Spell spell, EntityPlayerMP victim) {
        int[] c = site.layout.altars.get(4);
        victim.func_70634_a(c[0] + 0.5, c[1] + 1, c[2] + 0.5);
        assertFalse(MinecraftForge.EVENT_BUS.post(new SpellCastEvent.Pre(SpellCastEvent.Source.NPC, spell, caster, new SpellModifiers())));
        victim.func_70634_a(site.layout.bounds.maxX + 20.5, 64, c[2] + 0.5);
        world.func_72835_b();
        return victim.field_70165_t == c[0] + 0.5 && victim.field_70163_u == c[1] + 1;
    }

    @Test
    public void aGuardedTeleportOutOfAnUnclearedSanctumIsUndone() {
        int[] c = site.layout.altars.get(4);
        int[] anchor = site.layout.anchors.get(0);
        EntitySimWizard mob = new EntitySimWizard(world);
        mob.func_70012_b(c[0] + 2.5, c[1] + 1, c[2] + 2.5, 0, 0);
        AnchorLeash.tag(mob, new BlockPos(anchor[0], anchor[1], anchor[2]), 0, true, site.id);
        world.func_72838_d(mob);
        EntitySimWizard stranger = new EntitySimWizard(world);
        stranger.func_70012_b(c[0] - 2.5, c[1] + 1, c[2] - 2.5, 0, 0);
        world.func_72838_d(stranger);
        EntityPlayerMP player = new EntityPlayerMP(world, "Victim");
        player.func_70012_b(c[0] + 0.5, c[1] + 1, c[2] + 0.5, 0, 0);
        world.func_72838_d(player);

        assertTrue(castOut(mob, Spells.banish, player));
        // Spells off the guarded list, and casters that are no sanctum mob, are left alone.
        assertFalse(castOut(mob, Spells.poison, player));
        assertFalse(castOut(stranger, Spells.banish, player));
        // So is everyone once the sanctum is cleared.
        for (int[] a : site.layout.anchors)
            SanctumWorldData.get(world).anchorDone(site.id, new BlockPos(a[0], a[1], a[2]).func_177986_g());
        assertFalse(castOut(mob, Spells.banish, player));
    }
}
