package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.dhanantry.scapeandrunparasites.client.model.entity.misc.ModelTendrilCanra;
import com.github.alexthe666.iceandfire.client.model.util.IceAndFireTabulaModel;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;

import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Tendrils growing from the Sim Dragon's neck stump once the head part is destroyed (not on
 * skeletal dragons). At rest they curl outward; during the lash animation, or while the dragon
 * holds prey, they stretch out straight.
 */
@SideOnly(Side.CLIENT)
final class LayerStumpTendrils implements LayerRenderer<EntitySimDragon> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "insanetweaks", "textures/entity/sim_dragon/sim_dragon_stump_tendril.png");

    /**
     * Ends at Neck3. The Head cube is only translated to, below, so its rotation and scale never
     * turn the stump.
     */
    private static final String[] CHAIN = {"BodyUpper", "Neck1", "Neck2", "Neck3"};
    /**
     * Must match LayerSrpHead.HEAD_PART so the two layers never draw together.
     */
    private static final int HEAD_PART = 3;

    /** Tendril width, and per tendril the length and the rest lean in degrees. */
    private static final float THICKNESS = 0.26F;
    /**
     * LEAN needs at least as many entries as LENGTH. COUNT comes from LENGTH and indexes both
     * arrays.
     */
    private static final float[] LENGTH = {0.42F, 0.55F, 0.48F, 0.60F, 0.40F, 0.52F, 0.46F};
    private static final float[] LEAN = {25F, 18F, 32F, 22F, 15F, 28F, 20F};
    private static final int COUNT = LENGTH.length;
    /** How much a fully lashed tendril lengthens; also damps the writhing. */
    private static final float LASH_STRETCH = 0.8F;
    /** Base clench of the joints while the dragon holds prey. */
    private static final float GRIP_CURL = 0.35F;

    private final RenderSimDragon render;
    private final ModelTendrilCanra tendril = new ModelTendrilCanra();

    LayerStumpTendrils(RenderSimDragon render) {
        this.render = render;
    }

    public void doRenderLayer(EntitySimDragon dragon, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw,
                              float headPitch, float scale) {
        if (!dragon.isPartDestroyed(HEAD_PART) || dragon.isSkeletal()) return; // head intact, or skeletal
        IceAndFireTabulaModel model = (IceAndFireTabulaModel) render.func_177087_b();
        AdvancedModelRenderer head = model.getCube("Head");
        if (head == null) return; // no Head cube to anchor to

        GlStateManager.func_179094_E();
        for (String name : CHAIN) {
            AdvancedModelRenderer cube = model.getCube(name);
            if (cube == null) { // a chain cube is missing; skip
                GlStateManager.func_179121_F();
                return;
            }
            LayerSrpHead.apply(cube, scale, false);
        }
        // Move to the Head cube's pivot, where the stump is.
        GlStateManager.func_179109_b(head.field_78800_c * scale, head.field_78797_d * scale,
                head.field_78798_e * scale);

        render.func_110776_a(TEXTURE);
        // Holding prey keeps the tendrils fully stretched and clenched.
        float gripping = dragon.getGrabbedId() >= 0 ? 1F : 0F;
        // Taking the maximum lets holding prey override any lash phase.
        float lash = Math.max(lash(dragon, partialTicks), gripping);
        for (int i = 0; i < COUNT; i++) {
            GlStateManager.func_179094_E();
            // With 7 tendrils the spacing is about 51.4°, starting at 20°.
            GlStateManager.func_179114_b(i * 360.0F / COUNT + 20.0F, 0.0F, 0.0F, 1.0F); // around the neck
            float lean = LEAN[i] * (1.0F - lash); // curled out at rest, straight when lashing
            // At rest the pitch is 90 − LEAN, and at full lash it is exactly 90°.
            GlStateManager.func_179114_b(90F - lean, 1.0F, 0.0F, 0.0F);
            // At full lash the length grows by 1.8×, so 0.60 becomes 1.08.
            GlStateManager.func_179152_a(THICKNESS, LENGTH[i] * (1.0F + LASH_STRETCH * lash), THICKNESS);
            // The 17-tick offset per tendril puts them out of step. The amount drops to 0.2 at
            // full lash.
            writhe(ageInTicks + i * 17.0F, 1.0F - LASH_STRETCH * lash, gripping);
            // Zeroes the root pivot so each tendril starts at the current origin.
            tendril.mainbody.func_78793_a(0.0F, 0.0F, 0.0F);
            tendril.mainbody.func_78785_a(scale);
            GlStateManager.func_179121_F();
        }
        GlStateManager.func_179121_F();
    }

    /**
     * Idle, the joints writhe lazily; while gripping they also clench, more toward the tip.
     */
    private void writhe(float age, float amount, float grip) {
        // Zero when not gripping. While gripping it is 0.35 ± 0.08.
        float clench = grip * (GRIP_CURL + MathHelper.func_76126_a(age * 0.3F) * 0.08F);
        // Each joint lags the previous one by 0.8 rad and moves a little more. The clench weights
        // run 0.4, 0.7, 1.0 and 1.2 toward the tip.
        tendril.taclejointL1.field_78795_f = MathHelper.func_76126_a(age * 0.15F) * 0.35F * amount + clench * 0.4F;
        tendril.taclejointL2.field_78795_f = MathHelper.func_76126_a(age * 0.15F - 0.8F) * 0.40F * amount + clench * 0.7F;
        tendril.taclejointL3.field_78795_f = MathHelper.func_76126_a(age * 0.15F - 1.6F) * 0.45F * amount + clench;
        tendril.taclejointL4.field_78795_f = MathHelper.func_76126_a(age * 0.15F - 2.4F) * 0.50F * amount + clench * 1.2F;
        // Only the first joint sways sideways.
        tendril.taclejointL1.field_78808_h = MathHelper.func_76134_b(age * 0.11F) * 0.20F * amount;
    }

    /**
     * 0..1: how stretched-out the tendrils are this frame — a three-tick reach up to the strike
     * at tick 10, held for five ticks, then eased back down over ten. Always 0 outside the lash.
     */
    private static float lash(EntitySimDragon dragon, float partialTicks) {
        if (dragon.getAnimation() != EntitySimDragon.ANIMATION_LASH) return 0.0F;
        // Partial ticks keep the curve smooth between ticks.
        float t = dragon.getAnimationTick() + partialTicks;
        float strike = EntitySimDragon.FRONT_STRIKE_TICK;
        if (t < strike - 3.0F) return 0.0F;
        // For example, t = 8.5 gives 0.5.
        if (t < strike) return (t - (strike - 3.0F)) / 3.0F;
        if (t < strike + 5.0F) return 1.0F;
        // For example, t = 20 gives 0.5, and from t = 25 on the result is 0.
        return Math.max(0.0F, 1.0F - (t - strike - 5.0F) / 10.0F);
    }

    public boolean func_177142_b() {
        return true;
    }

    public void func_177141_a(EntitySimDragon dragon, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw,
                              float headPitch, float scale) {
        doRenderLayer(dragon, limbSwing, limbSwingAmount, partialTicks,
                ageInTicks, netHeadYaw, headPitch, scale);
    }
}
