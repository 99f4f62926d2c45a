// Stand-in for Minecraft 1.12.2's EntityEquipmentSlot, written from this mod's calls: the two hands
// and four armour slots, each with its type, its index within the type and its overall index.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"),
    OFFHAND(Type.HAND, 1, 5, "offhand"),
    FEET(Type.ARMOR, 0, 1, "feet"),
    LEGS(Type.ARMOR, 1, 2, "legs"),
    CHEST(Type.ARMOR, 2, 3, "chest"),
    HEAD(Type.ARMOR, 3, 4, "head");

    private final Type slotType;
    private final int index;
    private final int slotIndex;
    private final String name;

    EntityEquipmentSlot(Type slotType, int index, int slotIndex, String name) {
        this.slotType = slotType;
        this.index = index;
        this.slotIndex = slotIndex;
        this.name = name;
    }

    public Type func_188453_a() {
        return slotType;
    }

    /** getIndex: within the type (hands 0-1, armour feet 0 to head 3). */
    public int func_188454_b() {
        return index;
    }

    /** getSlotIndex: over all six slots. */
    public int func_188452_c() {
        return slotIndex;
    }

    public String func_188450_d() {
        return name;
    }

    public static EntityEquipmentSlot func_188451_a(String name) {
        for (EntityEquipmentSlot slot : values()) {
            if (slot.name.equals(name)) {
                return slot;
            }
        }
        throw new IllegalArgumentException("Invalid slot '" + name + "'");
    }

    public enum Type {
        HAND,
        ARMOR
    }
}
