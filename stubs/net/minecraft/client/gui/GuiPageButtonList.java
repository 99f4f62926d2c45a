// Stand-in for Minecraft 1.12.2's GuiPageButtonList, written from this mod's calls: only its GuiResponder,
// which sliders and fields tell of their new values.
package net.minecraft.client.gui;

public class GuiPageButtonList {
    public interface GuiResponder {
        /** setEntryValue (boolean) */
        void func_175321_a(int id, boolean value);

        /** setEntryValue (float) */
        void func_175320_a(int id, float value);

        /** setEntryValue (String) */
        void func_175319_a(int id, String value);
    }
}
