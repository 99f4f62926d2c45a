// Stand-in for Minecraft 1.12.2's Blocks: the vanilla blocks the mod and the stand-ins name. Initialising this
// class makes and registers the vanilla blocks (Block.func_149671_p), then reads each back from the registry.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBed;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockSkull;
import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.BlockTripWireHook;
import net.minecraft.block.BlockWeb;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Looks up each named vanilla block in the Forge block registry by its minecraft name and keeps it
 * in a constant, failing class initialisation when a name is not registered.
 */
public class Blocks {
    public static final Block field_150350_a; // AIR
    public static final Block field_150348_b; // STONE
    public static final Block field_150349_c; // GRASS
    public static final Block field_150346_d; // DIRT
    public static final Block field_150347_e; // COBBLESTONE
    public static final Block field_150344_f; // PLANKS
    public static final Block field_150357_h; // BEDROCK
    public static final BlockDynamicLiquid field_150358_i; // FLOWING_WATER
    public static final BlockStaticLiquid field_150355_j; // WATER
    public static final BlockDynamicLiquid field_150356_k; // FLOWING_LAVA
    public static final BlockStaticLiquid field_150353_l; // LAVA
    public static final Block field_150354_m; // SAND
    public static final Block field_150351_n; // GRAVEL
    public static final Block field_150364_r; // LOG
    public static final BlockLeaves field_150362_t; // LEAVES
    public static final Block field_150367_z; // DISPENSER
    public static final BlockBed field_150324_C; // BED
    public static final BlockWeb field_150321_G; // WEB
    public static final BlockTallGrass field_150329_H; // TALLGRASS
    public static final Block field_150342_X; // BOOKSHELF
    public static final Block field_150341_Y; // MOSSY_COBBLESTONE
    public static final Block field_150343_Z; // OBSIDIAN
    public static final Block field_150478_aa; // TORCH
    public static final BlockFire field_150480_ab; // FIRE
    public static final BlockChest field_150486_ae; // CHEST
    public static final Block field_150462_ai; // CRAFTING_TABLE
    public static final Block field_150458_ak; // FARMLAND
    public static final Block field_150460_al; // FURNACE
    public static final Block field_150468_ap; // LADDER
    public static final Block field_150424_aL; // NETHERRACK
    public static final Block field_150426_aN; // GLOWSTONE
    public static final Block field_150418_aU; // MONSTER_EGG
    public static final Block field_150417_aV; // STONEBRICK
    public static final Block field_150395_bd; // VINE
    public static final Block field_150381_bn; // ENCHANTING_TABLE
    public static final Block field_150378_br; // END_PORTAL_FRAME
    public static final Block field_150477_bB; // ENDER_CHEST
    public static final BlockTripWireHook field_150479_bC; // TRIPWIRE_HOOK
    public static final Block field_150473_bD; // TRIPWIRE
    public static final Block field_150461_bJ; // BEACON
    public static final Block field_150340_R; // GOLD_BLOCK
    public static final Block field_150339_S; // IRON_BLOCK
    public static final Block field_150484_ah; // DIAMOND_BLOCK
    public static final Block field_150475_bE; // EMERALD_BLOCK
    public static final BlockSkull field_150465_bP; // SKULL
    public static final Block field_150467_bQ; // ANVIL
    public static final Block field_185774_da; // GRASS_PATH
    public static final Block field_189880_di; // BONE_BLOCK
    public static final Block field_190987_dv; // PURPLE_SHULKER_BOX

    static {
        // Registers the vanilla blocks itself before reading them back, whereas Minecraft throws
        // if this class is used before its Bootstrap has run.
        Block.func_149671_p();
        field_150350_a = get("air");
        field_150348_b = get("stone");
        field_150349_c = get("grass");
        field_150346_d = get("dirt");
        field_150347_e = get("cobblestone");
        field_150344_f = get("planks");
        field_150357_h = get("bedrock");
        field_150358_i = (BlockDynamicLiquid) get("flowing_water");
        field_150355_j = (BlockStaticLiquid) get("water");
        field_150356_k = (BlockDynamicLiquid) get("flowing_lava");
        field_150353_l = (BlockStaticLiquid) get("lava");
        field_150354_m = get("sand");
        field_150351_n = get("gravel");
        field_150364_r = get("log");
        field_150362_t = (BlockLeaves) get("leaves");
        field_150367_z = get("dispenser");
        field_150324_C = (BlockBed) get("bed");
        field_150321_G = (BlockWeb) get("web");
        field_150329_H = (BlockTallGrass) get("tallgrass");
        field_150342_X = get("bookshelf");
        field_150341_Y = get("mossy_cobblestone");
        field_150343_Z = get("obsidian");
        field_150478_aa = get("torch");
        field_150480_ab = (BlockFire) get("fire");
        field_150486_ae = (BlockChest) get("chest");
        field_150462_ai = get("crafting_table");
        field_150458_ak = get("farmland");
        field_150460_al = get("furnace");
        field_150468_ap = get("ladder");
        field_150424_aL = get("netherrack");
        field_150426_aN = get("glowstone");
        field_150418_aU = get("monster_egg");
        field_150417_aV = get("stonebrick");
        field_150395_bd = get("vine");
        field_150381_bn = get("enchanting_table");
        field_150378_br = get("end_portal_frame");
        field_150477_bB = get("ender_chest");
        field_150479_bC = (BlockTripWireHook) get("tripwire_hook");
        field_150473_bD = get("tripwire");
        field_150461_bJ = get("beacon");
        field_150340_R = get("gold_block");
        field_150339_S = get("iron_block");
        field_150484_ah = get("diamond_block");
        field_150475_bE = get("emerald_block");
        field_150465_bP = (BlockSkull) get("skull");
        field_150467_bQ = get("anvil");
        field_185774_da = get("grass_path");
        field_189880_di = get("bone_block");
        field_190987_dv = get("purple_shulker_box");
    }

    private static Block get(String name) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", name));
        if (block == null) {
            throw new IllegalStateException("Invalid Block requested: " + name);
        }
        return block;
    }
}
