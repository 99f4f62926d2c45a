// Stand-in for LLibrary's AdvancedModelRenderer, written from this mod's calls: a ModelRenderer with
// a per-axis scale and a default pose it can be put back to. Drawing stays with ModelRenderer (no GL).
package net.ilexiconn.llibrary.client.model.tools;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class AdvancedModelRenderer extends ModelRenderer {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleZ = 1.0F;
    /** Whether the scale also applies to the children when drawn. */
    public boolean scaleChildren;

    public float defaultRotationX;
    public float defaultRotationY;
    public float defaultRotationZ;
    public float defaultPositionX;
    public float defaultPositionY;
    public float defaultPositionZ;
    public float defaultOffsetX;
    public float defaultOffsetY;
    public float defaultOffsetZ;

    public AdvancedModelRenderer(ModelBase model, String name) {
        super(model, name);
    }

    public AdvancedModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        super(model, textureOffsetX, textureOffsetY);
    }

    public AdvancedModelRenderer(ModelBase model) {
        super(model);
    }

    public void setScale(float x, float y, float z) {
        this.scaleX = x;
        this.scaleY = y;
        this.scaleZ = z;
    }

    /** Remembers the current angles, rotation point and offset as the default pose. */
    public void updateDefaultPose() {
        defaultRotationX = field_78795_f;
        defaultRotationY = field_78796_g;
        defaultRotationZ = field_78808_h;
        defaultPositionX = field_78800_c;
        defaultPositionY = field_78797_d;
        defaultPositionZ = field_78798_e;
        defaultOffsetX = field_82906_o;
        defaultOffsetY = field_82908_p;
        defaultOffsetZ = field_82907_q;
    }

    /** Puts the angles, rotation point and offset back to the default pose. */
    public void resetToDefaultPose() {
        field_78795_f = defaultRotationX;
        field_78796_g = defaultRotationY;
        field_78808_h = defaultRotationZ;
        field_78800_c = defaultPositionX;
        field_78797_d = defaultPositionY;
        field_78798_e = defaultPositionZ;
        field_82906_o = defaultOffsetX;
        field_82908_p = defaultOffsetY;
        field_82907_q = defaultOffsetZ;
    }
}
