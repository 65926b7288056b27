/*
 * Sends video load and play events to a stats endpoint as HTTP GET requests. One shared instance
 * is created by init from an application context and a non-empty app id, and the static
 * onVideoLoading and onVideoPlaying entry points do nothing until it exists. Each report copies
 * the bean's vid and channel id into a VideoInfo and posts the work to BaseApp.gStartupHandler.
 * There it builds a query of vid, channelId, type, r and time, opens a connection with 30-second
 * timeouts and reads the whole response. playCounter links the two events: a load resets it, and
 * only the first play after that load is sent.
 */
package com.duowan.kiwi.videoplayer.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.raldavex.collections.MapEx;
import com.raldavex.collections.SetEx;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VhuyaStats {
    public static final String TAG = "VhuyaStats";
    public static final String REPORT_TO_DUOWAN_URL = "https://v-stats-play.example/index.php";
    public static final String VIDEO_INFO_ACTION = "play/baseinfo";
    public static final String REPORT_DUOWAN_LOAD_ACTION = "play/load";
    public static final String REPORT_DUOWAN_PLAY_ACTION = "play/do";
    public static final String REPORT_HIIDO_PLAY_ACTION = "webduowanvideo";
    public static final String REPORT_HIIDO_LOAD_ACTION = "webduowanvideoload";
    /**
     * Milliseconds, used for both the connect timeout and the read timeout.
     */
    public static final int TIME_OUT = 30000;

    /**
     * Snapshot of the bean's ids taken before posting, so the posted runnable sends the values
     * that were current at call time.
     */
    public static class VideoInfo {
        public long vid;
        public String channelId;

        public VideoInfo(long vid, String sourceInfo) {
            this.vid = vid;
            this.channelId = sourceInfo;
        }
    }

    public final Context context;
    public final String appId;
    /**
     * Counts play calls since the last load; for example, three play calls after one load send a
     * single play report.
     */
    public int playCounter;
    /**
     * Stays null until init runs, so events that arrive earlier are dropped without error.
     */
    public static VhuyaStats instance;

    public VhuyaStats(Context context, String appid) {
        // Keeps only the application context, because the instance lives in a static field for the
        // life of the process.
        this.context = context.getApplicationContext();
        this.appId = appid;
    }

    /**
     * Synchronized so concurrent first calls build a single instance; once one exists, later calls
     * return before the empty check, even with a different app id.
     */
    public synchronized static void init(Context context, String appid) {
        if (instance != null) return;
        if (TextUtils.isEmpty(appid)) {
            throw new IllegalArgumentException("appId can not be empty.");
        }

        instance = new VhuyaStats(context, appid);
    }

    public static void onVideoLoading(final VodReportBean bean) {
        if (instance != null && null != bean) {
            instance.reportVideoLoading(bean);
        }
    }

    public static void onVideoPlaying(final VodReportBean bean) {
        if (instance != null && null != bean) {
            instance.reportVideoPlaying(bean);
        }
    }

    /**
     * Runs on the startup handler's thread; any exception, including a network failure, is caught
     * and printed, so a failed report is lost and never reaches the caller, and the connection is
     * always disconnected in finally.
     */
    private void reportToDWPlatform(final VideoInfo videoInfo, String operator) {
        HttpURLConnection connection = null;
        try {
            Map<String, String> params = new HashMap<>();
            MapEx.put(params, "vid", String.valueOf(videoInfo.vid));
            MapEx.put(params, "channelId", videoInfo.channelId);
            // type carries the app id given to init.
            MapEx.put(params, "type", appId);
            // r: 动作，play/load - 视频加载, play/do - 视频播放
            MapEx.put(params, "r", operator);
            // 时间
            MapEx.put(params, "time", String.valueOf(System.currentTimeMillis()));

            // Parameter order in the query follows HashMap iteration, so it is not fixed.
            URL url = new URL(REPORT_TO_DUOWAN_URL + "?" + getParametersUrl(params));

            connection = createConnection(url, "GET");

            getResponseFromConnection(connection);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Joins the entries as key=value with UTF-8 URL-encoded values; for example {vid=42,
     * r=play/do} gives "vid=42&r=play%2Fdo" in map order. A null or empty map returns null.
     */
    private String getParametersUrl(Map<String, String> params) throws UnsupportedEncodingException {

        if (params != null && params.size() > 0) {

            StringBuilder stringBuilder = new StringBuilder();

            Iterator<Map.Entry<String, String>> it = SetEx.iterator(MapEx.entrySet(params));

            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                stringBuilder.append(entry.getKey());
                stringBuilder.append("=");
                // Only values are encoded, keys go in as they are; a null value, such as a missing
                // channel id, makes encode throw, and the caller's catch drops the report.
                stringBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                // The separator goes only between entries, so there is no trailing ampersand.
                if (it.hasNext()) {
                    stringBuilder.append("&");
                }
            }
            String reqStr = stringBuilder.toString();
            KLog.debug(TAG, "getParametersUrl [%s]", reqStr);
            return reqStr;
        }
        return null;
    }

    /**
     * No network traffic happens here; the request is sent when the response code is first read.
     */
    private HttpURLConnection createConnection(URL url, String requestMethod) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIME_OUT);
        connection.setReadTimeout(TIME_OUT);
        connection.setDoInput(true);
        connection.setRequestMethod(requestMethod);
        return connection;

    }

    private String getResponseFromConnection(HttpURLConnection connection) throws IOException {

        // Reading the response code sends the request; -1 means the reply was not valid HTTP.
        int responseCode = connection.getResponseCode();
        if (responseCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }

        InputStream responseStream;
        // getInputStream throws for error statuses such as 404, so the body is then read from the
        // error stream and is logged either way.
        try {
            responseStream = new BufferedInputStream(connection.getInputStream());

        } catch (IOException e) {
            responseStream = new BufferedInputStream(connection.getErrorStream());

        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));
        String line = reader.readLine();
        StringBuffer response = new StringBuffer();
        // readLine strips line endings, so the lines are joined without separators.
        while (line != null) {
            response.append(line);
            line = reader.readLine();
        }
        String response2 = response.toString();

        // The response is only printed; reportToDWPlatform ignores the returned string.
        System.out.println(connection.getURL().getHost() + "   responseCode:" + responseCode + "   response:" + response2);

        reader.close();
        responseStream.close();

        return response2;

    }

    /**
     * The counter is reset on the calling thread before posting, so a play that follows is counted
     * fresh even if the load request has not been sent yet.
     */
    private void reportVideoLoading(final VodReportBean bean){
        playCounter = 0;
        final VideoInfo info = new VideoInfo(bean.vid, bean.channelId);
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != info){
                    KLog.debug(TAG, "reportVideoLoading  vid =%d", bean.vid);
                    reportToDWPlatform(info,REPORT_DUOWAN_LOAD_ACTION);
                }
            }
        });
    }

    private void reportVideoPlaying(final VodReportBean bean){
        // Post-increment compares the old value: the first call after a load sees 0 and sends, and
        // later calls see 1 or more and return.
        if(playCounter++ > 0)return;

        final VideoInfo info = new VideoInfo(bean.vid, bean.channelId);

        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                KLog.debug(TAG, "reportVideoPlaying vid =%d", info.vid);
                reportToDWPlatform(info,REPORT_DUOWAN_PLAY_ACTION);
            }
        });
    }
}
