// Stand-in for Minecraft 1.12.2's IAttributeInstance, written from this mod's calls: one attribute of one
// entity, a base value plus modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

public interface IAttributeInstance {
    /** getAttribute. */
    IAttribute func_111123_a();

    /** getBaseValue. */
    double func_111125_b();

    /** setBaseValue. */
    void func_111128_a(double value);

    /** getModifiers. */
    Collection<AttributeModifier> func_111122_c();

    /** getModifier by id, or null. */
    AttributeModifier func_111127_a(UUID id);

    /** hasModifier. */
    boolean func_180374_a(AttributeModifier modifier);

    /** applyModifier: throws if a modifier with the same id is already applied. */
    void func_111121_a(AttributeModifier modifier);

    /** removeModifier. */
    void func_111124_b(AttributeModifier modifier);

    /** removeModifier by id. */
    void func_188479_b(UUID id);

    /** getAttributeValue: base and modifiers, clamped by the attribute. */
    double func_111126_e();
}
