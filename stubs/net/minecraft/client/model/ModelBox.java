// Stand-in for Minecraft 1.12.2's ModelBox, written from this mod's calls: one box of a part, its
// corners (grown by the inflation), texture offset and mirror flag. No quads are built (no GL).
package net.minecraft.client.model;

public class ModelBox {
    /** posX1, posY1, posZ1 */
    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    /** posX2, posY2, posZ2 */
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;
    public final int texU;
    public final int texV;
    public final boolean mirror;

    public ModelBox(ModelRenderer part, int texU, int texV, float x, float y, float z, int width, int height,
            int depth, float inflate, boolean mirror) {
        this.texU = texU;
        this.texV = texV;
        this.mirror = mirror;
        this.field_78252_a = x - inflate;
        this.field_78250_b = y - inflate;
        this.field_78251_c = z - inflate;
        this.field_78248_d = x + width + inflate;
        this.field_78249_e = y + height + inflate;
        this.field_78246_f = z + depth + inflate;
    }
}
