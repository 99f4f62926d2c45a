package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.github.alexthe666.iceandfire.client.model.util.IIceAndFireTabulaModelAnimator;
import com.github.alexthe666.iceandfire.client.model.util.IceAndFireTabulaModel;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;

import java.util.ArrayList;
import java.util.List;

import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.ilexiconn.llibrary.server.animation.Animation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Poses the Sim Dragon's Tabula model on every draw, from the rest pose the model has just been
 * put back to: the idle sway and the look, the walk and flight cycles, the progress poses (flying,
 * hovering, sitting, sleeping, diving, breathing, dead, riding, tackling), the attack animations,
 * the chain buffers and the growths. Destroyed wings and head are hidden, and so is the model's
 * own head while the SRP head plate replaces it.
 */
@SideOnly(Side.CLIENT)
public class SimDragonTabulaModelAnimator implements IIceAndFireTabulaModelAnimator<EntitySimDragon> {

    private static final String[] NECK = {"Neck1", "Neck2", "Neck3", "Head"};
    private static final String[] TAIL = {"Tail1", "Tail2", "Tail3", "Tail4"};
    private static final float TWO_PI = (float) (Math.PI * 2.0D);

    /** Nothing to set up: every pose is worked out from the rest pose on each draw. */
    @Override
    public void init(IceAndFireTabulaModel model) {
    }

    @Override
    public void setRotationAngles(IceAndFireTabulaModel model, EntitySimDragon dragon, float limbSwing,
                                  float limbSwingAmount, float ageInTicks, float rotationYaw,
                                  float rotationPitch, float scale) {
        float partial = MathHelper.func_76131_a(ageInTicks - dragon.field_70173_aa, 0.0F, 1.0F);
        // Each progress value runs up to the maximum its entity ramp gives it.
        float fly = dragon.flyProgress / 20.0F;
        float hover = dragon.hoverProgress / 20.0F;
        float sit = dragon.sitProgress / 20.0F;
        float sleep = dragon.sleepProgress / 20.0F;
        float dive = dragon.diveProgress / 10.0F;
        float breath = dragon.fireBreathProgress / 5.0F;
        float dead = dragon.modelDeadProgress / 20.0F;
        float riding = dragon.ridingProgress / 20.0F;
        float tackle = dragon.tackleProgress / 5.0F;
        float air = Math.max(fly, hover);
        float awake = (1.0F - dead) * (1.0F - sleep);

        // Idle: the neck breathes and follows the look, the tail sways.
        float look = awake * (1.0F - tackle);
        for (String name : NECK) {
            turn(model, name, (rotationPitch / 57.29578F / NECK.length) * look
                    + MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.03F * awake,
                    (rotationYaw / 57.29578F / NECK.length) * look, 0.0F);
        }
        for (String name : TAIL) {
            turn(model, name, 0.0F, MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.06F * awake * (1.0F - air), 0.0F);
        }

        // Walk: a 40-tick step cycle, legs in diagonal pairs, weighted by the stride.
        float step = (dragon.walkCycle + partial) / 40.0F * TWO_PI;
        float stride = Math.min(limbSwingAmount, 1.0F) * (1.0F - air) * awake * (1.0F - sit);
        float swing = MathHelper.func_76126_a(step) * 0.6F * stride;
        float knee = Math.max(0.0F, -MathHelper.func_76134_b(step)) * 0.5F * stride;
        turn(model, "ThighL", swing, 0.0F, 0.0F);
        turn(model, "ThighR", -swing, 0.0F, 0.0F);
        turn(model, "LegL", knee, 0.0F, 0.0F);
        turn(model, "LegR", Math.max(0.0F, MathHelper.func_76134_b(step)) * 0.5F * stride, 0.0F, 0.0F);
        turn(model, "ForeThighL", -swing * 0.8F, 0.0F, 0.0F);
        turn(model, "ForeThighR", swing * 0.8F, 0.0F, 0.0F);

        // Flight: the wings unfold from their folded rest and beat once a flight cycle (0 to 58 by
        // 2); the legs tuck back. Hovering lifts the chest, diving sweeps the wings back.
        float beat = MathHelper.func_76126_a((dragon.flightCycle + partial * 2.0F) / 60.0F * TWO_PI)
                * 0.6F * air * (1.0F - dive) * (1.0F - dead);
        wings(model, -1.0F * air + beat, 0.7F * air, -0.7F * dive);
        turn(model, "BodyUpper", -0.35F * hover + 0.6F * dive, 0.0F, 0.0F);
        for (String side : new String[] {"L", "R"}) {
            turn(model, "Thigh" + side, 0.9F * air - 0.8F * sit - 0.6F * sleep - 0.4F * riding, 0.0F, 0.0F);
            turn(model, "Leg" + side, 1.0F * sit + 1.2F * sleep, 0.0F, 0.0F);
            turn(model, "ForeThigh" + side, 0.7F * air - 0.5F * sleep, 0.0F, 0.0F);
            turn(model, "ForeLeg" + side, 0.9F * sleep, 0.0F, 0.0F);
        }
        chain(model, NECK, 0.08F * fly - 0.12F * tackle, 0.0F);

        // Sitting drops the rear; riding braces the neck up.
        turn(model, "BodyUpper", -0.3F * sit, 0.0F, 0.0F);
        turn(model, "Neck1", -0.2F * riding, 0.0F, 0.0F);

        // Sleep: body down, neck curled round to the side, tail curled after it.
        lower(model, 4.0F * sleep + 5.0F * dead);
        turn(model, "Neck1", 0.35F * sleep, 0.5F * sleep, 0.0F);
        turn(model, "Neck2", 0.0F, 0.5F * sleep, 0.0F);
        turn(model, "Neck3", 0.0F, 0.4F * sleep, 0.0F);
        turn(model, "Head", 0.3F * sleep, 0.0F, 0.0F);
        chain(model, TAIL, 0.0F, 0.35F * sleep);

        // Dead: rolled onto its side, neck slack, jaw hanging (below).
        turn(model, "BodyUpper", 0.0F, 0.0F, 1.4F * dead);
        chain(model, NECK, 0.15F * dead, 0.0F);

        // The jaw: breathing, tackling and death open it; the animations add their own below.
        float jaw = 0.6F * breath + 0.4F * tackle + 0.35F * dead;
        turn(model, "Neck1", -0.15F * breath, 0.0F, 0.0F);
        turn(model, "Head", -0.1F * breath, 0.0F, 0.0F);
        jaw += animate(model, dragon, dragon.getAnimationTick() + partial);
        turn(model, "Jaw", jaw, 0.0F, 0.0F);

        // The buffers lead the neck into turns, trail the tail behind them and roll the body in
        // the air.
        SimDragonBuffers buffers = SimDragonBuffers.of(dragon);
        if (buffers != null) {
            buffers.turn.applyChainSwingBuffer(cubes(model, NECK));
            buffers.tail.applyChainSwingBuffer(cubes(model, TAIL));
            if (air > 0.0F) {
                buffers.roll.applyChainFlapBuffer(cubes(model, new String[] {"BodyUpper"}));
            }
        }

        SimDragonGrowths.animate(ageInTicks, dragon.field_70737_aN);

        // Part ids 1 to 3 are the left wing, the right wing and the head. The model is shared by
        // every dragon, so each flag is set both ways on every draw.
        hide(model, "armL1", dragon.isPartDestroyed(1));
        hide(model, "armR1", dragon.isPartDestroyed(2));
        hide(model, "Head", dragon.isPartDestroyed(3) || LayerSrpHead.wanted(dragon));
    }

    /**
     * Poses the playing animation at tick t; returns how far it opens the jaw.
     */
    private static float animate(IceAndFireTabulaModel model, EntitySimDragon dragon, float t) {
        Animation a = dragon.getAnimation();
        if (a == EntitySimDragon.ANIMATION_BITE) {
            // Rears back, then lunges to the bite at tick 15 with the jaw snapping shut on it.
            chain(model, NECK, 0.2F * phase(t, 0, 8, 15) - 0.18F * phase(t, 8, 15, 30), 0.0F);
            return 0.7F * phase(t, 4, 12, 16);
        }
        if (a == EntitySimDragon.ANIMATION_SHAKEPREY) {
            chain(model, NECK, 0.0F, MathHelper.func_76126_a(t * 0.8F) * 0.4F * phase(t, 5, 15, 55));
            return 0.1F;
        }
        if (a == EntitySimDragon.ANIMATION_TAILWHACK) {
            // A wind-up the other way, then the whip that lands at tick 20.
            chain(model, TAIL, 0.0F, -0.2F * phase(t, 0, 8, 16) + 0.5F * phase(t, 8, 20, 35));
            turn(model, "BodyUpper", 0.0F, 0.3F * phase(t, 8, 20, 35), 0.0F);
            return 0.0F;
        }
        if (a == EntitySimDragon.ANIMATION_FIRECHARGE) {
            turn(model, "Neck1", -0.4F * phase(t, 0, 10, 15) + 0.4F * phase(t, 10, 15, 25), 0.0F, 0.0F);
            return 0.6F * phase(t, 5, 12, 25);
        }
        if (a == EntitySimDragon.ANIMATION_WINGBLAST) {
            // Wings raised, beating at ticks 17, 22 and 28.
            float raise = phase(t, 0, 12, 45);
            wings(model, -0.9F * raise + MathHelper.func_76126_a(t * 1.2F) * 0.5F * phase(t, 14, 22, 32),
                    0.5F * raise, 0.0F);
            return 0.3F * raise;
        }
        if (a == EntitySimDragon.ANIMATION_ROAR) {
            float roar = phase(t, 3, 12, 36);
            turn(model, "Neck1", -0.3F * roar, 0.0F, 0.0F);
            turn(model, "Head", -0.2F * roar, MathHelper.func_76126_a(t * 1.5F) * 0.05F * roar, 0.0F);
            return 0.8F * roar;
        }
        if (a == EntitySimDragon.ANIMATION_CLAW) {
            // The right foreleg is raised, then strikes at the front-strike tick.
            float raise = phase(t, 0, 7, EntitySimDragon.FRONT_STRIKE_TICK);
            float strike = phase(t, 7, EntitySimDragon.FRONT_STRIKE_TICK, 20);
            turn(model, "ForeThighR", -1.2F * raise + 0.5F * strike, 0.0F, 0.0F);
            turn(model, "ForeLegR", -0.6F * raise, 0.0F, 0.0F);
            return 0.2F * raise;
        }
        if (a == EntitySimDragon.ANIMATION_LASH) {
            // The headless neck whips down at the front-strike tick.
            chain(model, NECK, -0.15F * phase(t, 0, 7, EntitySimDragon.FRONT_STRIKE_TICK)
                    + 0.2F * phase(t, 7, EntitySimDragon.FRONT_STRIKE_TICK, 20), 0.0F);
            return 0.0F;
        }
        if (a == EntitySimDragon.ANIMATION_SPEAK) {
            return Math.abs(MathHelper.func_76126_a(t * 0.6F)) * 0.3F;
        }
        return 0.0F;
    }

    /** 0 before start, rising to 1 at peak, back to 0 at end. */
    private static float phase(float t, float start, float peak, float end) {
        if (t <= start || t >= end) {
            return 0.0F;
        }
        return t < peak ? (t - start) / (peak - start) : (end - t) / (end - peak);
    }

    /** Opens (negative z on the left) and sweeps the two wings, mirrored. */
    private static void wings(IceAndFireTabulaModel model, float open, float unfold, float sweep) {
        turn(model, "armL1", 0.0F, sweep, open);
        turn(model, "armR1", 0.0F, -sweep, -open);
        turn(model, "armL2", 0.0F, 0.0F, unfold);
        turn(model, "armR2", 0.0F, 0.0F, -unfold);
    }

    /** Adds the angles to each cube of the chain. */
    private static void chain(IceAndFireTabulaModel model, String[] names, float x, float y) {
        for (String name : names) {
            turn(model, name, x, y, 0.0F);
        }
    }

    /** Adds the angles to the cube; a cube the model lacks is skipped. */
    private static void turn(IceAndFireTabulaModel model, String name, float x, float y, float z) {
        AdvancedModelRenderer cube = model.getCube(name);
        if (cube != null) {
            cube.field_78795_f += x;
            cube.field_78796_g += y;
            cube.field_78808_h += z;
        }
    }

    /** Lowers the whole body by moving the root cube's rotation point down. */
    private static void lower(IceAndFireTabulaModel model, float by) {
        AdvancedModelRenderer body = model.getCube("BodyUpper");
        if (body != null) {
            body.field_78797_d += by;
        }
    }

    private static void hide(IceAndFireTabulaModel model, String name, boolean hidden) {
        AdvancedModelRenderer cube = model.getCube(name);
        if (cube != null) {
            cube.field_78807_k = hidden;
        }
    }

    /** The named cubes the model has, in order. */
    private static AdvancedModelRenderer[] cubes(IceAndFireTabulaModel model, String[] names) {
        List<AdvancedModelRenderer> found = new ArrayList<AdvancedModelRenderer>();
        for (String name : names) {
            if (model.getCube(name) != null) {
                found.add(model.getCube(name));
            }
        }
        return found.toArray(new AdvancedModelRenderer[found.size()]);
    }
}
