/*
 * Chooses per-device filter settings from a JSON config. LoadThread.run loads the config, searches
 * the "black" array for the device model, and on a match stores that entry's "filter" array in
 * filterConfig. loadJsonConfig reads a cached file under cacheDir and refetches it over HTTP when
 * the file is missing or was last modified before today's local midnight. If the fetch fails, it
 * falls back to the cached file. When matching ends, run sets configLoaded and notifies lock
 * inside a block synchronized on lock, so a thread waiting on lock can then check the flag.
 */
package hy.co.cyberagent.android.gpuimage.util;

import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class GPUFilterCapFinder {
    /**
     * Static and read when the cache path is built; if it is never set, the path starts with
     * "null/".
     */
    public static String cacheDir;
    /**
     * Set to true by run after matching, even when no config loaded or no model matched.
     */
    public boolean configLoaded = false;


    public static class GPUFilterCapFinderContainer {
        static {
            new GPUFilterCapFinder();
        }
    }

    public String configUrl = "https://config.example/GpuImageConfig";
    public String configFileName = "gpuFilterConfig";

    static {
        new AtomicBoolean(false);
    }

    /**
     * Holds the "filter" array of the matching model entry and stays null when nothing matched.
     */
    public JSONArray filterConfig;


    public Object lock = new Object();

    /**
     * Builds today's local midnight and compares against it strictly. A file modified at 09:00
     * today returns true; one modified at 23:00 yesterday, or exactly at midnight, returns false.
     */
    public static boolean isToday(final long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        return time > today.getTimeInMillis();
    }


    public static String getCacheDir() {
        return cacheDir;
    }

    /**
     * Concatenates the lines without separators, so newlines are dropped; this is harmless for
     * JSON. Both finally blocks close the reader and disconnect even when reading throws.
     */
    public static String fetchUrl(final String urlAddress) throws Exception {
        URL url = new URL(urlAddress);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            urlConnection.connect();
            BufferedReader bis = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            try {
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = bis.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            } finally {
                bis.close();
            }
        } finally {
            urlConnection.disconnect();
        }
    }


    public class LoadThread implements Runnable {


        /**
         * Returns on the first entry whose "model" equals the device model. A null jsonObject, a
         * missing key or a malformed entry throws inside the try, and the exception is logged and
         * turned into false.
         */
        public boolean matchModel(JSONObject jsonObject, String key) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                if (jsonArray == null || jsonArray.length() == 0) {
                    return false;
                }
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject currJsonObj = jsonArray.getJSONObject(i);
                    String modelName = currJsonObj.getString("model");
                    String devModel = SystemInfoUtils.getModel();
                    if (devModel.equals(modelName)) {
                        filterConfig = currJsonObj.getJSONArray("filter");
                        return true;
                    }

                }
            } catch (Exception e) {
                YCLog.error("gpuimageConfig", "IsInList " + e.getMessage());
            }
            return false;
        }

        /*
         * 获取json配置
         *
         * 本地不存在或不是今天更新的，从网络获取并写入本地
         * 否则（或网络获取失败时）读取本地文件
         * */
        public JSONObject loadJsonConfig() {
            try {
                File cfgFile = new File(GPUFilterCapFinder.getCacheDir() + "/" + configFileName);
                // Refetches only when the cache file is missing or stale; otherwise it goes
                // straight to reading the file.
                if (!cfgFile.exists() || !isToday(cfgFile.lastModified())) {
                    try {
                        String res = fetchUrl(configUrl);
                        // Parsing before writing means an invalid response throws before the cache
                        // file is overwritten.
                        JSONObject jsonObject = new JSONObject(res);
                        FileWriter fw = new FileWriter(cfgFile);
                        fw.write(res);
                        fw.close();
                        return jsonObject;

                    } catch (Exception e) {
                        YCLog.error("Hw264Config", "getJsonConfig " + e.getMessage());
                    }
                }
                // Reached on a cache hit or after a failed fetch. If the file does not exist, this
                // throws, and the method returns null.
                FileInputStream fis = new FileInputStream(cfgFile);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = fis.read(b, 0, 1024)) > 0) {
                    bos.write(b, 0, len);
                }
                fis.close();
                // Decodes the bytes with the platform default charset.
                String configContent = bos.toString();
                JSONObject jsonObject = new JSONObject(configContent);
                return jsonObject;
            } catch (Exception e) {
                YCLog.error("Hw264Config", "getJsonConfig " + e.getMessage());
            }

            return null;
        }

        @Override
        public void run() {
            // May be null, in which case matchModel logs the error and returns false.
            JSONObject jsonObject = loadJsonConfig();
            try {
                matchModel(jsonObject, "black");
                // Setting the flag and notifying under the same lock means a waiter that checks
                // the flag under that lock cannot miss the change. notify wakes only one waiting
                // thread.
                synchronized (GPUFilterCapFinder.this.lock) {
                    configLoaded = true;
                    GPUFilterCapFinder.this.lock.notify();
                }
            } catch (Exception e) {
                YCLog.error("Hw264Config", "Load Error " + e.getMessage());
            }
        }
    }

}
