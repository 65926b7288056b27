/*
 * Stand-in for the app's feedback and log-upload server (plain HTTP, not WUP), on the backend
 * stand-in's address (see BackendServer.registerPath):
 * - POST /feedback/addFeedBack (form): a feedback from the app (AddFeedBack). One without an app id,
 *   a uid or a described problem is refused (result "0" with the reason); a taken one is kept under
 *   a new fbId in the data's "feedbacks" (with its log's address once the log is whole) and answered
 *   with the log window of the data file's "feedbackServer" (the last "logHours" before now, in ms)
 *   and its "maxLogBytes".
 * - POST /feedback/isNeedUploadLog (form uid): the asking user's feedbacks whose log hasn't arrived
 *   whole yet, each with its log window, for the app to upload again (requireLog false if none).
 * - POST /feedback/getRemoteFileRange (form fbId): the byte ranges of the feedback's log file held
 *   so far, each "start-end"; status 1 for an unknown fbId.
 * - POST /feedback/uploadLog?fbId&md5&fileSize&beginPos (multipart, part "logZipFile"): one chunk
 *   of the log zip, kept at beginPos. Result 2 while bytes are missing, 1 once the whole file is
 *   held and its MD5 matches (the file is then served under /files/), 0 for an unknown fbId, a
 *   chunk past the file's end or a file whose MD5 doesn't match.
 * - GET /feedback/detail.do?issueId (the customer-service question system's issue detail): a taken
 *   feedback is also an issue with a numeric issueId; its conversation starts with the user's text
 *   and the reply that the data file's "feedbackServer" keeps for a new issue ("reply"). Status 200
 *   with the conversation, oldest first; 404 for an unknown issue.
 * - GET /feedback/supply.do?issueId&detail: appends the user's message to the issue's conversation
 *   and keeps it. Status 200; 404 for an unknown issue, 400 for an empty message (with why).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedbackServer {
    /** A feedback's log file as far as it has arrived. */
    private static final class Upload {
        byte[] log;
        final List<long[]> ranges = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private final BackendServer server;
    private final BackendData data;
    private final Map<String, Upload> uploads = new HashMap<>();

    private FeedbackServer(BackendServer server, BackendData data) {
        this.server = server;
        this.data = data;
    }

    static void register(BackendServer server, BackendData data) {
        FeedbackServer feedback = new FeedbackServer(server, data);
        server.registerPath("/feedback/addFeedBack", (query, type, body) -> feedback.add(form(new String(body, StandardCharsets.UTF_8))));
        server.registerPath("/feedback/isNeedUploadLog", (query, type, body) -> feedback.owed(form(new String(body, StandardCharsets.UTF_8))));
        server.registerPath("/feedback/getRemoteFileRange", (query, type, body) -> feedback.range(form(new String(body, StandardCharsets.UTF_8))));
        server.registerPath("/feedback/uploadLog", (query, type, body) -> feedback.upload(form(query), type, body));
        server.registerPath("/feedback/detail.do", (query, type, body) -> feedback.detail(form(query)));
        server.registerPath("/feedback/supply.do", (query, type, body) -> feedback.supply(form(query)));
    }

    private synchronized byte[] add(Map<String, String> form) {
        JsonObject rsp = new JsonObject();
        String refusal = empty(form.get("appId")) ? "缺少appId" : empty(form.get("uid")) || "0".equals(form.get("uid")) ? "缺少uid"
                : empty(form.get("fbDetails")) ? "反馈内容为空" : null;
        if (refusal != null) {
            rsp.addProperty("result", "0");
            rsp.addProperty("isRequireLog", "0");
            rsp.addProperty("description", refusal);
            return json(rsp);
        }
        int issueId = uploads.size() + 1;
        String fbId = "fb" + issueId;
        uploads.put(fbId, new Upload());
        JsonObject config = data.object("feedbackServer");
        long now = System.currentTimeMillis();
        JsonObject record = GSON.toJsonTree(form).getAsJsonObject();
        record.addProperty("fbId", fbId);
        record.addProperty("logBeginTime", now - config.get("logHours").getAsLong() * 3600_000L);
        record.addProperty("logEndTime", now);
        record.addProperty("issueId", issueId);
        JsonArray conversation = new JsonArray();
        JsonObject first = turn(form.get("fbDetails"));
        first.add("reply", config.get("reply"));
        conversation.add(first);
        record.add("conversation", conversation);
        data.add("feedbacks", record);
        rsp.addProperty("result", "1");
        rsp.addProperty("isRequireLog", "1");
        rsp.addProperty("fbId", fbId);
        rsp.add("logBeginTime", record.get("logBeginTime"));
        rsp.add("logEndTime", record.get("logEndTime"));
        rsp.addProperty("maxFileSize", config.get("maxLogBytes").getAsLong());
        return json(rsp);
    }

    private synchronized byte[] owed(Map<String, String> form) {
        JsonArray owed = new JsonArray();
        for (JsonObject record : data.find("feedbacks", r -> !r.has("logUrl") && r.get("uid").getAsString().equals(form.get("uid")))) {
            JsonObject entry = new JsonObject();
            entry.add("fbId", record.get("fbId"));
            entry.add("logBeginTime", record.get("logBeginTime"));
            entry.add("logEndTime", record.get("logEndTime"));
            entry.addProperty("requireSupplementary", false);
            owed.add(entry);
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("requireLog", owed.size() > 0);
        rsp.addProperty("maxFileSize", data.object("feedbackServer").get("maxLogBytes").getAsLong());
        rsp.add("feedback", owed);
        return json(rsp);
    }

    private synchronized byte[] range(Map<String, String> form) {
        Upload upload = uploads.get(form.get("fbId"));
        JsonObject rsp = new JsonObject();
        rsp.addProperty("status", upload == null ? 1 : 0);
        JsonArray ranges = new JsonArray();
        if (upload != null) {
            upload.ranges.forEach(r -> ranges.add(r[0] + "-" + r[1]));
        }
        rsp.add("range", ranges);
        return json(rsp);
    }

    private synchronized byte[] upload(Map<String, String> query, String type, byte[] body) {
        String fbId = query.get("fbId");
        Upload upload = uploads.get(fbId);
        long size = parse(query.get("fileSize"));
        long begin = parse(query.get("beginPos"));
        byte[] chunk = type == null || !type.contains("boundary=") ? null : filePart(body, type.substring(type.indexOf("boundary=") + 9));
        JsonObject rsp = new JsonObject();
        if (upload == null || chunk == null || size <= 0 || begin < 0 || begin + chunk.length > size) {
            rsp.addProperty("result", 0);
            rsp.addProperty("description", upload == null ? "未知的反馈" : "日志分片有误");
            return json(rsp);
        }
        if (upload.log == null || upload.log.length != size) {
            upload.log = new byte[(int) size];
            upload.ranges.clear();
        }
        System.arraycopy(chunk, 0, upload.log, (int) begin, chunk.length);
        upload.ranges.add(new long[] {begin, begin + chunk.length});
        upload.ranges.sort((a, b) -> Long.compare(a[0], b[0]));
        long held = 0;
        for (long[] r : upload.ranges) {
            held = r[0] <= held ? Math.max(held, r[1]) : held;
        }
        if (held < size) {
            rsp.addProperty("result", 2);
        } else if (AccountHandlers.md5(upload.log).equalsIgnoreCase(query.get("md5"))) {
            String url = server.putFile("log-" + fbId + ".zip", upload.log);
            data.update("feedbacks", r -> fbId.equals(r.get("fbId").getAsString()), r -> {
                r.addProperty("logUrl", url);
                return r;
            });
            rsp.addProperty("result", 1);
            rsp.addProperty("url", url);
        } else {
            upload.log = null;
            upload.ranges.clear();
            rsp.addProperty("result", 0);
            rsp.addProperty("description", "日志文件校验失败");
        }
        return json(rsp);
    }

    private synchronized byte[] detail(Map<String, String> query) {
        List<JsonObject> issue = data.find("feedbacks", r -> query.get("issueId") != null && query.get("issueId").equals(String.valueOf(r.get("issueId"))));
        JsonObject rsp = new JsonObject();
        rsp.addProperty("status", issue.isEmpty() ? 404 : 200);
        if (issue.isEmpty()) {
            rsp.addProperty("message", "问题不存在");
        } else {
            JsonObject conversation = new JsonObject();
            conversation.add("communicationVOs", issue.get(0).get("conversation"));
            rsp.add("data", conversation);
        }
        return json(rsp);
    }

    private synchronized byte[] supply(Map<String, String> query) {
        String text = query.get("detail");
        JsonObject rsp = new JsonObject();
        boolean known = !empty(query.get("issueId")) && data.update("feedbacks", r -> query.get("issueId").equals(String.valueOf(r.get("issueId"))), r -> {
            if (!empty(text)) {
                r.getAsJsonArray("conversation").add(turn(text));
            }
            return r;
        }) > 0;
        rsp.addProperty("status", !known ? 404 : empty(text) ? 400 : 200);
        if (!known || empty(text)) {
            rsp.addProperty("message", !known ? "问题不存在" : "追加内容为空");
        }
        return json(rsp);
    }

    /** One turn of an issue's conversation: the user's text and when it was written. */
    private static JsonObject turn(String text) {
        JsonObject turn = new JsonObject();
        turn.addProperty("detail", text);
        turn.addProperty("postTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return turn;
    }

    /** The content of the multipart body's "logZipFile" part, or null. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("name=\"logZipFile\"");
        int start = name < 0 ? -1 : text.indexOf("\r\n\r\n", name);
        int end = start < 0 ? -1 : text.indexOf("\r\n--" + boundary, start + 4);
        return end < 0 ? null : text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The fields of a form or query string. */
    static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static long parse(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static byte[] json(JsonObject object) {
        return GSON.toJson(object).getBytes(StandardCharsets.UTF_8);
    }
}
