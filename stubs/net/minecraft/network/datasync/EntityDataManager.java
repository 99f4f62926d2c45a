// Stand-in for Minecraft 1.12.2's EntityDataManager, written from this mod's calls: an entity's synced
// values. Keys get ids per class (one past the highest id of the class's superclasses); a value must be
// registered before use; a set that changes the value calls the entity's notifyDataManagerChange.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<? extends Entity>, Integer> NEXT_ID_MAP = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new LinkedHashMap<>();

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /** createKey. */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        synchronized (NEXT_ID_MAP) {
            int id;
            if (NEXT_ID_MAP.containsKey(clazz)) {
                id = NEXT_ID_MAP.get(clazz) + 1;
            } else {
                id = 0;
                Class<?> c = clazz;
                while (c != Entity.class && c != null) {
                    c = c.getSuperclass();
                    if (NEXT_ID_MAP.containsKey(c)) {
                        id = NEXT_ID_MAP.get(c) + 1;
                        break;
                    }
                }
            }
            if (id > 254) {
                throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            }
            NEXT_ID_MAP.put(clazz, id);
            return new DataParameter<>(id, serializer);
        }
    }

    /** register: gives a key its first value; a key can be registered once. */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        int id = key.func_187155_a();
        if (values.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        values.put(id, value);
    }

    /** get. */
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        int id = key.func_187155_a();
        if (!values.containsKey(id)) {
            throw new IllegalArgumentException("Unknown data value id " + id + " for " + entity.getClass().getName());
        }
        return (T) values.get(id);
    }

    /** set. */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        Object old = func_187225_a(key);
        if (!Objects.equals(old, value)) {
            values.put(key.func_187155_a(), value);
            entity.func_184206_a(key);
        }
    }
}
