// Stand-in for Minecraft 1.12.2's ItemStack, written from this mod's calls: an item with a count,
// metadata (damage) and an optional NBT tag, saved as {id, Count, Damage, tag}.
package net.minecraft.item;

import java.util.Objects;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public final class ItemStack {
    /** The empty stack. */
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int meta;
    private NBTTagCompound tag;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = Math.max(0, meta);
    }

    /** Reads a stack saved by func_77955_b; an unknown id gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        Item found = Item.func_111206_d(nbt.func_74779_i("id"));
        this.item = found == null ? Items.field_190931_a : found;
        this.count = nbt.func_74771_c("Count");
        this.meta = Math.max(0, nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) {
            this.tag = nbt.func_74775_l("tag");
        }
    }

    /** isEmpty. */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0 || meta > 65535;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int size) {
        count = size;
    }

    public void func_190917_f(int amount) {
        func_190920_e(count + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    /** splitStack: takes up to amount off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    /**
     * Copies only item, count, metadata and tag, since this stub holds no Forge capability data,
     * which the game's copy carries over.
     */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        if (tag != null) {
            copy.tag = tag.func_74737_b();
        }
        return copy;
    }

    /**
     * Returns the field directly, as does func_77952_i below; Forge's ItemStack asks the item
     * instead (getMetadata, getDamage), so an item that overrides those has no effect on these
     * reads in this stub.
     */
    public int func_77960_j() {
        return meta;
    }

    public int func_77952_i() {
        return meta;
    }

    /**
     * Clamps and stores the field here; Forge's ItemStack passes the value to the item's
     * setDamage, so an item override is bypassed in this stub.
     */
    public void func_77964_b(int damage) {
        meta = Math.max(0, damage);
    }

    public int func_77958_k() {
        return func_77973_b().getMaxDamage(this);
    }

    /** isItemStackDamageable: the item has durability and the stack is not unbreakable. */
    public boolean func_77984_f() {
        return !func_190926_b() && item.getMaxDamage(this) > 0 && (tag == null || !tag.func_74767_n("Unbreakable"));
    }

    public boolean func_77981_g() {
        return func_77973_b().func_77614_k();
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || meta == 0);
    }

    public boolean func_77942_o() {
        return !func_190926_b() && tag != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(@Nullable NBTTagCompound nbt) {
        tag = nbt;
    }

    @Nullable
    public NBTTagCompound func_179543_a(String key) {
        return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
    }

    public NBTTagCompound func_190925_c(String key) {
        NBTTagCompound sub = func_179543_a(key);
        if (sub == null) {
            sub = new NBTTagCompound();
            func_77983_a(key, sub);
        }
        return sub;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        tag.func_74782_a(key, value);
    }

    /** getDisplayName: the custom name, else the translated name. */
    public String func_82833_r() {
        NBTTagCompound display = func_179543_a("display");
        if (display != null) {
            if (display.func_150297_b("Name", 8)) {
                return display.func_74779_i("Name");
            }
            if (display.func_150297_b("LocName", 8)) {
                return I18n.func_74838_a(display.func_74779_i("LocName"));
            }
        }
        return func_77973_b().func_77653_i(this);
    }

    /** setStackDisplayName. */
    public ItemStack func_151001_c(String name) {
        func_190925_c("display").func_74778_a("Name", name);
        return this;
    }

    /** setTranslatableName: a name shown through its translation key. */
    public ItemStack func_190924_f(String key) {
        func_190925_c("display").func_74778_a("LocName", key);
        return this;
    }

    /** clearCustomName: drops the name, and the display tag and stack tag once they are empty. */
    public void func_135074_t() {
        NBTTagCompound display = func_179543_a("display");
        if (display == null) {
            return;
        }
        display.func_82580_o("Name");
        if (display.func_82582_d()) {
            tag.func_82580_o("display");
            if (tag.func_82582_d()) {
                tag = null;
            }
        }
    }

    public boolean func_82837_s() {
        NBTTagCompound display = func_179543_a("display");
        return display != null && display.func_150297_b("Name", 8);
    }

    /** addEnchantment: appends {id, lvl} to the "ench" list. */
    public void func_77966_a(Enchantment enchantment, int level) {
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        if (!tag.func_150297_b("ench", 9)) {
            tag.func_74782_a("ench", new NBTTagList());
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
        entry.func_74777_a("lvl", (short) level);
        tag.func_150295_c("ench", 10).func_74742_a(entry);
    }

    public NBTTagList func_77986_q() {
        return tag != null ? tag.func_150295_c("ench", 10) : new NBTTagList();
    }

    public boolean func_77948_v() {
        return tag != null && tag.func_150297_b("ench", 9) && tag.func_150295_c("ench", 10).func_74745_c() > 0;
    }

    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) {
        return func_77973_b().getAttributeModifiers(slot, this);
    }

    /** useItemRightClick. */
    public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) {
        return func_77973_b().func_77659_a(world, player, hand);
    }

    /** onItemUse on a block. */
    public EnumActionResult func_179546_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side,
            float hitX, float hitY, float hitZ) {
        // Calls the item straight away; the game also records a use statistic when the result is
        // SUCCESS and, on the server, routes through Forge's placement hook, and neither happens
        // here.
        return func_77973_b().func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ);
    }

    /** writeToNBT. */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        // No ForgeCaps entry is written, because this stub keeps no capabilities.
        Item it = func_77973_b();
        nbt.func_74778_a("id", it.getRegistryName() == null ? "minecraft:air" : it.getRegistryName().toString());
        nbt.func_74774_a("Count", (byte) count);
        nbt.func_74777_a("Damage", (short) meta);
        if (tag != null) {
            nbt.func_74782_a("tag", tag.func_74737_b());
        }
        return nbt;
    }

    /** isItemEqual: same item and metadata. */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && meta == other.meta;
    }

    /** areItemsEqual. */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    /** areItemStackTagsEqual. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        return Objects.equals(a.tag, b.tag);
    }

    /** areItemStacksEqual: item, count, metadata and tag. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        return a.count == b.count && a.func_77969_a(b) && func_77970_a(a, b);
    }

    @Override
    public String toString() {
        return count + "x" + func_77973_b().func_77658_a() + "@" + meta;
    }
}
