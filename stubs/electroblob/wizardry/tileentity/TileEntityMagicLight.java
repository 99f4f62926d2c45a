// Stand-in for Electroblob's Wizardry's TileEntityMagicLight, written from this mod's calls: the magic
// light's timer, 600 ticks unless set otherwise.
package electroblob.wizardry.tileentity;

public class TileEntityMagicLight extends TileEntityTimer {
    public TileEntityMagicLight() {
        super(600);
    }
}
