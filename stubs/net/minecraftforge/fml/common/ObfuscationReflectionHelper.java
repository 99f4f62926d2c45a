// Stand-in for FML 1.12.2's ObfuscationReflectionHelper: finds a declared field by its SRG name and opens it.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> clazz, String name) {
        try {
            Field f = clazz.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("No field " + name + " in " + clazz.getName(), e);
        }
    }
}
