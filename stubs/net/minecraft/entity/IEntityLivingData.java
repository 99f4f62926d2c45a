// Stand-in for Minecraft 1.12.2's IEntityLivingData: data a mob's onInitialSpawn passes on to the next one.
package net.minecraft.entity;

public interface IEntityLivingData {
}
