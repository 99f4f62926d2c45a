// Stand-in for Minecraft 1.12.2's PlayerAdvancements, written from this mod's calls: one player's
// progress on each advancement; granted criteria are recorded so a test can read what is done.
package net.minecraft.advancements;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class PlayerAdvancements {
    private final EntityPlayerMP player;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(MinecraftServer server, File file, EntityPlayerMP player) {
        this.player = player;
    }

    /** getProgress */
    public AdvancementProgress func_192747_a(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> {
            AdvancementProgress p = new AdvancementProgress();
            p.func_192099_a(a.criteria(), a.requirements());
            return p;
        });
    }

    /** grantCriterion: true when the criterion was newly granted. */
    public boolean func_192750_a(Advancement advancement, String criterion) {
        return func_192747_a(advancement).func_192109_a(criterion);
    }
}
