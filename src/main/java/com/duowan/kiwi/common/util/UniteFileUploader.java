/*
 * Uploads one local file to a fixed endpoint as a single multipart/form-data POST and turns the
 * JSON reply into a Result. Callers set the token, ids, version strings, content type and an
 * optional listener through chained setters, then call start. start builds the query URI from
 * those fields, streams the file in 1 KB chunks while reporting progress, reads the whole
 * response, and reports timing and outcome to MonitorSDK. start blocks on network I/O on the
 * calling thread. Static helpers derive image or video content types from a path suffix.
 */
package com.duowan.kiwi.common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.NetworkUtils;
import com.raldavex.collections.ListEx;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 统一的文件上传帮助类
 */
public class UniteFileUploader {

    protected static final String TAG = UniteFileUploader.class.getSimpleName();

    private static final String UPLOAD_TEST_URL = "https://test.q.uploads.example/yy/index.php?m=FileUploadApi&do=uploadFile";
    private static final String UPLOAD_URL = "https://q.uploads.example/yy/index.php?m=FileUploadApi&do=uploadFile";
    /**
     * Picked once when the class loads, so changing the test environment flag afterwards does not
     * change the endpoint.
     */
    private static final String URL = ArkValue.isTestEnv() ? UPLOAD_TEST_URL : UPLOAD_URL;

    /**
     * These fields are read only by buildUploadUri, so they must be set before start is called.
     */
    protected int tokenType;
    /**
     * Any value above zero is sent as 1, and zero or negative is sent as 0.
     */
    protected int isNeedCompress;
    protected String token;
    protected long uid;
    protected String version;
    protected String systemVersion;
    protected String platform;
    protected int appid;

    /**
     * The same boundary must appear in the Content-Type header and in the body: each part opens
     * with "--" + boundary, and the body closes with "--" + boundary + "--".
     */
    protected static final String boundary = "******";
    protected static final String towHyphens = "--";
    protected static final String end = "\r\n";
    /**
     * Milliseconds, used for both the connect timeout and the read timeout.
     */
    protected final static int DEFAULT_TIME_OUT = 15000;

    @NotNull
    protected final File mFile;
    protected String mContentType;
    /**
     * Set only by buildUploadUri, so getUrl returns null until start has run.
     */
    protected Uri mUrl;
    protected ProgressListener mProgressListener;

    /**
     * All callbacks run on the thread that calls start: onStart before connecting, onProgress
     * while writing, and onFinish after cleanup, even when the upload failed.
     */
    public interface ProgressListener {
        void onStart();

        void onProgress(int progress);

        void onFinish(Result result);
    }

    /**
     * isAllOk becomes true only when every expected JSON key parsed; otherwise status stays 0
     * unless it was read before the failure.
     */
    public static class Result {
        public boolean isAllOk = false;
        public int status;
        public String fileUrl;
        public String compressFileUrl;
        public String msg;
        public String rawJson;

        public Result() {
        }

        public Result(String rawJson) {
            this.rawJson = rawJson;
        }

        @Override
        public String toString() {
            // rawJson is left out of the text.
            return "Result"
                    + "{isAllOk:" + isAllOk
                    + ", status:" + status
                    + ", fileUrl:" + fileUrl
                    + ", compressFileUrl:" + compressFileUrl
                    + ", msg:" + msg
                    + '}';
        }
    }

    public UniteFileUploader(@NotNull String filePath) {
        mFile = new File(filePath);
    }

    public UniteFileUploader(@NotNull File file) {
        mFile = file;
    }

    /**
     * 构建上传文件的地址.
     */
    protected Uri buildUploadUri() {
        // The version, systemVersion and platform fields are concatenated with "", so an unset one
        // is sent as the literal text "null".
        mUrl = Uri.parse(URL)
                .buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("tokenType", "" + tokenType)
                .appendQueryParameter("uid", "" + uid)
                .appendQueryParameter("isNeedCompress", "" + (isNeedCompress > 0 ? 1 : 0))
                .appendQueryParameter("version", "" + version)
                .appendQueryParameter("systemVersion", "" + systemVersion)
                .appendQueryParameter("platform", "" + platform)
                .appendQueryParameter("appid", "" + appid)
                .build();
        return mUrl;
    }

    @NotNull
    public Result start() {
        if (mProgressListener != null) {
            mProgressListener.onStart();
        }

        // Default result with isAllOk false, returned unchanged if any step below throws.
        Result resultObj = new Result("");
        String fileName = mFile.getName();
        long startMs = System.currentTimeMillis();
        // Stays 0 when the failure happens before the file is opened, so the metric then reports
        // size 0.
        long fileSize = 0;

        DataOutputStream os = null;
        FileInputStream is = null;
        HttpURLConnection connection = null;

        // Every Throwable from building, connecting, writing or reading is caught and logged, so
        // start never throws and always returns a Result.
        try {
            //1.post初始化
            Uri uri = buildUploadUri();
            // 只打印基础地址，避免 token 写入日志
            KLog.debug(TAG, "UniteFileUploader.start(), START url = " + URL);

            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(DEFAULT_TIME_OUT);
            connection.setReadTimeout(DEFAULT_TIME_OUT);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Charset", "utf-8");
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            //2.请求连接
            connection.connect();
            // connect() opens the socket first, and getOutputStream then gives the request body
            // stream.
            os = new DataOutputStream(connection.getOutputStream());

            //3.先写入表头
            os.writeBytes(towHyphens + boundary + end);
            // The form field is named "file", and the file name is written unquoted as raw UTF-8
            // bytes.
            os.write(("Content-Disposition:form-data;name=" + "file" + ";filename=" + fileName + end).getBytes("utf-8"));
            // The part's Content-Type header is optional and comes from setContentType; without it
            // the part goes out with no type.
            if (TextUtils.isEmpty(mContentType)) {
                KLog.warn(TAG, String.format("UniteFileUploader.start(), un-set fleType ! upload may fail.."));
            } else {
                os.writeBytes("Content-Type: " + mContentType + end); //写入image--交给调用者看
            }
            // This blank line separates the part headers from the file bytes.
            os.writeBytes(end);

            //4.写入文件内容
            is = new FileInputStream(mFile);

            float sendProgress = 0f;
            fileSize = is.getChannel().size();

            long sendAll = 0;
            byte[] bufferOut = new byte[1024];
            int bytes = 0;
            while ((bytes = is.read(bufferOut)) != -1) {
                os.write(bufferOut, 0, bytes);
                sendAll += bytes;
                // Example: for a 10240-byte file each 1024-byte chunk adds 0.1, which passes the
                // 0.03 step every time, so the listener gets 10, 20 … 100. If the final gain is
                // not above 0.03, 100 is never reported. An empty file never enters the loop, so
                // there is no division by zero.
                float currentProgress = (float) sendAll / (1.0f * fileSize);
                if (currentProgress - sendProgress > 0.03) {
                    if (mProgressListener != null) {
                        mProgressListener.onProgress((int) (currentProgress * 100));
                    }
                    sendProgress = currentProgress;
                }
            }

            //5.写尾巴
            os.writeBytes(end);
            // This closing delimiter carries a trailing "--" to mark the end of the multipart
            // body.
            os.writeBytes(towHyphens + boundary + towHyphens + end);  //多了一个里面有个--
            // The flush pushes the buffered body out before the response is requested.
            os.flush();

            //6.读取响应结果
            BufferedReader br = new BufferedReader(
                                    new InputStreamReader(
                                            connection.getInputStream(), "utf-8"));
            String line = null;
            StringBuilder sb = new StringBuilder();
            while ((line = br.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined with no separator; this is
                // harmless for JSON.
                sb.append(line);
            }
            br.close();
            resultObj = getResultFromJson(sb.toString());
            KLog.debug(TAG, String.format("UniteFileUploader.start(). normal END file:%s ret:%s ---> %s", mFile, sb, resultObj));
        } catch (Throwable e) {
            KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, E:%s", mFile, e), e);
        } finally {
            // Each close has its own try so that one failure does not skip closing the other
            // stream or the disconnect.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, close in stream E:%s", mFile, e), e);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, close out stream E:%s", mFile, e), e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        if (mProgressListener != null) {
            mProgressListener.onFinish(resultObj);
        }

        long costMs = System.currentTimeMillis() - startMs;
        // On failure the metric records success 0 and status 0, or the status read before parsing
        // broke.
        reportUploadResult(costMs, resultObj.isAllOk ? 1 : 0, resultObj.status, fileSize);
        return resultObj;
    }

    @NotNull
    public File getFile() {
        return mFile;
    }

    public Uri getUrl() {
        return mUrl;
    }

    public String getContentType() {
        return mContentType;
    }

    /**
     * Setters return this for chaining, and their values take effect only at the next start.
     */
    public UniteFileUploader setContentType(String contentType) {
        mContentType = contentType;
        return this;
    }

    public String getToken() {
        return token;
    }

    public UniteFileUploader setToken(String token) {
        this.token = token;
        return this;
    }

    public int getTokenType() {
        return tokenType;
    }

    public UniteFileUploader setTokenType(int tokenType) {
        this.tokenType = tokenType;
        return this;
    }

    public long getUid() {
        return uid;
    }

    public UniteFileUploader setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public int getIsNeedCompress() {
        return isNeedCompress;
    }

    public UniteFileUploader setIsNeedCompress(int isNeedCompress) {
        this.isNeedCompress = isNeedCompress;
        return this;
    }

    /**
     * Boolean form of the flag: true is stored as 1 and false as 0.
     */
    public UniteFileUploader setIsNeedCompress(boolean needCompress) {
        this.isNeedCompress = needCompress ? 1 : 0;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public UniteFileUploader setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public UniteFileUploader setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
        return this;
    }

    public String getPlatform() {
        return platform;
    }

    public UniteFileUploader setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public int getAppid() {
        return appid;
    }

    public UniteFileUploader setAppid(int appid) {
        this.appid = appid;
        return this;
    }

    public ProgressListener getProgressListener() {
        return mProgressListener;
    }

    public UniteFileUploader setProgressListener(ProgressListener spListener) {
        mProgressListener = spListener;
        return this;
    }

    /**
     * 取后缀.
     * 例：/path/abc.png->png
     * 若文件名没有"." 例:/path/abc-> 将返回""
     */
    @NotNull
    public static String getFileSuffix(String filePathName) {
        String fileSuffix = "";
        try {
            // The search uses the last "." anywhere in the path, so "/a.b/file" yields "b/file". A
            // trailing dot yields "", and a null path throws an NPE that the catch turns into "".
            if (filePathName.lastIndexOf(".") >= 0
                    && filePathName.lastIndexOf(".") + 1 < filePathName.length()) {
                fileSuffix = filePathName.substring(filePathName.lastIndexOf(".") + 1);
            }
        } catch (Exception e) {
            KLog.warn(TAG, "getFileTypeFromFileName() Excep. file:%s", filePathName, e);
        }
        return fileSuffix;
    }

    /**
     * 获取图片对应的类型,用于写入ContentType
     */
    @NotNull
    public static String getImageContentType(String filePathName) {
        final String SUFFIX = getFileSuffix(filePathName);
        // Example: "x/photo.JPG" gives "image/JPG" with the case kept, and a path with no suffix
        // gives "image/png".
        return "image/" + (TextUtils.isEmpty(SUFFIX) ? "png" : SUFFIX);
    }

    /**
     * 取视频对应的类型,用于写入ContentType
     */
    @NotNull
    public static String getVideoContentType(String filePathName) {
        final String SUFFIX = getFileSuffix(filePathName);
        // Same rule as the image helper, but the fallback is "video/mp4".
        return "video/" + (TextUtils.isEmpty(SUFFIX) ? "mp4" : SUFFIX);
    }

    /**
     * 解析上传返回的Result数据为json
     */
    protected Result getResultFromJson(String rawJson) {
        // getInt, getJSONObject and getString throw when a key is missing or the text is not JSON.
        // Fields assigned before the throw are kept; for example, status survives a missing "data"
        // object.
        final Result resultObj = new Result(rawJson);
        try {
            JSONObject json = new JSONObject(rawJson);
            resultObj.status = json.getInt("status");

            //toast  + data { fileUrl:Url, compressFileUrl:URL2 }
            JSONObject dataObj = json.getJSONObject("data");
            resultObj.fileUrl = dataObj.getString("fileUrl");
            resultObj.compressFileUrl = dataObj.getString("compressFileUrl");
            resultObj.msg = json.getString("msg");
            // This is reached only when status, data.fileUrl, data.compressFileUrl and msg all
            // parsed.
            resultObj.isAllOk = true;
        } catch (Exception e) {
            KLog.warn(TAG, String.format("getResultFromJson() E: %s", e), e);
        }
        return resultObj;
    }

    //上报监控
    public static void reportUploadResult(long costMs, int success, int retCode, long fileSize) {
        // Dimensions: network type, success flag and return code. Fields: "value" holds the cost
        // in ms and "size" holds the byte count.
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("app", "file_upload");
        ArrayList<Dimension> vDim = new ArrayList<>();
        ListEx.add(vDim, new Dimension("networktype", NetworkUtils.getNetWorkType()));
        ListEx.add(vDim, new Dimension("success", "" + success));
        ListEx.add(vDim, new Dimension("retcode", "" + retCode));

        ArrayList<Field> vFiled = new ArrayList<>();
        ListEx.add(vFiled, new com.duowan.monitor.jce.Field("value", costMs));
        ListEx.add(vFiled, new Field("size", fileSize));

        metricDetail.vDimension = vDim;
        metricDetail.vFiled = vFiled;

        MonitorSDK.request(metricDetail);
    }
}
