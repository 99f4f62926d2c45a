// The host example: does Forge's part in loading this mod, and no more. It constructs the mod as
// Forge would (instance, proxy for the side asked for, event-bus subscribers of that side), runs
// the lifecycle and registry events, builds a stand-in overworld and ticks it, then prints what
// the mod registered. Run: mvn -q compile exec:java -Dexec.args="server|client"
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.dhanantry.scapeandrunparasites.SRPMain;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class HostExample {
    public static final String MOD_CLASS = "com.jaldavel.insanetweaks.InsaneTweaksMod";
    /** What the game's bootstrap and the other mods have registered before this mod's registry events. */
    private static final String[] BOOTSTRAP = {
        "net.minecraft.init.Blocks", "net.minecraft.init.Items", "net.minecraft.init.MobEffects",
        "electroblob.wizardry.registry.WizardryItems", "electroblob.wizardry.registry.WizardryPotions",
        "electroblob.wizardry.spell.Spell", "electroblob.wizardry.spell.ArcaneLock",
        "electroblob.wizardry.packet.WizardryPacketHandler", "com.github.alexthe666.iceandfire.core.ModBlocks",
        "com.windanesz.ancientspellcraft.registry.AncientSpellcraftItems", "vazkii.patchouli.common.item.PatchouliItems"};
    /** What the other mods' clients load at start, on the client only. */
    private static final String[] CLIENT_BOOTSTRAP = {"com.github.alexthe666.iceandfire.client.model.util.EnumDragonAnimations"};

    /** The chunk area the host example generates: from 0 to 40 on both axes. */
    private static final int GEN_MIN = 0;
    private static final int GEN_MAX = 40;

    public final Side side;
    public final Object mod;
    public final Object proxy;
    public final WorldServer overworld;

    private HostExample(Side side, Object mod, Object proxy, WorldServer overworld) {
        this.side = side;
        this.mod = mod;
        this.proxy = proxy;
        this.overworld = overworld;
    }

    /** Loads the mod on the given side, once a JVM, as Forge does at game start. */
    public static HostExample load(Side side) throws Exception {
        FMLCommonHandler.instance().setSide(side);
        MinecraftServer server = new MinecraftServer();
        for (String holder : BOOTSTRAP) {
            Class.forName(holder, true, HostExample.class.getClassLoader());
        }
        SRPMain.init();
        Class<?> modClass = Class.forName(MOD_CLASS);
        Mod info = modClass.getAnnotation(Mod.class);
        Object proxy = null;
        for (Field f : modClass.getDeclaredFields()) {
            SidedProxy sp = f.getAnnotation(SidedProxy.class);
            if (sp != null) {
                proxy = Class.forName(side.isClient() ? sp.clientSide() : sp.serverSide()).getDeclaredConstructor().newInstance();
                f.setAccessible(true);
                f.set(null, proxy);
            }
        }
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field f : modClass.getDeclaredFields()) {
            // Every @Mod.Instance field is given this mod and the annotation's value is never
            // read, whereas in Forge a value naming another mod id injects that mod's instance
            // instead.
            if (f.isAnnotationPresent(Mod.Instance.class)) {
                f.setAccessible(true);
                f.set(null, mod);
            }
        }
        // Only classes found on disk under the mod class's package are scanned, so a subscriber in
        // another package of the same mod is never registered, unlike Forge, which finds
        // @EventBusSubscriber classes anywhere in the mod.
        for (Class<?> c : classesOf(modClass)) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber whose modid is left empty fails this match and is skipped, whereas
            // Forge assigns it to the mod whose source holds it.
            if (sub != null && info.modid().equals(sub.modid()) && Arrays.asList(sub.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(c);
            }
        }
        lifecycle(mod, new FMLPreInitializationEvent());
        for (Map.Entry<Class<?>, IForgeRegistry<?>> e : ForgeRegistries.ALL.entrySet()) {
            MinecraftForge.EVENT_BUS.post(registerEvent(e.getKey(), e.getValue()));
        }
        if (side.isClient()) {
            Minecraft.func_71410_x().func_71384_a();
            for (String holder : CLIENT_BOOTSTRAP) {
                Class.forName(holder, true, HostExample.class.getClassLoader());
            }
        }
        lifecycle(mod, new FMLInitializationEvent());
        lifecycle(mod, new FMLPostInitializationEvent());
        return new HostExample(side, mod, proxy, new WorldServer(server, 0, 20261217L));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RegistryEvent.Register<?> registerEvent(Class type, IForgeRegistry registry) {
        return new RegistryEvent.Register(type, registry);
    }

    private static void lifecycle(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
                m.setAccessible(true);
                m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
            }
        }
    }

    /** The classes beside the mod class (its package and below), found where it was loaded from. */
    private static List<Class<?>> classesOf(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
        Path pkg = root.resolve(modClass.getPackage().getName().replace('.', File.separatorChar));
        List<String> names;
        try (Stream<Path> files = Files.walk(pkg)) {
            names = files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.'))
                    .sorted().collect(Collectors.toList());
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            classes.add(Class.forName(n, false, modClass.getClassLoader()));
        }
        return classes;
    }

    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && args[0].equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER;
        HostExample host = load(side);
        String modid = host.mod.getClass().getAnnotation(Mod.class).modid();
        System.out.println("Loaded " + modid + " on the " + side + " side, proxy " + host.proxy.getClass().getSimpleName());
        for (Object o : MinecraftForge.EVENT_BUS.getRegistered()) {
            String name = o instanceof Class ? ((Class<?>) o).getName() : o.getClass().getName() + " (instance)";
            if (name.startsWith("com.jaldavel")) System.out.println("  event bus: " + name);
        }
        for (Map.Entry<Class<?>, IForgeRegistry<?>> e : ForgeRegistries.ALL.entrySet()) {
            for (ResourceLocation key : e.getValue().getKeys()) {
                if (key.func_110624_b().equals(modid)) System.out.println("  " + e.getKey().getSimpleName() + ": " + key);
            }
        }
        for (ResourceLocation key : EntityList.func_180124_b()) {
            if (key.func_110624_b().equals(modid)) System.out.println("  entity: " + key);
        }
        System.out.println("  world generators: " + GameRegistry.getWorldGenerators().size());
        // Flat ground at y 63 stands in for the game's terrain, then the chunks are populated.
        for (int x = GEN_MIN * 16; x < (GEN_MAX + 1) * 16 + 16; x++) {
            for (int z = GEN_MIN * 16; z < (GEN_MAX + 1) * 16 + 16; z++) {
                host.overworld.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 2);
            }
        }
        GameRegistry.generateArea(host.overworld, GEN_MIN, GEN_MIN, GEN_MAX, GEN_MAX);
        for (int i = 0; i < 100; i++) {
            host.overworld.func_72835_b();
        }
        System.out.println("Overworld (dimension " + host.overworld.field_73011_w.getDimension() + ") ran "
                + host.overworld.func_82737_E() + " ticks after generating chunks " + GEN_MIN + ".." + GEN_MAX
                + "; it holds " + host.overworld.field_72996_f.size() + " entities and these tile entities:");
        Map<String, Integer> tiles = new java.util.TreeMap<>();
        for (Object te : host.overworld.field_147482_g) {
            tiles.merge(te.getClass().getSimpleName(), 1, Integer::sum);
        }
        tiles.forEach((name, n) -> System.out.println("  " + name + ": " + n));
    }
}
