// Stand-in for Minecraft 1.12.2's DataParameter: the key of one synced entity value, an id per class
// hierarchy and a serializer.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final DataSerializer<T> serializer;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    /** getId. */
    public int func_187155_a() {
        return id;
    }

    /** getSerializer. */
    public DataSerializer<T> func_187156_b() {
        return serializer;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataParameter && ((DataParameter<?>) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
