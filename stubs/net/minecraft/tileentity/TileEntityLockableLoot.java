// Stand-in for Minecraft 1.12.2's TileEntityLockableLoot, written from this mod's calls: a container whose
// slots may wait on a loot table. The table fills the slots the first time they are read or changed, as in
// the game; until then the table and its seed are what is saved.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

public abstract class TileEntityLockableLoot extends TileEntityLockable {
    /** lootTable */
    protected ResourceLocation field_184284_m;
    /** lootTableSeed */
    protected long field_184285_n;
    /** customName */
    protected String field_190577_o;
    private final ItemStack[] items;

    protected TileEntityLockableLoot(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(items, ItemStack.field_190927_a);
    }

    /** setLootTable: the table (and seed, 0 for a random one) that fills the slots when first used */
    public void func_189404_a(ResourceLocation table, long seed) {
        this.field_184284_m = table;
        this.field_184285_n = seed;
    }

    /** getLootTable */
    public ResourceLocation func_184276_b() {
        return field_184284_m;
    }

    /** fillWithLoot: rolls the waiting loot table into the slots, once, on a server world */
    public void func_184281_d(EntityPlayer player) {
        if (field_184284_m == null || !(field_145850_b instanceof WorldServer)) {
            return;
        }
        LootTable table = field_145850_b.func_184146_ak().func_186521_a(field_184284_m);
        field_184284_m = null;
        Random random = field_184285_n == 0L ? new Random() : new Random(field_184285_n);
        LootContext.Builder builder = new LootContext.Builder((WorldServer) field_145850_b);
        if (player != null) {
            builder.func_186469_a(player.func_184817_da());
        }
        table.func_186460_a(this, random, builder.func_186471_a());
    }

    /** checkLootAndRead: reads a waiting loot table; true when there was one (then no items are read) */
    protected boolean func_184283_b(NBTTagCompound compound) {
        if (compound.func_150297_b("LootTable", 8)) {
            this.field_184284_m = new ResourceLocation(compound.func_74779_i("LootTable"));
            this.field_184285_n = compound.func_74763_f("LootTableSeed");
            return true;
        }
        return false;
    }

    /** checkLootAndWrite: writes a waiting loot table; true when there was one (then no items are written) */
    protected boolean func_184282_c(NBTTagCompound compound) {
        if (field_184284_m != null) {
            compound.func_74778_a("LootTable", field_184284_m.toString());
            if (field_184285_n != 0L) {
                compound.func_74772_a("LootTableSeed", field_184285_n);
            }
            return true;
        }
        return false;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        Arrays.fill(items, ItemStack.field_190927_a);
        if (!func_184283_b(compound)) {
            ItemStackHelper.func_191283_b(compound, Arrays.asList(items));
        }
        if (compound.func_150297_b("CustomName", 8)) {
            this.field_190577_o = compound.func_74779_i("CustomName");
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (!func_184282_c(compound)) {
            ItemStackHelper.func_191282_a(compound, Arrays.asList(items));
        }
        if (func_145818_k_()) {
            compound.func_74778_a("CustomName", field_190577_o);
        }
        return compound;
    }

    /** setCustomName */
    public void func_190575_a(String name) {
        this.field_190577_o = name;
    }

    @Override
    public boolean func_145818_k_() {
        return field_190577_o != null && !field_190577_o.isEmpty();
    }

    @Override
    public int func_70302_i_() {
        return items.length;
    }

    @Override
    public boolean func_191420_l() {
        func_184281_d(null);
        for (ItemStack stack : items) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        func_184281_d(null);
        return items[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        func_184281_d(null);
        if (index < 0 || index >= items.length || items[index].func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = items[index].func_77979_a(count);
        if (items[index].func_190926_b()) {
            items[index] = ItemStack.field_190927_a;
        }
        if (!taken.func_190926_b()) {
            func_70296_d();
        }
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        func_184281_d(null);
        ItemStack old = items[index];
        items[index] = ItemStack.field_190927_a;
        return old;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        func_184281_d(null);
        items[index] = stack;
        if (stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_());
        }
        func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /** isUsableByPlayer: still this tile at its place, and the player within 8 blocks of its centre */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
                && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D,
                        field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public void func_174888_l() {
        func_184281_d(null);
        Arrays.fill(items, ItemStack.field_190927_a);
    }
}
