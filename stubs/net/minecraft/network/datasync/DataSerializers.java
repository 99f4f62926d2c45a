// Stand-in for Minecraft 1.12.2's DataSerializers, written from this mod's calls: the value types a
// DataParameter can carry.
package net.minecraft.network.datasync;

public class DataSerializers {
    private static final class Type<T> implements DataSerializer<T> {
        private final String name;

        Type(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** BYTE. */
    public static final DataSerializer<Byte> field_187191_a = new Type<>("byte");
    /** VARINT. */
    public static final DataSerializer<Integer> field_187192_b = new Type<>("varint");
    /** FLOAT. */
    public static final DataSerializer<Float> field_187193_c = new Type<>("float");
    /** STRING. */
    public static final DataSerializer<String> field_187194_d = new Type<>("string");
    /** BOOLEAN. */
    public static final DataSerializer<Boolean> field_187198_h = new Type<>("boolean");
}
