// Stand-in for Minecraft 1.12.2's EntityPlayerMP, written from this mod's calls: the server's player, with
// a connection, a game type and advancements. The constructor takes the world and the player's name (the
// real one takes the server, WorldServer, GameProfile and PlayerInteractionManager).
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    /** connection. */
    public NetHandlerPlayServer field_71135_a;
    private GameType gameType = GameType.SURVIVAL;
    private PlayerAdvancements ownAdvancements;

    public EntityPlayerMP(World world, String name) {
        super(world, name);
        this.field_71135_a = new NetHandlerPlayServer(this);
    }

    /** setGameType: the mode and the capabilities that go with it. */
    public void func_71033_a(GameType type) {
        gameType = type;
        PlayerCapabilities caps = field_71075_bZ;
        caps.field_75098_d = type == GameType.CREATIVE;
        caps.field_75101_c = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        caps.field_75102_a = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        caps.field_75100_b = type == GameType.SPECTATOR;
        caps.field_75099_e = type == GameType.SURVIVAL || type == GameType.CREATIVE;
    }

    @Override
    public boolean func_175149_v() {
        return gameType == GameType.SPECTATOR;
    }

    @Override
    public boolean func_184812_l_() {
        return gameType == GameType.CREATIVE;
    }

    /** getAdvancements: the server's record for this player (a private one on a world without a server). */
    public PlayerAdvancements func_192039_O() {
        MinecraftServer server = func_184102_h();
        if (server != null) {
            return server.func_184103_al().func_192054_h(this);
        }
        if (ownAdvancements == null) {
            ownAdvancements = new PlayerAdvancements(null, null, this);
        }
        return ownAdvancements;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("playerGameType", gameType.ordinal());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.func_150297_b("playerGameType", 99)) {
            func_71033_a(GameType.values()[compound.func_74762_e("playerGameType")]);
        }
    }
}
