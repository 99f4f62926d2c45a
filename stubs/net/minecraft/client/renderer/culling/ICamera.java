// Stand-in for Minecraft 1.12.2's ICamera, written from this mod's calls: the view frustum a renderer
// tests an entity's box against.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

public interface ICamera {
    /** isBoundingBoxInFrustum */
    boolean func_78546_a(AxisAlignedBB box);
}
