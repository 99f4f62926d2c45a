// Stand-in for Minecraft 1.12.2's CreativeTabs, written from this mod's calls: a labelled tab of
// the creative inventory; its icon is only drawn.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
        @Override
        public ItemStack func_78016_d() {
            return ItemStack.field_190927_a;
        }
    };

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    public String func_78013_b() {
        return label;
    }

    /** getTabIconItem: the stack drawn on the tab. */
    public abstract ItemStack func_78016_d();
}
