// Stand-in for Minecraft 1.12.2's PlayerCapabilities: what a player's game mode allows.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** disableDamage. */
    public boolean field_75102_a;
    /** isFlying. */
    public boolean field_75100_b;
    /** allowFlying. */
    public boolean field_75101_c;
    /** isCreativeMode. */
    public boolean field_75098_d;
    /** allowEdit: may place and break blocks. */
    public boolean field_75099_e = true;
}
