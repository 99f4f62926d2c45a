// Stand-in for Electroblob's Wizardry's Banish, written from this mod's calls: a ray that sends the entity
// it hits to a random spot with room to stand, between the minimum and maximum teleport distance away.
package electroblob.wizardry.spell;

import javax.annotation.Nullable;

import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Banish extends SpellRay {
    public static final String MINIMUM_TELEPORT_DISTANCE = "minimum_teleport_distance";
    public static final String MAXIMUM_TELEPORT_DISTANCE = "maximum_teleport_distance";
    private static final int TRIES = 16;

    public Banish() {
        super("ebwizardry", "banish", EnumAction.NONE, false);
        addProperties(MINIMUM_TELEPORT_DISTANCE, MAXIMUM_TELEPORT_DISTANCE);
    }

    @Override
    protected boolean onEntityHit(World world, EntityLivingBase target, @Nullable EntityLivingBase caster,
            SpellModifiers modifiers) {
        double min = getProperty(MINIMUM_TELEPORT_DISTANCE).doubleValue();
        double max = getProperty(MAXIMUM_TELEPORT_DISTANCE).doubleValue() * modifiers.get(SpellModifiers.POTENCY);
        for (int i = 0; i < TRIES; i++) {
            double angle = world.field_73012_v.nextDouble() * Math.PI * 2;
            double dist = min + world.field_73012_v.nextDouble() * Math.max(0, max - min);
            int x = (int) Math.floor(target.field_70165_t + Math.cos(angle) * dist);
            int z = (int) Math.floor(target.field_70161_v + Math.sin(angle) * dist);
            // Nearest standable height to the target's own, up to 8 up or down.
            for (int dy = 0; dy <= 8; dy++) {
                for (int sign = 1; sign >= -1; sign -= 2) {
                    BlockPos pos = new BlockPos(x, (int) Math.floor(target.field_70163_u) + dy * sign, z);
                    if (isFree(world, pos) && world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76230_c()) {
                        target.func_70634_a(x + 0.5, pos.func_177956_o(), z + 0.5);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
