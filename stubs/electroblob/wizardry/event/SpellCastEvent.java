// Stand-in for Electroblob's Wizardry's SpellCastEvent, written from this mod's calls: posted on
// MinecraftForge.EVENT_BUS around a cast. Pre (cancelable: the spell is then not cast) comes before it,
// Post after a cast that worked, Tick on each tick of a continuous cast, Finish when a continuous cast ends
// (with the ticks it lasted). A dispenser's cast has no caster but a world and a position.
package electroblob.wizardry.event;

import javax.annotation.Nullable;

import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class SpellCastEvent extends Event {
    /** What the spell was cast from. */
    public enum Source {
        WAND, SCROLL, COMMAND, NPC, DISPENSER, OTHER
    }

    private final Source source;
    private final Spell spell;
    private final EntityLivingBase caster;
    private final World world;
    private final double x;
    private final double y;
    private final double z;
    private final EnumFacing direction;
    private final SpellModifiers modifiers;

    protected SpellCastEvent(Source source, Spell spell, EntityLivingBase caster, SpellModifiers modifiers) {
        this(source, spell, caster, caster == null ? null : caster.field_70170_p, caster == null ? 0 : caster.field_70165_t,
                caster == null ? 0 : caster.field_70163_u, caster == null ? 0 : caster.field_70161_v, null, modifiers);
    }

    protected SpellCastEvent(Source source, Spell spell, World world, double x, double y, double z, EnumFacing direction,
            SpellModifiers modifiers) {
        this(source, spell, null, world, x, y, z, direction, modifiers);
    }

    private SpellCastEvent(Source source, Spell spell, EntityLivingBase caster, World world, double x, double y, double z,
            EnumFacing direction, SpellModifiers modifiers) {
        this.source = source;
        this.spell = spell;
        this.caster = caster;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.direction = direction;
        this.modifiers = modifiers;
    }

    public Source getSource() {
        return source;
    }

    public Spell getSpell() {
        return spell;
    }

    /** The casting entity, or null for a dispenser's cast. */
    @Nullable
    public EntityLivingBase getCaster() {
        return caster;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** The dispenser's facing, or null for a cast by an entity. */
    @Nullable
    public EnumFacing getDirection() {
        return direction;
    }

    /** The modifiers of this cast; handlers of Pre may change them. */
    public SpellModifiers getModifiers() {
        return modifiers;
    }

    @Cancelable
    public static class Pre extends SpellCastEvent {
        public Pre(Source source, Spell spell, EntityLivingBase caster, SpellModifiers modifiers) {
            super(source, spell, caster, modifiers);
        }

        public Pre(Source source, Spell spell, World world, double x, double y, double z, EnumFacing direction,
                SpellModifiers modifiers) {
            super(source, spell, world, x, y, z, direction, modifiers);
        }
    }

    public static class Post extends SpellCastEvent {
        public Post(Source source, Spell spell, EntityLivingBase caster, SpellModifiers modifiers) {
            super(source, spell, caster, modifiers);
        }

        public Post(Source source, Spell spell, World world, double x, double y, double z, EnumFacing direction,
                SpellModifiers modifiers) {
            super(source, spell, world, x, y, z, direction, modifiers);
        }
    }

    public static class Tick extends SpellCastEvent {
        private final int count;

        public Tick(Source source, Spell spell, EntityLivingBase caster, SpellModifiers modifiers, int count) {
            super(source, spell, caster, modifiers);
            this.count = count;
        }

        /** Ticks the cast has lasted so far. */
        public int getCount() {
            return count;
        }
    }

    public static class Finish extends SpellCastEvent {
        private final int count;

        public Finish(Source source, Spell spell, EntityLivingBase caster, SpellModifiers modifiers, int count) {
            super(source, spell, caster, modifiers);
            this.count = count;
        }

        /** Ticks the cast lasted. */
        public int getCount() {
            return count;
        }
    }
}
