// Stand-in for Forge 1.12.2's RenderPlayerEvent, written from this mod's calls: posted around the
// drawing of a player (Pre is cancelable). The player renderer only draws and is not stood in for, so
// the event carries the player only.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public abstract class RenderPlayerEvent extends PlayerEvent {
    public RenderPlayerEvent(EntityPlayer player) {
        super(player);
    }

    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player) {
            super(player);
        }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(EntityPlayer player) {
            super(player);
        }
    }
}
