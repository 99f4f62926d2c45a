// Stand-in for Electroblob's Wizardry's WizardryPacketHandler, written from this mod's calls: Wizardry's
// network channel "ebwizardry", with the arcane lock sync registered for the client side.
package electroblob.wizardry.packet;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class WizardryPacketHandler {
    public static final SimpleNetworkWrapper net = NetworkRegistry.INSTANCE.newSimpleChannel("ebwizardry");

    static {
        net.registerMessage(PacketSyncArcaneLock.class, PacketSyncArcaneLock.Message.class, 0, Side.CLIENT);
    }

    private WizardryPacketHandler() {
    }
}
