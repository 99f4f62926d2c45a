package com.jaldavel.insanetweaks.sanctuary.gui;

import com.jaldavel.insanetweaks.sanctuary.TileEntitySanctuaryCore;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/** The server side of the creative radius screen: no slots, only the core it belongs to. */
public class ContainerCreativeSanctuary extends Container {

	private final TileEntitySanctuaryCore te;

	public ContainerCreativeSanctuary(TileEntitySanctuaryCore te) {
		this.te = te;
	}

	public TileEntitySanctuaryCore getTe() {
		return te;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return !te.func_145837_r() && player.func_70092_e(te.func_174877_v().func_177958_n() + 0.5D,
				te.func_174877_v().func_177956_o() + 0.5D, te.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
	}
}
