// Stand-in for Minecraft 1.12.2's SoundEvents: the vanilla sounds the mod names, as plain SoundEvents
// (each sound name is the stand-in's reading of which vanilla sound the SRG name stands for).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Builds each sound as a new, unregistered SoundEvent, unlike the game, which looks each one up in
 * the sound registry and throws when the name is missing.
 */
public class SoundEvents {
    public static final SoundEvent field_187524_aN = sound("entity.enderdragon.flap");
    public static final SoundEvent field_187526_aP = sound("entity.enderdragon.hurt");
    public static final SoundEvent field_187534_aX = sound("entity.endermen.teleport");
    public static final SoundEvent field_187542_ac = sound("block.chorus_flower.grow");
    public static final SoundEvent field_187571_bR = sound("block.grass.break");
    public static final SoundEvent field_187635_cQ = sound("entity.item.break");
    public static final SoundEvent field_187641_cS = sound("block.ladder.break");
    public static final SoundEvent field_187644_cT = sound("block.ladder.fall");
    public static final SoundEvent field_187647_cU = sound("block.ladder.hit");
    public static final SoundEvent field_187650_cV = sound("block.ladder.place");
    public static final SoundEvent field_187653_cW = sound("block.ladder.step");
    public static final SoundEvent field_187716_o = sound("item.armor.equip_diamond");
    public static final SoundEvent field_187727_dV = sound("entity.player.attack.strong");
    public static final SoundEvent field_187730_dW = sound("entity.player.attack.sweep");
    public static final SoundEvent field_187767_eL = sound("item.shield.block");
    public static final SoundEvent field_187835_fT = sound("block.stone.break");
    public static final SoundEvent field_187843_fX = sound("block.stone.step");
    public static final SoundEvent field_187886_fs = sound("entity.slime.squish");
    public static final SoundEvent field_187889_gU = sound("block.wood.hit");
    public static final SoundEvent field_191244_bn = sound("entity.evocation_illager.cast_spell");
    public static final SoundEvent field_191247_bq = sound("entity.evocation_illager.prepare_attack");
    public static final SoundEvent field_191248_br = sound("entity.evocation_illager.prepare_summon");
    public static final SoundEvent field_191249_bs = sound("entity.evocation_illager.prepare_wololo");
    public static final SoundEvent field_193784_dd = sound("entity.illusion_illager.cast_spell");
    public static final SoundEvent field_193788_dg = sound("entity.illusion_illager.mirror_move");
    public static final SoundEvent field_194228_if = sound("ui.toast.challenge_complete");

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
