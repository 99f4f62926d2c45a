/*
 * Exercises assimilated dragon gear on a server-side host world. Infusion is driven by posting
 * AnvilUpdateEvent on the Forge bus. The flame strike calls AssimilatedStrike's steps in the order
 * the attack mixin runs them, and the mixin's own config and annotations are read back to confirm
 * that order. Bursting Scales fires shards on the fifth blow. load() builds one shared floor
 * strip, two swords and a four-piece armor set, and each test spawns its entities in its own x
 * range (around 0, 20, 40 and 60). Tests that flip static ModConfig flags restore them in finally
 * blocks because the config is shared with later tests.
 */
package com.jaldavel.insanetweaks.assimilated;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.EntityThrallMinion;
import com.jaldavel.insanetweaks.entities.projectile.EntityScaleShard;
import com.jaldavel.insanetweaks.init.ModItems;
import com.jaldavel.insanetweaks.init.ModPotions;
import com.jaldavel.insanetweaks.util.AdvPropertyResolver;
import com.jaldavel.insanetweaks.util.AdvPropertyStorage;
import com.jaldavel.insanetweaks.util.HurtFrames;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Anvil infusion, the flame strike (through the attack mixin's steps) and Bursting Scales. */
public class AssimilatedGearTest {
    private static WorldServer world;
    private static Item dragonSword;
    private static Item plainSword;
    /**
     * Indexed like the names and slots arrays in load(): 0 boots, 1 leggings, 2 chestplate, 3
     * helmet.
     */
    private static final ItemArmor[] DRAGON_ARMOR = new ItemArmor[4];

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        // The strip covers x -4 to 72 and z -6 to 6, which takes in every spawn point below (x 0.5
        // to 63.5, z -2.5 to 3.5).
        for (int x = -4; x <= 72; x++) {
            for (int z = -6; z <= 6; z++) {
                world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 3);
            }
        }
        // The registry id is what separates the two swords: the infusion tests accept the
        // iceandfire one and refuse the minecraft diamond_sword one.
        dragonSword = new ItemSword(Item.ToolMaterial.DIAMOND).setRegistryName("iceandfire", "dragonbone_sword");
        plainSword = new ItemSword(Item.ToolMaterial.DIAMOND).setRegistryName("minecraft", "diamond_sword");
        ItemArmor.ArmorMaterial scale = EnumHelper.addArmorMaterial("TEST_DRAGONSCALES", "red", 36,
                new int[] {1, 1, 1, 1}, 10, null, 0.0F);
        String[] names = {"boots", "leggings", "chestplate", "helmet"};
        EntityEquipmentSlot[] slots = {EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST,
                EntityEquipmentSlot.HEAD};
        for (int i = 0; i < 4; i++) {
            DRAGON_ARMOR[i] = new ItemArmor(scale, 0, slots[i]);
            // Names follow iceandfire:armor_red_<piece>, which the anvil accepts for scales
            // infusion in the tests below.
            DRAGON_ARMOR[i].setRegistryName("iceandfire", "armor_red_" + names[i]);
        }
    }

    /**
     * Passes 0 as the event's fourth argument and returns the event so callers can read its output
     * and both costs; the tests treat func_190926_b() being true on the output as a refusal.
     */
    private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right, String name) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, name, 0);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Fails the test at once if AdvPropertyStorage.add returns false, so the strike and burst
     * tests start from gear that already carries the property without going through the anvil.
     */
    private static ItemStack infused(Item item, String property) {
        ItemStack stack = new ItemStack(item);
        assertTrue(AdvPropertyStorage.add(stack, property));
        return stack;
    }

    private static <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        assertTrue(world.func_72838_d(entity));
        return entity;
    }

    /**
     * With an owner, fills a tag from the thrall, stores owner.func_110124_au() under "Owner" and
     * hands the tag back, all before the thrall is spawned. With null the thrall stays unowned.
     */
    private static EntityThrallMinion thrall(EntityPlayer owner, double x, double z) {
        EntityThrallMinion thrall = new EntityThrallMinion(world);
        if (owner != null) {
            NBTTagCompound tag = new NBTTagCompound();
            thrall.func_70014_b(tag);
            tag.func_186854_a("Owner", owner.func_110124_au());
            thrall.func_70037_a(tag);
        }
        return spawn(thrall, x, 64, z);
    }

    /**
     * One melee hit as EntityPlayer.func_71059_n runs it with MixinEntityPlayerAttack applied: begin
     * at HEAD, the main hit's amount through ordinaryAmount, afterMainHit right after that hit, end
     * at RETURN. Returns the target's motion X after the main hit and after afterMainHit.
     */
    private static double[] strike(EntityPlayer player, EntityLivingBase target, float damage) {
        AssimilatedStrike.begin(player, target);
        target.func_70097_a(DamageSource.func_76365_a(player), AssimilatedStrike.ordinaryAmount(damage));
        // Read between the main hit and afterMainHit, so any push from the bypass hit shows as a
        // difference between the two returned values.
        double afterMain = target.field_70159_w;
        AssimilatedStrike.afterMainHit();
        double afterAll = target.field_70159_w;
        // end() mirrors the RETURN injection and comes after afterMainHit, the same order the
        // mixin test below requires.
        AssimilatedStrike.end();
        return new double[] {afterMain, afterAll};
    }

    @Test
    public void bloodInfusesADragonWeaponOnceAndKeepsTheRename() {
        ItemStack sword = new ItemStack(dragonSword);
        AnvilUpdateEvent event = anvil(sword, new ItemStack(ModItems.ASSIMILATED_FIRE_DRAGON_BLOOD, 3), "Ember");
        ItemStack out = event.getOutput();
        assertTrue(AdvPropertyResolver.has(out, "assimilated_flame"));
        // The input stack is left without the property; only the output carries it.
        assertFalse(AdvPropertyResolver.has(sword, "assimilated_flame"));
        assertEquals("Ember", out.func_82833_r());
        // A fixed cost of 10, with all 3 blood taken as material.
        assertEquals(10, event.getCost());
        assertEquals(3, event.getMaterialCost());
        // Infusing an already infused sword is refused, so the flame is added only once.
        assertTrue(anvil(out, new ItemStack(ModItems.ASSIMILATED_FIRE_DRAGON_BLOOD, 3), "Ember").getOutput().func_190926_b());
    }

    @Test
    public void infusionNeedsTheRightMaterialCountAndGearAndTheModule() {
        Item blood = ModItems.ASSIMILATED_FIRE_DRAGON_BLOOD;
        Item scales = ModItems.ASSIMILATED_DRAGON_SCALES;
        // Two blood is one short of the three a weapon needs.
        assertTrue(anvil(new ItemStack(dragonSword), new ItemStack(blood, 2), "").getOutput().func_190926_b());
        // The plain sword is refused even with enough blood.
        assertTrue(anvil(new ItemStack(plainSword), new ItemStack(blood, 3), "").getOutput().func_190926_b());
        assertTrue(anvil(new ItemStack(dragonSword), new ItemStack(scales, 8), "").getOutput().func_190926_b());
        // A stack of two swords is refused even though the six blood would cover both.
        assertTrue(anvil(new ItemStack(dragonSword, 2), new ItemStack(blood, 6), "").getOutput().func_190926_b());
        // Scales by slot: a chestplate takes 4, boots 2.
        assertTrue(anvil(new ItemStack(DRAGON_ARMOR[2]), new ItemStack(scales, 3), "").getOutput().func_190926_b());
        AnvilUpdateEvent chest = anvil(new ItemStack(DRAGON_ARMOR[2]), new ItemStack(scales, 4), "");
        assertTrue(AdvPropertyResolver.has(chest.getOutput(), "bursting_scales"));
        assertEquals(4, chest.getMaterialCost());
        // Boots offered 5 scales take only their 2.
        assertEquals(2, anvil(new ItemStack(DRAGON_ARMOR[0]), new ItemStack(scales, 5), "").getMaterialCost());

        // With the module off, the same infusion is refused and has() no longer reports
        // bursting_scales on the chestplate made earlier, so the module is checked when the
        // property is read, not only when it is added.
        ModConfig.modules.enableAssimilatedGear = false;
        try {
            assertTrue(anvil(new ItemStack(dragonSword), new ItemStack(blood, 3), "").getOutput().func_190926_b());
            assertFalse(AdvPropertyResolver.has(chest.getOutput(), "bursting_scales"));
        } finally {
            // Restored in finally so a failed assertion doesn't leave the module off for later
            // tests.
            ModConfig.modules.enableAssimilatedGear = true;
        }
    }

    @Test
    public void aStrikeWithAnInfusedWeaponSetsTheFlame() {
        EntityPlayerMP player = spawn(new EntityPlayerMP(world, "Striker"), 0.5, 64, 0.5);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, infused(dragonSword, "assimilated_flame"));
        EntityThrallMinion target = thrall(null, 2.5, 0.5);
        strike(player, target, 4.0F);
        PotionEffect flame = target.func_70660_b(ModPotions.ASSIMILATED_FLAME);
        assertNotNull(flame);
        // The effect's length is burnSeconds times 20.
        assertEquals(ModConfig.assimilatedGear.burnSeconds * 20, flame.func_76459_b());
    }

    @Test
    public void noFlameWithoutThePropertyOrModuleAndTheBypassSplitsAParasiteHit() {
        // Spawned around x 20, clear of the other tests' entities.
        EntityPlayerMP player = spawn(new EntityPlayerMP(world, "Splitter"), 20.5, 64, 0.5);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(plainSword));
        EntityThrallMinion plain = thrall(null, 22.5, 0.5);
        strike(player, plain, 4.0F);
        assertNull(plain.func_70660_b(ModPotions.ASSIMILATED_FLAME));

        player.func_184201_a(EntityEquipmentSlot.MAINHAND, infused(dragonSword, "assimilated_flame"));
        ModConfig.modules.enableAssimilatedGear = false;
        // A fresh target, so nothing from the earlier strike is already on it.
        EntityThrallMinion off = thrall(null, 22.5, 3.5);
        try {
            strike(player, off, 4.0F);
        } finally {
            ModConfig.modules.enableAssimilatedGear = true;
        }
        assertNull(off.func_70660_b(ModPotions.ASSIMILATED_FLAME));

        // With parasiteBypass, 8 damage lands as 6 and then a 2-point bypass hit without knockback.
        EntityParasiteBase parasite = spawn(new EntityParasiteBase(world), 22.5, 64, -2.5);
        float health = parasite.func_110143_aJ();
        // Turned on only for this strike and set back to false afterwards, the value the other
        // tests run with.
        ModConfig.assimilatedGear.parasiteBypass = true;
        double[] motion;
        try {
            motion = strike(player, parasite, 8.0F);
        } finally {
            ModConfig.assimilatedGear.parasiteBypass = false;
        }
        // The total loss is still the full 8, so the split moves damage between the two hits
        // without adding or losing any.
        assertEquals(health - 8.0F, parasite.func_110143_aJ(), 1.0E-4F);
        // The last damage recorded is the 2-point bypass hit, which lands after the main hit.
        assertEquals(2.0F, HurtFrames.lastDamage(parasite), 1.0E-4F);
        assertEquals(motion[0], motion[1], 0.0);
        // The infused weapon also sets the flame on a parasite when the hit is split.
        assertNotNull(parasite.func_70660_b(ModPotions.ASSIMILATED_FLAME));
    }

    @Test
    public void theAttackMixinIsConfiguredOnThePlayersAttack() throws Exception {
        JsonObject config;
        // Reads the mixin config from the classpath and uses its package to build the mixin's full
        // class name.
        try (InputStream in = getClass().getResourceAsStream("/mixins.insanetweaks.json")) {
            config = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String name = config.get("package").getAsString() + ".MixinEntityPlayerAttack";
        // Matching the quoted name keeps a longer name that only contains MixinEntityPlayerAttack
        // from passing.
        assertTrue(config.getAsJsonArray("mixins").toString().contains("\"MixinEntityPlayerAttack\""));

        // Reads the mixin's class bytes with ASM instead of loading the class, so its annotations
        // can be examined as data.
        ClassNode node = new ClassNode();
        try (InputStream in = getClass().getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, 0);
        }
        // @Mixin is taken from invisibleAnnotations and the injectors from visibleAnnotations,
        // matching where each is stored in the class file.
        AnnotationNode mixin = annotation(node.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;");
        assertEquals(Type.getType(EntityPlayer.class), ((List<?>) value(mixin, "value")).get(0));
        List<String> steps = new ArrayList<>();
        // Builds one entry per injector, in the order the class lists its methods: the kind, the
        // @At value and the @At target when there is one. Every injector must name func_71059_n.
        for (MethodNode m : node.methods) {
            for (String kind : new String[] {"Inject", "ModifyArg"}) {
                String desc = "Lorg/spongepowered/asm/mixin/injection/" + kind + ";";
                AnnotationNode a = annotation(m.visibleAnnotations, desc);
                if (a != null) {
                    assertEquals(List.of("func_71059_n"), value(a, "method"));
                    Object atValue = value(a, "at");
                    // ASM gives an array-valued at as a List and a single one as an
                    // AnnotationNode; both are reduced to the first @At.
                    AnnotationNode at = (AnnotationNode) (atValue instanceof List ? ((List<?>) atValue).get(0) : atValue);
                    Object target = value(at, "target");
                    steps.add(kind + " " + value(at, "value") + (target == null ? "" : " " + target));
                }
            }
        }
        // Descriptor of the damage call made in strike(); both the ModifyArg and the middle Inject
        // hook it.
        String hit = "Lnet/minecraft/entity/Entity;func_70097_a(Lnet/minecraft/util/DamageSource;F)Z";
        assertEquals(List.of("Inject HEAD", "ModifyArg INVOKE " + hit, "Inject INVOKE " + hit, "Inject RETURN"), steps);
    }

    /**
     * Returns the first annotation with the given descriptor, or null when the list is null or
     * holds none; ASM leaves these lists null when a member has no annotations of that kind.
     */
    private static AnnotationNode annotation(List<AnnotationNode> list, String desc) {
        if (list != null) {
            for (AnnotationNode a : list) {
                if (a.desc.equals(desc)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static Object value(AnnotationNode a, String key) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) {
            if (a.values.get(i).equals(key)) {
                return a.values.get(i + 1);
            }
        }
        return null;
    }

    /**
     * Puts an infused piece into the slot held in each piece's field_77881_a, giving a full set of
     * four; that is why the burst tests read index 3 of the config tables, as BurstTable maps 4
     * pieces to the fourth entry.
     */
    private static void wearScales(EntityPlayer player) {
        for (ItemArmor piece : DRAGON_ARMOR) {
            player.func_184201_a(piece.field_77881_a, infused(piece, "bursting_scales"));
        }
    }

    /**
     * Zeroes field_70172_ad before each blow and requires the damage call to return true, so every
     * call counts as a blow. Health is then set back to func_110138_aP() so each blow starts
     * alike.
     */
    private static void hit(EntityPlayer player, EntityLivingBase attacker) {
        player.field_70172_ad = 0;
        assertTrue(player.func_70097_a(DamageSource.func_76358_a(attacker), 1.0F));
        player.func_70606_j(player.func_110138_aP());
    }

    /**
     * Counts shard entities in the world's entity list, skipping any whose field_70128_L is set.
     */
    private static int shards() {
        int n = 0;
        for (Entity e : world.field_72996_f) {
            n += e instanceof EntityScaleShard && !e.field_70128_L ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aFullSetBurstsShardsAtTheAttackerOnTheFifthBlow() {
        EntityPlayerMP wearer = spawn(new EntityPlayerMP(world, "Wearer"), 40.5, 64, 0.5);
        wearScales(wearer);
        EntityThrallMinion attacker = thrall(null, 43.5, 0.5);
        // A thrall owned by the wearer, on the far side, checks that the burst leaves the wearer's
        // own mobs unharmed.
        EntityThrallMinion own = thrall(wearer, 37.5, 0.5);
        float attackerHealth = attacker.func_110143_aJ();
        // Four blows charge without bursting; the fifth releases the burst.
        for (int i = 0; i < 4; i++) {
            hit(wearer, attacker);
        }
        assertEquals(0, shards());
        hit(wearer, attacker);
        // A full set uses the last entry, index 3, of shardCount.
        assertEquals(ModConfig.assimilatedGear.shardCount[3], shards());
        for (int i = 0; i < 10; i++) {
            world.func_72835_b();
        }
        assertEquals(0, shards());
        // After ten passes no shard is left, and the attacker has lost shardDamage[3].
        assertEquals(attackerHealth - (float) ModConfig.assimilatedGear.shardDamage[3], attacker.func_110143_aJ(), 1.0E-4F);
        assertEquals(own.func_110138_aP(), own.func_110143_aJ(), 0.0F);
        assertTrue(BurstingScalesHandler.isOwn(own, wearer));
        assertFalse(BurstingScalesHandler.isOwn(attacker, wearer));
    }

    @Test
    public void chargesNeedALivingAttackerAndResetOnLogout() {
        EntityPlayerMP wearer = spawn(new EntityPlayerMP(world, "Resetter"), 60.5, 64, 0.5);
        wearScales(wearer);
        EntityThrallMinion attacker = thrall(null, 63.5, 0.5);
        for (int i = 0; i < 4; i++) {
            hit(wearer, attacker);
        }
        // Logout drops the four stored charges, so the next blow counts as the first.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(wearer));
        hit(wearer, attacker);
        // Six blows from DamageSource.field_76376_m add nothing. After them, three attacker blows
        // still give no shards and the next one bursts, so only the post-logout blow plus these
        // four make up the five.
        for (int i = 0; i < 6; i++) {
            wearer.field_70172_ad = 0;
            wearer.func_70097_a(DamageSource.field_76376_m, 1.0F);
        }
        assertEquals(0, shards());
        for (int i = 0; i < 3; i++) {
            hit(wearer, attacker);
        }
        assertEquals(0, shards());
        hit(wearer, attacker);
        assertEquals(ModConfig.assimilatedGear.shardCount[3], shards());
        // Lets the shards finish so none are left for shards() to count in a later test on the
        // shared world.
        for (int i = 0; i < 10; i++) {
            world.func_72835_b();
        }
    }
}
