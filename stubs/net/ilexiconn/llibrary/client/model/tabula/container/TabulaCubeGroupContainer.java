// Stand-in for LLibrary's TabulaCubeGroupContainer, written from this mod's calls: a named folder of
// cubes (and further groups) in a Tabula model.json.
package net.ilexiconn.llibrary.client.model.tabula.container;

import java.util.ArrayList;
import java.util.List;

public class TabulaCubeGroupContainer {
    private String name;
    private List<TabulaCubeContainer> cubes = new ArrayList<>();
    private List<TabulaCubeGroupContainer> cubeGroups = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<TabulaCubeContainer> getCubes() {
        return cubes == null ? new ArrayList<>() : cubes;
    }

    public List<TabulaCubeGroupContainer> getCubeGroups() {
        return cubeGroups == null ? new ArrayList<>() : cubeGroups;
    }
}
