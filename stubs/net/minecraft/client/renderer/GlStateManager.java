// Stand-in for Minecraft 1.12.2's GlStateManager, written from this mod's calls. No GL is called: each
// call only updates the state a test can read (matrix depth, colour, blend, depth mask, lighting, cull).
package net.minecraft.client.renderer;

public class GlStateManager {
    /** Matrices pushed and not yet popped. */
    public static int matrixDepth;
    /** The current colour, r g b a. */
    public static final float[] COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    public static boolean blend;
    public static boolean depthMask = true;
    public static boolean lighting = true;
    public static boolean cull = true;

    public enum SourceFactor {
        ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, DST_ALPHA, ONE_MINUS_DST_ALPHA, SRC_COLOR, ONE_MINUS_SRC_COLOR,
        DST_COLOR, ONE_MINUS_DST_COLOR
    }

    public enum DestFactor {
        ONE, ZERO, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, DST_ALPHA, ONE_MINUS_DST_ALPHA, SRC_COLOR, ONE_MINUS_SRC_COLOR,
        DST_COLOR, ONE_MINUS_DST_COLOR
    }

    /** pushMatrix */
    public static void func_179094_E() {
        matrixDepth++;
    }

    /** popMatrix */
    public static void func_179121_F() {
        if (matrixDepth <= 0) {
            throw new IllegalStateException("popMatrix with no matrix pushed");
        }
        matrixDepth--;
    }

    /** translate (floats) */
    public static void func_179109_b(float x, float y, float z) {
    }

    /** translate (doubles) */
    public static void func_179137_b(double x, double y, double z) {
    }

    /** rotate (degrees about an axis) */
    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    /** scale */
    public static void func_179152_a(float x, float y, float z) {
    }

    /** color */
    public static void func_179131_c(float r, float g, float b, float a) {
        COLOR[0] = r;
        COLOR[1] = g;
        COLOR[2] = b;
        COLOR[3] = a;
    }

    /** enableBlend */
    public static void func_179147_l() {
        blend = true;
    }

    /** disableBlend */
    public static void func_179084_k() {
        blend = false;
    }

    /** blendFunc */
    public static void func_187401_a(SourceFactor src, DestFactor dst) {
    }

    /** depthMask */
    public static void func_179132_a(boolean flag) {
        depthMask = flag;
    }

    /** enableLighting */
    public static void func_179145_e() {
        lighting = true;
    }

    /** disableLighting */
    public static void func_179140_f() {
        lighting = false;
    }

    /** enableCull */
    public static void func_179089_o() {
        cull = true;
    }

    /** disableCull */
    public static void func_179129_p() {
        cull = false;
    }

    /** alphaFunc */
    public static void func_179092_a(int func, float ref) {
    }
}
