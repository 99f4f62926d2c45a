// Stand-in for Forge 1.12.2's EnumHelper: adds a constant to an enum at run time. The new constant
// gets the next ordinal and is appended to values(); its instance fields, in declaration order,
// take the given values (the enum's constructor cannot be called reflectively).
package net.minecraftforge.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import com.google.common.base.Predicate;

import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.SoundEvent;
import sun.misc.Unsafe;

public class EnumHelper {
    public static EnumEnchantmentType addEnchantmentType(String name, Predicate<Item> delegate) {
        return new EnumEnchantmentType(name, delegate);
    }

    /** A new armour material; its fields take the texture name and the rest, in declaration order. */
    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability,
            int[] reductionAmounts, int enchantability, SoundEvent soundOnEquip, float toughness) {
        return addEnum(ItemArmor.ArmorMaterial.class, name, new Class<?>[] {String.class, int.class, int[].class,
                int.class, SoundEvent.class, float.class}, textureName, durability, reductionAmounts, enchantability,
                soundOnEquip, toughness);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object... paramValues) {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe u = (Unsafe) theUnsafe.get(null);
            T[] old = enumType.getEnumConstants();
            T value = (T) u.allocateInstance(enumType);
            u.putObject(value, u.objectFieldOffset(Enum.class.getDeclaredField("name")), enumName);
            u.putInt(value, u.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), old.length);
            int i = 0;
            for (Field f : enumType.getDeclaredFields()) {
                if (i < paramValues.length && !Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    u.putObject(value, u.objectFieldOffset(f), paramValues[i++]);
                }
            }
            T[] all = Arrays.copyOf(old, old.length + 1);
            all[old.length] = value;
            Field values = enumType.getDeclaredField("$VALUES");
            u.putObject(u.staticFieldBase(values), u.staticFieldOffset(values), all);
            for (String cache : new String[] {"enumConstants", "enumConstantDirectory"}) {
                u.putObject(enumType, u.objectFieldOffset(Class.class.getDeclaredField(cache)), null);
            }
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot add " + enumName + " to " + enumType.getName(), e);
        }
    }
}
