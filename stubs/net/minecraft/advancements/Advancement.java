// Stand-in for Minecraft 1.12.2's Advancement, written from this mod's calls: an id, its criteria names
// and its requirements (lists of criteria, one of each list needed).
package net.minecraft.advancements;

import java.util.Collections;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Set<String> criteria;
    private final String[][] requirements;

    public Advancement(ResourceLocation id, Set<String> criteria, String[][] requirements) {
        this.id = id;
        this.criteria = Collections.unmodifiableSet(criteria);
        this.requirements = requirements;
    }

    /** getId */
    public ResourceLocation func_192067_g() {
        return id;
    }

    Set<String> criteria() {
        return criteria;
    }

    String[][] requirements() {
        return requirements;
    }

    @Override
    public String toString() {
        return "Advancement " + id;
    }
}
