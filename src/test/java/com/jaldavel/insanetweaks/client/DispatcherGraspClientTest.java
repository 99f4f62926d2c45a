/*
 * Client-side checks with a WorldClient set as the client's world. Casting the Dispatcher's Grasp
 * scroll zeroes a player's movement input until the player lets go, and a player under Gilded
 * Stasis is drawn gold, with the colour reset once rendering ends. Bauble fruit items are tinted
 * on layer 0 only. player() gives each player HeldKeys input, so any zeroing shows against
 * non-zero values.
 */
package com.jaldavel.insanetweaks.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.init.ModItems;
import com.jaldavel.insanetweaks.init.ModPotions;
import com.jaldavel.insanetweaks.init.ModSpells;

import electroblob.wizardry.registry.WizardryItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** On the client: Dispatcher's Grasp holds its caster still, gilded stasis tints, bauble fruits are coloured. */
public class DispatcherGraspClientTest {
    private static WorldClient world;

    /** Input with forward, strafe, jump and sneak held down. */
    private static class HeldKeys extends MovementInput {
        @Override
        public void func_78898_a() {
            field_192832_b = 1.0F;
            field_78902_a = 0.5F;
            field_78901_c = true;
            field_78899_d = true;
        }
    }

    @BeforeClass
    public static void load() throws Exception {
        HostExample.load(Side.CLIENT);
        world = new WorldClient(0, 1L);
        Minecraft.func_71410_x().field_71441_e = world;
    }

    private static EntityPlayerSP player(String name) {
        EntityPlayerSP p = new EntityPlayerSP(world, name);
        // Replaces the default input, so each player starts with keys held.
        p.field_71158_b = new HeldKeys();
        p.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.func_72838_d(p);
        return p;
    }

    @Test
    public void castingDispatchersGraspZeroesTheInputAndLettingGoRestoresIt() {
        EntityPlayerSP p = player("grasper");
        // The stack's metadata is DISPATCHER_GRASP.metadata(), which picks the spell the scroll
        // casts.
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(WizardryItems.scroll, 1, ModSpells.DISPATCHER_GRASP.metadata()));
        WizardryItems.scroll.func_77659_a(world, p, EnumHand.MAIN_HAND);
        world.func_72835_b();
        // The same MovementInput object is read again after letting go, so the values are restored
        // on that object.
        MovementInput in = p.field_71158_b;
        assertEquals(0.0F, in.field_192832_b, 0);
        assertEquals(0.0F, in.field_78902_a, 0);
        assertFalse(in.field_78901_c);
        assertFalse(in.field_78899_d);

        // Letting go and one more pass bring back forward 1.0 along with jump and sneak.
        p.func_184602_cy();
        world.func_72835_b();
        assertEquals(1.0F, in.field_192832_b, 0);
        assertTrue(in.field_78901_c && in.field_78899_d);
    }

    @Test
    public void aPlayerInGildedStasisIsDrawnGoldAndTheColourIsResetAfter() {
        EntityPlayerSP plain = player("plain");
        // Set to white first, so the plain player's check shows the handler leaves the colour
        // alone.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(plain));
        assertArrayEquals(new float[] {1.0F, 1.0F, 1.0F, 1.0F}, GlStateManager.COLOR, 0);

        EntityPlayerSP gilded = player("gilded");
        gilded.func_70690_d(new PotionEffect(ModPotions.GILDED_STASIS, 100, 0));
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(gilded));
        // Gold is 1.0, 0.82, 0.15 with alpha 1.0.
        assertArrayEquals(new float[] {1.0F, 0.82F, 0.15F, 1.0F}, GlStateManager.COLOR, 0);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(gilded));
        // The Post event puts the colour back to the white set earlier.
        assertArrayEquals(new float[] {1.0F, 1.0F, 1.0F, 1.0F}, GlStateManager.COLOR, 0);
    }

    @Test
    public void baubleFruitsAreTintedOnTheirFirstLayerOnly() {
        ItemColors colors = Minecraft.func_71410_x().func_184125_al();
        assertEquals(0xFFD24A, colors.func_186728_a(new ItemStack(ModItems.BAUBLE_FRUIT_RING), 0));
        assertEquals(0x9B7BFF, colors.func_186728_a(new ItemStack(ModItems.BAUBLE_FRUIT_TRINKET), 0));
        // The ring's layer 1 gets 0xFFFFFF instead of its layer 0 tint.
        assertEquals(0xFFFFFF, colors.func_186728_a(new ItemStack(ModItems.BAUBLE_FRUIT_RING), 1));
    }
}
