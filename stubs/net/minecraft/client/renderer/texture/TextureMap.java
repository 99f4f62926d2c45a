// Stand-in for Minecraft 1.12.2's TextureMap, written from this mod's calls: the block atlas. A stitch
// (loadTextureAtlas, func_110571_b, run by Minecraft's start and resource reload) posts
// TextureStitchEvent.Pre, where mods register their sprites, lays every registered sprite out as a
// 16x16 cell of the atlas, then posts TextureStitchEvent.Post. getAtlasSprite finds a stitched
// sprite, else the missing sprite.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

public class TextureMap {
    /** LOCATION_BLOCKS_TEXTURE */
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    /** The sprites the game itself puts on the block atlas that this mod reads. */
    private static final String[] BUILTIN = {"minecraft:blocks/fire_layer_0", "minecraft:blocks/fire_layer_1"};

    private final Map<String, TextureAtlasSprite> registered = new LinkedHashMap<>();
    private final Map<String, TextureAtlasSprite> uploaded = new LinkedHashMap<>();
    private final TextureAtlasSprite missing = new TextureAtlasSprite("missingno");
    private int stitches;

    public TextureMap(String basePath) {
        missing.func_110971_a(16, 16, 0, 0, false);
    }

    /** registerSprite: the sprite for that location, made once and kept for the next stitch. */
    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        if (location == null) {
            throw new IllegalArgumentException("Location cannot be null!");
        }
        return registered.computeIfAbsent(location.toString(), TextureAtlasSprite::new);
    }

    /** getAtlasSprite: a stitched sprite by its name ("domain:path"), else the missing sprite. */
    public TextureAtlasSprite func_110572_b(String iconName) {
        TextureAtlasSprite sprite = uploaded.get(iconName);
        return sprite == null ? missing : sprite;
    }

    /** loadTextureAtlas (no resource manager here): Pre event, layout of every registered sprite, Post event. */
    public void func_110571_b() {
        registered.clear();
        uploaded.clear();
        for (String name : BUILTIN) {
            func_174942_a(new ResourceLocation(name));
        }
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(this));
        int count = registered.size() + 1;
        int cells = 1;
        while (cells * cells < count) {
            cells *= 2;
        }
        int size = cells * 16;
        missing.func_110971_a(size, size, 0, 0, false);
        int index = 1;
        for (TextureAtlasSprite sprite : registered.values()) {
            sprite.func_110971_a(size, size, (index % cells) * 16, (index / cells) * 16, false);
            uploaded.put(sprite.func_94215_i(), sprite);
            index++;
        }
        stitches++;
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post(this));
    }

    /** How many times the atlas was stitched. */
    public int getStitchCount() {
        return stitches;
    }
}
