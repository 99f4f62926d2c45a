// Stand-in for Electroblob's Wizardry's None, written from this mod's calls: the empty spell,
// "ebwizardry:none", metadata 0; it does nothing.
package electroblob.wizardry.spell;

import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class None extends Spell {
    public None() {
        super("ebwizardry", "none", EnumAction.NONE, false);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        return false;
    }
}
