// Stand-in for Minecraft 1.12.2's RenderItem, written from this mod's calls: the client's item
// renderer, which draws item stacks with their models. Drawing is a no-op (no GL).
package net.minecraft.client.renderer;

public class RenderItem {
}
