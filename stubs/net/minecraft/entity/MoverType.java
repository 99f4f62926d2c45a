// Stand-in for Minecraft 1.12.2's MoverType: what caused an entity's move.
package net.minecraft.entity;

public enum MoverType {
    SELF
}
