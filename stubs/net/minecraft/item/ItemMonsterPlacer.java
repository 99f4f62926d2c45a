// Stand-in for Minecraft 1.12.2's ItemMonsterPlacer, written from this mod's calls: the spawn egg,
// which names its mob in the stack's "EntityTag" compound under "id".
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class ItemMonsterPlacer extends Item {
    /** applyEntityIdToItemStack. */
    public static void func_185078_a(ItemStack stack, ResourceLocation entityId) {
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        NBTTagCompound entityTag = new NBTTagCompound();
        entityTag.func_74778_a("id", entityId.toString());
        tag.func_74782_a("EntityTag", entityTag);
        stack.func_77982_d(tag);
    }

    /** getNamedIdFrom: the egg's mob id, or null when it names none. */
    @Nullable
    public static ResourceLocation func_190908_h(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_150297_b("EntityTag", 10)) {
            return null;
        }
        NBTTagCompound entityTag = tag.func_74775_l("EntityTag");
        if (!entityTag.func_150297_b("id", 8)) {
            return null;
        }
        String id = entityTag.func_74779_i("id");
        return id.isEmpty() ? null : new ResourceLocation(id);
    }
}
