// Stand-in for Minecraft 1.12.2's ItemRenderer, written from this mod's calls: drawing an item in an
// entity's hand is a no-op that is recorded (entity, stack, transform, left hand) for a test to read.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public record HeldItemDrawn(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform,
            boolean leftHanded) {
    }

    public final List<HeldItemDrawn> drawn = new ArrayList<>();

    /** renderItemSide */
    public void func_187462_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform,
            boolean leftHanded) {
        if (!stack.func_190926_b()) {
            drawn.add(new HeldItemDrawn(entity, stack, transform, leftHanded));
        }
    }
}
