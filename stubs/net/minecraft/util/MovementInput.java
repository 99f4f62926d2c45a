// Stand-in for Minecraft 1.12.2's MovementInput, written from this mod's calls: the client player's
// walking input for this tick. The base input reads no keys; a test (or a subclass) sets the fields.
package net.minecraft.util;

public class MovementInput {
    /** moveStrafe */
    public float field_78902_a;
    /** moveForward */
    public float field_192832_b;
    /** jump */
    public boolean field_78901_c;
    /** sneak */
    public boolean field_78899_d;

    /** updatePlayerMoveState: reads the keys; the base input has none. */
    public void func_78898_a() {
    }
}
