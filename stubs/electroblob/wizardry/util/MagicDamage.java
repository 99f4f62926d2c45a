// Stand-in for Electroblob's Wizardry's MagicDamage, written from this mod's calls: magic damage dealt by
// an entity, with its type (fire, frost, shock ...). Fire-typed damage is fire damage; all of it is magic.
package electroblob.wizardry.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.EntityDamageSource;

public class MagicDamage extends EntityDamageSource implements IElementalDamage {
    public enum DamageType {
        MAGIC, FIRE, FROST, SHOCK, WITHER, POISON, FORCE, BLAST, RADIANT
    }

    private final DamageType type;
    private final boolean isRetaliatory;

    public MagicDamage(Entity source, DamageType type) {
        this(source, type, false);
    }

    public MagicDamage(Entity source, DamageType type, boolean isRetaliatory) {
        super("magic", source);
        this.type = type;
        this.isRetaliatory = isRetaliatory;
        func_82726_p();
        if (type == DamageType.FIRE) {
            func_76361_j();
        }
    }

    @Override
    public DamageType getType() {
        return type;
    }

    @Override
    public boolean isRetaliatory() {
        return isRetaliatory;
    }
}
