// Stand-in for Ice and Fire's IceAndFire mod class, written from this mod's calls: only its proxy.
package com.github.alexthe666.iceandfire;

public class IceAndFire {
    public static final String MODID = "iceandfire";
    public static CommonProxy PROXY = new CommonProxy();
}
