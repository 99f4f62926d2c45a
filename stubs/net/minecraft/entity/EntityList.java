// Stand-in for Minecraft 1.12.2's EntityList, written from this mod's calls: the entity registry by id.
// Forge's EntityRegistry.registerModEntity (and the other mods' stand-ins) fill it through register;
// entities are created through their (World) constructor.
package net.minecraft.entity;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityList {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Map<ResourceLocation, Class<? extends Entity>> BY_ID = new LinkedHashMap<>();
    private static final Map<Class<? extends Entity>, ResourceLocation> BY_CLASS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, String> TRANSLATION_NAMES = new LinkedHashMap<>();

    /** Registers an entity type; the translation name gives the "entity.<name>.name" key. */
    public static void register(ResourceLocation id, Class<? extends Entity> type, String translationName) {
        BY_ID.put(id, type);
        BY_CLASS.put(type, id);
        TRANSLATION_NAMES.put(id, translationName);
    }

    /** getEntityNameList: every registered id. */
    public static java.util.Set<ResourceLocation> func_180124_b() {
        return BY_ID.keySet();
    }

    /** getKey of an entity's type, or null when it is not registered. */
    public static ResourceLocation func_191301_a(Entity entity) {
        return func_191306_a(entity.getClass());
    }

    /** getKey of a class, or null. */
    public static ResourceLocation func_191306_a(Class<? extends Entity> type) {
        return BY_CLASS.get(type);
    }

    /** getTranslationName, or null for an unknown id. */
    public static String func_191302_a(ResourceLocation id) {
        return TRANSLATION_NAMES.get(id);
    }

    /** getEntityString: the translation name of the entity's type, or null. */
    public static String func_75621_b(Entity entity) {
        ResourceLocation id = func_191301_a(entity);
        return id == null ? null : func_191302_a(id);
    }

    /** createEntityByIDFromName, or null for an unknown id (or one that cannot be built, logged as in the game). */
    public static Entity func_188429_b(ResourceLocation id, World world) {
        Class<? extends Entity> type = BY_ID.get(id);
        if (type == null) {
            return null;
        }
        try {
            Constructor<? extends Entity> constructor = type.getConstructor(World.class);
            return constructor.newInstance(world);
        } catch (ReflectiveOperationException e) {
            LOGGER.error("Cannot create entity " + id, e);
            return null;
        }
    }

    /** createEntityFromNBT: the type named by "id", then its saved data; null for an unknown id. */
    public static Entity func_75615_a(NBTTagCompound compound, World world) {
        ResourceLocation id = new ResourceLocation(compound.func_74779_i("id"));
        Entity entity = func_188429_b(id, world);
        if (entity == null) {
            LOGGER.warn("Skipping Entity with id {}", id);
            return null;
        }
        entity.func_70020_e(compound);
        return entity;
    }
}
