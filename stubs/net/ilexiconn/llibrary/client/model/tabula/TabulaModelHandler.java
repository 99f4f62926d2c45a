// Stand-in for LLibrary's TabulaModelHandler, written from this mod's calls: reads a Tabula model
// from the classpath. A .tbl file is a zip holding model.json; the path may leave out ".tbl".
package net.ilexiconn.llibrary.client.model.tabula;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import net.ilexiconn.llibrary.client.model.tabula.container.TabulaModelContainer;

public enum TabulaModelHandler {
    INSTANCE;

    private final Gson gson = new Gson();

    /** The model at that classpath path; IOException when the file or its model.json is missing or unreadable. */
    public TabulaModelContainer loadTabulaModel(String path) throws IOException {
        String file = path.endsWith(".tbl") ? path : path + ".tbl";
        if (!file.startsWith("/")) {
            file = "/" + file;
        }
        InputStream in = TabulaModelHandler.class.getResourceAsStream(file);
        if (in == null) {
            throw new IOException("No Tabula model at " + file);
        }
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.getName().equals("model.json")) {
                    TabulaModelContainer model = gson.fromJson(new InputStreamReader(zip, StandardCharsets.UTF_8), TabulaModelContainer.class);
                    if (model == null) {
                        throw new IOException("Empty model.json in " + file);
                    }
                    return model;
                }
            }
        } catch (JsonParseException e) {
            throw new IOException("Bad model.json in " + file, e);
        }
        throw new IOException("No model.json in " + file);
    }
}
