/*
 * Runs the serpent head's fight on the server during each living update. Cooldowns count down and
 * a pursuit check may drop a target the head cannot catch. With a visible target, the head then
 * either keeps a running breath stream going, starts a new one at 3 to 10 blocks, or fires a
 * fireball at over 10 up to 40 blocks; closer targets are left to the melee AI goals. Targets it
 * gives up on go into a map with an expiry time, and the target setter consults that map so the AI
 * cannot pick them straight back up. Both kinds of breath share one aiming routine that spawns the
 * projectile just ahead of the head.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.entity.monster.infected.head.EntityInfDragonEHead;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.jaldavel.insanetweaks.entities.simdragon.ai.SimDragonHeadAICombat;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonPursuit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Simulacra serpenta head, built on SRP's Infected Ender Dragon head.
 * The head owns the fight AI: melee bite, stream breath and fireballs.
 */
public class EntitySimDragonHead extends EntityInfDragonEHead {

    /**
     * Passed to every flame and fireball this head spawns as its damageScale.
     */
    private static final float DAMAGE_SCALE = 0.5F;
    private static final double STREAM_MIN = 3.0D;
    private static final double STREAM_MAX = 10.0D;
    /**
     * Fireballs are only aimed at targets farther than STREAM_MAX and at most this far away.
     */
    private static final double FIREBALL_MAX = 40.0D;
    /**
     * Cooldowns are in ticks and restart when the attack begins, so a 30-tick stream leaves 170
     * more ticks before the next stream can start.
     */
    private static final int STREAM_COOLDOWN = 200;
    private static final int FIREBALL_COOLDOWN = 240;
    /**
     * Length of one stream in ticks; with a flame on every third tick, one stream fires 10 flames.
     */
    private static final int STREAM_TICKS = 30;
    /** Value of SRP's tick counter at which its regrowth step runs. */
    private static final int SRP_REGROW_TICK = 10;

    /**
     * Ticks left in the current stream; zero means no stream is running.
     */
    private int streamTicks;
    /**
     * The starting values delay the first stream by 60 ticks and the first fireball by 80 once the
     * head is constructed.
     */
    private int streamCooldown = 60;
    private int fireballCooldown = 80;

    public EntitySimDragonHead(final World world) {
        super(world);
        // Set here and again after every parent tick, so any change the parent makes to it never
        // lasts beyond that tick.
        this.killcount = -10.0D;
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAILeapAtTarget(this, 0.4F));
        this.field_70714_bg.func_75776_a(3, new SimDragonHeadAICombat(this));
        this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 0.8D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this,
                EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        // Retaliation at priority 1 is preferred over the nearest-player search at priority 5.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false, new Class[0]));
        this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
    }

    /**
     * Targets the head has given up on are refused until their ignore
     * time runs out, unless they are the current attacker.
     */
    @Override
    public void func_70624_b(@Nullable final EntityLivingBase target) {
        // A null target always passes, so clearing the target is never blocked. The attacker
        // exemption is why pursuitTick also clears the attacker when it gives up, and isIgnoring
        // removes expired entries as a side effect of this check.
        if (target != null && target != this.func_70643_av() && this.isIgnoring(target)) {
            return;
        }
        // The old target is read before the parent call so the log can show the change; nothing is
        // logged when the target is unchanged or on the client.
        final EntityLivingBase old = this.func_70638_az();
        super.func_70624_b(target);
        if (old != target && this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            SimDragonDebug.head(this, "target {} -> {}",
                    old == null ? "none" : old.func_70005_c_(),
                    target == null ? "none" : target.func_70005_c_());
        }
    }

    @Override
    public void func_70636_d() {
        /*
         * Step SRP's tick counter past its regrowth step when that step
         * would turn this head back into its Ender Dragon.
         */
        if (!this.field_70170_p.field_72995_K && this.srpTicks == SRP_REGROW_TICK - 1 && this.srpWouldRegrow()) {
            this.srpTicks = SRP_REGROW_TICK;
            SimDragonDebug.head(this, "SRP's regrowth into its Ender Dragon skipped");
        }
        super.func_70636_d();
        this.killcount = -10.0D;
        // Client copies and dead heads stop here, so every combat step below runs only on a live
        // server entity.
        if (this.field_70170_p.field_72995_K || !this.func_70089_S()) {
            return;
        }

        // Cooldowns count down every tick even without a target, so a head that saw no one for a
        // while can attack as soon as it does.
        if (this.streamCooldown > 0) {
            --this.streamCooldown;
        }
        if (this.fireballCooldown > 0) {
            --this.fireballCooldown;
        }
        // Runs before the target is read below, so a target dropped by the give-up check gets no
        // breath on this tick.
        this.pursuitTick();

        final EntityLivingBase target = this.func_70638_az();
        // Losing the target, its death or losing sight of it cuts a running stream short instead
        // of pausing it.
        if (target == null || !target.func_70089_S() || !this.func_70635_at().func_75522_a(target)) {
            this.streamTicks = 0;
            return;
        }
        this.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        final double distance = this.func_70032_d(target);
        // While a stream runs, distance is ignored and no new attack can start. The counter is
        // lowered first, so a stream set to 30 shoots at 27, 24 and so on down to 0.
        if (this.streamTicks > 0) {
            --this.streamTicks;
            if (this.streamTicks % 3 == 0) {
                this.shoot(target, false);
            }
            return;
        }
        // Distance picks the attack: at 2 blocks neither fires, at 6 a stream can start, and at 25
        // a fireball can fire, each only once its own cooldown is zero. Starting a stream fires
        // nothing on this tick; the first flame comes three ticks later.
        if (this.streamCooldown == 0 && distance >= STREAM_MIN && distance <= STREAM_MAX) {
            this.streamTicks = STREAM_TICKS;
            this.streamCooldown = STREAM_COOLDOWN;
            this.func_184185_a(SimDragonSounds.BREATH, 2.0F, 1.1F);
            SimDragonDebug.head(this, "stream at {} ({} blocks)", target.func_70005_c_(), Math.round(distance));
        } else if (this.fireballCooldown == 0 && distance > STREAM_MAX && distance <= FIREBALL_MAX) {
            this.fireballCooldown = FIREBALL_COOLDOWN;
            this.shoot(target, true);
            this.func_184185_a(SimDragonSounds.BREATH_SHORT, 3.0F, 1.0F);
            SimDragonDebug.head(this, "fireball at {} ({} blocks)", target.func_70005_c_(), Math.round(distance));
        }
    }

    /**
     * True when SRP's config setting is on and SRP's save data reports a current code of at least
     * 1 for this dimension.
     */
    private boolean srpWouldRegrow() {
        return SRPConfigSystems.disloGiveBodies
                && SRPSaveData.get(this.field_70170_p, 44).getCurrentCode(this.field_70170_p.field_73011_w.getDimension(), 20) >= 1;
    }

    /**
     * Melee bite, logged with whether it landed and the target's health.
     */
    public void bite(final EntityLivingBase target) {
        // The parent's melee attack decides whether the bite lands. Health is logged to one
        // decimal: 13.46 becomes 134.6, rounds to 135 and prints as 13.5.
        final boolean landed = this.func_70652_k(target);
        SimDragonDebug.head(this, "bite {} ({}, hp {})", target.func_70005_c_(),
                landed ? "landed" : "blocked", Math.round(target.func_110143_aJ() * 10.0F) / 10.0F);
    }

    /**
     * Maps a target's UUID to the world time until which the head refuses it; the map stays null
     * until the first give-up.
     */
    private Map<UUID, Long> ignoredUntil;

    private boolean isIgnoring(final EntityLivingBase target) {
        if (this.ignoredUntil == null) {
            return false;
        }
        // An expired entry is removed by the lookup that finds it. Example: a target ignored at
        // time 1000 for 200 ticks gets 1200, so it is still refused at 1199 and is removed and
        // accepted at 1200.
        final Long until = this.ignoredUntil.get(target.func_110124_au());
        if (until == null) {
            return false;
        }
        if (this.field_70170_p.func_82737_E() < until) {
            return true;
        }
        this.ignoredUntil.remove(target.func_110124_au());
        return false;
    }

    /**
     * Give-up rules, checked every PURSUIT_STEP ticks: once the pursuit
     * gives up, the target is dropped and ignored for the configured
     * number of ticks.
     */
    private static final int PURSUIT_STEP = 10;

    /**
     * Pursuit state belongs to one target only; pursued records which target it was built for, and
     * the state is reset whenever the target changes.
     */
    private SimDragonPursuit pursuit;
    private EntityLivingBase pursued;
    /**
     * The target's revenge timer as last seen, used to tell whether it was hit again since the
     * previous check.
     */
    private int pursuedRevengeTimer;

    private void pursuitTick() {
        final EntityLivingBase target = this.func_70638_az();
        // Clearing pursued makes the next target, even the same entity again, start with a fresh
        // pursuit.
        if (target == null) {
            this.pursued = null;
            return;
        }
        if (this.pursuit == null) {
            this.pursuit = new SimDragonPursuit();
        }
        if (target != this.pursued) {
            this.pursued = target;
            this.pursuedRevengeTimer = target.func_142015_aE();
            this.pursuit.reset();
        }
        // The setup above runs every tick so target changes are noticed at once, but the rules
        // only run on every tenth tick of the head's age, with PURSUIT_STEP passed as the elapsed
        // time.
        if (this.field_70173_aa % PURSUIT_STEP != 0) {
            return;
        }
        // Counts as a hit when the target's attacker is this head and the target's revenge timer
        // has moved since the last check; the timer is then stored for the next step.
        final boolean hit = target.func_70643_av() == this && target.func_142015_aE() != this.pursuedRevengeTimer;
        this.pursuedRevengeTimer = target.func_142015_aE();
        final double distance = this.func_70032_d(target);
        final boolean seen = this.func_70635_at().func_75522_a(target);
        // Being within STREAM_MAX is passed as the in-range flag; the unseen and no-progress
        // limits are read from the dragon config on each check.
        final SimDragonPursuit.Verdict verdict = this.pursuit.tick(PURSUIT_STEP, distance, seen,
                distance <= EntitySimDragonHead.STREAM_MAX, hit,
                EntitySimDragon.cfg().giveUpUnseenTicks, EntitySimDragon.cfg().giveUpNoProgressTicks);
        if (verdict == SimDragonPursuit.Verdict.KEEP) {
            return;
        }
        // An ignore time of zero or below still drops the target but records no entry, so the AI
        // may choose it again at once.
        final int ignore = EntitySimDragon.cfg().giveUpIgnoreTicks;
        SimDragonDebug.head(this, "gives up on {} ({}): {} blocks away, seen {}, ignored for {} ticks",
                target.func_70005_c_(), verdict == SimDragonPursuit.Verdict.UNSEEN ? "unseen" : "unreachable",
                Math.round(distance * 10.0D) / 10.0D, seen, ignore);
        if (ignore > 0) {
            if (this.ignoredUntil == null) {
                this.ignoredUntil = new HashMap<UUID, Long>();
            }
            this.ignoredUntil.put(target.func_110124_au(), this.field_70170_p.func_82737_E() + ignore);
        }
        // The target setter lets the current attacker past the ignore check, so the attacker is
        // cleared too; left in place, retaliation could take the dropped target straight back.
        if (this.func_70643_av() == target) {
            this.func_70604_c(null);
        }
        this.func_70624_b(null);
        // The navigation path is cleared so the head stops walking toward the dropped target.
        this.func_70661_as().func_75499_g();
        this.pursued = null;
    }

    private void shoot(final EntityLivingBase target, final boolean fireball) {
        // Aims from the head's eye height at the middle of the target's height.
        final double sx = this.field_70165_t;
        final double sy = this.field_70163_u + this.func_70047_e();
        final double sz = this.field_70161_v;
        double dx = target.field_70165_t - sx;
        double dy = target.field_70163_u + target.field_70131_O * 0.5D - sy;
        double dz = target.field_70161_v - sz;
        // The 0.001 floor keeps the division finite when both points coincide.
        final double length = Math.max(0.001D, Math.sqrt(dx * dx + dy * dy + dz * dz));
        dx /= length;
        dy /= length;
        dz /= length;
        /*
         * Spawn ahead of the head so the projectile starts clear of its
         * own collision box.
         */
        final double x = sx + dx * 1.2D;
        final double y = sy + dy * 1.2D;
        final double z = sz + dz * 1.2D;
        // After construction, the motion is set directly: 0.8 blocks per tick for a fireball and
        // 1.2 for a flame. Example: a target due east gives the direction (1, 0, 0), a spawn point
        // 1.2 blocks east of the head and a flame moving 1.2 east per tick.
        if (fireball) {
            final EntityAcidFireball ball = new EntityAcidFireball(this.field_70170_p, this, x, y, z, dx, dy, dz);
            ball.damageScale = DAMAGE_SCALE;
            ball.field_70159_w = dx * 0.8D;
            ball.field_70181_x = dy * 0.8D;
            ball.field_70179_y = dz * 0.8D;
            this.field_70170_p.func_72838_d(ball);
        } else {
            final EntityAcidFlame flame = new EntityAcidFlame(this.field_70170_p, this, x, y, z, dx, dy, dz);
            flame.damageScale = DAMAGE_SCALE;
            flame.field_70159_w = dx * 1.2D;
            flame.field_70181_x = dy * 1.2D;
            flame.field_70179_y = dz * 1.2D;
            this.field_70170_p.func_72838_d(flame);
        }
    }

}
