/*
 * Provides a pre-initialization hook whose default body does nothing.
 */
package com.jaldavel.insanetweaks;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {
    public void preInit(FMLPreInitializationEvent event) {
    }
}
