// Stand-in for Minecraft 1.12.2's Item, written from this mod's calls: a registry entry with a
// translation key, stack size, durability, creative tab, and the hooks items override.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.IRarity;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** The item registry, served by Forge's. */
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>(
            key -> ForgeRegistries.ITEMS.getValue(key), () -> ForgeRegistries.ITEMS.getValuesCollection());
    /** Block to its item form; an ItemBlock enters itself here. */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    protected static final UUID field_111210_e = UUID.fromString("6a1c5a0e-41d2-4c4e-9a8b-5e3b7f0c2d11");

    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    private int maxDamage;
    private String translationKey;
    private CreativeTabs tab;

    /** getByNameOrId: the item under that registry name, or null. */
    @Nullable
    public static Item func_111206_d(String id) {
        bootstrap();
        return field_150901_e.func_82594_a(new ResourceLocation(id));
    }

    /** getItemFromBlock: the block's item form, or air when it has none. */
    public static Item func_150898_a(Block block) {
        bootstrap();
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    /** Touches Items, so the vanilla items exist before any look-up, as after the game's bootstrap. */
    private static void bootstrap() {
        Object air = Items.field_190931_a;
    }

    public Item func_77655_b(String key) {
        translationKey = key;
        return this;
    }

    public String func_77658_a() {
        return "item." + translationKey;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + translationKey;
    }

    /** getItemStackDisplayName: the translated name. */
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    @Nullable
    public CreativeTabs func_77640_w() {
        return tab;
    }

    public Item func_77625_d(int size) {
        field_77777_bU = size;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    public Item func_77656_e(int damage) {
        maxDamage = damage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    /** isDamageable: has durability and no subtypes (or does not stack). */
    public boolean func_77645_m() {
        return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1);
    }

    public Item func_77627_a(boolean hasSubtypes) {
        field_77787_bX = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    /** getMetadata: the block metadata an item damage places. */
    public int func_77647_b(int damage) {
        return 0;
    }

    /** addInformation: tooltip lines; none by default. */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** onItemRightClick: nothing happens by default. */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** onItemUse on a block: nothing happens by default. */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    /** getMaxItemUseDuration: how long the item can be held in use; 0, not usable, by default. */
    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    /** Forge: each tick while in use. */
    public void onUsingTick(ItemStack stack, EntityLivingBase entity, int count) {
    }

    /** onPlayerStoppedUsing: released before the use finished. */
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
    }

    /** onItemUseFinish: the stack left in hand once the use runs out. */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        return stack;
    }

    public int func_77619_b() {
        return 0;
    }

    /** isEnchantable: single, damageable items. */
    public boolean func_77616_k(ItemStack stack) {
        return getItemStackLimit(stack) == 1 && func_77645_m();
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.field_77351_y.func_77557_a(this);
    }

    /** getItemAttributeModifiers: none by default. */
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        return HashMultimap.create();
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return func_111205_h(slot);
    }

    /** getRarity: enchanted stacks are rare. */
    public EnumRarity func_77613_e(ItemStack stack) {
        return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON;
    }

    public IRarity getForgeRarity(ItemStack stack) {
        return func_77613_e(stack);
    }

    /** Forge: the armour texture path; null means the default. */
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return null;
    }

    /** Forge: a custom armour model; null means the default. */
    @Nullable
    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
        return null;
    }

    /**
     * A material of tools and swords. Forge's EnumHelper.addToolMaterial adds one at run time,
     * filling the instance fields in declaration order, so they are all object-typed.
     */
    public enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15),
        STONE(1, 131, 4.0F, 1.0F, 5),
        IRON(2, 250, 6.0F, 2.0F, 14),
        DIAMOND(3, 1561, 8.0F, 3.0F, 10),
        GOLD(0, 32, 12.0F, 0.0F, 22);

        private final Integer harvestLevel;
        private final Integer maxUses;
        private final Float efficiency;
        private final Float attackDamage;
        private final Integer enchantability;

        ToolMaterial(Integer harvestLevel, Integer maxUses, Float efficiency, Float attackDamage, Integer enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        public int func_77996_d() {
            return harvestLevel;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_77998_b() {
            return efficiency;
        }

        public float func_78000_c() {
            return attackDamage;
        }

        public int func_77995_e() {
            return enchantability;
        }
    }

    @Override
    public String toString() {
        return getRegistryName() == null ? "Item@" + Integer.toHexString(hashCode()) : getRegistryName().toString();
    }
}
