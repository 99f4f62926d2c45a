// Stand-in for Electroblob's Wizardry's Spells, written from this mod's calls: Wizardry's own spells that
// the mod names (its sanctum guard and trap spells), registered in Spell.registry, "none" first, when
// this class is initialised (Spell's initialisation does that). Their properties are given here rather
// than read from Wizardry's spell files.
package electroblob.wizardry.registry;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import electroblob.wizardry.constants.Element;
import electroblob.wizardry.constants.SpellType;
import electroblob.wizardry.constants.Tier;
import electroblob.wizardry.spell.Banish;
import electroblob.wizardry.spell.Blink;
import electroblob.wizardry.spell.None;
import electroblob.wizardry.spell.PhaseStep;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.spell.SpellRay;
import electroblob.wizardry.util.MagicDamage;
import electroblob.wizardry.util.SpellModifiers;
import electroblob.wizardry.util.SpellProperties;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public final class Spells {
    public static final Spell none = add(new None(), Tier.NOVICE, Element.MAGIC, SpellType.UTILITY, 0, 0);
    public static final Spell blink = add(new Blink(), Tier.APPRENTICE, Element.SORCERY, SpellType.MOVEMENT, 15, 40,
            "range", 16);
    public static final Spell phase_step = add(new PhaseStep(), Tier.APPRENTICE, Element.SORCERY, SpellType.MOVEMENT, 20,
            40, "range", 8);
    public static final Spell banish = add(new Banish(), Tier.APPRENTICE, Element.NECROMANCY, SpellType.ATTACK, 15, 50,
            "range", 10, "minimum_teleport_distance", 8, "maximum_teleport_distance", 16);
    public static final Spell poison = add(new AfflictingRay("poison", MagicDamage.DamageType.POISON, MobEffects.field_76436_u),
            Tier.APPRENTICE, Element.EARTH, SpellType.ATTACK, 10, 20,
            "range", 10, "damage", 1, "effect_duration", 200, "effect_strength", 1);
    public static final Spell wither = add(new AfflictingRay("wither", MagicDamage.DamageType.WITHER, MobEffects.field_82731_v),
            Tier.APPRENTICE, Element.NECROMANCY, SpellType.ATTACK, 10, 20,
            "range", 10, "damage", 1, "effect_duration", 200, "effect_strength", 1);
    // The two curses are Wizardry potions, which are not stood in for: the ray and its damage are all.
    public static final Spell curse_of_undeath = add(new AfflictingRay("curse_of_undeath", MagicDamage.DamageType.WITHER, null),
            Tier.ADVANCED, Element.NECROMANCY, SpellType.ATTACK, 20, 100,
            "range", 10, "damage", 0, "effect_duration", 0, "effect_strength", 0);
    public static final Spell curse_of_enfeeblement = add(new AfflictingRay("curse_of_enfeeblement",
            MagicDamage.DamageType.MAGIC, null), Tier.ADVANCED, Element.NECROMANCY, SpellType.ATTACK, 20, 100,
            "range", 10, "damage", 0, "effect_duration", 0, "effect_strength", 0);

    private Spells() {
    }

    /** Makes sure this class is initialised (and the spells registered). */
    public static void init() {
    }

    private static Spell add(Spell spell, Tier tier, Element element, SpellType type, int cost, int cooldown,
            Object... base) {
        Map<String, Number> values = new HashMap<>();
        for (int i = 0; i < base.length; i += 2) {
            values.put((String) base[i], (Number) base[i + 1]);
        }
        spell.setProperties(new SpellProperties(tier, element, type, cost, 0, cooldown, values));
        Spell.registry.register(spell);
        return spell;
    }

    /** A ray that deals magic damage of one type and gives a potion effect. */
    private static final class AfflictingRay extends SpellRay {
        private final MagicDamage.DamageType damageType;
        private final Potion effect;

        AfflictingRay(String name, MagicDamage.DamageType damageType, @Nullable Potion effect) {
            super("ebwizardry", name, EnumAction.NONE, false);
            this.damageType = damageType;
            this.effect = effect;
        }

        @Override
        protected boolean onEntityHit(World world, EntityLivingBase target, @Nullable EntityLivingBase caster,
                SpellModifiers modifiers) {
            float potency = modifiers.get(SpellModifiers.POTENCY);
            float damage = getProperty("damage").floatValue() * potency;
            if (damage > 0) {
                target.func_70097_a(new MagicDamage(caster, damageType), damage);
            }
            if (effect != null) {
                target.func_70690_d(new PotionEffect(effect, getProperty("effect_duration").intValue(),
                        getProperty("effect_strength").intValue() + (int) ((potency - 1) * 2.5F)));
            }
            return true;
        }
    }
}
