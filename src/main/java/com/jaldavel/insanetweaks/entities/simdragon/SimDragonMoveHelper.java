package com.jaldavel.insanetweaks.entities.simdragon;

import net.minecraft.entity.ai.EntityMoveHelper;

/**
 * Vanilla movement while the dragon is on the ground; while it flies, steering is left to the
 * flight code.
 *
 * func_75641_c() is {@code onUpdateMoveHelper}.
 */
final class SimDragonMoveHelper extends EntityMoveHelper
{
	private final EntitySimDragon dragon;

	SimDragonMoveHelper(final EntitySimDragon dragon)
	{
		super(dragon);
		this.dragon = dragon;
	}

	@Override
	public void func_75641_c()
	{
		// flying is steered by the flight code
		if (this.dragon.isFlying())
		{
			return;
		}

		// grounded is vanilla navigation
		super.func_75641_c();
	}

}
