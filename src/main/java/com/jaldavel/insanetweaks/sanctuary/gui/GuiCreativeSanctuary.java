/*
 * Client-side screen that lets a player choose a radius for a sanctuary core with one slider from
 * 16 to 256 and sends that value to the server. The constructor takes the core tile entity from
 * the container. Slider setup in func_73866_w_ must run before any send, which the initialised
 * flag enforces. After each func_146286_b event the rounded slider value goes out in a
 * PacketSetSanctuaryRadius, alongside te.func_174877_v(). The background is a flat dark panel,
 * with a title and hint drawn over it.
 */
package com.jaldavel.insanetweaks.sanctuary.gui;

import com.jaldavel.insanetweaks.network.InsaneTweaksNetwork;
import com.jaldavel.insanetweaks.network.PacketSetSanctuaryRadius;
import com.jaldavel.insanetweaks.sanctuary.TileEntitySanctuaryCore;

import java.io.IOException;

import net.minecraft.client.gui.GuiPageButtonList;
import net.minecraft.client.gui.GuiSlider;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiCreativeSanctuary extends GuiContainer implements GuiPageButtonList.GuiResponder {

	private final TileEntitySanctuaryCore te;
	private GuiSlider slider;
	private int radius;
	private boolean initialised;

	public GuiCreativeSanctuary(ContainerCreativeSanctuary container) {
		super(container);
		this.te = container.getTe();
		this.field_146999_f = 176;
		this.field_147000_g = 100;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// A stored radius of zero or less falls back to 64, so a stored 0 opens at 64 and a stored
		// 100 opens at 100.
		this.radius = te.getCreativeRadius() <= 0 ? 64 : te.getCreativeRadius();
		this.slider = new GuiSlider(this, 0, field_147003_i + 8, field_147009_r + 40, "Radius", 16.0F, 256.0F, radius,
				new GuiSlider.FormatHelper() {
					@Override
					public String func_175318_a(int id, String name, float value) {
						// Shows the value rounded to a whole number, so 37.6 displays as "Radius:
						// 38".
						return name + ": " + Math.round(value);
					}
				});
		this.slider.field_146120_f = 160;
		this.field_146292_n.add(slider);
		initialised = true;
	}

	@Override
	public void func_175320_a(int id, float value) {
		// Id 0 is the only slider this screen creates.
		if (id == 0)
			this.radius = Math.round(value);
	}

	@Override
	public void func_175321_a(int id, boolean value) {
	}

	@Override
	public void func_175319_a(int id, String value) {
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state) {
		super.func_146286_b(mouseX, mouseY, state);
		// Stops a send if this event arrives before the slider exists.
		if (!initialised || slider == null)
			return;
		// Reads the slider itself rather than the radius field and rounds it, so 120.4 is sent as
		// 120.
		int r = Math.round(slider.func_175220_c());
		InsaneTweaksNetwork.CHANNEL
				.sendToServer(new PacketSetSanctuaryRadius(te.func_174877_v(), r));
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		this.func_146276_q_();
		// Both colours match, so the 176 by 100 panel is filled with a flat colour rather than a
		// gradient.
		func_73733_a(field_147003_i, field_147009_r, field_147003_i + field_146999_f, field_147009_r + field_147000_g,
				0xF0202020, 0xF0202020);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		String title = I18n.func_135052_a("gui.insanetweaks.creative_sanctuary.title");
		field_146289_q.func_78276_b(title, 8, 8, 0xE0C0FF);
		String hint = I18n.func_135052_a("gui.insanetweaks.creative_sanctuary.hint");
		field_146289_q.func_78276_b(hint, 8, 22, 0xAAAAAA);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		super.func_73869_a(typedChar, keyCode);
	}
}
