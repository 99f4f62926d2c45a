// Stand-in for LLibrary's TabulaCubeContainer, written from this mod's calls: one cube of a Tabula
// model.json - name, box size and offset, rotation point ("position"), angles in degrees, scale,
// texture offset and mirror, inflation ("mcScale"), hidden flag, and child cubes.
package net.ilexiconn.llibrary.client.model.tabula.container;

import java.util.ArrayList;
import java.util.List;

public class TabulaCubeContainer {
    private String name;
    private int[] dimensions = {1, 1, 1};
    private double[] position = {0, 0, 0};
    private double[] offset = {0, 0, 0};
    private double[] rotation = {0, 0, 0};
    private double[] scale = {1, 1, 1};
    private int[] txOffset = {0, 0};
    private boolean txMirror;
    private double mcScale;
    private boolean hidden;
    private List<TabulaCubeContainer> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public int[] getDimensions() {
        return dimensions;
    }

    public double[] getPosition() {
        return position;
    }

    public double[] getOffset() {
        return offset;
    }

    public double[] getRotation() {
        return rotation;
    }

    public double[] getScale() {
        return scale;
    }

    public int[] getTextureOffset() {
        return txOffset;
    }

    public boolean isTextureMirrorEnabled() {
        return txMirror;
    }

    public double getMCScale() {
        return mcScale;
    }

    public boolean isHidden() {
        return hidden;
    }

    public List<TabulaCubeContainer> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }
}
