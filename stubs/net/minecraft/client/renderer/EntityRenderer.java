// Stand-in for Minecraft 1.12.2's EntityRenderer, written from this mod's calls: the world renderer's
// fog switch (no GL; the last value is kept).
package net.minecraft.client.renderer;

public class EntityRenderer {
    public boolean fogBlack;

    /** setupFogColor */
    public void func_191514_d(boolean black) {
        this.fogBlack = black;
    }
}
