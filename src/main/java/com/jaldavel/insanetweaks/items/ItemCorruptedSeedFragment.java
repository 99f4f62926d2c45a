package com.jaldavel.insanetweaks.items;

import com.jaldavel.insanetweaks.entities.EntityCorruptedSapling;
import com.jaldavel.insanetweaks.entities.sapling.SaplingSiteCheck;
import com.jaldavel.insanetweaks.entities.sapling.SiteProblem;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * The Corrupted Seed Fragment plants a Corrupted Sapling, owned by the player, on the face it is
 * used on. A site that fails the check, or a player who already has a living sapling, is refused
 * with the problem's message and keeps the fragment.
 */
public class ItemCorruptedSeedFragment extends Item {

    public ItemCorruptedSeedFragment() {
        setRegistryName("insanetweaks", "corrupted_seed_fragment");
        func_77655_b("insanetweaks.corrupted_seed_fragment");
        func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            return EnumActionResult.SUCCESS;
        }
        BlockPos base = pos.func_177972_a(facing);
        SiteProblem problem = SaplingSiteCheck.checkSite(world, base);
        if (problem == null && SaplingSiteCheck.hasActiveSapling(player.func_110124_au())) {
            problem = SiteProblem.ALREADY_ACTIVE;
        }
        if (problem != null) {
            player.func_146105_b(new TextComponentTranslation(problem.langKey()), true);
            return EnumActionResult.FAIL;
        }

        EntityCorruptedSapling sapling = new EntityCorruptedSapling(world);
        sapling.func_70012_b(base.func_177958_n() + 0.5D, base.func_177956_o(), base.func_177952_p() + 0.5D,
                player.field_70177_z, 0.0F);
        sapling.setOwnerId(player.func_110124_au());
        world.func_72838_d(sapling);
        if (!player.func_184812_l_()) {
            player.func_184586_b(hand).func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }
}
