// Stand-in for Minecraft 1.12.2's ItemShield, written from this mod's calls: a single-stack shield
// with durability.
package net.minecraft.item;

public class ItemShield extends Item {
    public ItemShield() {
        this.field_77777_bU = 1;
        func_77656_e(336);
    }
}
