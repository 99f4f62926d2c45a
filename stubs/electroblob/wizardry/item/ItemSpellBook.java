// Stand-in for Electroblob's Wizardry's ItemSpellBook, written from this mod's calls: a spell book; its
// metadata is the spell's (Spell.metadata()).
package electroblob.wizardry.item;

import net.minecraft.item.Item;

public class ItemSpellBook extends Item {
    public ItemSpellBook() {
        super();
        func_77627_a(true);
        func_77625_d(16);
    }
}
