// Stand-in for Minecraft 1.12.2's RenderSnowball, written from this mod's calls: draws a thrown
// entity as its item's flat sprite, facing the camera. Drawing is a no-op (no GL).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class RenderSnowball<T extends Entity> extends Render<T> {
    /** item */
    protected final Item field_177084_a;
    private final RenderItem itemRenderer;

    public RenderSnowball(RenderManager renderManager, Item item, RenderItem itemRenderer) {
        super(renderManager);
        this.field_177084_a = item;
        this.itemRenderer = itemRenderer;
    }

    /** getEntityTexture: the item sprites live on the block atlas. */
    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return TextureMap.field_110575_b;
    }
}
