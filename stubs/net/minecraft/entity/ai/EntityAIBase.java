// Stand-in for Minecraft 1.12.2's EntityAIBase, written from this mod's calls: one AI task, run by
// EntityAITasks. Tasks sharing a mutex bit do not run together.
package net.minecraft.entity.ai;

public abstract class EntityAIBase {
    private int mutexBits;

    /** shouldExecute: may the task start now? */
    public abstract boolean func_75250_a();

    /** shouldContinueExecuting: by default, as long as it could start. */
    public boolean func_75253_b() {
        return func_75250_a();
    }

    /** isInterruptible: may a higher-priority task with a shared mutex bit stop it? */
    public boolean func_75252_g() {
        return true;
    }

    /** startExecuting. */
    public void func_75249_e() {
    }

    /** resetTask: the task stopped. */
    public void func_75251_c() {
    }

    /** updateTask: one tick while running. */
    public void func_75246_d() {
    }

    /** setMutexBits. */
    public void func_75248_a(int bits) {
        this.mutexBits = bits;
    }

    /** getMutexBits. */
    public int func_75247_h() {
        return mutexBits;
    }
}
