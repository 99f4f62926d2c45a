/*
 * Tracks, on the client only, which entity ids currently show the assimilated flame, as a map from
 * entity id to the world time at which the effect ends. receive is the entry point for incoming
 * updates: it defers the work by handing a Runnable to the Minecraft instance, and apply then
 * records or removes the entry. Expired entries are dropped by prune on each insert and lazily by
 * isBurning, and clear wipes everything when the renderer's world unloads.
 */
package com.jaldavel.insanetweaks.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class AssimilatedFlameClientState {

    /**
     * Entity id to absolute end time in world ticks; a time at or after the stored value counts as
     * expired.
     */
    private static final Map<Integer, Long> ENDS = new HashMap<>();

    private AssimilatedFlameClientState() {
    }

    public static void receive(final int entityId, final int ticksLeft) {
        Minecraft.func_71410_x().func_152344_a(new Runnable() {
            @Override
            public void run() {
                AssimilatedFlameClientState.apply(entityId, ticksLeft);
            }
        });
    }

    private static void apply(int entityId, int ticksLeft) {
        WorldClient world = Minecraft.func_71410_x().field_71441_e;

        // A non-positive tick count, or no loaded world, clears any existing entry for that id
        // instead of storing one.
        if (ticksLeft <= 0 || world == null) {
            ENDS.remove(entityId);
            return;
        }

        long now = world.func_82737_E();
        prune(now);
        // Example: now = 1000 and ticksLeft = 40 store 1040, so isBurning is true for times 1000
        // to 1039 and removes the entry at 1040.
        ENDS.put(entityId, now + ticksLeft);
    }

    static boolean isBurning(int entityId, long now) {
        if (ENDS.isEmpty()) {
            return false;
        }
        Long end = ENDS.get(entityId);

        if (end == null) {
            return false;
        }
        if (now >= end) {
            ENDS.remove(entityId);
            return false;
        }
        return true;
    }

    /** Fast exit so unrelated mobs do not probe maps every render. */
    static boolean isEmpty() {
        return ENDS.isEmpty();
    }

    static void clear() {
        ENDS.clear();
    }

    private static void prune(long now) {
        Iterator<Long> it = ENDS.values().iterator();

        while (it.hasNext()) {
            // Removing through the iterator avoids a concurrent modification error while walking
            // the values.
            if (now >= it.next()) {
                it.remove();
            }
        }
    }

}
