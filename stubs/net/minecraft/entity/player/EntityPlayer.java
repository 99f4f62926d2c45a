// Stand-in for Minecraft 1.12.2's EntityPlayer, written from this mod's calls: a player with an inventory
// (36 main + 4 armour + offhand), capabilities, experience levels, a plain melee attack from the
// attack-damage attribute, Forge's openGui, and the chat and action-bar messages it was sent, recorded in
// order so a test can read them. The constructor takes the player's name in place of a GameProfile.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
    /** inventory. */
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** capabilities. */
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** openContainer: the container of the GUI the player has open on the server, or null. */
    public Container field_71070_bA;
    /** Stand-in record: the client screen Forge's openGui opened on a client world, or null. */
    public Object openScreen;
    /** experienceLevel, experienceTotal, experience (progress to the next level). */
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;
    private final String name;
    private final List<ITextComponent> chatMessages = new ArrayList<>();
    private final List<ITextComponent> statusMessages = new ArrayList<>();

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** isSpectator. */
    public abstract boolean func_175149_v();

    /** isCreative. */
    public abstract boolean func_184812_l_();

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188792_h);
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public float func_70047_e() {
        return func_70093_af() ? 1.54F : 1.62F;
    }

    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }

    /** getLuck. */
    public float func_184817_da() {
        return (float) func_110148_a(SharedMonsterAttributes.field_188792_h).func_111126_e();
    }

    // --- messages ---------------------------------------------------------------------------

    /** sendMessage: recorded as a chat message. */
    @Override
    public void func_145747_a(ITextComponent message) {
        chatMessages.add(message);
    }

    /** sendStatusMessage: to the action bar, or to chat when actionBar is false. */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        (actionBar ? statusMessages : chatMessages).add(message);
    }

    /** Stand-in record: the chat messages sent to this player, oldest first. */
    public List<ITextComponent> getChatMessages() {
        return chatMessages;
    }

    /** Stand-in record: the action-bar messages sent to this player, oldest first. */
    public List<ITextComponent> getStatusMessages() {
        return statusMessages;
    }

    // --- inventory and equipment ------------------------------------------------------------

    /** addItemStackToInventory. */
    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.func_70441_a(stack);
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return field_71071_by.field_70460_b;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        switch (slot) {
            case MAINHAND:
                return field_71071_by.func_70448_g();
            case OFFHAND:
                return field_71071_by.field_184439_c.get(0);
            case FEET:
                return field_71071_by.field_70460_b.get(0);
            case LEGS:
                return field_71071_by.field_70460_b.get(1);
            case CHEST:
                return field_71071_by.field_70460_b.get(2);
            default:
                return field_71071_by.field_70460_b.get(3);
        }
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        ItemStack s = stack == null ? ItemStack.field_190927_a : stack;
        switch (slot) {
            case MAINHAND:
                field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, s);
                break;
            case OFFHAND:
                field_71071_by.field_184439_c.set(0, s);
                break;
            case FEET:
                field_71071_by.field_70460_b.set(0, s);
                break;
            case LEGS:
                field_71071_by.field_70460_b.set(1, s);
                break;
            case CHEST:
                field_71071_by.field_70460_b.set(2, s);
                break;
            default:
                field_71071_by.field_70460_b.set(3, s);
                break;
        }
    }

    /** canPlayerEdit: whether the player may change blocks (not in adventure or spectator mode). */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        return field_71075_bZ.field_75099_e;
    }

    /** addExperienceLevel. */
    public void func_82242_a(int levels) {
        field_71068_ca += levels;
        if (field_71068_ca < 0) {
            field_71068_ca = 0;
            field_71106_cc = 0.0F;
            field_71067_cb = 0;
        }
    }

    // --- combat -----------------------------------------------------------------------------

    /**
     * attackTargetEntityWithCurrentItem: one plain melee hit for the attack-damage attribute (which carries
     * the held item's modifiers) as player damage.
     */
    public void func_71059_n(Entity target) {
        if (!target.func_70075_an()) {
            return;
        }
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (damage > 0.0F) {
            boolean hit = target.func_70097_a(DamageSource.func_76365_a(this), damage);
            if (hit) {
                func_130011_c(target);
            }
        }
    }

    /**
     * attackEntityFrom: LivingAttackEvent (Forge posts the player's here), no damage while damage is
     * disabled (creative, spectator) unless the source harms in creative, and mob damage scaled by the
     * world's difficulty.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (func_180431_b(source)) {
            return false;
        }
        if (field_71075_bZ.field_75102_a && !source.func_76357_e()) {
            return false;
        }
        field_70708_bq = 0;
        if (func_110143_aJ() <= 0.0F) {
            return false;
        }
        if (source.func_76350_n()) {
            EnumDifficulty difficulty = field_70170_p.func_175659_aa();
            if (difficulty == EnumDifficulty.PEACEFUL) {
                amount = 0.0F;
            } else if (difficulty == EnumDifficulty.EASY) {
                amount = Math.min(amount / 2.0F + 1.0F, amount);
            } else if (difficulty == EnumDifficulty.HARD) {
                amount = amount * 3.0F / 2.0F;
            }
        }
        return amount != 0.0F && super.func_70097_a(source, amount);
    }

    @Override
    protected boolean func_70684_aJ() {
        return true;
    }

    @Override
    protected int func_70693_a(EntityPlayer player) {
        if (field_70170_p.func_82736_K().func_82766_b("keepInventory") || func_175149_v()) {
            return 0;
        }
        return Math.min(field_71068_ca * 7, 100);
    }

    // --- ticking, GUI -----------------------------------------------------------------------

    /** onUpdate, between FML's PlayerTickEvent START and END. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * Forge's openGui: the mod's GUI handler makes the server container (kept as openContainer) or, on a
     * client world, the screen (kept in openScreen).
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) {
            return;
        }
        if (world.field_72995_K) {
            openScreen = handler.getClientGuiElement(id, this, world, x, y, z);
        } else {
            Object container = handler.getServerGuiElement(id, this, world, x, y, z);
            if (container instanceof Container) {
                field_71070_bA = (Container) container;
            }
        }
    }

    // --- NBT --------------------------------------------------------------------------------

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b()) {
                NBTTagCompound tag = stack.func_77955_b(new NBTTagCompound());
                tag.func_74774_a("Slot", (byte) (i < 36 ? i : i < 40 ? i - 36 + 100 : 150));
                items.func_74742_a(tag);
            }
        }
        compound.func_74782_a("Inventory", items);
        compound.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        compound.func_74768_a("XpLevel", field_71068_ca);
        compound.func_74768_a("XpTotal", field_71067_cb);
        compound.func_74776_a("XpP", field_71106_cc);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        NBTTagList items = compound.func_150295_c("Inventory", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound tag = items.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            int index = slot < 36 ? slot : slot >= 100 && slot < 104 ? slot - 100 + 36 : slot == 150 ? 40 : -1;
            if (index >= 0) {
                field_71071_by.func_70299_a(index, new ItemStack(tag));
            }
        }
        field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
        field_71068_ca = compound.func_74762_e("XpLevel");
        field_71067_cb = compound.func_74762_e("XpTotal");
        field_71106_cc = compound.func_74760_g("XpP");
    }
}
