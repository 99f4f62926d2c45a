// Stand-in for Minecraft 1.12.2's LootContext, written from this mod's calls: what a loot roll knows
// (world, luck, looted entity, player, damage source), and the tables being rolled (against loops).
package net.minecraft.world.storage.loot;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

public class LootContext {
    private final float luck;
    private final LootTableManager manager;
    private final Entity lootedEntity;
    private final EntityPlayer player;
    private final DamageSource damageSource;
    private final Set<LootTable> rolling = new HashSet<>();

    public LootContext(float luck, WorldServer world, LootTableManager manager, Entity lootedEntity, EntityPlayer player,
            DamageSource damageSource) {
        this.luck = luck;
        this.manager = manager;
        this.lootedEntity = lootedEntity;
        this.player = player;
        this.damageSource = damageSource;
    }

    /** getLuck */
    public float func_186491_f() {
        return luck;
    }

    /** getLootTableManager */
    public LootTableManager func_186497_e() {
        return manager;
    }

    /** getLootedEntity */
    public Entity func_186493_a() {
        return lootedEntity;
    }

    /** getKillerPlayer */
    public Entity func_186495_b() {
        return player;
    }

    /** getKiller: the true source of the damage. */
    public Entity func_186492_c() {
        return damageSource == null ? null : damageSource.func_76346_g();
    }

    /** addLootTable: false when the table is already being rolled. */
    public boolean func_186496_a(LootTable table) {
        return rolling.add(table);
    }

    /** removeLootTable */
    public void func_186490_b(LootTable table) {
        rolling.remove(table);
    }

    public static class Builder {
        private final WorldServer world;
        private float luck;
        private Entity lootedEntity;
        private EntityPlayer player;
        private DamageSource damageSource;

        public Builder(WorldServer world) {
            this.world = world;
        }

        /** withLuck */
        public Builder func_186469_a(float luck) {
            this.luck = luck;
            return this;
        }

        /** withPlayer */
        public Builder func_186470_a(EntityPlayer player) {
            this.player = player;
            return this;
        }

        /** withLootedEntity */
        public Builder func_186472_a(Entity entity) {
            this.lootedEntity = entity;
            return this;
        }

        /** withDamageSource */
        public Builder func_186473_a(DamageSource source) {
            this.damageSource = source;
            return this;
        }

        /** build */
        public LootContext func_186471_a() {
            return new LootContext(luck, world, world.func_184146_ak(), lootedEntity, player, damageSource);
        }
    }
}
