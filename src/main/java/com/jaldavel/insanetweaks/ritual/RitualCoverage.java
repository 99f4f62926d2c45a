package com.jaldavel.insanetweaks.ritual;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Works out which exclusive outputs are not produced.
 *
 * <pre>
 *   exclusive = {a, b, c, d}
 *   produced  = {a, c}
 *   missing   = {b, d}
 * </pre>
 */
public final class RitualCoverage {

    private RitualCoverage() {
    }

    /**
     * @param exclusive the exclusive output ids
     * @param produced  ids that are produced
     * @return exclusive ids not contained in {@code produced}, sorted
     */
    public static List<String> uncovered(Collection<String> exclusive, Collection<String> produced) {
        // Copying into a HashSet gives constant-time lookups, and duplicates in produced collapse
        // into one entry.
        Set<String> made = new HashSet<>(produced);
        List<String> out = new ArrayList<>();
        // Duplicates in exclusive are kept, so an unproduced id listed twice appears twice in the
        // result.
        for (String id : exclusive) {
            if (!made.contains(id)) out.add(id);
        }
        Collections.sort(out);
        return out;
    }
}
