// Stand-in for Minecraft 1.12.2's BossInfoServer, written from this mod's calls: a boss bar shown to a
// set of players; who sees it, and whether it is visible, are kept for tests to read.
package net.minecraft.world;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class BossInfoServer extends BossInfo {
    private final Set<EntityPlayerMP> players = new LinkedHashSet<>();
    private boolean visible = true;

    public BossInfoServer(ITextComponent name, Color color, Overlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /** addPlayer */
    public void func_186760_a(EntityPlayerMP player) {
        players.add(player);
    }

    /** removePlayer */
    public void func_186761_b(EntityPlayerMP player) {
        players.remove(player);
    }

    /** getPlayers */
    public Collection<EntityPlayerMP> func_186757_c() {
        return Collections.unmodifiableCollection(players);
    }

    /** setVisible */
    public void func_186758_d(boolean visible) {
        this.visible = visible;
    }

    /** isVisible */
    public boolean func_186759_e() {
        return visible;
    }
}
