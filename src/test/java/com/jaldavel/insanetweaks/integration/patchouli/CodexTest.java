/*
 * Checks the codex assets against the mod's own classes. Each JSON file is read from the test
 * classpath under BOOK. A ritual page's template is chosen by the page's type, the processor class
 * named in that template is built by reflection, and every #key# in the template's components is
 * resolved through it. load() has to run first because it turns the test-rituals config on before
 * HostExample.load. The book test later expects Patchouli to report that flag as on, and also
 * checks the codex item stack made by CodexBook.
 */
package com.jaldavel.insanetweaks.integration.patchouli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.init.ModElements;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;
import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariableProvider;
import vazkii.patchouli.api.PatchouliAPI;

/** The Patchouli codex as Patchouli reads it once the mod has loaded on the client. */
public class CodexTest {
    /**
     * Classpath-absolute folder that json() appends relative paths such as "book.json" to, so it
     * must keep its leading and trailing slashes.
     */
    private static final String BOOK = "/assets/insanetweaks/patchouli_books/codex/";

    @BeforeClass
    public static void load() throws Exception {
        // As a config file with the test rituals on would set it.
        ModConfig.tweaks.altarTestRecipes = true;
        // Called only after the config field is set, so anything the load reads from the config
        // already sees the test rituals as on.
        HostExample.load(Side.CLIENT);
    }

    /**
     * Opens a resource under BOOK as UTF-8 and parses it as one JSON object, closing the reader
     * afterwards. A misspelt path makes getResourceAsStream return null, and the InputStreamReader
     * constructor then throws, so a missing asset fails the test instead of yielding empty data.
     */
    private static JsonObject json(String path) throws Exception {
        try (Reader r = new InputStreamReader(CodexTest.class.getResourceAsStream(BOOK + path), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    /**
     * Exposes one page's JSON fields to a processor as strings. get relies on the key being
     * present: for a missing key page.get returns null and getAsString then throws, so callers are
     * expected to ask has first.
     */
    private static IVariableProvider<String> variables(JsonObject page) {
        return new IVariableProvider<String>() {
            @Override
            public String get(String key) {
                return page.get(key).getAsString();
            }

            @Override
            public boolean has(String key) {
                return page.has(key);
            }
        };
    }

    /** Builds the template's processor as Patchouli does and resolves every #key# of its components for one page. */
    private static Map<String, String> render(JsonObject page) throws Exception {
        // A page type of the form "a:b" selects en_us/templates/b.json. split(":")[1] needs a
        // colon in the type, or the index is out of range.
        JsonObject template = json("en_us/templates/" + page.get("type").getAsString().split(":")[1] + ".json");
        // The template names its processor class, which is created through a public no-argument
        // constructor, so any processor used by a codex template needs one.
        IComponentProcessor processor = (IComponentProcessor) Class.forName(template.get("processor").getAsString())
                .getDeclaredConstructor().newInstance();
        // setup is called once, before any process call, so the processor holds this page's
        // variables when the keys are resolved.
        processor.setup(variables(page));
        Map<String, String> out = new HashMap<>();
        // Scans the serialized components array for #word# markers. A key that appears several
        // times is processed again each time but keeps one map entry, so the map size counts
        // distinct keys.
        Matcher m = Pattern.compile("#(\\w+)#").matcher(template.get("components").toString());
        while (m.find()) out.put(m.group(1), processor.process(m.group(1)));
        return out;
    }

    /**
     * Returns the first page in the entry that has a ritual field. An entry with none fails the
     * test with the entry's name rather than returning null.
     */
    private static JsonObject ritualPage(String entry) throws Exception {
        for (JsonElement p : json("en_us/entries/rituals/" + entry + ".json").getAsJsonArray("pages")) {
            if (p.getAsJsonObject().has("ritual")) return p.getAsJsonObject();
        }
        throw new AssertionError("no ritual page in " + entry);
    }

    @Test
    public void ritualPageShowsTheReferencePatternReceptaclesAndResult() throws Exception {
        JsonObject page = ritualPage("altar");
        assertEquals("insanetweaks:abomination_crystal", page.get("ritual").getAsString());
        Map<String, String> v = render(page);
        // Expected stacks are written as registry name, colon, metadata, and the abomination
        // variants carry the ABOMINATION ordinal as their metadata. For example, an ordinal of 9
        // would give "ebwizardry:spectral_dust:9".
        int abom = ModElements.ABOMINATION.ordinal();
        String dust = "ebwizardry:spectral_dust:" + abom;
        // The slot keys follow the grid indices AltarRitualsTest.chamber fills: odd indices hold
        // dust, index 4 holds the crystal, and the corners 0, 2, 6 and 8 hold nothing.
        assertEquals("", v.get("s0"));
        assertEquals(dust, v.get("s1"));
        assertEquals(dust, v.get("s3"));
        assertEquals("ebwizardry:magic_crystal:0", v.get("s4"));
        assertEquals(dust, v.get("s7"));
        assertEquals("", v.get("s8"));
        // rN resolves to exactly the dust string. rE, rS and rW each split into eight
        // comma-separated entries that include the abomination dust and exclude the metadata-0
        // dust.
        assertEquals(dust, v.get("rN"));
        for (String side : new String[] {"rE", "rS", "rW"}) {
            assertEquals(8, v.get(side).split(",").length);
            assertTrue(v.get(side).contains(dust));
            assertFalse(v.get(side).contains("ebwizardry:spectral_dust:0"));
        }
        assertEquals("ebwizardry:magic_crystal:" + abom + "#2", v.get("result"));
        // Nine slot keys, four receptacle keys, the result and one more distinct key make the 15
        // entries render collects.
        assertEquals(15, v.size());
    }

    @Test
    public void outOfPatternSlotAndUnknownRitualRenderEmpty() throws Exception {
        JsonObject page = ritualPage("altar");
        // Built directly rather than through the template, so process can be asked for a key the
        // template never names.
        IComponentProcessor p = new RitualPageProcessor();
        p.setup(variables(page));
        // M4: nine slots, so "s9" names none.
        assertEquals("", p.process("s9"));
        // ritualPage reparses the file on each call, so the replaced id only affects this object.
        // render then looks up a ritual that does not exist, and its result must come back as an
        // empty string.
        page.addProperty("ritual", "insanetweaks:no_such_ritual");
        assertEquals("", render(page).get("result"));
    }

    @Test
    public void bookShipsWithItsTestFlagAppliedAndTheGuideBookOpensIt() throws Exception {
        assertTrue(json("book.json").has("name"));
        JsonObject tests = json("en_us/entries/rituals/test_rituals.json");
        // The test-rituals entry names the flag constant as its Patchouli flag. With
        // altarTestRecipes set in load(), the API has to report that flag as on.
        assertEquals(PatchouliFlags.TEST_RECIPES, tests.get("flag").getAsString());
        assertTrue(PatchouliAPI.instance.getConfigFlag(PatchouliFlags.TEST_RECIPES));
        JsonArray pages = tests.getAsJsonArray("pages");
        assertEquals("insanetweaks:test_twisted_core", pages.get(0).getAsJsonObject().get("ritual").getAsString());
        // CodexBook.stack() must be a patchouli:guide_book that stores BOOK_ID under the key
        // "patchouli:book", and isCodex must accept that same stack.
        ItemStack codex = CodexBook.stack();
        assertEquals("patchouli:guide_book", codex.func_77973_b().getRegistryName().toString());
        assertEquals(CodexBook.BOOK_ID, codex.func_77978_p().func_74779_i("patchouli:book"));
        assertTrue(CodexBook.isCodex(codex));
    }
}
