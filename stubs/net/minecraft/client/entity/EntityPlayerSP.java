// Stand-in for Minecraft 1.12.2's EntityPlayerSP, written from this mod's calls: the client's own player.
// Each living tick it reads its movement input, posts Forge's InputUpdateEvent with it, then walks,
// strafes, jumps and sneaks as the (possibly changed) input says. The constructor takes a name in place
// of the game's connection objects; its game type is a plain field the host or a test sets.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovementInput;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class EntityPlayerSP extends EntityPlayer {
    /** movementInput */
    public MovementInput field_71158_b = new MovementInput();
    public GameType gameType = GameType.SURVIVAL;

    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    @Override
    public boolean func_175149_v() {
        return gameType == GameType.SPECTATOR;
    }

    @Override
    public boolean func_184812_l_() {
        return gameType == GameType.CREATIVE;
    }

    /** onLivingUpdate: reads the input and lets Forge's handlers change it before the move. */
    @Override
    public void func_70636_d() {
        field_71158_b.func_78898_a();
        MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(this, field_71158_b));
        super.func_70636_d();
    }

    /** isServerWorld: the client moves its own player. */
    @Override
    public boolean func_70613_aW() {
        return true;
    }

    /** updateEntityActionState: the walking input comes from the movement input. */
    @Override
    protected void func_70626_be() {
        super.func_70626_be();
        field_70702_br = field_71158_b.field_78902_a;
        field_191988_bg = field_71158_b.field_192832_b;
        field_70703_bu = field_71158_b.field_78901_c;
    }

    /** isSneaking */
    @Override
    public boolean func_70093_af() {
        return field_71158_b != null && field_71158_b.field_78899_d;
    }
}
