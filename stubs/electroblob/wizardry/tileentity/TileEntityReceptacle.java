// Stand-in for Electroblob's Wizardry's TileEntityReceptacle, written from this mod's calls: the element
// a receptacle holds (null: empty), saved as its ordinal.
package electroblob.wizardry.tileentity;

import javax.annotation.Nullable;

import electroblob.wizardry.constants.Element;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Keeps the element as its ordinal under "Element", writing -1 when empty; any missing or
 * out-of-range number reads back as empty.
 */
public class TileEntityReceptacle extends TileEntity {
    private Element element;

    public TileEntityReceptacle() {
    }

    public TileEntityReceptacle(@Nullable Element element) {
        this.element = element;
    }

    @Nullable
    public Element getElement() {
        return element;
    }

    public void setElement(@Nullable Element element) {
        this.element = element;
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        int id = tag.func_150297_b("Element", 99) ? tag.func_74762_e("Element") : -1;
        Element[] all = Element.values();
        element = id >= 0 && id < all.length ? all[id] : null;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74768_a("Element", element == null ? -1 : element.ordinal());
        return tag;
    }
}
