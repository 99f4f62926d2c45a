package com.jaldavel.insanetweaks.entities.sapling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.client.renderer.entity.RenderCorruptedSapling;
import com.jaldavel.insanetweaks.entities.EntityCorruptedSapling;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The Corrupted Sapling's look on the client, as the mod loads. */
public class CorruptedSaplingRenderTest {
    @BeforeClass
    public static void load() throws Exception {
        HostExample.load(Side.CLIENT);
    }

    @Test
    public void theRendererDrawsTheWholeSaplingModel() {
        EntityCorruptedSapling sapling = new EntityCorruptedSapling(new WorldClient(0, 1L));
        sapling.field_70173_aa = 10;
        RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
        assertTrue((Object) manager.func_78713_a(sapling) instanceof RenderCorruptedSapling);

        long before = ModelRenderer.CUBES_RENDERED;
        manager.func_188391_a(sapling, 0, 0, 0, 0, 0, false);
        // Five roots and their tips, three trunk parts, two tumours, the eye, the crown and its
        // tip, three branches with their leaves, the stem, the fruit, three vines and two thorns.
        assertEquals(34, ModelRenderer.CUBES_RENDERED - before);
        assertEquals(0, GlStateManager.matrixDepth);
    }
}
