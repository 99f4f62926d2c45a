package com.jaldavel.insanetweaks.worldgen.sanctum;

/**
 * An inclusive block box. The constructor sorts each axis, so corners may come in any order
 * (rotated layouts pass them swapped).
 */
public final class SanctumBox {

    public final int minX, minY, minZ, maxX, maxY, maxZ;

    public SanctumBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public boolean contains(int x, int y, int z) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }

    public boolean intersects(SanctumBox o) {
        return o.maxX >= minX && o.minX <= maxX && o.maxY >= minY && o.minY <= maxY && o.maxZ >= minZ && o.minZ <= maxZ;
    }

    /** The shared part, or null when the boxes do not meet. */
    public SanctumBox intersection(SanctumBox o) {
        return intersects(o) ? new SanctumBox(Math.max(minX, o.minX), Math.max(minY, o.minY), Math.max(minZ, o.minZ),
                Math.min(maxX, o.maxX), Math.min(maxY, o.maxY), Math.min(maxZ, o.maxZ)) : null;
    }

    /** The smallest box holding both. */
    public SanctumBox union(SanctumBox o) {
        return new SanctumBox(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ),
                Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
    }

    /** This box moved in by n on every side, or null when nothing is left. */
    public SanctumBox shrink(int n) {
        return maxX - minX < 2 * n || maxY - minY < 2 * n || maxZ - minZ < 2 * n ? null
                : new SanctumBox(minX + n, minY + n, minZ + n, maxX - n, maxY - n, maxZ - n);
    }
}
