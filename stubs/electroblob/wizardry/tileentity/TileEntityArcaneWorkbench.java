// Stand-in for Electroblob's Wizardry's TileEntityArcaneWorkbench, written from this mod's calls: the
// workbench's tile entity (the mod seals it with tile data); its wand-editing inventory is not used.
package electroblob.wizardry.tileentity;

import net.minecraft.tileentity.TileEntity;

public class TileEntityArcaneWorkbench extends TileEntity {
}
