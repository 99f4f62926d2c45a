// Stand-in for Minecraft 1.12.2's EnumAction, written from this mod's calls: the animation an entity
// shows while it uses an item.
package net.minecraft.item;

public enum EnumAction {
    NONE, EAT, DRINK, BLOCK, BOW
}
