// Stand-in for Minecraft 1.12.2's Block (with Forge's additions), written from this mod's calls: a kind
// of block with its states, hardness, resistance, sound, drops and tile entity, kept in the block registry.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private static final ResourceLocation AIR_ID = new ResourceLocation("minecraft", "air");
    /** REGISTRY: the block registry by name; an unknown name gives air, as the game's defaulted registry does. */
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>(key -> {
        func_149671_p();
        Block block = ForgeRegistries.BLOCKS.getValue(key);
        return block != null ? block : ForgeRegistries.BLOCKS.getValue(AIR_ID);
    });
    /** FULL_BLOCK_AABB */
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    /** NULL_AABB: no box at all (null, as in the game) */
    public static final AxisAlignedBB field_185506_k = null;

    /** blockMaterial */
    protected final Material field_149764_J;
    /** blockState */
    protected final BlockStateContainer field_176227_L;
    /** blockHardness */
    protected float field_149782_v;
    /** blockResistance: three times the value given to setResistance */
    protected float field_149781_w;
    /** blockSoundType */
    protected SoundType field_149762_H = SoundType.field_185851_d;
    private IBlockState defaultState;
    private String translationKey;
    private int lightOpacity;
    private int lightValue;
    private String harvestTool;
    private int harvestLevel = -1;

    public Block(Material material) {
        this.field_149764_J = material;
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
        this.lightOpacity = func_149662_c(defaultState) ? 255 : 0;
    }

    // ---- states ----

    /** createBlockState: a block with properties overrides this. */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    /** getBlockState: the state container */
    public BlockStateContainer func_176194_O() {
        return field_176227_L;
    }

    /** getDefaultState */
    public final IBlockState func_176223_P() {
        return defaultState;
    }

    /** setDefaultState */
    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    /** getStateFromMeta: the default state unless a block with properties maps its metadata. */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /** getMetaFromState: 0 for a block without properties; others must map their states. */
    public int func_176201_c(IBlockState state) {
        if (state.func_177227_a().isEmpty()) {
            return 0;
        }
        throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
    }

    // ---- ids and names ----

    private static List<Block> idTable = new ArrayList<>();

    /** Ids are positions in the block registry, in registration order (air first). */
    private static List<Block> ids() {
        func_149671_p();
        if (idTable.size() != ForgeRegistries.BLOCKS.getKeys().size()) {
            idTable = new ArrayList<>(ForgeRegistries.BLOCKS.getValuesCollection());
        }
        return idTable;
    }

    /** getIdFromBlock: -1 for a block not registered */
    public static int func_149682_b(Block block) {
        return ids().indexOf(block);
    }

    /** getBlockById: air for an unknown id */
    public static Block func_149729_e(int id) {
        List<Block> all = ids();
        return id >= 0 && id < all.size() ? all.get(id) : ForgeRegistries.BLOCKS.getValue(AIR_ID);
    }

    /** getStateId: block id in the low 12 bits, metadata above */
    public static int func_176210_f(IBlockState state) {
        Block block = state.func_177230_c();
        return func_149682_b(block) + (block.func_176201_c(state) << 12);
    }

    /** getStateById */
    public static IBlockState func_176220_d(int id) {
        return func_149729_e(id & 4095).func_176203_a(id >> 12 & 15);
    }

    /** getBlockFromName: the registered block, or null */
    public static Block func_149684_b(String name) {
        func_149671_p();
        ResourceLocation key = new ResourceLocation(name);
        return ForgeRegistries.BLOCKS.containsKey(key) ? ForgeRegistries.BLOCKS.getValue(key) : null;
    }

    /** setTranslationKey */
    public Block func_149663_c(String key) {
        this.translationKey = key;
        return this;
    }

    /** getTranslationKey */
    public String func_149739_a() {
        return "tile." + translationKey;
    }

    // ---- properties set by the constructor ----

    /** setHardness; the resistance is raised to at least five times it */
    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) {
            field_149781_w = hardness * 5.0F;
        }
        return this;
    }

    /** setResistance */
    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    /** setBlockUnbreakable: hardness -1 */
    public Block func_149722_s() {
        func_149711_c(-1.0F);
        return this;
    }

    /** setSoundType */
    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    /** getSoundType */
    public SoundType func_185467_w() {
        return field_149762_H;
    }

    /** setLightOpacity */
    public Block func_149713_g(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    /** setLightLevel: 0..1, stored as 0..15 */
    public Block func_149715_a(float level) {
        this.lightValue = (int) (15.0F * level);
        return this;
    }

    /** Forge: the tool and level needed to harvest every state of this block. */
    public void setHarvestLevel(String toolClass, int level) {
        this.harvestTool = toolClass;
        this.harvestLevel = level;
    }

    // ---- what the world asks ----

    /** getMaterial */
    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    /** getBlockHardness: -1 means unbreakable */
    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return field_149782_v;
    }

    /** getExplosionResistance (vanilla) */
    public float func_149638_a(Entity exploder) {
        return field_149781_w / 5.0F;
    }

    /** Forge: explosion resistance at a position. */
    public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
        return func_149638_a(exploder);
    }

    /** Forge: whether this entity may destroy the block (dragons, withers, the mod's griefing). */
    public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity) {
        return true;
    }

    /** Forge: whether this state is air. */
    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a() == Material.field_151579_a;
    }

    /** isOpaqueCube */
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    /** isFullCube */
    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    /** getPushReaction (getMobilityFlag): the material's */
    public EnumPushReaction func_149656_h(IBlockState state) {
        return field_149764_J.func_186274_m();
    }

    /** getRenderLayer */
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    /** shouldSideBeRendered: a face is drawn unless an opaque cube covers it. */
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return !world.func_180495_p(pos.func_177972_a(side)).func_185914_p();
    }

    /** getBoundingBox, relative to the block's corner */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    /** getCollisionBoundingBox: the bounding box, or NULL_AABB for a block one walks through */
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185900_c(world, pos);
    }

    /** addCollisionBoxToList: the block's collision box at pos, when it meets entityBox */
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox,
            List<AxisAlignedBB> boxes, Entity entity, boolean isActualState) {
        func_185492_a(pos, entityBox, boxes, state.func_185890_d(world, pos));
    }

    /** addCollisionBoxToList: blockBox moved to pos, added when it meets entityBox */
    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, AxisAlignedBB blockBox) {
        if (blockBox != field_185506_k) {
            AxisAlignedBB box = blockBox.func_186670_a(pos);
            if (entityBox.func_72326_a(box)) {
                boxes.add(box);
            }
        }
    }

    /** Forge: a face is solid on a normal cube (opaque material, full cube). */
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return state.func_185904_a().func_76218_k() && state.func_185917_h();
    }

    /** getBlockFaceShape */
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }

    // ---- tile entity (Forge) ----

    /** Forge: whether the block may be part of a beacon's pyramid (the four mineral blocks). */
    public boolean isBeaconBase(IBlockAccess world, BlockPos pos, BlockPos beacon) {
        return this == net.minecraft.init.Blocks.field_150475_bE || this == net.minecraft.init.Blocks.field_150340_R
                || this == net.minecraft.init.Blocks.field_150484_ah || this == net.minecraft.init.Blocks.field_150339_S;
    }

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    // ---- placing, using, breaking ----

    /** isReplaceable: a block placed into this position may replace this one */
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }

    /** getStateForPlacement (vanilla): the state from the item's metadata */
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
            int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    /** Forge's getStateForPlacement, with the hand */
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
            int meta, EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    /** onBlockAdded: after the state was set in the world */
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    /** onBlockPlacedBy */
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    /** onBlockActivated: true when the click was used */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** breakBlock: the block is being replaced; Forge drops the tile entity of a non-container here. */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state) && !(this instanceof BlockContainer)) {
            world.func_175713_t(pos);
        }
    }

    // ---- drops ----

    /** getItemDropped: this block's item */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    /** quantityDropped */
    public int func_149745_a(Random random) {
        return 1;
    }

    /** quantityDroppedWithBonus */
    public int func_149679_a(int fortune, Random random) {
        return func_149745_a(random);
    }

    /** damageDropped: the metadata of the dropped stack */
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    /** dropBlockAsItem */
    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        func_180653_a(world, pos, state, 1.0F, fortune);
    }

    /** dropBlockAsItemWithChance: each of the dropped items spawns with the given chance */
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        if (world.field_72995_K) {
            return;
        }
        int count = func_149679_a(fortune, world.field_73012_v);
        for (int i = 0; i < count; i++) {
            if (world.field_73012_v.nextFloat() <= chance) {
                Item item = func_180660_a(state, world.field_73012_v, fortune);
                if (item != null && item != Items.field_190931_a) {
                    func_180635_a(world, pos, new ItemStack(item, 1, func_180651_a(state)));
                }
            }
        }
    }

    /** spawnAsEntity: an item entity near the block's centre, unless tile drops are off */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b() || !world.func_82736_K().func_82766_b("doTileDrops")) {
            return;
        }
        double x = pos.func_177958_n() + world.field_73012_v.nextFloat() * 0.5F + 0.25D;
        double y = pos.func_177956_o() + world.field_73012_v.nextFloat() * 0.5F + 0.25D;
        double z = pos.func_177952_p() + world.field_73012_v.nextFloat() * 0.5F + 0.25D;
        EntityItem item = new EntityItem(world, x, y, z, stack);
        item.func_174869_p();
        world.func_72838_d(item);
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }

    // ---- the vanilla blocks ----

    /** registerBlocks: makes the vanilla blocks and registers them (in the game's id order), once, as the bootstrap does. */
    public static void func_149671_p() {
        if (ForgeRegistries.BLOCKS.containsKey(AIR_ID)) {
            return;
        }
        registerBlock("air", new BlockAir().func_149663_c("air"));
        registerBlock("stone", new BlockStone().func_149711_c(1.5F).func_149752_b(10.0F).func_149663_c("stone"));
        registerBlock("grass", new Block(Material.field_151577_b).func_149711_c(0.6F).func_149663_c("grass"));
        registerBlock("dirt", new Block(Material.field_151578_c).func_149711_c(0.5F).func_149663_c("dirt"));
        registerBlock("cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149663_c("stonebrick"));
        registerBlock("planks", new BlockPlanks().func_149711_c(2.0F).func_149752_b(5.0F).func_149663_c("wood"));
        registerBlock("bedrock", new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F).func_149663_c("bedrock"));
        registerBlock("flowing_water", new BlockDynamicLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3).func_149663_c("water"));
        registerBlock("water", new BlockStaticLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3).func_149663_c("water"));
        registerBlock("flowing_lava", new BlockDynamicLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F).func_149663_c("lava"));
        registerBlock("lava", new BlockStaticLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F).func_149663_c("lava"));
        registerBlock("sand", new Block(Material.field_151595_p).func_149711_c(0.5F).func_149663_c("sand"));
        registerBlock("gravel", new Block(Material.field_151595_p).func_149711_c(0.6F).func_149663_c("gravel"));
        registerBlock("log", new BlockOldLog().func_149663_c("log"));
        registerBlock("leaves", new BlockOldLeaf().func_149711_c(0.2F).func_149713_g(1).func_149663_c("leaves"));
        registerBlock("dispenser", new BlockDispenser().func_149711_c(3.5F).func_149663_c("dispenser"));
        registerBlock("bed", new BlockBed().func_149711_c(0.2F).func_149663_c("bed"));
        registerBlock("web", new BlockWeb().func_149713_g(1).func_149711_c(4.0F).func_149663_c("web"));
        registerBlock("tallgrass", new BlockTallGrass().func_149711_c(0.0F).func_149663_c("tallgrass"));
        registerBlock("gold_block", new Block(Material.field_151573_f).func_149711_c(3.0F).func_149752_b(10.0F).func_149663_c("blockGold"));
        registerBlock("iron_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149663_c("blockIron"));
        registerBlock("bookshelf", new Block(Material.field_151575_d).func_149711_c(1.5F).func_149663_c("bookshelf"));
        registerBlock("mossy_cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F).func_149663_c("stoneMoss"));
        registerBlock("obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F).func_149663_c("obsidian"));
        registerBlock("torch", new BlockTorch().func_149711_c(0.0F).func_149715_a(0.9375F).func_149663_c("torch"));
        registerBlock("fire", new BlockFire().func_149711_c(0.0F).func_149715_a(1.0F).func_149663_c("fire"));
        registerBlock("chest", new BlockChest(BlockChest.Type.BASIC).func_149711_c(2.5F).func_149663_c("chest"));
        registerBlock("diamond_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149663_c("blockDiamond"));
        registerBlock("crafting_table", new Block(Material.field_151575_d).func_149711_c(2.5F).func_149663_c("workbench"));
        registerBlock("farmland", new Block(Material.field_151578_c).func_149711_c(0.6F).func_149663_c("farmland"));
        registerBlock("furnace", new BlockFurnace().func_149711_c(3.5F).func_149663_c("furnace"));
        registerBlock("ladder", new BlockLadder().func_149711_c(0.4F).func_149672_a(SoundType.field_185857_j).func_149663_c("ladder"));
        registerBlock("netherrack", new Block(Material.field_151576_e).func_149711_c(0.4F).func_149663_c("hellrock"));
        registerBlock("glowstone", new Block(Material.field_151592_s).func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f).func_149715_a(1.0F).func_149663_c("lightgem"));
        registerBlock("monster_egg", new BlockSilverfish().func_149711_c(0.75F).func_149663_c("monsterStoneEgg"));
        registerBlock("stonebrick", new BlockStoneBrick().func_149711_c(1.5F).func_149752_b(10.0F).func_149663_c("stonebricksmooth"));
        registerBlock("vine", new BlockVine().func_149711_c(0.2F).func_149663_c("vine"));
        registerBlock("stone_brick_stairs", new BlockStairs(func_149684_b("minecraft:stonebrick").func_176223_P()).func_149663_c("stairsStoneBrickSmooth"));
        registerBlock("enchanting_table", new Block(Material.field_151576_e).func_149711_c(5.0F).func_149752_b(2000.0F).func_149663_c("enchantmentTable"));
        registerBlock("end_portal_frame", new BlockEndPortalFrame().func_149672_a(SoundType.field_185853_f).func_149715_a(0.125F).func_149722_s()
                .func_149752_b(6000000.0F).func_149663_c("endPortalFrame"));
        registerBlock("ender_chest", new BlockEnderChest().func_149711_c(22.5F).func_149752_b(1000.0F).func_149715_a(0.5F).func_149663_c("enderChest"));
        registerBlock("tripwire_hook", new BlockTripWireHook().func_149663_c("tripWireSource"));
        registerBlock("tripwire", new BlockTripWire().func_149663_c("tripWire"));
        registerBlock("emerald_block", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149663_c("blockEmerald"));
        registerBlock("beacon", new Block(Material.field_151592_s).func_149715_a(1.0F).func_149663_c("beacon"));
        registerBlock("skull", new BlockSkull().func_149711_c(1.0F).func_149663_c("skull"));
        registerBlock("anvil", new BlockAnvil().func_149711_c(5.0F).func_149752_b(2000.0F).func_149663_c("anvil"));
        registerBlock("grass_path", new Block(Material.field_151578_c).func_149711_c(0.65F).func_149663_c("grassPath"));
        registerBlock("bone_block", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149663_c("boneBlock"));
        registerBlock("purple_shulker_box", new BlockShulkerBox(EnumDyeColor.PURPLE).func_149711_c(2.0F).func_149663_c("shulkerBoxPurple"));
    }

    private static void registerBlock(String name, Block block) {
        block.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(block);
    }
}
