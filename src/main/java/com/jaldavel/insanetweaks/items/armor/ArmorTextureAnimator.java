package com.jaldavel.insanetweaks.items.armor;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;

/**
 * Shared tick-based texture picker for the animated armor sets.
 *
 * The frame is derived from the world's total time, advancing one frame every
 * TICKS_PER_FRAME ticks and cycling through FRAMES textures.
 * Legs always use the static "_legs" texture. Without an entity or world,
 * the plain un-numbered texture is used.
 */
final class ArmorTextureAnimator {

    static final int FRAMES = 16;
    static final int TICKS_PER_FRAME = 8;
    private static final String DIR = "insanetweaks:textures/models/armor/";

    private ArmorTextureAnimator() {}

    static String texture(String set, Entity entity, EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.LEGS) {
            return DIR + set + "_legs.png";
        }
        if (entity == null || entity.field_70170_p == null) {
            return DIR + set + ".png";
        }
        // Frames run 0 to 15, so a full cycle takes 128 ticks. At total time 1000, 1000 / 8 = 125
        // and 125 % 16 = 13, giving set_13.png.
        long frame = (entity.field_70170_p.func_82737_E() / TICKS_PER_FRAME) % FRAMES;
        return DIR + set + "_" + frame + ".png";
    }
}
