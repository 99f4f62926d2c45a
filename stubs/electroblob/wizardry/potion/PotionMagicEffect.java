// Stand-in for Electroblob's Wizardry's PotionMagicEffect, written from this mod's calls: one of
// Wizardry's potion effects. What each does is done by Wizardry's event handlers, which are not stood in
// for: the effect is applied, lasts and ends like any other, and does nothing more.
package electroblob.wizardry.potion;

import net.minecraft.potion.Potion;

public class PotionMagicEffect extends Potion {
    public PotionMagicEffect(boolean isBadEffect, int liquidColour) {
        super(isBadEffect, liquidColour);
    }
}
