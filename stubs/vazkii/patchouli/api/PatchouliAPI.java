// Stand-in for Patchouli's PatchouliAPI, written from this mod's calls: the API instance, with config
// flags (names are case-insensitive) and the string forms Patchouli writes for stacks
// ("modid:item:meta", then "#count" when above 1, then the NBT) and ingredients (their stacks, comma-separated).
package vazkii.patchouli.api;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public final class PatchouliAPI {
    public static IPatchouliAPI instance = new Impl();

    private PatchouliAPI() {
    }

    public interface IPatchouliAPI {
        void setConfigFlag(String flag, boolean value);

        boolean getConfigFlag(String flag);

        String serializeItemStack(ItemStack stack);

        String serializeIngredient(Ingredient ingredient);
    }

    private static final class Impl implements IPatchouliAPI {
        private final Map<String, Boolean> flags = new HashMap<>();

        @Override
        public void setConfigFlag(String flag, boolean value) {
            flags.put(flag.trim().toLowerCase(Locale.ROOT), value);
        }

        @Override
        public boolean getConfigFlag(String flag) {
            // Only flags set through setConfigFlag are known here; Patchouli also answers
            // "mod:<modid>" flags from the loaded mods.
            Boolean value = flags.get(flag.trim().toLowerCase(Locale.ROOT));
            return value != null && value;
        }

        @Override
        public String serializeItemStack(ItemStack stack) {
            StringBuilder out = new StringBuilder();
            out.append(stack.func_77973_b().getRegistryName()).append(':').append(stack.func_77952_i());
            if (stack.func_190916_E() > 1) {
                out.append('#').append(stack.func_190916_E());
            }
            if (stack.func_77942_o()) {
                out.append(stack.func_77978_p());
            }
            return out.toString();
        }

        @Override
        public String serializeIngredient(Ingredient ingredient) {
            ItemStack[] stacks = ingredient.func_193365_a();
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < stacks.length; i++) {
                if (i > 0) {
                    out.append(',');
                }
                out.append(serializeItemStack(stacks[i]));
            }
            return out.toString();
        }
    }
}
