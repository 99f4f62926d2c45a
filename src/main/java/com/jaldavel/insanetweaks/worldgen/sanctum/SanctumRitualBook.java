package com.jaldavel.insanetweaks.worldgen.sanctum;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * Builds the ritual notes: a vanilla written book whose pages are
 * translated heading and body text for one ritual.
 */
public final class SanctumRitualBook {

    private static final int PAGES = 3;

    private SanctumRitualBook() {}

    public static ItemStack create(int ritual) {
        // Keys look like book.insanetweaks.ritual.bonfire.p2.head, and each of the PAGES pages
        // needs head and body entries.
        String base = "book.insanetweaks.ritual." + SanctumRituals.id(ritual) + ".p";
        NBTTagList pages = new NBTTagList();
        for (int n = 1; n <= PAGES; n++) {
            // The leading empty string is the root component, so the bold heading style does not
            // carry into the body.
            pages.func_74742_a(new NBTTagString("[\"\",{\"translate\":\"" + base + n
                    + ".head\",\"bold\":true},\"\\n\\n\",{\"translate\":\"" + base + n + ".body\"}]"));
        }
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("title", "Ritual Notes");
        tag.func_74778_a("author", "A Departed Sage");
        tag.func_74782_a("pages", pages);
        // Mark the pages as already resolved text components.
        tag.func_74757_a("resolved", true);
        ItemStack book = new ItemStack(Items.field_151164_bB);
        book.func_77982_d(tag);
        return book;
    }
}
