// Stand-in for Forge 1.12.2's LivingDestroyBlockEvent: a mob is about to break a block; canceling stops it.
package net.minecraftforge.event.entity.living;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingDestroyBlockEvent extends LivingEvent {
    private final BlockPos pos;
    private final IBlockState state;

    public LivingDestroyBlockEvent(EntityLivingBase entity, BlockPos pos, IBlockState state) {
        super(entity);
        this.pos = pos;
        this.state = state;
    }

    public BlockPos getPos() {
        return pos;
    }

    public IBlockState getState() {
        return state;
    }
}
