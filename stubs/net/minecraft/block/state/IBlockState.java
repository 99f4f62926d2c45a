// Stand-in for Minecraft 1.12.2's IBlockState (with the IBlockProperties it extends), written from this
// mod's calls: one combination of a block's property values. States are shared instances.
package net.minecraft.block.state;

import java.util.Collection;
import java.util.List;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
    /** getBlock */
    Block func_177230_c();

    /** getPropertyKeys */
    Collection<IProperty<?>> func_177227_a();

    /** getProperties */
    ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

    /** getValue; throws if the block has no such property */
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** withProperty: the shared state with this one value changed */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    /** cycleProperty: the state with the next allowed value, wrapping round */
    <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);

    /** getMaterial */
    default Material func_185904_a() {
        return func_177230_c().func_149688_o(this);
    }

    /** getBlockHardness: -1 for an unbreakable block */
    default float func_185887_b(World world, BlockPos pos) {
        return func_177230_c().func_176195_g(this, world, pos);
    }

    /** isOpaqueCube */
    default boolean func_185914_p() {
        return func_177230_c().func_149662_c(this);
    }

    /** isFullCube */
    default boolean func_185917_h() {
        return func_177230_c().func_149686_d(this);
    }

    /** getBoundingBox, relative to the block's corner */
    default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) {
        return func_177230_c().func_185496_a(this, world, pos);
    }

    /** getCollisionBoundingBox, relative to the block's corner; Block.NULL_AABB (null) when there is none */
    default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) {
        return func_177230_c().func_180646_a(this, world, pos);
    }

    /** addCollisionBoxToList */
    default void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean isActualState) {
        func_177230_c().func_185477_a(this, world, pos, entityBox, boxes, entity, isActualState);
    }

    /** Forge: whether the given face is solid (e.g. something can stand on its top) */
    default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
        return func_177230_c().isSideSolid(this, world, pos, side);
    }

    /** getBlockFaceShape */
    default BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing) {
        return func_177230_c().func_193383_a(world, this, pos, facing);
    }
}
