/*
 * Renders armour, plate rows and held items on a sim battlemage whose body is a ModelInfHuman.
 * doRenderLayer skips invisible entities, then draws the helmet and chest pieces, then the
 * main-hand and off-hand items. Each piece first checks a bone chain with
 * SimWizardBoneChain.isVisible, then passes the same chain, root bone first, to follow inside a
 * pushed matrix that is popped before the next piece. Armour pieces borrow parts of a Forge armour
 * model through renderPart, which draws a part at the current matrix with its own pose cleared and
 * puts that pose back afterwards.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.layers;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfHuman;
import com.jaldavel.insanetweaks.client.model.entity.ModelSimBattlemagePlate;
import com.jaldavel.insanetweaks.entities.EntitySimBattlemage;
import com.jaldavel.insanetweaks.init.ModItems;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class LayerSimBattlemageGear implements LayerRenderer<EntitySimBattlemage> {

    /** One model pixel. */
    private static final float PX = 0.0625F;

    private static final ResourceLocation PLATE_TEXTURE =
            new ResourceLocation("insanetweaks", "textures/entity/sim_battlemage_plate.png");

    private final RenderLivingBase<EntitySimBattlemage> renderer;
    /**
     * Fallback model handed to Forge's armour hook; renderPart restores any pose it changes on its
     * parts.
     */
    private final ModelBiped defaultArmour = new ModelBiped(1.0F);
    private final ModelSimBattlemagePlate plate = new ModelSimBattlemagePlate();
    /**
     * Extra box that belongs to no armour model; it is drawn with whatever chest texture is bound.
     */
    private final ModelRenderer skirt;

    // Armour stacks, created on first render.
    private ItemStack helmet;
    private ItemStack chestplate;

    public LayerSimBattlemageGear(RenderLivingBase<EntitySimBattlemage> renderer) {
        this.renderer = renderer;
        // This ModelBase only carries the texture size. The size must be set before the
        // ModelRenderer is built, because the renderer copies the size when it is created;
        // otherwise the skirt would use the default 64x32 layout.
        ModelBase holder = new ModelBase() {};
        holder.field_78090_t = 64;
        holder.field_78089_u = 64;
        // Skirt box on a 64x64 texture.
        this.skirt = new ModelRenderer(holder, 40, 32);
        // Inflating by 0.5 on every side turns the 8x9x4 box into 9x10x5 pixels before any later
        // scaling.
        this.skirt.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 9, 4, 0.5F);
    }

    public void doRenderLayer(
            @Nonnull EntitySimBattlemage entity, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Invisible entities get no gear at all, held items included.
        if (entity.func_82150_aj()) {
            return;
        }
        // The cast requires the renderer's main model to be a ModelInfHuman, since every bone read
        // below comes from it.
        ModelInfHuman m = (ModelInfHuman) renderer.func_177087_b();
        // Both stacks are filled together, so checking helmet alone covers chestplate.
        if (helmet == null) {
            helmet = new ItemStack(ModItems.LIVING_BATTLEMAGE_HELMET);
            chestplate = new ItemStack(ModItems.LIVING_BATTLEMAGE_CHESTPLATE);
        }

        renderArmour(entity, m, scale);
        // The main-hand item always goes on the right arm chain and the off-hand item on the left
        // one.
        renderHeld(entity, m, entity.func_184614_ca(), false, scale);
        renderHeld(entity, m, entity.func_184592_cb(), true, scale);
    }

    private void renderArmour(EntitySimBattlemage entity, ModelInfHuman m, float scale) {
        // armourModel binds the helmet texture as a side effect, so the head parts must be drawn
        // before any other texture is bound.
        ModelBiped head = armourModel(entity, helmet, EntityEquipmentSlot.HEAD);
        if (head != null && SimWizardBoneChain.isVisible(m.mainbody, m.body, m.neck, m.jointH, m.head)) {
            GlStateManager.func_179094_E();
            SimWizardBoneChain.follow(scale, m.mainbody, m.body, m.neck, m.jointH, m.head);
            // The lift of 0.1 units is 1.6 pixels, and the 0.55 Y scale then flattens both the
            // head and headwear boxes.
            GlStateManager.func_179109_b(0.0F, -0.1F, 0.0F);
            GlStateManager.func_179152_a(1.0F, 0.55F, 1.0F);
            renderPart(head.field_78116_c, scale);
            renderPart(head.field_178720_f, scale);
            GlStateManager.func_179121_F();
        }

        ModelBiped chest = armourModel(entity, chestplate, EntityEquipmentSlot.CHEST);
        // Without a chest model or a visible torso, the skirt, the pauldrons and the plate rows
        // are all skipped.
        if (chest == null || !SimWizardBoneChain.isVisible(m.mainbody, m.body)) {
            return;
        }
        if (SimWizardBoneChain.isVisible(m.body_1)) {
            GlStateManager.func_179094_E();
            SimWizardBoneChain.follow(scale, m.mainbody, m.body, m.body_1);
            GlStateManager.func_179109_b(0.0F, -1.5F * PX, 0.0F);
            GlStateManager.func_179152_a(0.85F, 0.95F, 1.2F);
            // The X scale of 0.85 narrows the skirt's 9-pixel width to about 7.65 pixels. The lift
            // of 1.5 pixels works out to 0.09375 units.
            skirt.func_78785_a(scale);
            GlStateManager.func_179121_F();
        }
        if (SimWizardBoneChain.isVisible(m.jointRA, m.jointdont_3, m.arm_2)) {
            GlStateManager.func_179094_E();
            SimWizardBoneChain.follow(scale, m.mainbody, m.body, m.jointRA, m.jointdont_3, m.arm_2);
            // The right-arm chain gets the armour's right arm part, and the left-arm chain below
            // gets its left arm part.
            pauldron(chest.field_178723_h, scale);
            GlStateManager.func_179121_F();
        }
        if (SimWizardBoneChain.isVisible(m.jointLA, m.jointdont_2, m.arm)) {
            GlStateManager.func_179094_E();
            SimWizardBoneChain.follow(scale, m.mainbody, m.body, m.jointLA, m.jointdont_2, m.arm);
            pauldron(chest.field_178724_i, scale);
            GlStateManager.func_179121_F();
        }
        // The plate rows switch to their own texture only after every chest armour piece is drawn,
        // and the colour is reset to white again.
        renderer.func_110776_a(PLATE_TEXTURE);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        rows(scale, ModelSimBattlemagePlate.BONE_BODY, m.mainbody, m.body);
        rows(scale, ModelSimBattlemagePlate.BONE_BODY_1, m.mainbody, m.body, m.body_1);
        rows(scale, ModelSimBattlemagePlate.BONE_ARM_2, m.mainbody, m.body, m.jointRA, m.jointdont_3, m.arm_2);
        rows(scale, ModelSimBattlemagePlate.BONE_ARM, m.mainbody, m.body, m.jointLA, m.jointdont_2, m.arm);
    }

    /**
     * Draws one group of the plate model at the end of the given chain, or nothing when the chain
     * is not visible. group is an index into plate.groups.
     */
    private void rows(float scale, int group, ModelRenderer... chain) {
        if (!SimWizardBoneChain.isVisible(chain)) {
            return;
        }
        GlStateManager.func_179094_E();
        SimWizardBoneChain.follow(scale, chain);
        plate.groups[group].func_78785_a(scale);
        GlStateManager.func_179121_F();
    }

    private static void pauldron(ModelRenderer arm, float scale) {
        // The shift of 0.0875 is 1.4 pixels. The -90 degree turn about Z lays the arm part's long
        // Y axis along X, and the uneven scale makes it a short, flat shoulder piece.
        GlStateManager.func_179109_b(0.0875F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(-90.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179152_a(0.7F, 0.42F, 0.7F);
        renderPart(arm, scale);
    }

    /**
     * Returns null for an empty stack, or when Forge gives no model or no texture. Otherwise it
     * binds the texture and resets the colour, so the caller must render right after.
     */
    private ModelBiped armourModel(EntitySimBattlemage entity, ItemStack stack, EntityEquipmentSlot slot) {
        if (stack.func_190926_b()) {
            return null;
        }
        ModelBiped model = ForgeHooksClient.getArmorModel(entity, stack, slot, defaultArmour);
        String tex = ForgeHooksClient.getArmorTexture(entity, stack, null, slot, null);
        if (model == null || tex == null) {
            return null;
        }
        renderer.func_110776_a(new ResourceLocation(tex));
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        return model;
    }

    /**
     * The part keeps the rotation point, angles and visibility from whoever last posed the model.
     * These are cleared so the part draws at the origin that follow set, it is forced visible, and
     * then everything is restored so the shared model keeps its own state.
     */
    private static void renderPart(ModelRenderer part, float scale) {
        float px = part.field_78800_c;
        float py = part.field_78797_d;
        float pz = part.field_78798_e;
        float ax = part.field_78795_f;
        float ay = part.field_78796_g;
        float az = part.field_78808_h;
        boolean shown = part.field_78806_j;
        part.func_78793_a(0.0F, 0.0F, 0.0F);
        part.field_78795_f = 0.0F;
        part.field_78796_g = 0.0F;
        part.field_78808_h = 0.0F;
        part.field_78806_j = true;
        part.func_78785_a(scale);
        part.func_78793_a(px, py, pz);
        part.field_78795_f = ax;
        part.field_78796_g = ay;
        part.field_78808_h = az;
        part.field_78806_j = shown;
    }

    private void renderHeld(
            EntitySimBattlemage entity, ModelInfHuman m, ItemStack stack, boolean left, float scale) {
        if (stack.func_190926_b()) {
            return;
        }
        // The push sits outside try and the pop inside finally, so the early returns below still
        // leave the matrix stack balanced.
        GlStateManager.func_179094_E();
        try {
            // Left items follow the left arm out to arm_1 and right items follow the right arm out
            // to arm_3. The right side turns the other way about Z and adds a 180 degree turn
            // about X.
            if (left) {
                if (!SimWizardBoneChain.isVisible(
                        m.mainbody, m.body, m.jointLA, m.jointdont_2, m.arm, m.jointLA1, m.arm_1)) {
                    return;
                }
                SimWizardBoneChain.follow(scale, m.mainbody, m.body, m.jointLA, m.jointdont_2, m.arm, m.jointLA1, m.arm_1);
                GlStateManager.func_179114_b(-90.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager.func_179114_b(-21.2F, 0.0F, 1.0F, 0.0F);
            } else {
                if (!SimWizardBoneChain.isVisible(
                        m.mainbody, m.body, m.jointRA, m.jointdont_3, m.arm_2, m.jointRA1, m.arm_3)) {
                    return;
                }
                SimWizardBoneChain.follow(
                        scale, m.mainbody, m.body, m.jointRA, m.jointdont_3, m.arm_2, m.jointRA1, m.arm_3);
                GlStateManager.func_179114_b(90.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager.func_179114_b(-21.2F, 0.0F, 1.0F, 0.0F);
                GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
            }
            // The shared offset moves 3 pixels up, applies two turns, then moves 2 pixels along Y
            // and 10 pixels (0.625 units) along negative Z. After that the item renderer applies
            // its third-person transform for that hand.
            GlStateManager.func_179109_b(0.0F, -3.0F * PX, 0.0F);
            GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager.func_179109_b(0.0F, 2.0F * PX, -10.0F * PX);
            Minecraft.func_71410_x().func_175597_ag().func_187462_a(entity, stack,
                    left ? ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND
                            : ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND,
                    left);
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }

    @Override
    public void func_177141_a(@Nonnull EntitySimBattlemage entity, float limbSwing, float limbSwingAmount,
            float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The interface entry point forwards every argument unchanged to doRenderLayer.
        doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
