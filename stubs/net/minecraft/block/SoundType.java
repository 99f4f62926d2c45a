// Stand-in for Minecraft 1.12.2's SoundType: the volume, pitch and sounds of a block.
package net.minecraft.block;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Only three of Minecraft's many sound types are defined here: stone, glass and ladder.
 */
public class SoundType {
    /** STONE */
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, sound("block.stone.break"), sound("block.stone.step"),
            sound("block.stone.place"), sound("block.stone.hit"), sound("block.stone.fall"));
    /** GLASS */
    public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F, sound("block.glass.break"), sound("block.glass.step"),
            sound("block.glass.place"), sound("block.glass.hit"), sound("block.glass.fall"));
    /** LADDER */
    public static final SoundType field_185857_j = new SoundType(1.0F, 1.0F, SoundEvents.field_187641_cS, SoundEvents.field_187653_cW,
            SoundEvents.field_187650_cV, SoundEvents.field_187647_cU, SoundEvents.field_187644_cT);

    private final float volume;
    private final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
            SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }

    /** getVolume */
    public float func_185843_a() {
        return volume;
    }

    /** getPitch */
    public float func_185847_b() {
        return pitch;
    }

    /** getBreakSound */
    public SoundEvent func_185845_c() {
        return breakSound;
    }

    /** getStepSound */
    public SoundEvent func_185844_d() {
        return stepSound;
    }

    /** getPlaceSound */
    public SoundEvent func_185841_e() {
        return placeSound;
    }

    /** getHitSound */
    public SoundEvent func_185846_f() {
        return hitSound;
    }

    /** getFallSound */
    public SoundEvent func_185842_g() {
        return fallSound;
    }
}
