// Stand-in for Electroblob's Wizardry's ItemWandUpgrade, written from this mod's calls: a wand upgrade
// item (stacks of 16); special upgrades are named to WandHelper.registerSpecialUpgrade.
package electroblob.wizardry.item;

import net.minecraft.item.Item;

public class ItemWandUpgrade extends Item {
    public ItemWandUpgrade() {
        super();
        func_77625_d(16);
    }
}
