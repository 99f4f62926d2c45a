// Stand-in for Electroblob's Wizardry's IElementalDamage, written from this mod's calls: a damage source
// that carries a magic damage type.
package electroblob.wizardry.util;

public interface IElementalDamage {
    MagicDamage.DamageType getType();

    /** Whether this is a retaliation (such as thorns), which must not set off another. */
    boolean isRetaliatory();
}
