// Stand-in for Forge 1.12.2's FMLPreInitializationEvent, the lifecycle event the host example hands to @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
