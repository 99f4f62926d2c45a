// Stand-in for LLibrary's TabulaModelContainer, written from this mod's calls: the model.json of a
// Tabula .tbl as Gson reads it (texture size, root cubes and cube groups).
package net.ilexiconn.llibrary.client.model.tabula.container;

import java.util.ArrayList;
import java.util.List;

public class TabulaModelContainer {
    private String modelName;
    private int textureWidth = 64;
    private int textureHeight = 32;
    private List<TabulaCubeContainer> cubes = new ArrayList<>();
    private List<TabulaCubeGroupContainer> cubeGroups = new ArrayList<>();

    public String getName() {
        return modelName;
    }

    public int getTextureWidth() {
        return textureWidth;
    }

    public int getTextureHeight() {
        return textureHeight;
    }

    public List<TabulaCubeContainer> getCubes() {
        return cubes == null ? new ArrayList<>() : cubes;
    }

    public List<TabulaCubeGroupContainer> getCubeGroups() {
        return cubeGroups == null ? new ArrayList<>() : cubeGroups;
    }
}
