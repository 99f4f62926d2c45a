// Stand-in for Minecraft 1.12.2's TextureAtlasSprite, written from this mod's calls: a named 16x16 icon
// and the part of the atlas (u, v from 0 to 1) it was stitched to.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;
    private float minU;
    private float maxU;
    private float minV;
    private float maxV;

    protected TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    /** initSprite: places the icon at (originX, originY) on an atlas of inX by inY pixels. */
    public void func_110971_a(int inX, int inY, int originX, int originY, boolean rotated) {
        this.minU = (float) originX / inX;
        this.maxU = (float) (originX + 16) / inX;
        this.minV = (float) originY / inY;
        this.maxV = (float) (originY + 16) / inY;
    }

    /** getIconName */
    public String func_94215_i() {
        return iconName;
    }

    /** getMinU */
    public float func_94209_e() {
        return minU;
    }

    /** getMaxU */
    public float func_94212_f() {
        return maxU;
    }

    /** getMinV */
    public float func_94206_g() {
        return minV;
    }

    /** getMaxV */
    public float func_94210_h() {
        return maxV;
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite{'" + iconName + "', u " + minU + "-" + maxU + ", v " + minV + "-" + maxV + "}";
    }
}
