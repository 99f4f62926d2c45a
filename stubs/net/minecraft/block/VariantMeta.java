// Shared by the stand-ins (not a Minecraft class) of the variant blocks BlockStone, BlockStoneBrick,
// BlockSilverfish, BlockTallGrass and BlockPlanks: metadata is the variant's position in its enum.
package net.minecraft.block;

final class VariantMeta {
    private VariantMeta() {
    }

    /** The variant stored as metadata meta; a value out of range reads back as the first. */
    static <E extends Enum<E>> E byMeta(E[] values, int meta) {
        return values[meta >= 0 && meta < values.length ? meta : 0];
    }
}
