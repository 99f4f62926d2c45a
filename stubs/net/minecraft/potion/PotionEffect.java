// Stand-in for Minecraft 1.12.2's PotionEffect, written from this mod's calls: one potion on an
// entity with its remaining duration and amplifier, counted down as the entity ticks, saved as
// {Id, Amplifier, Duration, Ambient, ShowParticles}.
package net.minecraft.potion;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect implements Comparable<PotionEffect> {
    private final Potion potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;

    public PotionEffect(Potion potion) {
        this(potion, 0, 0);
    }

    public PotionEffect(Potion potion, int duration) {
        this(potion, duration, 0);
    }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public PotionEffect(PotionEffect other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles);
    }

    /**
     * combine: merges a new effect of the same potion into this one. A higher amplifier takes over
     * (with its duration); an equal one keeps the longer duration; a lower one changes nothing.
     */
    public boolean func_76452_a(PotionEffect other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
            changed = true;
        } else if (!other.ambient && ambient && other.amplifier == amplifier) {
            ambient = false;
            changed = true;
        }
        if (other.showParticles != showParticles) {
            showParticles = other.showParticles;
            changed = true;
        }
        return changed;
    }

    public Potion func_188419_a() {
        return potion;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public boolean func_82720_e() {
        return ambient;
    }

    public boolean func_188418_e() {
        return showParticles;
    }

    /** onUpdate: runs the potion's tick when it is ready, counts down; false once it has run out. */
    public boolean func_76455_a(EntityLivingBase entity) {
        if (duration > 0) {
            if (potion.func_76397_a(duration, amplifier)) {
                func_76457_b(entity);
            }
            duration--;
        }
        return duration > 0;
    }

    /** performEffect. */
    public void func_76457_b(EntityLivingBase entity) {
        if (duration > 0) {
            potion.func_76394_a(entity, amplifier);
        }
    }

    /** getEffectName. */
    public String func_76453_d() {
        return potion.func_76393_a();
    }

    /** writeCustomPotionEffectToNBT. */
    public NBTTagCompound func_82719_a(NBTTagCompound nbt) {
        nbt.func_74774_a("Id", (byte) Potion.func_188409_a(potion));
        nbt.func_74774_a("Amplifier", (byte) amplifier);
        nbt.func_74768_a("Duration", duration);
        nbt.func_74757_a("Ambient", ambient);
        nbt.func_74757_a("ShowParticles", showParticles);
        return nbt;
    }

    /** readCustomPotionEffectFromNBT: null when the id names no potion. */
    @Nullable
    public static PotionEffect func_82722_b(NBTTagCompound nbt) {
        Potion potion = Potion.func_188412_a(nbt.func_74771_c("Id") & 255);
        if (potion == null) {
            return null;
        }
        boolean particles = !nbt.func_150297_b("ShowParticles", 1) || nbt.func_74767_n("ShowParticles");
        return new PotionEffect(potion, nbt.func_74762_e("Duration"), Math.max(0, nbt.func_74771_c("Amplifier")),
                nbt.func_74767_n("Ambient"), particles);
    }

    @Override
    public int compareTo(PotionEffect other) {
        return Integer.compare(Potion.func_188409_a(potion), Potion.func_188409_a(other.potion));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) {
            return false;
        }
        PotionEffect e = (PotionEffect) o;
        return potion == e.potion && duration == e.duration && amplifier == e.amplifier && ambient == e.ambient;
    }

    @Override
    public int hashCode() {
        return ((potion.hashCode() * 31 + duration) * 31 + amplifier) * 31 + (ambient ? 1 : 0);
    }

    @Override
    public String toString() {
        return func_76453_d() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration;
    }
}
