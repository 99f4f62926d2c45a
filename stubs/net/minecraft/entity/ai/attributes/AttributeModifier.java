// Stand-in for Minecraft 1.12.2's AttributeModifier, written from this mod's calls. Operation 0 adds to the
// base, 1 adds base * amount, 2 multiplies the running total by (1 + amount).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double amount;
    private final int operation;
    private final String name;
    private final UUID id;
    private boolean isSaved = true;

    public AttributeModifier(String name, double amount, int operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        // A null name throws IllegalArgumentException here, where Minecraft's check throws
        // NullPointerException.
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Modifier name cannot be empty");
        }
        if (operation < 0 || operation > 2) {
            throw new IllegalArgumentException("Invalid operation " + operation);
        }
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    /** getID. */
    public UUID func_111167_a() {
        return id;
    }

    /** getName. */
    public String func_111166_b() {
        return name;
    }

    /** getOperation. */
    public int func_111169_c() {
        return operation;
    }

    /** getAmount. */
    public double func_111164_d() {
        return amount;
    }

    /** isSaved: written with the entity's attributes. */
    public boolean func_111165_e() {
        return isSaved;
    }

    /** setSaved. */
    public AttributeModifier func_111168_a(boolean saved) {
        this.isSaved = saved;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AttributeModifier && id.equals(((AttributeModifier) o).id);
    }

    @Override
    public int hashCode() {
        // A null id throws here, while Minecraft's hashCode gives 0 for it.
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Minecraft's text also shows the saved flag.
        return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
    }
}
