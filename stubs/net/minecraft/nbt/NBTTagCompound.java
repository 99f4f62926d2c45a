// Stand-in for Minecraft 1.12.2's NBTTagCompound, written from this mod's calls: named tags of
// their own types; numbers read across widths, missing keys read as zero, "" or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep insertion order here, so copies and toString list them as they were added; the
     * game's compound uses a HashMap, whose order is not insertion order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        tags.put(key, value);
    }

    /** setByte */
    public void func_74774_a(String key, byte value) {
        tags.put(key, new NBTTagByte(value));
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        tags.put(key, new NBTTagInt(value));
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        tags.put(key, new NBTTagLong(value));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    /** setIntArray */
    public void func_74783_a(String key, int[] value) {
        tags.put(key, new NBTTagIntArray(value));
    }

    /** setBoolean: kept as a byte, 1 or 0. */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** setUniqueId: two longs under key + "Most" and key + "Least". */
    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** hasKey with a type id; 99 matches any number. */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag == null) return false;
        int id = tag.func_74732_a();
        return id == type || (type == 99 && tag instanceof NBTPrimitive);
    }

    /** hasUniqueId */
    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    /** removeTag */
    public void func_82580_o(String key) {
        tags.remove(key);
    }

    private NBTPrimitive number(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : null;
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        tags.put(key, new NBTTagShort(value));
    }

    /** setFloat */
    public void func_74776_a(String key, float value) {
        tags.put(key, new NBTTagFloat(value));
    }

    /** setDouble */
    public void func_74780_a(String key, double value) {
        tags.put(key, new NBTTagDouble(value));
    }

    /** getShort */
    public short func_74765_d(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150289_e();
    }

    /** getFloat */
    public float func_74760_g(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0F : n.func_150288_h();
    }

    /** getDouble */
    public double func_74769_h(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0D : n.func_150286_g();
    }

    /** hasNoTags */
    public boolean func_82582_d() {
        return tags.isEmpty();
    }

    /** getByte */
    public byte func_74771_c(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150290_f();
    }

    /** getInteger */
    public int func_74762_e(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150287_d();
    }

    /** getLong */
    public long func_74763_f(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0L : n.func_150291_c();
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** getString */
    public String func_74779_i(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    /** getIntArray: the stored array, or an empty one. */
    public int[] func_74759_k(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).func_150302_c() : new int[0];
    }

    /** getCompoundTag: the stored compound, or a new empty one that is not stored. */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** getTagList: the stored list if its elements have the type, else a new empty one. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        if (!(tag instanceof NBTTagList)) return new NBTTagList();
        NBTTagList list = (NBTTagList) tag;
        return list.func_74745_c() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
    }

    /** getUniqueId */
    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            // Keys are printed as they are; the game's compound quotes and escapes any key with
            // characters other than letters, digits and ._+-, so such keys print differently in
            // this stub.
            sb.append(sb.length() == 1 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
