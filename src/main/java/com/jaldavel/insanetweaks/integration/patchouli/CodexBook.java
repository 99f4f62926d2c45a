/*
 * Builds and recognises Patchouli guide book stacks bound to the Codex. stack() looks the guide
 * book item up by registry name and stores BOOK_ID under TAG_BOOK in a new tag. isCodex() checks
 * for that same item, key and value, so the two methods must keep using the same constants.
 * Callers treat a null lookup as the book being absent: stack() then returns an empty stack and
 * isCodex() returns false.
 */
package com.jaldavel.insanetweaks.integration.patchouli;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class CodexBook {
    /**
     * Value that stack() writes and isCodex() compares against.
     */
    public static final String BOOK_ID = "insanetweaks:codex";

    /** Patchouli's guide book item */
    private static final ResourceLocation GUIDE_BOOK = new ResourceLocation("patchouli", "guide_book");
    private static final String TAG_BOOK = "patchouli:book";

    private CodexBook() {
    }

    /**
     * Callers treat a null result as Patchouli's book being absent.
     */
    public static Item guideBook() {
        return ForgeRegistries.ITEMS.getValue(GUIDE_BOOK);
    }

    /** Guide book stack bound to the Codex, or an empty stack if Patchouli's book is missing. */
    public static ItemStack stack() {
        Item book = CodexBook.guideBook();
        if (book == null)
            return ItemStack.field_190927_a;

        ItemStack stack = new ItemStack(book);
        // The new tag replaces any tag on the stack, and only the book key is set.
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a(TAG_BOOK, BOOK_ID);
        stack.func_77982_d(tag);
        return stack;
    }

    /**
     * The checks run in order, so the tag is read only after the stack is known to be non-empty
     * and to have one; any other item or book id gives false.
     */
    public static boolean isCodex(ItemStack stack) {
        Item book = guideBook();
        return book != null
                && !stack.func_190926_b()
                && stack.func_77973_b() == book
                && stack.func_77942_o()
                && BOOK_ID.equals(stack.func_77978_p().func_74779_i(TAG_BOOK));
    }
}
