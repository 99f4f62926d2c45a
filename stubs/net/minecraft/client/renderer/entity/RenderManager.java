// Stand-in for Minecraft 1.12.2's RenderManager, written from this mod's calls: the view angles and
// options renderers read, the texture manager they bind with, and the renderer of each entity class.
// As Forge does, the constructor builds a renderer from every factory given to RenderingRegistry.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    /** entityRenderMap */
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
    /** renderEngine */
    public TextureManager field_78724_e;
    /** options */
    public GameSettings field_78733_k = new GameSettings();
    /** playerViewY, playerViewX */
    public float field_78735_i;
    public float field_78732_j;

    public RenderManager(TextureManager textureManager) {
        this.field_78724_e = textureManager;
        RenderingRegistry.loadEntityRenderers(this, field_78729_o);
    }

    /** getEntityRenderObject: the renderer of the entity's class or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        Class<?> type = entity.getClass();
        while (type != null && Entity.class.isAssignableFrom(type)) {
            Render<? extends Entity> render = field_78729_o.get(type);
            if (render != null) {
                return (Render<T>) render;
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /** renderEntity: the entity's renderer draws it at x, y, z (relative to the camera). */
    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        Render<Entity> render = func_78713_a(entity);
        if (render != null) {
            render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        }
    }
}
