/*
 * Stand-in for the crash reporter's server (the maker's crash-collection service, not rebuilt), on
 * the backend stand-in's address (see BackendServer.registerPath), as the crash reporter's client
 * (stubs/com/dallevex/mtp/crashreport/ReportUploader) sends to it:
 * - POST /crash/report?id&kind (body: the report's text, kind "report" or "detail"): keeps the text
 *   under the report's id in the data's "crashReports" (sent again, it replaces that kind's text).
 * - POST /crash/file?id&name (body: one file of the report; a custom error sends only its zip):
 *   keeps the file, served under /files/, and adds its address to the report's "files".
 * A request without an id, a kind, a text or a file name is refused (400).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Consumer;

public final class CrashServer {
    private final BackendServer server;
    private final BackendData data;

    private CrashServer(BackendServer server, BackendData data) {
        this.server = server;
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        CrashServer crash = new CrashServer(server, data);
        server.registerPath("/crash/report", (query, type, body) -> crash.report(FeedbackServer.form(query), new String(body, StandardCharsets.UTF_8)));
        server.registerPath("/crash/file", (query, type, body) -> crash.file(FeedbackServer.form(query), body));
    }

    private synchronized byte[] report(Map<String, String> query, String text) {
        String id = required(query, "id");
        String kind = required(query, "kind");
        if (text.isEmpty() || !("report".equals(kind) || "detail".equals(kind))) {
            throw new IllegalArgumentException("no " + kind + " text");
        }
        keep(id, r -> r.addProperty(kind, text));
        return ("{\"status\":0,\"id\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    private synchronized byte[] file(Map<String, String> query, byte[] body) {
        String id = required(query, "id");
        String name = required(query, "name");
        String url = server.putFile("crash-" + id + "-" + name, body);
        keep(id, r -> r.getAsJsonArray("files").add(url));
        return ("{\"status\":0,\"url\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    /** Changes the report kept under this id, or keeps a new one so changed. */
    private void keep(String id, Consumer<JsonObject> change) {
        if (data.update("crashReports", r -> id.equals(r.get("id").getAsString()), r -> {
            change.accept(r);
            return r;
        }) == 0) {
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            record.add("files", new JsonArray());
            change.accept(record);
            data.add("crashReports", record);
        }
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("no " + name);
        }
        return value;
    }
}
