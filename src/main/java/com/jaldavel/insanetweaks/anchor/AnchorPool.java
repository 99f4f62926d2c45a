package com.jaldavel.insanetweaks.anchor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The set of mob registry ids a petrified anchor can call, parsed from
 * {@code "modid:entity;weight"} lines into a cumulative-weight table for {@link #pick}.
 *
 * <p>Resolving an id to a loaded entity is the caller's job.</p>
 */
public final class AnchorPool {

    private final String[] ids;
    private final int[] cumulative;
    private final int total;
    private final List<String> rejected;

    private AnchorPool(List<String> ids, List<Integer> weights, List<String> rejected) {
        this.ids = ids.toArray(new String[0]);
        this.cumulative = new int[weights.size()];
        int sum = 0;
        for (int i = 0; i < weights.size(); i++) {
            // Running sums: weights 3, 1 and 6 give cumulative 3, 4 and 10, with a total of 10.
            sum += weights.get(i);
            cumulative[i] = sum;
        }
        this.total = sum;
        this.rejected = Collections.unmodifiableList(rejected);
    }

    /**
     * Parses config lines. Accepted: {@code "modid:entity"} (weight 1) or
     * {@code "modid:entity;25"}. Blank lines are skipped. Rejected and reported via
     * {@link #rejected}: an empty id, a zero, negative or malformed weight, and a third
     * {@code ;} field.
     */
    public static AnchorPool parse(String[] lines) {
        List<String> ids = new ArrayList<String>();
        List<Integer> weights = new ArrayList<Integer>();
        List<String> rejected = new ArrayList<String>();
        for (String raw : lines) {
            // Null and blank lines are skipped silently and never listed as rejected.
            if (raw == null || raw.trim().isEmpty()) {
                continue;
            }
            // Limit -1 keeps trailing empty fields, so "a:b;" gives an empty weight and is
            // rejected. "a:b;5;" counts as having a third field.
            String[] parts = raw.split(";", -1);
            String id = parts[0].trim();
            int weight = 1;
            boolean ok = true;
            if (parts.length > 1) {
                try {
                    weight = Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException e) {
                    ok = false;
                }
            }
            if (ok && !id.isEmpty() && weight > 0 && parts.length <= 2) {
                ids.add(id);
                weights.add(weight);
            } else {
                rejected.add(raw);
            }
        }
        return new AnchorPool(ids, weights, rejected);
    }

    /** True when no usable entry was configured. */
    public boolean isEmpty() {
        return total <= 0;
    }

    /**
     * Picks a registry id by weight. {@code roll} is a uniform value in [0, 1); passing it in
     * keeps this deterministic. Returns null when {@link #isEmpty()}.
     */
    public String pick(double roll) {
        if (isEmpty()) {
            return null;
        }
        // Tickets 0 to total-1 map to the first entry whose running sum exceeds them: with sums 3,
        // 4 and 10, roll 0.35 gives ticket 3, the second id.
        int ticket = (int) Math.floor(roll * total);
        if (ticket >= total) {
            ticket = total - 1; // roll of exactly 1.0, or a unit value that rounds up
        }
        for (int i = 0; i < cumulative.length; i++) {
            if (ticket < cumulative[i]) {
                return ids[i];
            }
        }
        // Reached only if the loop finds no entry, which ticket < total rules out; a negative roll
        // lands on the first entry.
        return ids[ids.length - 1];
    }

    /** Malformed lines, so the caller can log them. */
    public List<String> rejected() {
        return rejected;
    }
}
