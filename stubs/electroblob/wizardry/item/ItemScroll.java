// Stand-in for Electroblob's Wizardry's ItemScroll, written from this mod's calls: a one-use scroll of a
// spell (its metadata is the spell's). Right-clicked, it posts SpellCastEvent.Pre (canceling stops the
// cast), casts, posts Post and is used up unless the player is in creative. A continuous spell's scroll
// is held in use instead, casting each tick (posting Tick) for up to CASTING_TIME ticks, and posts Finish
// with the ticks it lasted when it is let go or runs out.
package electroblob.wizardry.item;

import java.util.Map;
import java.util.WeakHashMap;

import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.event.SpellCastEvent.Source;
import electroblob.wizardry.registry.Spells;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import electroblob.wizardry.util.SpellProperties;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class ItemScroll extends Item {
    /** How long a continuous spell's scroll can be cast for. */
    public static final int CASTING_TIME = 120;

    /** The modifiers of each continuous cast in progress. */
    private final Map<EntityLivingBase, SpellModifiers> casting = new WeakHashMap<>();

    public ItemScroll() {
        super();
        func_77627_a(true);
        func_77625_d(16);
    }

    /** onItemRightClick */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        Spell spell = Spell.byMetadata(stack.func_77960_j());
        if (spell == Spells.none || !spell.isEnabled(SpellProperties.Context.SCROLL)) {
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        SpellModifiers modifiers = new SpellModifiers();
        if (MinecraftForge.EVENT_BUS.post(new SpellCastEvent.Pre(Source.SCROLL, spell, player, modifiers))) {
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        if (spell.isContinuous) {
            casting.put(player, modifiers);
            player.func_184598_c(hand);
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }
        if (!spell.cast(world, player, hand, 0, modifiers)) {
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        MinecraftForge.EVENT_BUS.post(new SpellCastEvent.Post(Source.SCROLL, spell, player, modifiers));
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    /** getMaxItemUseDuration: CASTING_TIME for a continuous spell, else 0 (not held in use). */
    @Override
    public int func_77626_a(ItemStack stack) {
        return Spell.byMetadata(stack.func_77960_j()).isContinuous ? CASTING_TIME : 0;
    }

    /** Forge: each tick the scroll is held in use, with the ticks left. */
    @Override
    public void onUsingTick(ItemStack stack, EntityLivingBase user, int count) {
        Spell spell = Spell.byMetadata(stack.func_77960_j());
        if (!(user instanceof EntityPlayer) || !spell.isContinuous) {
            return;
        }
        EntityPlayer player = (EntityPlayer) user;
        SpellModifiers modifiers = casting.computeIfAbsent(player, p -> new SpellModifiers());
        int ticksInUse = CASTING_TIME - count;
        EnumHand hand = player.func_184586_b(EnumHand.MAIN_HAND) == stack ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND;
        MinecraftForge.EVENT_BUS.post(new SpellCastEvent.Tick(Source.SCROLL, spell, player, modifiers, ticksInUse));
        spell.cast(player.field_70170_p, player, hand, ticksInUse, modifiers);
    }

    /** onPlayerStoppedUsing: the cast ends early. */
    @Override
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase user, int timeLeft) {
        finish(stack, user, CASTING_TIME - timeLeft);
    }

    /** onItemUseFinish: the cast ran its full time. */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase user) {
        finish(stack, user, CASTING_TIME);
        return stack;
    }

    private void finish(ItemStack stack, EntityLivingBase user, int count) {
        Spell spell = Spell.byMetadata(stack.func_77960_j());
        SpellModifiers modifiers = casting.remove(user);
        if (!spell.isContinuous || modifiers == null) {
            return;
        }
        MinecraftForge.EVENT_BUS.post(new SpellCastEvent.Finish(Source.SCROLL, spell, user, modifiers, count));
        if (!(user instanceof EntityPlayer) || !((EntityPlayer) user).field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
    }
}
