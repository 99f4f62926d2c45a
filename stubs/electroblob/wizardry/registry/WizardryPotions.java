// Stand-in for Electroblob's Wizardry's WizardryPotions, written from this mod's calls: the Wizardry
// effects the mod names by id (its sanctum elixirs), registered as ebwizardry:<name> in
// ForgeRegistries.POTIONS when this class is initialised.
package electroblob.wizardry.registry;

import electroblob.wizardry.potion.PotionMagicEffect;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class WizardryPotions {
    public static final Potion ward = register(new PotionMagicEffect(false, 0xc8d0ff), "ward");
    public static final Potion empowerment = register(new PotionMagicEffect(false, 0x8367bd), "empowerment");
    public static final Potion font_of_mana = register(new PotionMagicEffect(false, 0xffe89b), "font_of_mana");
    public static final Potion fireskin = register(new PotionMagicEffect(false, 0xff2f02), "fireskin");
    public static final Potion ice_shroud = register(new PotionMagicEffect(false, 0x52f1ff), "ice_shroud");
    public static final Potion static_aura = register(new PotionMagicEffect(false, 0x0070ff), "static_aura");
    public static final Potion sixth_sense = register(new PotionMagicEffect(false, 0xc6ff01), "sixth_sense");
    public static final Potion frost_step = register(new PotionMagicEffect(false, 0xa1e2ff), "frost_step");

    private WizardryPotions() {
    }

    private static Potion register(Potion potion, String name) {
        potion.setRegistryName("ebwizardry", name);
        potion.func_76390_b("potion.ebwizardry:" + name);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }
}
