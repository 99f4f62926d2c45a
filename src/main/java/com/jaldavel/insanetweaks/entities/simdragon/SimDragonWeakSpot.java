package com.jaldavel.insanetweaks.entities.simdragon;

import net.minecraft.util.math.MathHelper;

/**
 * A weak-spot hitbox held at a fixed offset from the dragon, turned with its heading.
 */
final class SimDragonWeakSpot extends SimDragonPart
{
	private final EntitySimDragon dragon;
	private final float side;
	private final float back;   // behind +
	private final float up;

	SimDragonWeakSpot(final EntitySimDragon dragon, final int id, final float[] box)
	{
		// Side and up double as the parent's offset and offsetY. Inverted is fixed at 1 and
		// sideways at true.
		super(dragon, box[0], box[1], 1.0F, box[2], box[4], 1, id, true);
		this.dragon = dragon;
		this.side = box[2];
		this.back = box[3];
		this.up = box[4];
	}

	@Override
	public void func_70071_h_()
	{
		// The parent ticks first and its position is then overridden. A part that died during that
		// tick is not moved.
		super.func_70071_h_();
		if (this.field_70128_L) return;

		// the offset is relative to the dragon's heading
		final float yaw = this.dragon.field_70177_z * (float) (Math.PI / 180.0);
		final float sin = MathHelper.func_76126_a(yaw);
		final float cos = MathHelper.func_76134_b(yaw);

		// At yaw 0, sin is 0 and cos is 1, so side shifts +x and back shifts -z, which is behind a
		// dragon facing +z.
		func_70107_b(
				this.dragon.field_70165_t + cos * this.side + sin * this.back,
				this.dragon.field_70163_u + this.up,
				this.dragon.field_70161_v + sin * this.side - cos * this.back);
	}
}
