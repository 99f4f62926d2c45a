// Stand-in for Minecraft 1.12.2's IItemColor, written from this mod's calls.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
    /** colorMultiplier: the tint (0xRRGGBB) of a layer of the stack's model. */
    int func_186726_a(ItemStack stack, int tintIndex);
}
