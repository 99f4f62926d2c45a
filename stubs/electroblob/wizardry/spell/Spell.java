// Stand-in for Electroblob's Wizardry's Spell, written from this mod's calls: a spell, kept in the spell
// registry by name; its metadata is its place in that registry ("ebwizardry:none" is 0). Its properties
// come from assets/<modid>/spells/<name>.json on the classpath unless given in code (without that file
// the spell is disabled). The cast methods are the hooks subclasses override: by a player, by an NPC at
// a target, and by a dispenser; a player's cast is abstract.
package electroblob.wizardry.spell;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import electroblob.wizardry.constants.Element;
import electroblob.wizardry.constants.SpellType;
import electroblob.wizardry.constants.Tier;
import electroblob.wizardry.registry.Spells;
import electroblob.wizardry.util.SpellModifiers;
import electroblob.wizardry.util.SpellProperties;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Spell extends IForgeRegistryEntry.Impl<Spell> implements Comparable<Spell> {
    /** The spell registry; RegistryEvent.Register<Spell> is posted with it, after blocks and items. */
    public static final IForgeRegistry<Spell> registry = new IForgeRegistry.Simple<>();
    private static final Logger LOGGER = LogManager.getLogger("ebwizardry");

    static {
        ForgeRegistries.ALL.put(Spell.class, registry);
        // Wizardry's own spells are registered first, so "none" takes metadata 0.
        Spells.init();
    }

    /** Whether the spell is cast every tick while the item is in use, rather than once. */
    public final boolean isContinuous;
    private final Set<String> propertyKeys = new LinkedHashSet<>();
    private SpellProperties properties;
    private boolean enabled = true;

    /** The action is the use animation the caster shows while casting; it only draws. */
    public Spell(String modID, String name, EnumAction action, boolean isContinuous) {
        this.isContinuous = isContinuous;
        setRegistryName(modID, name);
    }

    /** Declares the base properties that this spell's file must give. */
    protected Spell addProperties(String... keys) {
        Collections.addAll(propertyKeys, keys);
        return this;
    }

    /** Properties given in code, replacing what the spell file would give. */
    public final void setProperties(SpellProperties properties) {
        this.properties = properties;
    }

    /** The properties, read from the spell's file the first time they are asked for. */
    public final SpellProperties getProperties() {
        if (properties == null) {
            ResourceLocation id = getRegistryName();
            String path = "/assets/" + id.func_110624_b() + "/spells/" + id.func_110623_a() + ".json";
            try (InputStream in = Spell.class.getResourceAsStream(path)) {
                if (in == null) {
                    // Without a file the spell is logged and stays disabled everywhere.
                    LOGGER.error("Spell {} has no properties file at {}; it is disabled", id, path);
                    properties = SpellProperties.disabled();
                    return properties;
                }
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                    properties = new SpellProperties(json);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot read " + path, e);
            }
            for (String key : propertyKeys) {
                if (!properties.hasBaseValue(key)) {
                    throw new IllegalStateException("Spell " + id + " is missing base property " + key);
                }
            }
        }
        return properties;
    }

    public Element getElement() {
        return getProperties().element;
    }

    public Tier getTier() {
        return getProperties().tier;
    }

    public SpellType getType() {
        return getProperties().type;
    }

    /** Mana cost: per cast, or per second for a continuous spell. */
    public int getCost() {
        return getProperties().cost;
    }

    public int getChargeup() {
        return getProperties().chargeup;
    }

    public int getCooldown() {
        return getProperties().cooldown;
    }

    /** A base property value from the spell file. */
    public final Number getProperty(String key) {
        Number value = getProperties().getBaseValue(key);
        if (value == null) {
            throw new IllegalArgumentException("Spell " + getRegistryName() + " has no property " + key);
        }
        return value;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Enabled at all, and in every context given. */
    public final boolean isEnabled(SpellProperties.Context... contexts) {
        return enabled && getProperties().isEnabled(contexts);
    }

    /** The spell's number: its place in the registry, used as spell book and scroll metadata. */
    public final int metadata() {
        int i = 0;
        for (Spell s : registry.getValuesCollection()) {
            if (s == this) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** The spell with this metadata, or "none" for a number no spell has. */
    public static Spell byMetadata(int metadata) {
        int i = 0;
        for (Spell s : registry.getValuesCollection()) {
            if (i++ == metadata) {
                return s;
            }
        }
        return Spells.none;
    }

    /** Every real spell (not "none") that the filter accepts, in registry order. */
    public static List<Spell> getSpells(Predicate<Spell> filter) {
        List<Spell> out = new ArrayList<>();
        for (Spell s : registry.getValuesCollection()) {
            if (s != Spells.none && filter.test(s)) {
                out.add(s);
            }
        }
        return out;
    }

    /** Whether an NPC can cast this spell; override true to allow it even when not normally allowed. */
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return false;
    }

    /** Whether a dispenser can cast this spell (the dispenser itself does not matter). */
    public boolean canBeCastBy(TileEntityDispenser dispenser) {
        return false;
    }

    /** Cast by a player; true when the spell did something (mana is then used). */
    public abstract boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers);

    /** Cast by an NPC at its target. */
    public boolean cast(World world, EntityLiving caster, EnumHand hand, int ticksInUse, EntityLivingBase target,
            SpellModifiers modifiers) {
        return false;
    }

    /** Cast by a dispenser at a position, facing a direction. */
    public boolean cast(World world, double x, double y, double z, EnumFacing direction, int ticksInUse, int duration,
            SpellModifiers modifiers) {
        return false;
    }

    /** The unit vector an entity looks along, from its yaw and pitch. */
    static double[] look(Entity entity) {
        double yaw = Math.toRadians(entity.field_70177_z);
        double pitch = Math.toRadians(entity.field_70125_A);
        return new double[] {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
    }

    /** Whether the block at pos and the one above it let an entity through. */
    static boolean isFree(World world, BlockPos pos) {
        return !world.func_180495_p(pos).func_185904_a().func_76230_c()
                && !world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76230_c();
    }

    @Override
    public int compareTo(Spell other) {
        return Integer.compare(metadata(), other.metadata());
    }

    @Override
    public String toString() {
        return "Spell{" + getRegistryName() + "}";
    }
}
