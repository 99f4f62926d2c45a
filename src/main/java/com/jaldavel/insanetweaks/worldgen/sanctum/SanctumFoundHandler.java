/*
 * Checks each server-side player periodically against the dimension's SanctumWorldData. Being
 * within MARGIN of any Sanctum grants FOUND once, and being near an uncleared one sends a title,
 * subtitle and chat warning. The warnings are throttled per player by the wall-clock cooldown kept
 * in LAST_WARNING. The advancement and the warning are decided independently, so both can happen
 * on the same check.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketTitle;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SanctumFoundHandler {

    private static final int INTERVAL = 40;
    private static final int MARGIN = 8;
    /** ten minutes between warnings while a player remains near an uncleared Sanctum */
    private static final long WARN_COOLDOWN_MS = 10L * 60L * 1000L;
    /**
     * Last warning time in epoch milliseconds per player UUID; it is written only when a warning
     * is actually sent.
     */
    private static final Map<UUID, Long> LAST_WARNING = new HashMap<>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both START and END phases; keeping only END runs the checks once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof EntityPlayerMP)) return;
        if (event.player.field_70173_aa % INTERVAL != 0) return;

        EntityPlayerMP player = (EntityPlayerMP) event.player;
        if (!SanctumPlacement.dimensionAllowed(player.field_70170_p)) return;

        // Flooring before the cast keeps negative positions in the right block: -0.5 becomes -1,
        // where a plain cast would give 0.
        int x = (int) Math.floor(player.field_70165_t);
        int z = (int) Math.floor(player.field_70161_v);
        SanctumWorldData data = SanctumWorldData.get(player.field_70170_p);

        if (!SanctumAdvancements.has(player, SanctumAdvancements.FOUND)
                && data.nearSanctum(x, z, MARGIN)) {
            SanctumAdvancements.grant(player, SanctumAdvancements.FOUND);
        }

        if (data.nearUnclearedSanctum(x, z, MARGIN)) {
            warn(player);
        }
    }

    private static void warn(EntityPlayerMP player) {
        long now = System.currentTimeMillis();
        Long last = LAST_WARNING.get(player.func_110124_au());
        // A player warned at time t is skipped at t plus nine minutes and warned again at the
        // first check from t plus ten minutes on.
        if (last != null && now - last < WARN_COOLDOWN_MS) return;
        LAST_WARNING.put(player.func_110124_au(), now);

        ITextComponent title = new TextComponentTranslation("msg.insanetweaks.sanctum.beware.title");
        title.func_150256_b().func_150238_a(TextFormatting.DARK_RED).func_150227_a(true);

        ITextComponent subtitle = new TextComponentTranslation("msg.insanetweaks.sanctum.beware.subtitle");
        subtitle.func_150256_b().func_150238_a(TextFormatting.RED);

        player.field_71135_a.func_147359_a(new SPacketTitle(10, 80, 20));
        player.field_71135_a.func_147359_a(new SPacketTitle(SPacketTitle.Type.SUBTITLE, subtitle));
        player.field_71135_a.func_147359_a(new SPacketTitle(SPacketTitle.Type.TITLE, title));

        ITextComponent chat = new TextComponentTranslation("msg.insanetweaks.sanctum.beware.chat");
        chat.func_150256_b().func_150238_a(TextFormatting.DARK_PURPLE);
        player.func_145747_a(chat);
    }
}
