/*
 * Data of the backend stand-in (see BackendServer): one JSON file whose top-level arrays are the
 * collections (games, categories, banners, homeModules...) and whose objects are single records
 * (privacyPolicy, dynamicConfig). Records use the field names of the JCE structs they become, so
 * a handler turns a record into its struct with as(). Writes change the copy in memory, so later
 * reads see them; the file itself is never written.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public final class BackendData {
    public static final String DATA_PROPERTY = "fig.backend.data";
    public static final String DATA_FILE = "stubs/backend/backend-data.json";

    private static final Gson GSON = new Gson();
    private final JsonObject root;

    public BackendData(JsonObject root) {
        this.root = root;
    }

    /**
     * Reads the file that the "fig.backend.data" property names, else the one shipped beside
     * this class, looked up from the working folder.
     */
    public static BackendData load() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        File file = new File(path != null ? path : DATA_FILE);
        if (!file.isFile()) {
            throw new IOException("backend data file not found: " + file.getAbsolutePath());
        }
        try (InputStream in = new FileInputStream(file)) {
            return read(in);
        }
    }

    public static BackendData read(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new BackendData(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The records of a collection that match the filter, in file order. */
    public synchronized List<JsonObject> find(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray array = root.has(collection) ? root.getAsJsonArray(collection) : new JsonArray();
        for (JsonElement element : array) {
            JsonObject record = element.getAsJsonObject();
            if (filter.test(record)) {
                found.add(record.deepCopy());
            }
        }
        return found;
    }

    public synchronized JsonObject object(String name) {
        return root.has(name) ? root.getAsJsonObject(name).deepCopy() : new JsonObject();
    }

    /** Replaces (or adds) the named object. */
    public synchronized void put(String name, JsonObject value) {
        root.add(name, value.deepCopy());
    }

    public synchronized void add(String collection, JsonObject record) {
        if (!root.has(collection)) {
            root.add(collection, new JsonArray());
        }
        root.getAsJsonArray(collection).add(record.deepCopy());
    }

    /** Adds the record before the collection's others (lists the data file keeps newest first). */
    public synchronized void addFirst(String collection, JsonObject record) {
        JsonArray array = new JsonArray();
        array.add(record.deepCopy());
        if (root.has(collection)) {
            array.addAll(root.getAsJsonArray(collection));
        }
        root.add(collection, array);
    }

    /** Drops the records of a collection that match the filter and answers how many went. */
    public synchronized int remove(String collection, Predicate<JsonObject> filter) {
        return update(collection, filter, record -> null);
    }

    /**
     * Changes each record of a collection that matches the filter to what change returns, or
     * removes it when change returns null; returns how many matched.
     */
    public synchronized int update(String collection, Predicate<JsonObject> filter, UnaryOperator<JsonObject> change) {
        JsonArray array = root.has(collection) ? root.getAsJsonArray(collection) : new JsonArray();
        JsonArray kept = new JsonArray();
        int matched = 0;
        for (JsonElement element : array) {
            JsonObject record = element.getAsJsonObject();
            if (filter.test(record)) {
                matched++;
                record = change.apply(record);
            }
            if (record != null) {
                kept.add(record);
            }
        }
        root.add(collection, kept);
        return matched;
    }

    public synchronized int getInt(String name, int defaultValue) {
        return root.has(name) ? root.get(name).getAsInt() : defaultValue;
    }

    public static <T> T as(JsonElement record, Class<T> type) {
        return GSON.fromJson(record, type);
    }

    public static <T> ArrayList<T> as(List<JsonObject> records, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonObject record : records) {
            list.add(as(record, type));
        }
        return list;
    }

    /** True when the record's string field, or any string of its array field, contains text. */
    public static boolean mentions(JsonObject record, String field, String text) {
        JsonElement value = record.get(field);
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (item.isJsonPrimitive() && item.getAsString().toLowerCase().contains(text.toLowerCase())) {
                    return true;
                }
            }
            return false;
        }
        return value.isJsonPrimitive() && value.getAsString().toLowerCase().contains(text.toLowerCase());
    }
}
