// Stand-in for Minecraft 1.12.2's Items, written from this mod's calls: the vanilla items the mod
// names (by field, or by registry name in its rituals and loot tables), each registered as minecraft:<name> when
// this class is initialised.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Makes and registers each named vanilla item under its minecraft name when the class is first
 * used, skipping a block item whose block is not registered.
 */
public class Items {
    /** AIR: the item of an empty stack. */
    public static final Item field_190931_a;
    public static final Item field_151122_aG;
    public static final Item field_151164_bB;
    public static final Item field_151068_bn;
    public static final Item field_185155_bH;
    public static final Item field_151134_bR;

    static {
        field_190931_a = register("air", new Item());
        field_151122_aG = register("book", new Item() {
            @Override
            public int func_77619_b() {
                return 1;
            }

            @Override
            public boolean func_77616_k(ItemStack stack) {
                return stack.func_190916_E() == 1;
            }
        });
        field_151164_bB = register("written_book", new Item().func_77625_d(16));
        field_151068_bn = register("potion", new Item().func_77625_d(1));
        field_185155_bH = register("splash_potion", new Item().func_77625_d(1));
        field_151134_bR = register("enchanted_book", new ItemEnchantedBook());
        register("spawn_egg", new ItemMonsterPlacer());
        register("ender_eye", new Item());
        register("ender_pearl", new Item().func_77625_d(16));
        register("ghast_tear", new Item());
        register("blaze_powder", new Item());
        register("dragon_breath", new Item());
        register("glowstone_dust", new Item());
        // Eating these gives no chance of poison or hunger here, unlike Minecraft's rotten flesh,
        // spider eye and poisonous potato, and the potato cannot be planted.
        register("beef", new ItemFood(3, 0.3F, true));
        register("potato", new ItemFood(1, 0.3F, false));
        register("rotten_flesh", new ItemFood(4, 0.1F, true));
        register("bone", new Item());
        register("spider_eye", new ItemFood(2, 0.8F, false));
        register("poisonous_potato", new ItemFood(2, 0.3F, false));
        for (String name : new String[] {"iron_ingot", "gold_ingot", "diamond", "coal", "paper", "experience_bottle"}) {
            register(name, new Item());
        }
        for (String name : new String[] {"cobblestone", "torch", "bookshelf", "obsidian", "sand", "beacon"}) {
            Block block = Block.func_149684_b("minecraft:" + name);
            if (block != null) {
                register(name, new ItemBlock(block));
            }
        }
    }

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        item.func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
