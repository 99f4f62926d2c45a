// Stand-in for Minecraft 1.12.2's EntityPainting, written from this mod's calls: a painting hung in
// front of a wall, covering one or more blocks; on creation it picks at random one of the motives
// that fit there. (The game's EntityHanging parent is folded in.)
package net.minecraft.entity.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityPainting extends Entity {
    /** art. */
    public EntityPainting.EnumArt field_70522_e = EntityPainting.EnumArt.KEBAB;
    /** hangingPosition: the block the painting hangs in (the wall is behind it). */
    protected BlockPos field_174861_a;
    /** facingDirection: away from the wall. */
    public EnumFacing field_174860_b = EnumFacing.SOUTH;

    public EntityPainting(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityPainting(World world, BlockPos pos, EnumFacing facing) {
        this(world);
        this.field_174861_a = pos;
        this.field_174860_b = facing;
        List<EntityPainting.EnumArt> fitting = new ArrayList<>();
        for (EntityPainting.EnumArt art : EntityPainting.EnumArt.values()) {
            this.field_70522_e = art;
            if (func_70518_d()) {
                fitting.add(art);
            }
        }
        this.field_70522_e = fitting.isEmpty() ? EntityPainting.EnumArt.KEBAB
                : fitting.get(world.field_73012_v.nextInt(fitting.size()));
        place();
    }

    @Override
    protected void func_70088_a() {
    }

    /** onValidSurface: every covered block is free, the wall behind each is solid (not air or
     *  liquid), and no other painting covers any of them. */
    public boolean func_70518_d() {
        if (field_174861_a == null) {
            return false;
        }
        List<BlockPos> covered = covered();
        for (BlockPos pos : covered) {
            BlockPos wall = pos.func_177982_a(-field_174860_b.func_82601_c(), 0, -field_174860_b.func_82599_e());
            if (!field_70170_p.func_175623_d(pos) || field_70170_p.func_175623_d(wall)
                    || field_70170_p.func_180495_p(wall).func_185904_a().func_76224_d()) {
                return false;
            }
        }
        AxisAlignedBB near = new AxisAlignedBB(field_174861_a.func_177958_n() - 4, field_174861_a.func_177956_o() - 4,
                field_174861_a.func_177952_p() - 4, field_174861_a.func_177958_n() + 5, field_174861_a.func_177956_o() + 5,
                field_174861_a.func_177952_p() + 5);
        for (EntityPainting other : field_70170_p.func_72872_a(EntityPainting.class, near)) {
            if (other != this && other.field_174861_a != null) {
                for (BlockPos pos : other.covered()) {
                    if (covered.contains(pos)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** The blocks the painting covers, spread along the wall and upward from its position. */
    private List<BlockPos> covered() {
        int ax = Math.abs(field_174860_b.func_82599_e());
        int az = Math.abs(field_174860_b.func_82601_c());
        int w = field_70522_e.field_75703_B / 16;
        int h = field_70522_e.field_75704_C / 16;
        List<BlockPos> blocks = new ArrayList<>();
        for (int i = -(w - 1) / 2; i <= w / 2; i++) {
            for (int j = -(h - 1) / 2; j <= h / 2; j++) {
                blocks.add(field_174861_a.func_177982_a(ax * i, j, az * i));
            }
        }
        return blocks;
    }

    /** Puts the entity at the middle of the covered blocks, against the wall. */
    private void place() {
        int ax = Math.abs(field_174860_b.func_82599_e());
        int az = Math.abs(field_174860_b.func_82601_c());
        double along = (field_70522_e.field_75703_B / 16 % 2 == 0) ? 0.5D : 0.0D;
        double up = (field_70522_e.field_75704_C / 16 % 2 == 0) ? 0.5D : 0.0D;
        double x = field_174861_a.func_177958_n() + 0.5D + ax * along - field_174860_b.func_82601_c() * 0.46875D;
        double y = field_174861_a.func_177956_o() + 0.5D + up - 0.25D;
        double z = field_174861_a.func_177952_p() + 0.5D + az * along - field_174860_b.func_82599_e() * 0.46875D;
        func_70012_b(x, y, z, field_174860_b.func_185119_l(), 0.0F);
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74778_a("Motive", field_70522_e.field_75702_A);
        tag.func_74774_a("Facing", (byte) field_174860_b.ordinal());
        tag.func_74768_a("TileX", field_174861_a.func_177958_n());
        tag.func_74768_a("TileY", field_174861_a.func_177956_o());
        tag.func_74768_a("TileZ", field_174861_a.func_177952_p());
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        for (EntityPainting.EnumArt art : EntityPainting.EnumArt.values()) {
            if (art.field_75702_A.equals(tag.func_74779_i("Motive"))) {
                field_70522_e = art;
            }
        }
        field_174860_b = EnumFacing.values()[tag.func_74771_c("Facing")];
        field_174861_a = new BlockPos(tag.func_74762_e("TileX"), tag.func_74762_e("TileY"), tag.func_74762_e("TileZ"));
        place();
    }

    public static enum EnumArt {
        KEBAB("Kebab", 16, 16), AZTEC("Aztec", 16, 16), ALBAN("Alban", 16, 16), AZTEC_2("Aztec2", 16, 16),
        BOMB("Bomb", 16, 16), PLANT("Plant", 16, 16), WASTELAND("Wasteland", 16, 16), POOL("Pool", 32, 16),
        COURBET("Courbet", 32, 16), SEA("Sea", 32, 16), SUNSET("Sunset", 32, 16), CREEBET("Creebet", 32, 16),
        WANDERER("Wanderer", 16, 32), GRAHAM("Graham", 16, 32), MATCH("Match", 32, 32), BUST("Bust", 32, 32),
        STAGE("Stage", 32, 32), VOID("Void", 32, 32), SKULL_AND_ROSES("SkullAndRoses", 32, 32),
        WITHER("Wither", 32, 32), FIGHTERS("Fighters", 64, 32), POINTER("Pointer", 64, 64), PIGSCENE("Pigscene", 64, 64),
        BURNING_SKULL("BurningSkull", 64, 64), SKELETON("Skeleton", 64, 48), DONKEY_KONG("DonkeyKong", 64, 48);

        /** title, sizeX, sizeY (in pixels, 16 to a block). */
        public final String field_75702_A;
        public final int field_75703_B;
        public final int field_75704_C;

        EnumArt(String title, int width, int height) {
            this.field_75702_A = title;
            this.field_75703_B = width;
            this.field_75704_C = height;
        }
    }
}
