// Stand-in for Minecraft 1.12.2's AttributeMap: the attribute map every living entity gets.
package net.minecraft.entity.ai.attributes;

public class AttributeMap extends AbstractAttributeMap {
}
