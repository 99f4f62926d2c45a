// Stand-in for Electroblob's Wizardry's EntityUtils, written from this mod's calls: entity look-ups and
// whether an entity is casting a continuous spell (its hand is in use on a scroll of that spell).
package electroblob.wizardry.util;

import java.util.UUID;

import javax.annotation.Nullable;

import electroblob.wizardry.item.ItemScroll;
import electroblob.wizardry.spell.Spell;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public final class EntityUtils {
    private EntityUtils() {
    }

    /** The entity in this world with this UUID, or null. */
    @Nullable
    public static Entity getEntityByUUID(World world, @Nullable UUID id) {
        if (world == null || id == null) {
            return null;
        }
        for (Entity e : world.field_72996_f) {
            if (id.equals(e.func_110124_au())) {
                return e;
            }
        }
        return null;
    }

    /** Whether the entity is in the middle of casting this (continuous) spell. */
    public static boolean isCasting(EntityLivingBase caster, Spell spell) {
        if (caster == null || spell == null || !spell.isContinuous || !caster.func_184587_cr()) {
            return false;
        }
        ItemStack using = caster.func_184607_cu();
        return !using.func_190926_b() && using.func_77973_b() instanceof ItemScroll
                && Spell.byMetadata(using.func_77960_j()) == spell;
    }
}
