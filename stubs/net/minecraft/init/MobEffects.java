// Stand-in for Minecraft 1.12.2's MobEffects, written from this mod's calls: the vanilla potions
// the mod and the other mods' stand-ins name (by field, or by registry name in its elixirs), each
// registered as minecraft:<name> when this class is initialised.
package net.minecraft.init;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Builds only some of the vanilla effects and registers each with Forge when the class loads;
 * haste, jump boost, regeneration, fire resistance and night vision get no field here and are
 * reachable only by registry name, unlike the game, where each has a field.
 */
public class MobEffects {
    public static final Potion field_76424_c;
    public static final Potion field_76421_d;
    public static final Potion field_76420_g;
    public static final Potion field_76429_m;
    public static final Potion field_76437_t;
    public static final Potion field_76436_u;
    public static final Potion field_82731_v;
    public static final Potion field_76444_x;

    static {
        // These modifier UUIDs, like the three below, differ from vanilla's, so code that looks
        // for a vanilla UUID finds no match.
        field_76424_c = register("speed", "moveSpeed", new Potion(false, 0x7CAFC6) {})
                .func_111184_a(SharedMonsterAttributes.field_111263_d, "3c1e7a52-6f0d-4b8e-9a21-5d4c0b7e8f31", 0.2, 2);
        field_76421_d = register("slowness", "moveSlowdown", new Potion(true, 0x5A6C81) {})
                .func_111184_a(SharedMonsterAttributes.field_111263_d, "8e2f4a61-0b7c-4d39-a5e8-6c1d9f3b2a47", -0.15, 2);
        // Haste carries no modifier here, unlike vanilla haste, which adds an attack-speed
        // modifier.
        register("haste", "digSpeed", new Potion(false, 0xD9C043) {});
        field_76420_g = register("strength", "damageBoost", new Potion(false, 0x932423) {})
                .func_111184_a(SharedMonsterAttributes.field_111264_e, "5b9d3e70-2c8a-4f16-b7d4-8e0a1c6f4d58", 3.0, 0);
        register("jump_boost", "jump", new Potion(false, 0x22FF4C) {});
        register("regeneration", "regeneration", new Potion(false, 0xCD5CAB) {
            @Override
            public void func_76394_a(EntityLivingBase entity, int amplifier) {
                if (entity.func_110143_aJ() < entity.func_110138_aP()) {
                    entity.func_70691_i(1.0F);
                }
            }

            @Override
            public boolean func_76397_a(int duration, int amplifier) {
                return every(50, duration, amplifier);
            }
        });
        field_76429_m = register("resistance", "resistance", new Potion(false, 0x99453A) {});
        register("fire_resistance", "fireResistance", new Potion(false, 0xE49A3A) {});
        register("night_vision", "nightVision", new Potion(false, 0x1F1FA1) {});
        field_76437_t = register("weakness", "weakness", new Potion(true, 0x484D48) {})
                .func_111184_a(SharedMonsterAttributes.field_111264_e, "a47c1f83-5e2b-4a90-8d63-1f7b4e2c9d05", -4.0, 0);
        field_76436_u = register("poison", "poison", new Potion(true, 0x4E9331) {
            @Override
            public void func_76394_a(EntityLivingBase entity, int amplifier) {
                if (entity.func_110143_aJ() > 1.0F) {
                    entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
                }
            }

            @Override
            public boolean func_76397_a(int duration, int amplifier) {
                return every(25, duration, amplifier);
            }
        });
        field_82731_v = register("wither", "wither", new Potion(true, 0x352A27) {
            @Override
            public void func_76394_a(EntityLivingBase entity, int amplifier) {
                entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
            }

            @Override
            public boolean func_76397_a(int duration, int amplifier) {
                return every(40, duration, amplifier);
            }
        });
        field_76444_x = register("absorption", "absorption", new Potion(false, 0x2552A5) {
            @Override
            public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
                entity.func_110149_m(entity.func_110139_bj() + 4 * (amplifier + 1));
                super.func_111185_a(entity, attributes, amplifier);
            }

            @Override
            public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
                entity.func_110149_m(Math.max(0.0F, entity.func_110139_bj() - 4 * (amplifier + 1)));
                super.func_111187_a(entity, attributes, amplifier);
            }
        });
    }

    /** A ticking effect acts every (interval >> amplifier) ticks, every tick once that reaches 0. */
    private static boolean every(int interval, int duration, int amplifier) {
        int k = interval >> amplifier;
        return k <= 0 || duration % k == 0;
    }

    private static Potion register(String name, String key, Potion potion) {
        potion.setRegistryName(new ResourceLocation("minecraft", name));
        potion.func_76390_b("effect." + key);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }
}
