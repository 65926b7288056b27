/*
 * Collects authentication SDK log records from any thread and hands them to one background
 * HandlerThread through MyHandler messages. Callers build a JSON record or a text line on their
 * own thread. The log thread encrypts each JSON record as a one-element array and posts it at once
 * when the network is up, or stores it through DBLogManager otherwise. Text lines go to a
 * size-capped file in app storage. Stored records are re-posted on request or when a connectivity
 * broadcast reports the network, on a separate thread guarded by isUploading. init must run before
 * records are kept, and quit stops the thread and unregisters the receiver.
 */
package com.yy.udbauth.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.yy.udbauth.AUtils;
import com.yy.udbauth.Global;
import com.yy.udbauth.rsa.RSAFactory;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogHelper {
    public static final String TAG = LogHelper.class.getSimpleName();

    /**
     * 日志级别
     */
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARN = 2;
    /**
     * Levels are written into the record's "level" field as decimal strings, e.g. LEVEL_ERROR
     * becomes "3".
     */
    public static final int LEVEL_ERROR = 3;
    /**
     * 日志log_type字段
     */
    public static final String LOG_TYPE_CLIENT = "lg_client_log"; // 客户端日志
    public static final String LOG_TYPE_UI = "ui_log";//客户端操作日志
    public static final String LOG_TYPE_REG = "req_log";//sdk请求日志

    /**
     * Used by onWriteToFile on the log thread to prefix each file line.
     */
    public SimpleDateFormat mDataFormat; // 格式： 2015-08-04 17:25:53.970
    /**
     * Shared by the record builders, which run on callers' threads, so every use goes through
     * formatUploadTime's lock.
     */
    public SimpleDateFormat mDataFormatForUpload; // 上传服务端时格式化为20150718_160558

    public Context mContext = null;
    public static volatile LogHelper sLogHelper;
    public Handler mHandler;
    public DBLogManager mDBLogHelper; // 用于缓存日志到数据库，后台异步上传
    public MyBroadcastReceiver mMyBroadcastReceiver; // 用于监听网络变化
    public File mLogFile;

    // 日志文件相关配置
    public static long MAX_LOG_FILE_SIZE = 1 * 1024 * 1024;
    /**
     * Resolved as a child of the app's files directory in onInit, not as a path from the
     * filesystem root.
     */
    public static String LOG_PATH = "/yysdk/";
    public static String LOG_FILE = "udbauth.txt";
    /**
     * The log thread sets this flag before starting an upload thread, which clears it; volatile
     * makes each change visible to both threads.
     */
    public volatile boolean isUploading = false; // 控制数据库上报开关

    /**
     * The log thread and handler start here, before any context exists, so logToFile can queue
     * lines before init; those lines are dropped because onInit finds no context.
     */
    public LogHelper() {
        HandlerThread handlerThread = new HandlerThread("log_manager");
        handlerThread.start();
        mHandler = new MyHandler(handlerThread.getLooper(), mOnHandlerListener);
        mDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
                Locale.getDefault());
        mDataFormatForUpload = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault());
    }

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * threads that skip the lock.
     */
    public static LogHelper getInstance() {
        if (sLogHelper == null) {
            synchronized (LogHelper.class) {
                if (sLogHelper == null) {
                    sLogHelper = new LogHelper();
                }
            }
        }
        return sLogHelper;
    }

    /**
     * Uses the application context so the receiver registration is not tied to a caller's
     * activity. The DB store and receiver are created once; a repeated call only replaces
     * mContext.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        if (mDBLogHelper == null) {
            mDBLogHelper = new DBLogManager(mContext);
        }

        if (mMyBroadcastReceiver == null) {
            mMyBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mMyBroadcastReceiver, filter);
        }
    }

    /**
     * Derives the numeric user_type from the account string before building the record.
     */
    public void logToDBForCommon(String logType, int level, String appid,
                                 String user, String uid, String opCmd, String strategy,
                                 String context, String rspTime, String detail) {
        logToDBForCommon(logType, level, appid, user,
                AUtils.getType(user), uid, opCmd, strategy, context, rspTime, detail);
    }

    /**
     * Passes null op_cmd and strategy; org.json's put drops a key whose value is null, so those
     * fields are absent from the record.
     */
    public void logToDBForCommon(String logType, int level, String appid,
                                 String user, String uid,
                                 String context, String rspTime, String detail) {
        logToDBForCommon(logType, level, appid, user,
                AUtils.getType(user), uid, null, null, context, rspTime, detail);
    }

    public void logToDBForCommon(String logType,int level,String appid,String user,int user_type,
                                 String uid,String op_cmd,String strategy,
                                 String context,String rsp_time,String detail){
        // Before init there is no store, and the record is discarded without being built.
        if (mDBLogHelper == null) {
            return;
        }
        try {
            //json_ver格式版本，目前恒为1
            JSONObject data = new JSONObject();
            data.put("type", logType);
            data.put("json_ver", "1");
            data.put("sys", "1");
            // The upload time format gives values such as 20150718_160558.
            data.put("local_time", formatUploadTime());
            data.put("device_id",AUtils.getDeviceId(mContext));
            // This builder stores level and user_type as strings, while the open_log builder
            // stores user_type, strategy and rescode as numbers.
            data.put("level", Integer.toString(level));
            data.put("appid", appid);
            data.put("user", user);
            data.put("user_type", Integer.toString(user_type));
            data.put("uid",uid);
            data.put("strategy", strategy);
            data.put("op_cmd", op_cmd);
            data.put("context", context);
            data.put("rsp_time", rsp_time);
            data.put("detail", detail);
            data.put("app_ver", AUtils.getPackageAndVersion(Global.getContext()));
            data.put("carrier_type", AUtils.getCarrierType(Global.getContext()));
            data.put("auth_ver", Global.getVersion());

            Message
                    msg = Message.obtain();
            msg.what = MyHandler.MSG_WRITE_TO_DB;
            msg.obj = data;
            // Only JSON building happens on the caller's thread; encryption, network and database
            // work run later on the log thread.
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            ALog.e(this, TAG + " log to db error " + e.getMessage());
        }
    }


    /**
     * 通用日志 type:open_log
     */

    public void logToDBForCommon(int level, String appid, String user,
                                 int user_type,String accessToken, String actType,String rspTime,
                                 int rescode, String context) {
        //json_ver格式版本，目前恒为1
        try {
            // Builds an open_log record: uid carries the access token, detail carries the caller's
            // context string, and context is always empty. If init has not run, onWriteToDB
            // discards it.
            JSONObject data = new JSONObject();
            data.put("type","open_log");
            data.put("json_ver", "1");
            data.put("sys", "1");
            data.put("local_time", formatUploadTime());
            data.put("device_id",AUtils.getDeviceId(mContext));
            data.put("level", Integer.toString(level));
            data.put("appid", appid);
            data.put("user", user);
            data.put("user_type", user_type);
            data.put("uid",accessToken);
            data.put("strategy", 0);
            data.put("op_cmd", actType);
            data.put("context", "");
            data.put("rsp_time", rspTime);
            data.put("rescode", rescode);
            data.put("detail", context);
            data.put("app_ver", AUtils.getPackageAndVersion(mContext));
            data.put("carrier_type", AUtils.getCarrierType(mContext));
            // auth_ver is a fixed literal here, while the other builders read Global.getVersion().
            data.put("auth_ver", "2.6.28_2369285");

            Message
                    msg = Message.obtain();
            msg.what = MyHandler.MSG_WRITE_TO_DB;
            msg.obj = data;
            mHandler.sendMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 写日志到文件
     */
    public void logToFile(String log) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.obj = log;
            msg.what = MyHandler.MSG_WRITE_TO_FILE;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 释放log资源
     *
     */
    public void quit() {
        // Looper.quit discards messages still pending. After this, sendMessage on the handler
        // fails, so later log calls have no effect.
        try {
            if (mHandler != null && mHandler.getLooper() != null) {
                mHandler.getLooper().quit();
            }
            if (mContext != null && mMyBroadcastReceiver != null) {
                // Unregistering a receiver that is not registered throws; the catch absorbs that.
                mContext.unregisterReceiver(mMyBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 主动上报数据库中的log队列
    public void uploadDB() {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = MyHandler.MSG_UPLOAD_DB;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 实际处理log写回调 HandlerThread线程环境
     */
    public MyHandler.OnHandlerListener mOnHandlerListener = new MyHandler.OnHandlerListener() {

        @Override
        public void onInit() {
            try {
                if (mContext != null) {
                    // A failure anywhere in this block leaves mLogFile null, and onWriteToFile
                    // then calls onInit again on its next write.
                    File mFileDir = new File(mContext.getFilesDir(), LOG_PATH);
                    if (!mFileDir.exists()) {
                        mFileDir.mkdirs();
                    }
                    mLogFile = new File(mFileDir, LOG_FILE);
                    if (!mLogFile.exists()) {
                        mLogFile.createNewFile();
                    }
                } else {
                    mLogFile = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                mLogFile = null;
            }
        }

        @Override
        public void onUploadDB() {
            // The isUploading check stops a second upload thread from sending rows that the first
            // thread has not deleted yet.
            if (mDBLogHelper == null || isUploading
                    || !AUtils.isNetworkAvailable(mContext)) {
                return;
            }

            final DBLogManager helper = mDBLogHelper;
            // The row list is read on the log thread. Rows inserted after this call wait for the
            // next upload trigger.
            final List<DBLogManager.DataInfo> infos = helper.queryAll();
            if (infos != null && infos.size() > 0) {
                // The flag is set before the thread starts, so an MSG_UPLOAD_DB handled in the
                // meantime returns early.
                isUploading = true;
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        for (DBLogManager.DataInfo info : infos) {
                            try {
                                // Each stored row is already encrypted when it is inserted, so it
                                // is posted unchanged.
                                boolean ret = uploadLog(info.data);
                                if (ret) {
                                    helper.delete(info.id);
                                } else {
                                    // A rejected row stays in the store with its attempt count
                                    // raised, and a later pass tries it again.
                                    helper.increaseAttemptTimes(info.id);
                                }
                            } catch (Exception e) {
                                // An exception on one row leaves that row untouched and moves on
                                // to the next.
                                e.printStackTrace();
                            }
                        }
                        // The flag is cleared once every row in the snapshot has been tried, which
                        // allows the next trigger to start a new pass.
                        isUploading = false;
                    }
                }).start();
            }
        }

        @Override
        public void onWriteToDB(Object data) {
            if (mDBLogHelper == null) {
                return;
            }
            // Payloads that are not JSONObject are ignored.
            if (data instanceof JSONObject) {

                try {
                    JSONObject object = (JSONObject) data;

                    JSONArray jsonArray = new JSONArray();
                    // The one-element array is the same shape whether it is posted now or stored
                    // and re-sent later.
                    jsonArray.put(object);
                    String rsaKey = "305C300D06092A864886F70D0101010500034B00304802410"
                            + "0BA807F87C5B24465683959A43AEDDD7DE1D784800E8944"
                            + "4E4B5C51D4946AEA8334560CDBB7BD610FC1085FC9C6F99" + "247A7F3BC5B172FEF3F353D24B2FF63E4E10203010001";
                    String encodeJsonArray = RSAFactory.getRSAForPublicKey(rsaKey).encode(jsonArray.toString());
                    // 优先直接上报，失败则入库
                    boolean success = false;
                    if (AUtils.isNetworkAvailable(mContext)) {
                        success = uploadLog(encodeJsonArray);

                        // On a failed post, carrier_type is set to 1 in the object the array
                        // holds, and the array is encrypted again. The stored copy therefore
                        // differs from the one that was sent.
                        if (!success) {
                            object.put("carrier_type", 1);
                            encodeJsonArray = RSAFactory.getRSAForPublicKey(rsaKey).encode(jsonArray.toString());
                        }
                    }

                    // When the network is unavailable, no post is attempted and the record goes
                    // straight to the store.
                    if (!success) {
                        // 大字符串插入DB
                        mDBLogHelper.insert(encodeJsonArray);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onWriteToFile(Object data) {
            try {
                if (mLogFile == null) {
                    onInit();
                }

                if (mLogFile == null) {
                    return;
                }

                boolean append = false;
                // Rotation works by truncation. A file under 1,048,576 bytes is appended to. At
                // that size or above, FileWriter opens with append false, so the file restarts
                // holding only this line.
                if (mLogFile.length() < MAX_LOG_FILE_SIZE) {
                    append = true;
                }

                FileWriter mFileWriter = new FileWriter(mLogFile, append);
                try {
                    mFileWriter.append(mDataFormat.format(new Date()));
                    // A payload that is not a String throws ClassCastException, and the outer
                    // catch absorbs it.
                    mFileWriter.append(" ").append((String) data).append("\n");
                    mFileWriter.flush();
                } finally {
                    mFileWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    private String formatUploadTime() {
        // SimpleDateFormat keeps mutable state, so concurrent builders calling format without this
        // lock could produce corrupt timestamps.
        synchronized (mDataFormatForUpload) {
            return mDataFormatForUpload.format(new Date());
        }
    }

    /**
     * 上报日志信息
     *
     * @param logInfo 日志内容
     */
    private boolean uploadLog(String logInfo) {
        // Posts the encrypted payload as parameter "p" and expects a JSON reply with a boolean
        // "isSuccess". A network error, a non-JSON reply or a missing key each end in false, and
        // the caller then stores the record or keeps the row for a retry.
        try {
            Map<String, String> paramData = new HashMap<String, String>();
            paramData.put("act", "webudbauthsdk");
            paramData.put("p", logInfo);
            final String url = "https://reporting.example/report.do" +
                    "?" + "act=webudbauthsdk";
            String ret = HttpLoader.postData(url, paramData);
            JSONObject obj = new JSONObject(ret);
            return obj.getBoolean("isSuccess");
        } catch (Exception e) {
            ALog.d(TAG, "uploadlog failed " + e.getMessage());
        }
        return false;
    }

    /**
     * 网络状态监听广播
     *
     */

    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive runs on the main thread; it only queues MSG_UPLOAD_DB so the database read
            // happens on the log thread.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
                    .getAction())) {
                if (AUtils.isNetworkAvailable(mContext)) {
                    // 网络可用,上报日志
                    mHandler.sendEmptyMessage(MyHandler.MSG_UPLOAD_DB);
                }
            }
        }

    }


    /**
     * 专门用于输出错误日志
     */
    public void logToDBOnError(String appid, String buf) {
        // Error records carry empty user, uid and context.
        logToDB(LEVEL_ERROR, appid, "", "", "", buf);
    }

    /**
     * @param level   错误级别
     * @param appid   appid
     * @param user    账号
     * @param uid     客户端uid
     * @param context 上下文信息
     * @param detail  日志内容
     */
    public void logToDB(int level, String appid, String user, String uid, String context, String detail) {
        // The device id is looked up on the caller's thread and embedded in the record.
        String deviceId = AUtils.getDeviceId(mContext);
        logToDBWithDeviceError(level, deviceId, appid, user, uid, context, detail);
    }

    /**
     * Builds a client-log record that has no op_cmd, strategy or rsp_time keys. Like
     * logToDBForCommon, it returns before init.
     */
    public void logToDBWithDeviceError(int level, String deviceId, String appId, String user, String uid, String context, String details) {
        if (mDBLogHelper == null) {
            return;
        }
        //json_ver格式版本，目前恒为1
        try {
            JSONObject data = new JSONObject();
            data.put("type", LOG_TYPE_CLIENT);
            data.put("json_ver", "1");
            data.put("sys", "1");
            data.put("local_time", formatUploadTime());
            data.put("device_id", deviceId);
            data.put("level", Integer.toString(level));
            data.put("appid", appId);
            data.put("user", user);
            data.put("user_type", AUtils.getType(user));
            data.put("uid", uid);
            data.put("context", context);
            data.put("detail", details);
            data.put("app_ver", AUtils.getPackageAndVersion(Global.getContext()));
            data.put("carrier_type", AUtils.getCarrierType(Global.getContext()));
            data.put("auth_ver", Global.getVersion());

            Message msg = Message.obtain();
            msg.what = MyHandler.MSG_WRITE_TO_DB;
            msg.obj = data;
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            ALog.e(this, TAG + " log to db error " + e.getMessage());
        }
    }

}
