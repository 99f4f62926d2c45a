// Stand-in for Minecraft 1.12.2's Minecraft, written from this mod's calls: the one client, with its
// world and player (null until a test or the host sets them), screen, renderers, particles, font,
// textures and item colours. init (func_71384_a), which the host runs on the client after the mods'
// pre-init as the game does, stitches the block atlas (TextureStitchEvent), builds the item colours
// (ColorHandlerEvent.Item) and makes the render manager (the registered entity renderers).
// Scheduled tasks run at once, as on the client thread.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.common.MinecraftForge;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Minecraft {
    private static final Logger LOGGER = LogManager.getLogger();
    private static Minecraft instance;

    /** world */
    public WorldClient field_71441_e;
    /** player */
    public EntityPlayerSP field_71439_g;
    /** currentScreen */
    public GuiScreen field_71462_r;
    /** displayWidth, displayHeight */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    /** gameSettings */
    public final GameSettings field_71474_y = new GameSettings();
    /** entityRenderer */
    public final EntityRenderer field_71460_t = new EntityRenderer();
    /** effectRenderer */
    public final ParticleManager field_71452_i = new ParticleManager();
    /** fontRenderer */
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final TextureMap textureMapBlocks = new TextureMap("textures");
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final RenderItem renderItem = new RenderItem();
    private ItemColors itemColors = new ItemColors();
    private RenderManager renderManager;

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** init: the block atlas stitch, the item colours, then the render manager, in the game's order. */
    public void func_71384_a() {
        textureMapBlocks.func_110571_b();
        itemColors = new ItemColors();
        MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Item(itemColors));
        renderManager = new RenderManager(textureManager);
        renderManager.field_78733_k = field_71474_y;
    }

    /** refreshResources: stitches the block atlas again. */
    public void func_110436_a() {
        textureMapBlocks.func_110571_b();
    }

    /** addScheduledTask: runs the task now; a failure ends in the returned future (and the log). */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        try {
            task.run();
            return Futures.immediateFuture(null);
        } catch (RuntimeException e) {
            LOGGER.error("Error executing task", e);
            return Futures.immediateFailedFuture(e);
        }
    }

    /** displayGuiScreen: closes the open screen and opens this one (null: none) at the scaled screen size. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            int scale = 1;
            while (field_71443_c / (scale + 1) >= 320 && field_71440_d / (scale + 1) >= 240) {
                scale++;
            }
            screen.func_146280_a(this, field_71443_c / scale, field_71440_d / scale);
        }
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** getTextureMapBlocks */
    public TextureMap func_147117_R() {
        return textureMapBlocks;
    }

    /** getRenderManager: made by init (or on first use, from the renderers registered by then). */
    public RenderManager func_175598_ae() {
        if (renderManager == null) {
            renderManager = new RenderManager(textureManager);
            renderManager.field_78733_k = field_71474_y;
        }
        return renderManager;
    }

    /** getRenderItem */
    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** getItemRenderer */
    public ItemRenderer func_175597_ag() {
        return itemRenderer;
    }

    /** getItemColors */
    public ItemColors func_184125_al() {
        return itemColors;
    }
}
