// Stand-in for Forge 1.12.2's FMLInitializationEvent, the lifecycle event the host example hands to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
