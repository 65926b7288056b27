/*
 * Uploads one local file as a multipart/form-data POST and turns the JSON reply into a Result. The
 * caller sets the content type, listener and query parameters through the chained setters, then
 * calls start on a worker thread. start builds the query URL via buildUploadUri, streams the file
 * in 1 KB chunks while reporting progress, and parses the reply with getResultFromJson. It then
 * reports elapsed time, outcome and size to the monitoring SDK. The setters must run before start,
 * since buildUploadUri reads the fields at that moment.
 */
package com.dallevex.fig.publisher;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 通用文件上传器: 上传至Q系统
 * NOTE: UI调起上传时, 请启动[[异步线程]] (注意: 不能在UI线程)
 */
public class UniteFileUploader {

    /* 上传地址: 正式环境 */
    public static final String UPLOAD_URL = "https://q.upload.example/yy/index.php?m=FileUploadApi&do=uploadFile";
    /* 上传地址: 测试环境 */
    public static final String UPLOAD_TEST_URL = "https://test.q.upload.example/yy/index.php?m=FileUploadApi&do=uploadFile";

    /* 上传地址: 按当前环境选择 */
    public static final String URL = ArkValue.isTestEnv() ? UPLOAD_TEST_URL : UPLOAD_URL;

    /**
     * 一次item的上传进度
     */
    public interface ProgressListener {
        void onStart();
        /**
         * Receives a whole percent from 0 to 100, truncated from the fraction of bytes written.
         */
        void onItemProgress(int progress);
        /**
         * Called once per start, after a failure as well as after a success.
         */
        void onDone(final Result result);
    }

    /**
     * Fixed at construction; start uses its name as the multipart filename and its bytes as the
     * part body.
     */
    @NotNull
    public final File mFile;   //待上传的文件

    //以下是需要调用端UI侧传入的参数
    public String mContentType;    //文件类型(即MIME类型): image/png | image/jpg | image/其他 | video/mp4 | ...
    public ProgressListener mProgressListener; //进度监听
    public String token;
    public long uid;
    public String version; //版本号
    /**
     * Any positive value is sent as 1 and anything else as 0; see buildUploadUri.
     */
    public int isNeedCompress; //是否需要压缩
    public String platform;    //平台类型
    public int tokenType;
    public String systemVersion; //系统版本类型
    public int appid;  //应用id


    /**
     * Null until buildUploadUri runs; afterwards it holds the last URI built, token included in
     * its query.
     */
    public Uri mUrl;
    /**
     * Both timeouts are given in milliseconds, so 15000 is 15 seconds.
     */
    public static final int DEFAULT_TIME_OUT = 15000;

    public static final String TAG = "UniteFileUploader";

    public static final String end = "\r\n";
    public static final String towHyphens = "--";
    /**
     * Must equal the boundary in the Content-Type header; each part opens with "--" + boundary and
     * the body closes with "--" + boundary + "--".
     */
    public static final String boundary = "******";

    public UniteFileUploader(@NotNull File inputFile) {
        mFile = inputFile;
    }

    public UniteFileUploader(@NotNull String filepath) {
        mFile = new File(filepath);
    }


    /**
     * Returns the text after the last dot, or "" when there is no dot or the dot is last:
     * "a.tar.gz" gives "gz", while "photo." and "photo" give "". A null name throws inside the
     * try, is logged and also yields "".
     */
    @NotNull
    public static String getFileSuffix(String inputFileName) {
        String suffix = "";

        try {
            if (inputFileName.lastIndexOf(".") >= 0 && (inputFileName.lastIndexOf(".") + 1) < inputFileName.length()) {
                suffix = inputFileName.substring(inputFileName.lastIndexOf(".") + 1);
            }
        }  catch (Exception e) {
            KLog.warn(TAG, "getFileTypeFromFileName() Excep. file:%s", inputFileName, e);
        }

        return suffix;
    }

    /**
     * "cat.jpg" gives "image/jpg", and a name without a suffix falls back to "image/png". The
     * suffix is used as is, so "a.JPEG" gives "image/JPEG".
     */
    @NotNull
    public static String getImageContentType(String inputFileName) {
        String suffix = getFileSuffix(inputFileName);
        return "image/" + (TextUtils.isEmpty(suffix) ? "png" : suffix);
    }

    /**
     * "clip.webm" gives "video/webm", and "clip" falls back to "video/mp4".
     */
    @NotNull
    public static String getVideoContentType(String inputFileName) {
        String suffix = getFileSuffix(inputFileName);
        return "video/" + (TextUtils.isEmpty(suffix) ? "mp4" : suffix);
    }

    public UniteFileUploader setContentType(final String fileType) {
        this.mContentType = fileType;
        return this;
    }

    public UniteFileUploader setProgressListener(final ProgressListener listener) {
        this.mProgressListener = listener;
        return this;
    }

    public UniteFileUploader setToken(String token) {
        this.token = token;
        return this;
    }

    public UniteFileUploader setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public UniteFileUploader setVersion(String version) {
        this.version = version;
        return this;
    }

    public UniteFileUploader setIsNeedCompress(int isNeedCompress) {
        this.isNeedCompress = isNeedCompress;
        return this;
    }

    /**
     * Stores true as 1 and false as 0, the same int the other overload keeps.
     */
    public UniteFileUploader setIsNeedCompress(boolean isNeedCompress) {
        this.isNeedCompress = isNeedCompress ? 1 : 0;
        return this;
    }

    public UniteFileUploader setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public UniteFileUploader setTokenType(int tokenType) {
        this.tokenType = tokenType;
        return this;
    }

    public UniteFileUploader setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
        return this;
    }

    public UniteFileUploader setAppid(int appid) {
        this.appid = appid;
        return this;
    }
    
    public Uri getUrl() {
        return mUrl;
    }

    public ProgressListener getProgressListener() {
        return mProgressListener;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public int getIsNeedCompress() {
        return isNeedCompress;
    }

    public String getPlatform() {
        return platform;
    }

    public int getTokenType() {
        return tokenType;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public int getAppid() {
        return appid;
    }

    public String getContentType() {
        return mContentType;
    }

    /**
     * Reads every parameter field at call time. Fields become text by concatenation, so an unset
     * version is sent as the text "null" and an unset uid as "0". isNeedCompress is clamped: 5
     * becomes "1" and -1 becomes "0". The base URL is picked once, when the class is initialized,
     * so a later environment change does not affect it.
     */
    public Uri buildUploadUri() {
        final Uri url = Uri.parse(URL).buildUpon().appendQueryParameter("token",token)
                .appendQueryParameter("tokenType", tokenType+"")
                .appendQueryParameter("uid",uid+"")
                .appendQueryParameter("isNeedCompress",(isNeedCompress > 0 ? 1 : 0)+"")
                .appendQueryParameter("version",version+"")
                .appendQueryParameter("systemVersion",systemVersion+"")
                .appendQueryParameter("platform",platform+"")
                .appendQueryParameter("appid",appid+"")
                .build();
        // Kept so getUrl can return it; start calls this on every run, so it reflects the latest
        // upload.
        mUrl = url;
        return url;
    }

    //! 返回上传结果
    public static class Result {
        //! 上传成功?
        public boolean isAllOk = false; //默认失败
        //! status: 上传结果
        public int status;
        //! 文件url
        public String fileUrl;  //原图url
        public String compressFileUrl;  //压缩图url
        //! msg: 上传摘要信息说明
        public String msg;



        @Override
        public String toString() {
            return "Result{" +
                    "isAllOk:" + isAllOk +
                    ", status:" + status +
                    ", fileUrl:" + fileUrl +
                    ", compressFileUrl:" + compressFileUrl +
                    ", msg:" + msg +
                    '}';
        }

        public Result(final String jsonString) {

        }

        public Result() {

        }
    }



    @NotNull
    public File getFile() {
        return mFile;
    }

    /**
     * isAllOk becomes true only if status, data.fileUrl, data.compressFileUrl and msg are all
     * present. A missing key or non-JSON text is logged, and the partly filled Result is returned.
     * For example, a reply with status but no data keeps that status, with isAllOk false and msg
     * unset.
     */
    public Result getResultFromJson(final String jsonString) {
        final Result retResult = new Result(jsonString);

        try {
            final JSONObject result = new JSONObject(jsonString);
            retResult.status = result.getInt("status");

            final JSONObject dataRsp = result.getJSONObject("data");
            retResult.fileUrl = dataRsp.getString("fileUrl");
            retResult.compressFileUrl = dataRsp.getString("compressFileUrl");
            retResult.msg = result.getString("msg");

            retResult.isAllOk = true;
        } catch (Exception e) {
            KLog.warn(TAG, String.format("getResultFromJson() E: %s", e), e);
        }

        return retResult;
    }

    /**
     * Sends one metric: network type, success flag and return code as dimensions, and elapsed
     * milliseconds and byte count as fields. start calls it once per upload, whether the upload
     * succeeded or not.
     */
    public static void reportUploadResult(final long timeDiff,
                                          final int   isSuccess,
                                          final int   retStatus,
                                          final long  fileSize) {
        //report
        MetricDetail report = MonitorSDK.createMetricDetail("app","file_upload");

        ArrayList<Dimension> dimensionList = new ArrayList<>();
        dimensionList.add(new Dimension("networktype", NetworkUtils.getNetWorkType()));
        dimensionList.add(new Dimension("success", ""+isSuccess));
        dimensionList.add(new Dimension("retcode", ""+retStatus));
        ArrayList<Field> fieldList = new ArrayList<>();
        fieldList.add(new Field("value",timeDiff));
        fieldList.add(new Field("size",fileSize));

        report.vDimension = dimensionList;
        report.vFiled = fieldList;
        MonitorSDK.request(report);
    }

    /**
     * Blocks until the server answers or a timeout fires. Any Throwable raised during the upload
     * is logged and leaves the default Result, with isAllOk false and status 0. onStart is called
     * first and onDone after cleanup, then the metric is reported.
     */
    @NotNull
    public Result start() {
        if (mProgressListener != null) {
            mProgressListener.onStart();
        }

        // Returned unchanged when anything fails before the reply is parsed.
        Result retResult = new Result("");

        final String fileName = mFile.getName();

        // The measured time covers URL building, connecting, writing the body and reading the
        // reply.
        final long startTime = System.currentTimeMillis();
        // size of the file being uploaded
        long timeOfUpFile = 0;

        HttpURLConnection conn = null;
        DataOutputStream outStream = null;
        FileInputStream inStream = null;

        try {
            final Uri url = buildUploadUri();

            final String urlString = url.toString();
            // the query carries the token, so it is left out of the log
            KLog.debug(TAG, String.format("UniteFileUploader.start(), START url = %s",
                    url.buildUpon().clearQuery().build()));

            final URL uploadUrl = new URL(urlString);
            conn = (HttpURLConnection) uploadUrl.openConnection();
            // A connect or read that stalls past 15 s throws and ends in the failure path.
            conn.setConnectTimeout(DEFAULT_TIME_OUT);
            conn.setReadTimeout(DEFAULT_TIME_OUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            // 设置编码格式
            conn.setRequestProperty("Charset", "utf-8");
            // 参数保持连接
            conn.setRequestProperty("connection", "keep-alive");
            // This boundary must match the delimiter lines written into the body below.
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            conn.connect();
            final OutputStream osw = conn.getOutputStream();
            outStream = new DataOutputStream(osw);

            //append begin of part
            outStream.writeBytes(towHyphens + boundary + end);

            // 写入文件名与文件类型
            outStream.write(("Content-Disposition:form-data;name=file;filename=" + fileName + end).getBytes("utf-8"));
            // The filename above is encoded as UTF-8, but writeBytes keeps only the low byte of
            // each char, so the MIME type must be ASCII. When the type is empty, the part is sent
            // without a Content-Type line.
            if (!TextUtils.isEmpty(mContentType)) {
                outStream.writeBytes("Content-Type: " + mContentType + end);
            } else {
                KLog.warn(TAG, String.format("UniteFileUploader.start(), un-set fleType ! upload may fail.."));
            }


            // The blank line ends the part headers; the raw file bytes follow.
            outStream.writeBytes(end);
            inStream = new FileInputStream(mFile);

            // The size is read once when the file is opened and serves as the progress
            // denominator.
            timeOfUpFile = inStream.getChannel().size();
            byte[] buffer = new byte[1024];
            int len = 0;
            long sumLen = 0;
            float lastUploadProgress = 0;
            while (-1 != (len = inStream.read(buffer))) {
                outStream.write(buffer, 0, len);
                sumLen += len;
                // Multiplying by 1.0f makes the division floating point; long division would keep
                // the ratio at 0 until the last chunk. An empty file never enters the loop, so it
                // reports no progress.
                float curProgress = sumLen / (timeOfUpFile * 1.0f);
                // Fires only when progress has grown by more than 3 points. A 100 KB file read in
                // 1 KB chunks gains about 1 point per chunk, so the listener fires roughly every
                // fourth chunk.
                if (curProgress - lastUploadProgress > 0.03) {
                    lastUploadProgress = curProgress;

                    if (mProgressListener != null) {
                        // Truncated toward zero, so 0.047 becomes 4.
                        mProgressListener.onItemProgress((int) (curProgress*100));
                    }

                }
            }

            //write end
            outStream.writeBytes(end);
            // The trailing "--" marks the last boundary; without it the server can't tell that the
            // multipart body is complete.
            outStream.writeBytes(towHyphens + boundary + towHyphens + end);
            outStream.flush();

            // Reading the response completes the request; for an HTTP error status
            // HttpURLConnection throws here, and the failure path is taken.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    conn.getInputStream(), "utf-8"));
            StringBuilder sb = new StringBuilder();
            String lineData = "";
            // readLine drops line breaks, so multi-line JSON is joined into one line, which
            // JSONObject still parses.
            while ((lineData = reader.readLine()) != null) {
                sb.append(lineData);
            }
            reader.close();

            final String ret = sb.toString();
            // isAllOk depends only on the JSON shape; the server's status is passed on without
            // interpretation.
            retResult = getResultFromJson(ret);

            KLog.debug(TAG, String.format("UniteFileUploader.start(). normal END file:%s ret:%s ---> %s",
                    mFile, ret, retResult));
        } catch (Throwable e) {
            KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, E:%s", mFile, e), e);
        } finally {
            // The streams are closed and the connection dropped on every path; a failed close is
            // only logged.
            if (inStream != null) {
                try {inStream.close();} catch (final IOException e) {
                    KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, close in stream E:%s", mFile, e), e);
                }
            }

            if (outStream != null) {
                try {outStream.close();} catch (final IOException e) {
                    KLog.warn(TAG, String.format("UniteFileUploader.start() file:%s, close out stream E:%s", mFile, e), e);
                }
            }

            if (conn != null) {
                conn.disconnect();
            }
        }

        // Runs after a failure too, so each start gives the listener exactly one onDone.
        if (mProgressListener != null) {
            mProgressListener.onDone(retResult);
        }

        //report
        final long endTime = System.currentTimeMillis();
        final long timeDiff = endTime - startTime;

        // timeOfUpFile stays 0 when the upload failed before the file was opened.
        reportUploadResult(timeDiff, retResult.isAllOk ? 1 : 0, retResult.status, timeOfUpFile);

        return retResult;
    }
}
