// Stand-in for Minecraft 1.12.2's EntityAITasks, written from this mod's calls: a prioritised task
// list (lower number = higher priority), ticked by EntityLiving.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class EntityAITasks {
    /** Starts (and the compatibility of running tasks) are checked on every 3rd tick. */
    private static final int TICK_RATE = 3;

    /** taskEntries. */
    public final Set<EntityAITaskEntry> field_75782_a = new LinkedHashSet<>();
    /** executingTaskEntries. */
    public final Set<EntityAITaskEntry> field_75780_b = new LinkedHashSet<>();
    private int tickCount;

    public EntityAITasks() {
    }

    /** addTask. */
    public void func_75776_a(int priority, EntityAIBase task) {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
    }

    /** removeTask: a running task is reset first. */
    public void func_85156_a(EntityAIBase task) {
        Iterator<EntityAITaskEntry> it = field_75782_a.iterator();
        while (it.hasNext()) {
            EntityAITaskEntry entry = it.next();
            if (entry.field_75733_a == task) {
                if (entry.field_188524_c) {
                    stop(entry);
                }
                it.remove();
            }
        }
    }

    /** onUpdateTasks: one AI tick. */
    public void func_75774_a() {
        if (tickCount++ % TICK_RATE == 0) {
            for (EntityAITaskEntry entry : new ArrayList<>(field_75782_a)) {
                if (!field_75782_a.contains(entry)) {
                    continue;
                }
                if (entry.field_188524_c) {
                    if (!mayRun(entry) || !entry.field_75733_a.func_75253_b()) {
                        stop(entry);
                    }
                } else if (mayRun(entry) && entry.field_75733_a.func_75250_a()) {
                    // Lower-priority running tasks that share a bit give way (mayRun has checked
                    // they are interruptible).
                    for (EntityAITaskEntry other : new ArrayList<>(field_75780_b)) {
                        if (other.field_75731_b > entry.field_75731_b && conflicts(entry, other)) {
                            stop(other);
                        }
                    }
                    entry.field_188524_c = true;
                    field_75780_b.add(entry);
                    entry.field_75733_a.func_75249_e();
                }
            }
        } else {
            for (EntityAITaskEntry entry : new ArrayList<>(field_75780_b)) {
                if (entry.field_188524_c && !entry.field_75733_a.func_75253_b()) {
                    stop(entry);
                }
            }
        }
        for (EntityAITaskEntry entry : new ArrayList<>(field_75780_b)) {
            if (entry.field_188524_c) {
                entry.field_75733_a.func_75246_d();
            }
        }
    }

    /** No running task of higher or equal priority shares a bit, no lower one that cannot be interrupted does. */
    private boolean mayRun(EntityAITaskEntry entry) {
        for (EntityAITaskEntry other : field_75780_b) {
            if (other == entry || !conflicts(entry, other)) {
                continue;
            }
            if (other.field_75731_b <= entry.field_75731_b || !other.field_75733_a.func_75252_g()) {
                return false;
            }
        }
        return true;
    }

    private static boolean conflicts(EntityAITaskEntry a, EntityAITaskEntry b) {
        return (a.field_75733_a.func_75247_h() & b.field_75733_a.func_75247_h()) != 0;
    }

    private void stop(EntityAITaskEntry entry) {
        entry.field_188524_c = false;
        field_75780_b.remove(entry);
        entry.field_75733_a.func_75251_c();
    }

    public class EntityAITaskEntry {
        /** action. */
        public final EntityAIBase field_75733_a;
        /** priority. */
        public final int field_75731_b;
        /** using: the task is running. */
        public boolean field_188524_c;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
