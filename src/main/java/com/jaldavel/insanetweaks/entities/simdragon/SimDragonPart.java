/*
 * Builds one hitbox part of the dragon by passing every argument unchanged to the parasite
 * body-part base class, then makes the part fire-immune.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.entity.EntityBody;

/**
 * One hitbox part of the dragon, immune to fire.
 */
class SimDragonPart extends EntityBody
{
	SimDragonPart(final EntitySimDragon parent, final float width, final float height, final float damageMultiplier,
	              final float offset, final float offsetY, final int inverted, final int id, final boolean sideways)
	{
		super(parent, width, height, damageMultiplier, offset, offsetY, inverted, id, sideways);

		// Set after the super call so the base constructor cannot leave it unset.
		this.field_70178_ae = true;
	}
}
