// Stand-in for Electroblob's Wizardry's ItemWizardArmour, written from this mod's calls: one piece of a
// wizard armour set (wizard, sage, battlemage, warlock), plain or of an element; it wears down.
package electroblob.wizardry.item;

import javax.annotation.Nullable;

import electroblob.wizardry.constants.Element;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;

public class ItemWizardArmour extends Item {
    public final EntityEquipmentSlot armorType;
    @Nullable
    public final Element element;

    public ItemWizardArmour(EntityEquipmentSlot slot, @Nullable Element element, int durability) {
        super();
        this.armorType = slot;
        this.element = element;
        func_77625_d(1);
        func_77656_e(durability);
    }
}
