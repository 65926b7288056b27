/*
 * Stand-in for the crash reporter's uploader, the client of the maker's crash server (not rebuilt,
 * and no registry serves the client). Uploads run one at a time on the uploader's thread and go to
 * the crash server on the address that a debug build's socket-proxy setting names (NSInnerConfig;
 * the backend stand-in's CrashServer there): a report's text to <server>/crash/report, each of its
 * files (or a dump kept in streamDumps) to <server>/crash/file. With no such server, or when it
 * can't be reached, an upload is refused (isOK false, status 0), so the report and its files stay
 * saved for a later start. dumpFile lists a zip's entries.
 */
package com.dallevex.mtp.crashreport;

import com.dallevex.mtp.hyns.NSInnerConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ReportUploader {
    private static final String TAG = "ReportUploader";
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CrashUpload");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Dumps that could not be written to a file, kept by file name.
     */
    public static volatile Map<String, String> streamDumps;

    public interface Callback {
        void onResult(String reportID, boolean isOK, int statusCode, String response);
    }

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    private static String server() {
        String proxy = NSInnerConfig.getInstance().getServerUrl();
        return proxy != null ? proxy + "/crash" : null;
    }

    /** Posts each body in turn; the result is the last answer, or the first failed one. */
    private static void post(final ReportInfo report, final String what, final List<String> paths, final List<byte[]> bodies,
                             final Callback callback) {
        execute(() -> {
            boolean ok = false;
            int status = 0;
            String response = "no crash server";
            String server = server();
            for (int i = 0; server != null && i < paths.size() && (i == 0 || ok); i++) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + paths.get(i)).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(bodies.get(i));
                    }
                    status = connection.getResponseCode();
                    ok = status == 200;
                    try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
                        response = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                } catch (IOException e) {
                    ok = false;
                    status = 0;
                    response = String.valueOf(e);
                }
            }
            Log.info(TAG, what + " of " + report.id + (ok ? " sent" : " kept: " + response));
            if (callback != null) {
                callback.onResult(report.id, ok, status, response);
            }
        });
    }

    private static void postText(ReportInfo report, String kind, Callback callback) {
        String text = report.content != null ? report.content : "";
        post(report, kind, Collections.singletonList("/report?id=" + encode(report.id) + "&kind=" + kind),
                Collections.singletonList(text.getBytes(StandardCharsets.UTF_8)), callback);
    }

    public static void uploadReport(ReportInfo report, Callback callback) {
        postText(report, "report", callback);
    }

    public static void uploadDetail(ReportInfo report, Callback callback) {
        postText(report, "detail", callback);
    }

    public static void uploadFile(ReportInfo report, String file, Callback callback) {
        uploadFiles(report, "file", Collections.singletonList(file), callback, false);
    }

    /**
     * Sends the files that exist (and the dumps kept in streamDumps under a file's name); with
     * none of them there is nothing to send, which counts as done when there is a server.
     */
    public static void uploadFiles(ReportInfo report, String stage, List<String> files, Callback callback, boolean zipped) {
        List<String> paths = new ArrayList<>();
        List<byte[]> bodies = new ArrayList<>();
        Map<String, String> dumps = streamDumps;
        for (String file : files) {
            String name = file == null ? null : new File(file).getName();
            try {
                byte[] body = name == null ? null : new File(file).isFile() ? Files.readAllBytes(new File(file).toPath())
                        : dumps != null && dumps.containsKey(name) ? dumps.get(name).getBytes(StandardCharsets.UTF_8) : null;
                if (body != null) {
                    paths.add("/file?id=" + encode(report.id) + "&name=" + encode(name));
                    bodies.add(body);
                }
            } catch (IOException e) {
                Log.error(TAG, "read " + file, e);
            }
        }
        if (paths.isEmpty()) {
            execute(() -> {
                boolean ok = server() != null;
                if (callback != null) {
                    callback.onResult(report.id, ok, ok ? 200 : 0, ok ? "no files" : "no crash server");
                }
            });
            return;
        }
        post(report, "stage " + stage + " files", paths, bodies, callback);
    }

    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    /**
     * Where the upload order of a report's stage would be kept; none is written here.
     */
    public static String getOrderFilePath(String id, String stage) {
        return ReportUtils.getReportDir() + File.separator + id + "_" + stage + ".order";
    }

    public static void dumpFile(String filename) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(filename))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                Log.d(TAG, filename + ": " + entry.getName() + " " + entry.getSize());
            }
        } catch (Exception e) {
            Log.error(TAG, "dumpFile " + filename, e);
        }
    }
}
