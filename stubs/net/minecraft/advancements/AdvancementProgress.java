// Stand-in for Minecraft 1.12.2's AdvancementProgress, written from this mod's calls: which criteria of
// an advancement a player has; done when every requirement has one of its criteria.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdvancementProgress {
    private final Map<String, Boolean> obtained = new LinkedHashMap<>();
    private String[][] requirements = new String[0][];

    /** update: the advancement's criteria and requirements. */
    public void func_192099_a(Set<String> criteria, String[][] requirements) {
        obtained.keySet().retainAll(criteria);
        for (String c : criteria) {
            obtained.putIfAbsent(c, Boolean.FALSE);
        }
        this.requirements = requirements;
    }

    /** isDone */
    public boolean func_192105_a() {
        if (requirements.length == 0) {
            return false;
        }
        for (String[] any : requirements) {
            boolean met = false;
            for (String c : any) {
                met |= Boolean.TRUE.equals(obtained.get(c));
            }
            if (!met) {
                return false;
            }
        }
        return true;
    }

    /** grantCriterion: true when the criterion was newly obtained. */
    public boolean func_192109_a(String criterion) {
        if (Boolean.FALSE.equals(obtained.get(criterion))) {
            obtained.put(criterion, Boolean.TRUE);
            return true;
        }
        return false;
    }

    /** getRemainingCriteria */
    public Iterable<String> func_192107_d() {
        return matching(false);
    }

    /** getCompletedCriteria */
    public Iterable<String> func_192102_e() {
        return matching(true);
    }

    private List<String> matching(boolean done) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : obtained.entrySet()) {
            if (e.getValue() == done) {
                names.add(e.getKey());
            }
        }
        return names;
    }
}
