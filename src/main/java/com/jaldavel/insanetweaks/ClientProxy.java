package com.jaldavel.insanetweaks;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Client-only registrations.
 */
public class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
    }
}
