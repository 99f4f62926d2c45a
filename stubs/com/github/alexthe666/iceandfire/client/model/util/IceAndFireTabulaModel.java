// Stand-in for Ice and Fire's IceAndFireTabulaModel, written from this mod's calls: builds a Tabula
// model's cubes into AdvancedModelRenderers (named, with their default pose) and, on each draw, resets
// them to that pose and lets the animator pose them. Drawing itself is ModelRenderer's (no GL).
package com.github.alexthe666.iceandfire.client.model.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.ilexiconn.llibrary.client.model.tabula.container.TabulaCubeContainer;
import net.ilexiconn.llibrary.client.model.tabula.container.TabulaCubeGroupContainer;
import net.ilexiconn.llibrary.client.model.tabula.container.TabulaModelContainer;
import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

/**
 * The constructor makes every top-level cube and every cube in a group, at any depth, a root box,
 * builds each cube's children under it, and records default poses before calling the animator's
 * init once; each render resets the pose, runs the animator, then draws the roots.
 */
public class IceAndFireTabulaModel extends ModelBase {
    /** The model's cubes by name (the first cube of a name wins), in file order. */
    protected final Map<String, AdvancedModelRenderer> cubes = new LinkedHashMap<>();
    protected final List<AdvancedModelRenderer> rootBoxes = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    protected final IIceAndFireTabulaModelAnimator tabulaAnimator;

    public IceAndFireTabulaModel(TabulaModelContainer container) {
        this(container, null);
    }

    public IceAndFireTabulaModel(TabulaModelContainer container, IIceAndFireTabulaModelAnimator<?> tabulaAnimator) {
        this.field_78090_t = container.getTextureWidth();
        this.field_78089_u = container.getTextureHeight();
        this.tabulaAnimator = tabulaAnimator;
        for (TabulaCubeContainer cube : container.getCubes()) {
            rootBoxes.add(build(cube));
        }
        for (TabulaCubeGroupContainer group : container.getCubeGroups()) {
            addGroup(group);
        }
        if (tabulaAnimator != null) {
            tabulaAnimator.init(this);
        }
    }

    private void addGroup(TabulaCubeGroupContainer group) {
        for (TabulaCubeContainer cube : group.getCubes()) {
            rootBoxes.add(build(cube));
        }
        for (TabulaCubeGroupContainer inner : group.getCubeGroups()) {
            addGroup(inner);
        }
    }

    private AdvancedModelRenderer build(TabulaCubeContainer c) {
        AdvancedModelRenderer cube = new AdvancedModelRenderer(this, c.getName());
        int[] tx = c.getTextureOffset();
        cube.func_78784_a(tx[0], tx[1]);
        cube.field_78809_i = c.isTextureMirrorEnabled();
        double[] off = c.getOffset();
        int[] size = c.getDimensions();
        cube.func_78790_a((float) off[0], (float) off[1], (float) off[2], size[0], size[1], size[2], (float) c.getMCScale());
        double[] pos = c.getPosition();
        cube.func_78793_a((float) pos[0], (float) pos[1], (float) pos[2]);
        double[] rot = c.getRotation();
        cube.field_78795_f = (float) Math.toRadians(rot[0]);
        cube.field_78796_g = (float) Math.toRadians(rot[1]);
        cube.field_78808_h = (float) Math.toRadians(rot[2]);
        double[] scale = c.getScale();
        cube.setScale((float) scale[0], (float) scale[1], (float) scale[2]);
        cube.field_78807_k = c.isHidden();
        if (c.getName() != null) {
            // A cube whose name is null or already taken stays out of the map, so getCube never
            // finds it and the reset never restores its pose.
            cubes.putIfAbsent(c.getName(), cube);
        }
        for (TabulaCubeContainer child : c.getChildren()) {
            cube.func_78792_a(build(child));
        }
        cube.updateDefaultPose();
        return cube;
    }

    /** The cube of that name, or null. */
    public AdvancedModelRenderer getCube(String name) {
        return cubes.get(name);
    }

    public Map<String, AdvancedModelRenderer> getCubes() {
        return cubes;
    }

    /** Puts every cube read from the model back to its default pose (cubes grafted on later keep theirs). */
    public void resetToDefaultPose() {
        for (AdvancedModelRenderer cube : cubes.values()) {
            cube.resetToDefaultPose();
        }
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        for (AdvancedModelRenderer root : rootBoxes) {
            root.func_78785_a(scale);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, Entity entity) {
        resetToDefaultPose();
        if (tabulaAnimator != null) {
            tabulaAnimator.setRotationAngles(this, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }
}
