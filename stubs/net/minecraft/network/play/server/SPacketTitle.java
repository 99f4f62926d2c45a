// Stand-in for Minecraft 1.12.2's SPacketTitle: a title, subtitle or timing sent to a player's screen.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.text.ITextComponent;

public class SPacketTitle implements Packet<Object> {
    public enum Type {
        TITLE, SUBTITLE, TIMES
    }

    public final Type type;
    public final ITextComponent message;

    public SPacketTitle(Type type, ITextComponent message) {
        this.type = type;
        this.message = message;
    }

    public SPacketTitle(int fadeIn, int stay, int fadeOut) {
        this.type = Type.TIMES;
        this.message = null;
    }
}
