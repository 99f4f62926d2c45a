// Stand-in for Minecraft 1.12.2's ModelRenderer, written from this mod's calls: one part of a model
// with its real state (boxes, angles, rotation point, offsets, visibility, children). Drawing is a
// no-op that counts: render adds this part's boxes to CUBES_RENDERED and to its own renderCount.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class ModelRenderer {
    /** Boxes drawn by every part's render since start (or since a test reset it). */
    public static long CUBES_RENDERED;

    /** textureWidth, textureHeight */
    public float field_78801_a;
    public float field_78799_b;
    private int textureOffsetX;
    private int textureOffsetY;
    /** rotationPointX/Y/Z */
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    /** rotateAngleX/Y/Z (radians) */
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    /** mirror: read when a box is added. */
    public boolean field_78809_i;
    /** showModel */
    public boolean field_78806_j = true;
    /** isHidden */
    public boolean field_78807_k;
    /** cubeList */
    public List<ModelBox> field_78804_l = new ArrayList<>();
    /** childModels: null until the first child is added, as in the game. */
    public List<ModelRenderer> field_78805_m;
    /** boxName */
    public final String field_78802_n;
    /** offsetX/Y/Z */
    public float field_82906_o;
    public float field_82908_p;
    public float field_82907_q;
    /** How many times this part was drawn. */
    public int renderCount;

    public ModelRenderer(ModelBase model, String boxName) {
        this.field_78802_n = boxName;
        model.field_78092_r.add(this);
        func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(ModelBase model) {
        this(model, (String) null);
    }

    public ModelRenderer(ModelBase model, int texU, int texV) {
        this(model);
        func_78784_a(texU, texV);
    }

    /** addChild */
    public void func_78792_a(ModelRenderer child) {
        if (field_78805_m == null) {
            field_78805_m = new ArrayList<>();
        }
        field_78805_m.add(child);
    }

    /** setTextureOffset */
    public ModelRenderer func_78784_a(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    /** setTextureSize */
    public ModelRenderer func_78787_b(int width, int height) {
        this.field_78801_a = width;
        this.field_78799_b = height;
        return this;
    }

    /** addBox(x, y, z, width, height, depth) */
    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        field_78804_l.add(new ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, 0.0F, field_78809_i));
        return this;
    }

    /** addBox(x, y, z, width, height, depth, inflate) */
    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float inflate) {
        field_78804_l.add(new ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, inflate, field_78809_i));
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    /** render: draws this part and its children unless hidden or not shown. */
    public void func_78785_a(float scale) {
        if (field_78807_k || !field_78806_j) {
            return;
        }
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(field_82906_o, field_82908_p, field_82907_q);
        func_78794_c(scale);
        renderCount++;
        CUBES_RENDERED += field_78804_l.size();
        if (field_78805_m != null) {
            for (ModelRenderer child : field_78805_m) {
                child.func_78785_a(scale);
            }
        }
        GlStateManager.func_179121_F();
    }

    /** postRender: moves the (no-op) GL matrix to this part's rotation point and angles. */
    public void func_78794_c(float scale) {
        if (field_78807_k || !field_78806_j) {
            return;
        }
        GlStateManager.func_179109_b(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
        if (field_78808_h != 0.0F) {
            GlStateManager.func_179114_b(field_78808_h * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        }
        if (field_78796_g != 0.0F) {
            GlStateManager.func_179114_b(field_78796_g * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        }
        if (field_78795_f != 0.0F) {
            GlStateManager.func_179114_b(field_78795_f * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
        }
    }
}
