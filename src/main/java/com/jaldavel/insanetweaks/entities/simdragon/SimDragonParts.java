package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.entity.EntityBody;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

/**
 * The dragon's addressable pieces: the body parts built from a spec table, plus two weak spots.
 *
 * Each part has an id; a dead part is marked by its bit in a mask and is then neither ticked nor
 * returned as alive.
 */
final class SimDragonParts
{
	/**
	 * Ids 7 and 8 are weak spots; every other id is a body part.
	 */
	static boolean isWeakSpot(final int id)
	{
		return id == WEAK_SPOT || id == WEAK_SPOT_NECK;
	}

	// body part ids
	static final int LEFT_WING = 1;
	static final int RIGHT_WING = 2;
	static final int HEAD = 3;
	static final int NECK = 4;
	static final int TAIL = 5;
	static final int TAIL_TIP = 6;

	/** Weak spot ids; these hitboxes follow a fixed point on the dragon. */
	static final int WEAK_SPOT = 7;
	static final int WEAK_SPOT_NECK = 8;

	/**
	 * Row order is width, height, side, back, up. Side is also passed on as the part offset and up
	 * as its offsetY.
	 */
	private static final float[] WEAK_SPOT_BOX = { 1.2F, 1.0F, 1.7F, 0.7F, 2.1F }; // width height side back up
	private static final float[] WEAK_SPOT_NECK_BOX = { 1.0F, 1.2F, -0.75F, -3.4F, 2.3F };

	/**
	 * Body part specs, one row per part: width, height, offset, offsetY, inverted, id, and
	 * sideways when the last value is above 0.5.
	 */
	static final float[][] IAF_PARTS = {
		{ 3.5F, 1.5F, 4.2F, 1.0F, 1.0F, 1.0F, 1.0F },      // left wing          w h  off up  inverted id  sideways
		{ 3.5F, 1.5F, 4.5F, 2.0F, -1.0F, 2.0F, 1.0F },     // right wing
		{ 2.2F, 2.0F, 6.5F, 2.5F, -1.0F, 3.0F, 0.0F },     // head
		{ 2.1F, 1.6F, 3.6F, 2.9F, -1.0F, 4.0F, 0.0F },     // neck
		{ 2.0F, 1.6F, 5.0F, 1.5F, 1.0F, 5.0F, 0.0F },      // tail
		{ 1.5F, 1.2F, 7.8F, 1.0F, 1.0F, 6.0F, 0.0F },      // tail tip
	};

	private final EntityBody[] parts;

	// the alive set is rebuilt only when the dead set changes
	private int cachedMask = -1;
	/**
	 * If the first mask asked for is -1, the empty array is still right, because every bit is set.
	 */
	private Entity[] alive = new Entity[0];

	SimDragonParts(final EntitySimDragon dragon, final float[][] fixtures)
	{
		// The weak spots always take the last two slots, after the spec rows.
		this.parts = new EntityBody[fixtures.length + 2];

		for (int i = 0; i < fixtures.length; ++i)
		{
			final float[] f = fixtures[i];
			// Inverted and id are cast to int, so the table must hold whole numbers there.
			this.parts[i] = new SimDragonPart(dragon, f[0], f[1], 1.0F, f[2], f[3], (int) f[4], (int) f[5], f[6] > 0.5F);
		}

		this.parts[fixtures.length] = new SimDragonWeakSpot(dragon, WEAK_SPOT, WEAK_SPOT_BOX);
		this.parts[fixtures.length + 1] = new SimDragonWeakSpot(dragon, WEAK_SPOT_NECK, WEAK_SPOT_NECK_BOX);

	}

	/**
	 * Only the wings and the head have an index; any other id gives -1.
	 */
	static int bodyIndex(final int id)
	{
		return id == LEFT_WING ? 0 : id == RIGHT_WING ? 1 : id == HEAD ? 2 : -1;
	}

	/**
	 * Ids must stay below 31: 31 reaches the sign bit, and 1 << 32 wraps to 1.
	 */
	static int bit(final int id)
	{
		return 1 << id;
	}

	/**
	 * Linear scan over all parts; returns null for an unknown id.
	 */
	EntityBody get(final int id)
	{
		for (final EntityBody part : this.parts)
		{
			if (part.getId() == id)
			{
				return part;
			}
		}
		return null;
	}

	/**
	 * Ticks only the parts that are not dead.
	 */
	void update(final int deadMask)
	{
		for (final EntityBody part : this.parts)
		{
			if ((deadMask & bit(part.getId())) == 0)
			{
				part.func_70071_h_();
			}
		}
	}

	/**
	 * The parts that are not dead.
	 */
	Entity[] alive(final int deadMask)
	{
		if (deadMask != this.cachedMask)
		{
			final List<Entity> list = new ArrayList<>();

			for (final EntityBody part : this.parts)
			{
				if ((deadMask & bit(part.getId())) == 0) list.add(part);
			}

			// The same array is returned until the mask changes, so callers must not modify it.
			this.alive = list.toArray(new Entity[list.size()]);
			this.cachedMask = deadMask;
		}

		return this.alive;
	}
}
