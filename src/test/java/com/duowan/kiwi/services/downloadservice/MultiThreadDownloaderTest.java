/*
 * Starts a JDK HttpServer on loopback in each test, points the downloader at it, and waits for the
 * callback's outcome. The first server answers Range headers with 206 and Content-Range and counts
 * ranged GETs; the other two always send the whole body with 200. The tests check the finished
 * file's bytes and that the temp file is gone, then a non-ASCII target name, then that an
 * overwrite download leaves a neighbouring file in place. download() polls a one-element outcome
 * array that the callback fills.
 */
package com.duowan.kiwi.services.downloadservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.duowan.kiwi.services.downloadservice.downloader.MultiThreadDownloader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The download service's multi-thread downloader fetches a file that a server serves in ranges,
 * range by range, and hands over the whole file under its name when done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiThreadDownloaderTest {

    @Test
    public void aRangedDownloadCompletesWithTheWholeFile() throws Exception {
        // 9 MiB plus 17 bytes, so the size is not a multiple of 1024 and the last range ends on an
        // uneven byte.
        byte[] content = new byte[9 * 1024 * 1024 + 17];
        // A fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(content);
        // Port 0 lets the system choose a free port; download() reads the real one back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // An array, so the handler lambda can count into it.
        int[] rangedGets = new int[1];
        server.createContext("/game.apk", exchange -> {
            // Without a Range header the response covers the whole file, from 0 to length - 1.
            long from = 0;
            long to = content.length - 1;
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only the single form bytes=from-to or bytes=from- is parsed; any other header falls
            // back to the whole file.
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            if (m != null && m.matches()) {
                from = Long.parseLong(m.group(1));
                // An open end means up to the last byte: bytes=100- on this file gives to =
                // 9437200.
                to = m.group(2).isEmpty() ? to : Long.parseLong(m.group(2));
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
            }
            // The range is inclusive: bytes=0-1023 gives a length of 1024.
            int length = (int) (to - from + 1);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            // Only GETs that carry a Range are counted; HEAD probes and plain GETs are not.
            if (!head && range != null) {
                rangedGets[0]++;
            }
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(length));
            // A length of -1 tells HttpServer that no body follows, as a HEAD reply needs; 206
            // marks a partial answer.
            exchange.sendResponseHeaders(range != null ? 206 : 200, head ? -1 : length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    // Writes just the requested slice of the array.
                    out.write(content, (int) from, length);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
            String[] outcome = new String[1];
            DownloadRequest request = download(server, "/game.apk", folder, "game.apk", false, outcome);

            assertEquals("completed", outcome[0]);
            assertArrayEquals(content, Files.readAllBytes(new File(folder, "game.apk").toPath()));
            // The request's temp file must be gone once the download completes.
            assertFalse(new File(folder, request.getTempFileName()).exists());
            // Here the downloader fetched the file in exactly three ranged GETs; a different split
            // would fail this check.
            assertEquals(3, rangedGets[0]);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aGameWithAChineseNameDownloadsUnderThatName() throws Exception {
        // The temp name is the Base64 of the file name; for this name it holds a '/'.
        byte[] content = new byte[4096];
        new Random(11).nextBytes(content);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // This server ignores Range and always sends the whole file with 200.
        server.createContext("/xiyou.apk", exchange -> {
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(content.length));
            exchange.sendResponseHeaders(200, head ? -1 : content.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
            String[] outcome = new String[1];
            // The target name has non-ASCII characters, and the file must end up under exactly
            // that name.
            download(server, "/xiyou.apk", folder, "西游.apk", false, outcome);

            assertEquals("completed", outcome[0]);
            assertArrayEquals(content, Files.readAllBytes(new File(folder, "西游.apk").toPath()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anOverwriteDownloadKeepsTheOtherFilesOfItsFolder() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/new.apk", exchange -> {
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().add("Content-Length", "3");
            exchange.sendResponseHeaders(200, head ? -1 : 3);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(new byte[]{1, 2, 3});
                }
            }
            exchange.close();
        });
        server.start();
        try {
            File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared");
            File other = new File(folder, "saved.apk");
            folder.mkdirs();
            // A one-byte file already in the folder, separate from the one being downloaded.
            Files.write(other.toPath(), new byte[]{9});
            String[] outcome = new String[1];
            download(server, "/new.apk", folder, "new.apk", true, outcome);

            assertEquals("completed", outcome[0]);
            // An overwrite may replace only its own target, never the other files in its folder.
            assertTrue(other.exists());
        } finally {
            server.stop(0);
        }
    }

    /** Downloads the server's path into the folder under the name, waiting up to 20 s for its outcome. */
    private static DownloadRequest download(HttpServer server, String path, File folder, String fileName, boolean overwrite, String[] outcome) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Host and port come from the bound server address, so the port the system chose is used.
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
        DownloadRequest request = new DownloadRequest.Builder()
                .setUrl(url).setFileName(fileName).setDirectory(folder).setOverwrite(overwrite).build();
        MultiThreadDownloader.getInstance(app).download(request, url, new Outcome(outcome));

        // A 20 s deadline; if it passes, outcome stays null and the caller's assertEquals reports
        // the null.
        long end = System.currentTimeMillis() + 20_000;
        while (outcome[0] == null && System.currentTimeMillis() < end) {
            // Idling the main looper runs any callback posted there; the short sleep gives the
            // download threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Returned so a test can look up its temp file name.
        return request;
    }

    /**
     * Records how the download ended as one word in the shared array. The start, connect and
     * progress calls leave it alone, so it stays null until an end call arrives.
     */
    private static final class Outcome implements CallBack {
        private final String[] outcome;

        Outcome(String[] outcome) {
            this.outcome = outcome;
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onConnecting2() {
        }

        @Override
        public void onConnected2(long total, boolean isRangeSupport) {
        }

        @Override
        public void onProgress(long finished, long length, float speedKb) {
        }

        @Override
        public void onCompleted2() {
            outcome[0] = "completed";
        }

        @Override
        public void onPaused() {
            outcome[0] = "paused";
        }

        @Override
        public void onCanceled() {
            outcome[0] = "canceled";
        }

        @Override
        public void onFailed2(DownloadException e) {
            // The failure text carries the error message and its cause, which shows if the test's
            // assertEquals fails.
            outcome[0] = "failed: " + e.getErrorMessage() + " " + e.getCause();
        }
    }
}
