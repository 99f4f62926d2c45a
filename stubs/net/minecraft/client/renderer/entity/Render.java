// Stand-in for Minecraft 1.12.2's Render, written from this mod's calls: the base of an entity's
// renderer, with its render manager, shadow size, texture binding and the frustum test. Drawing is a
// no-op (no GL).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;

public abstract class Render<T extends Entity> {
    /** renderManager */
    protected final RenderManager field_76990_c;
    /** shadowSize */
    protected float field_76989_e;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    /**
     * shouldRender: the entity is within its render distance of the camera (64 times its box's
     * average edge) and its box, grown by 0.5, is in the camera's view (a null camera sees everything).
     */
    public boolean func_177071_a(T entity, ICamera camera, double camX, double camY, double camZ) {
        AxisAlignedBB box = entity.func_174813_aQ();
        double edge = ((box.field_72336_d - box.field_72340_a) + (box.field_72337_e - box.field_72338_b)
                + (box.field_72334_f - box.field_72339_c)) / 3.0D;
        if (Double.isNaN(edge) || edge == 0.0D) {
            edge = 1.0D;
        }
        double range = edge * 64.0D;
        boolean inRange = entity.func_70092_e(camX, camY, camZ) < range * range;
        return inRange && (camera == null || camera.func_78546_a(box.func_186662_g(0.5D)));
    }

    /** doRender: the base renderer draws nothing of its own. */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    /** getEntityTexture */
    protected abstract ResourceLocation func_110775_a(T entity);

    /** bindEntityTexture: binds the entity's texture; false when it has none. */
    protected boolean func_180548_c(T entity) {
        ResourceLocation texture = func_110775_a(entity);
        if (texture == null) {
            return false;
        }
        func_110776_a(texture);
        return true;
    }

    /** bindTexture */
    public void func_110776_a(ResourceLocation texture) {
        field_76990_c.field_78724_e.func_110577_a(texture);
    }
}
