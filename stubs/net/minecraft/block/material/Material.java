// Stand-in for Minecraft 1.12.2's Material, written from this mod's calls: the kind of matter a block
// is made of (solid, liquid, movement-blocking, replaceable, piston reaction).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, false, true, EnumPushReaction.NORMAL, false); // AIR
    public static final Material field_151577_b = new Material(true, true, false, false, EnumPushReaction.NORMAL, false); // GRASS
    public static final Material field_151578_c = new Material(true, true, false, false, EnumPushReaction.NORMAL, false); // GROUND
    public static final Material field_151575_d = new Material(true, true, false, false, EnumPushReaction.NORMAL, false); // WOOD
    public static final Material field_151576_e = new Material(true, true, false, false, EnumPushReaction.NORMAL, false); // ROCK
    public static final Material field_151573_f = new Material(true, true, false, false, EnumPushReaction.NORMAL, false); // IRON
    public static final Material field_151574_g = new Material(true, true, false, false, EnumPushReaction.BLOCK, false); // ANVIL
    public static final Material field_151586_h = new Material(false, false, true, true, EnumPushReaction.DESTROY, false); // WATER
    public static final Material field_151587_i = new Material(false, false, true, true, EnumPushReaction.DESTROY, false); // LAVA
    public static final Material field_151584_j = new Material(true, true, false, false, EnumPushReaction.DESTROY, true); // LEAVES
    public static final Material field_151585_k = new Material(false, false, false, false, EnumPushReaction.DESTROY, false); // PLANTS
    public static final Material field_151582_l = new Material(false, false, false, true, EnumPushReaction.DESTROY, false); // VINE
    public static final Material field_151580_n = new Material(true, true, false, false, EnumPushReaction.NORMAL, false); // CLOTH
    public static final Material field_151581_o = new Material(false, false, false, true, EnumPushReaction.DESTROY, false); // FIRE
    public static final Material field_151595_p = new Material(true, true, false, false, EnumPushReaction.NORMAL, false); // SAND
    public static final Material field_151594_q = new Material(false, false, false, false, EnumPushReaction.DESTROY, false); // CIRCUITS
    public static final Material field_151592_s = new Material(true, true, false, false, EnumPushReaction.NORMAL, true); // GLASS
    public static final Material field_151571_B = new Material(true, true, false, false, EnumPushReaction.NORMAL, false); // CLAY
    public static final Material field_151569_G = new Material(true, false, false, false, EnumPushReaction.DESTROY, false); // WEB

    private final boolean solid;
    private final boolean blocksMovement;
    private final boolean liquid;
    private final boolean replaceable;
    private final EnumPushReaction pushReaction;
    private final boolean translucent;

    private Material(boolean solid, boolean blocksMovement, boolean liquid, boolean replaceable, EnumPushReaction pushReaction,
            boolean translucent) {
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.liquid = liquid;
        this.replaceable = replaceable;
        this.pushReaction = pushReaction;
        this.translucent = translucent;
    }

    /** isLiquid */
    public boolean func_76224_d() {
        return liquid;
    }

    /** isSolid */
    public boolean func_76220_a() {
        return solid;
    }

    /** blocksMovement */
    public boolean func_76230_c() {
        return blocksMovement;
    }

    /** isOpaque: blocks movement and lets no light through (not glass or leaves) */
    public boolean func_76218_k() {
        return blocksMovement && !translucent;
    }

    /** isReplaceable: a block of this material gives way to one placed into it */
    public boolean func_76222_j() {
        return replaceable;
    }

    /** getPushReaction (getMobilityFlag) */
    public EnumPushReaction func_186274_m() {
        return pushReaction;
    }
}
