// Stand-in for Minecraft 1.12.2's TextureManager, written from this mod's calls: binding a texture is
// recorded (no GL) so a test can read what was bound, in order.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture) {
        bound.add(texture);
    }

    /** The texture bound last, or null. */
    public ResourceLocation lastBound() {
        return bound.isEmpty() ? null : bound.get(bound.size() - 1);
    }
}
