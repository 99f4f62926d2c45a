// Stand-in for Minecraft 1.12.2's BossInfo, written from this mod's calls: a boss bar's name, fill,
// colour, overlay and flags.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

/**
 * Keeps a boss bar's id, name, fill, colour, overlay and sky-darkening flag as plain fields, with
 * the fill starting full at 1.
 */
public abstract class BossInfo {
    public enum Color {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum Overlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }

    private final UUID uniqueId;
    protected ITextComponent name;
    protected float percent = 1.0F;
    protected Color color;
    protected Overlay overlay;
    protected boolean darkenSky;

    public BossInfo(UUID uniqueId, ITextComponent name, Color color, Overlay overlay) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    /** getUniqueId */
    public UUID func_186737_d() {
        return uniqueId;
    }

    /** getName */
    public ITextComponent func_186744_e() {
        return name;
    }

    /** setName */
    public void func_186739_a(ITextComponent name) {
        this.name = name;
    }

    /** getPercent */
    public float func_186738_f() {
        return percent;
    }

    /** setPercent */
    public void func_186735_a(float percent) {
        this.percent = percent;
    }

    /** getColor */
    public Color func_186736_g() {
        return color;
    }

    /** setColor */
    public void func_186745_a(Color color) {
        this.color = color;
    }

    /** shouldDarkenSky */
    public boolean func_186734_i() {
        return darkenSky;
    }

    /** setDarkenSky */
    public BossInfo func_186741_a(boolean darkenSky) {
        this.darkenSky = darkenSky;
        return this;
    }
}
