/*
 * Maps a dimension id, and for walls a noise value, to block id strings. The Nether, the End and
 * dimension 111 each get their own set, and every other dimension shares the stone-brick set.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

/** Full visual palette per dimension. */
public final class SanctumPalettes {

    private SanctumPalettes() {}

    /** noise value decides the palette block. */
    public static String wall(int dimension, double noise) {
        switch (dimension) {
            case -1:
                // In the Nether, noise 0.65 yields nether brick and anything from 0.7 up yields
                // red nether brick, so uniform noise makes about three in ten wall blocks red.
                return noise < 0.7
                        ? "minecraft:nether_brick" : "minecraft:red_nether_brick";
            case 1:
                return noise < 0.75 ? "minecraft:end_bricks" : "minecraft:purpur_block";
            case 111:
                return noise < 0.85 ? "minecraft:obsidian" : "nb:cry_obi";
            default:
                // Two thresholds split the default walls: noise 0.5 gives plain stonebrick, 0.7
                // the :1 id and 0.9 the :2 id.
                return noise < 0.6 ? "minecraft:stonebrick"
                        : noise < 0.85 ? "minecraft:stonebrick:1" : "minecraft:stonebrick:2";
        }
    }

    /** accent/pillar block. */
    public static String chiseled(int dimension) {
        switch (dimension) {
            case -1: return "minecraft:red_nether_brick";
            case 1: return "minecraft:purpur_pillar";
            case 111: return "nb:black_stone_bricks";
            default: return "minecraft:stonebrick:3";
        }
    }

    public static String stairs(int dimension) {
        switch (dimension) {
            case -1: return "minecraft:nether_brick_stairs";
            case 1: return "minecraft:purpur_stairs";
            case 111: return "nb:black_stone_brick_stairs";
            default: return "minecraft:stone_brick_stairs";
        }
    }

    /** infested stone everywhere except the Nether, the End and dimension 111. */
    public static boolean silverfish(int dimension) {
        return dimension != 111 && dimension != -1 && dimension != 1;
    }

}
