/*
 * Submits user feedback and drives log retrieval for it, either on request or when the server
 * pushes a collection notice. init must run first: it stores the callback in the FeedbackTransfer
 * for the key and registers a long-link push listener. sendFeedback goes through
 * buildAndSendFeedback to sendFeedbackMap, which posts AddFeedBack and, when the server asks for
 * logs, starts an UploadLogTask. A push goes through handleUdbNotify, which posts AddDeviceDetails
 * before starting its UploadLogTask. Failures are reported to the IProgressListener or as a
 * ZipFileState metric.
 */
package com.dallevex.mtp.feedback;

import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.api.IFeedbackManager;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.protocol.func.AddDeviceDetails;
import com.dallevex.mtp.feedback.protocol.func.AddFeedBack;
import com.dallevex.mtp.feedback.protocol.func.UploadLogTask;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;
import com.dallevex.mtp.feedback.utils.FeedbackStatusPoster;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.feedback.utils.ZipFileState;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.HashMap;
import java.util.Map;

public class FeedbackManager implements IFeedbackManager {

    public String instanceKey;   //用于创建单例的key
    public long timeWindow;  //时间窗口大小(毫秒)，回传该时间段内的日志
    /**
     * Log duration used when a caller passes a logDuration of zero or less.
     */
    public int defaultLogDuration;
    //附加上报的参数信息
    public HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Set at the end of init; later init calls return early, and sendFeedbackMap refuses to run
     * until it is true. It is volatile so other threads see the change.
     */
    public volatile boolean initialized = false;

    public static FeedbackManager instance;

    public static Map<String, FeedbackManager> instances = new HashMap<>();

    /**
     * A null or empty key returns the lazily created default instance; any other key gets one
     * manager per key, created on first request while holding the lock on the instances map. The
     * instanceKey field is not set here but in init, from the callback.
     */
    public static IFeedbackManager getInstance(String instanceKey) {
        if (TextUtils.isEmpty(instanceKey)) {
            if (instance == null) {
                instance = new FeedbackManager();
            }
            return instance;
        } else {
            if (instances == null) {
                instances = new HashMap<>();
            }
            synchronized (instances) {
                if (instances.containsKey(instanceKey)) {
                    return instances.get(instanceKey);
                } else {
                    FeedbackManager manager = new FeedbackManager();
                    instances.put(instanceKey, manager);
                    return manager;
                }
            }
        }
    }

    @Override
    public void sendFeedback(String feedbackType, String feedbackDetails,
                             String fileType, String userId, IProgressListener iProgressListener) {
        buildAndSendFeedback(feedbackType, feedbackDetails, fileType, 0, userId, iProgressListener);
    }

    public void handleUdbNotify(final HuYaUdbNotify notify) {
        MTPApi.LOGGER.info(FeedbackManager.class.getSimpleName(), "onReceiveUploadUdbNotify = " + notify.toString());
        // Parsing and matching run on the FeedbackTransfer executor for this key; a message that
        // fails to parse, has no detail or has a different appId is dropped without any report.
        FeedbackTransfer.getInstance(instanceKey).execute(new Runnable() {
            @Override
            public void run() {

                final CollectLogPushMsg pushMsg = FeedbackUtils.fromJson(notify.getSMsg(), CollectLogPushMsg.class);
                if (pushMsg != null) {
                    final CollectLogPushMsg.Detail detail = pushMsg.getDetails();
                    FeedbackInitInfo initInfo = FeedbackTransfer.getInstance(instanceKey).getInitCallback()
                            .getInitInfo();
                    MTPApi.LOGGER.info(FeedbackManager.class.getSimpleName(), "init appId = " + initInfo.appId + " server appId = " + (detail != null ? detail.getAppId() : null));
                    // initInfo and its appId must be non-null here, so init has to have stored a
                    // callback that supplies them.
                    if (detail != null && initInfo.appId.equals(detail.getAppId())) {
                        if (FeedbackUtils.isLogCollectionRequired(detail)) {
                            // Device details are registered first; only when the server accepts
                            // them does the upload start, limited by the pushed time range and
                            // maxFileSize.
                            new AddDeviceDetails(instanceKey, detail.getFbId()) {
                                @Override
                                public void onResponse(AddDeviceDetailsRsp rsp, boolean fromCache) {
                                    MTPApi.LOGGER.info(FeedbackManager.class.getSimpleName(), "addDeviceDetailsRsp = " + rsp.toString());
                                    if (rsp.isAddSucceed()) {
                                        new UploadLogTask(instanceKey, detail.getFbId(), detail.getLogBeginTime(), detail.getLogEndTime(), pushMsg.getMaxFileSize()).start();
                                    } else {
                                        MTPApi.LOGGER.info(FeedbackManager.class.getSimpleName(), rsp.getDescription());

                                        // A refused registration is recorded as upload result -1
                                        // with the server's description, keyed by fbId.
                                        ZipFileState state = new ZipFileState();
                                        state.setUploadResult(-1);
                                        state.setReason(rsp.getDescription());
                                        state.reportMetric(detail.getFbId());
                                    }
                                }
                            }.execute();
                        } else {
                            MTPApi.LOGGER.info(FeedbackManager.class.getSimpleName(), "isNeedUploadLog  false");

                            // A notice that does not require collection is also recorded as result
                            // -1, keyed by fbId.
                            ZipFileState state = new ZipFileState();
                            state.setUploadResult(-1);
                            state.setReason("no need update beacause its not match");
                            state.reportMetric(detail.getFbId());
                        }
                    }
                }

            }

        });

    }

    @Override
    public void init(FeedbackInitCallback initCallback) {
        // Only the first completed call takes effect; later calls return at once, even with a
        // different callback.
        if (initialized) {
            return;
        }
        if (initCallback == null) {
            // A null callback throws before any state changes.
            throw new RuntimeException("params FeedbackInitCallback cannot be null");
        }
        this.instanceKey = initCallback.getInstanceKey();
        // handleUdbNotify later reads the init info from this stored callback, so instanceKey must
        // be set before this line.
        FeedbackTransfer.getInstance(instanceKey).setInitCallback(initCallback);
        //监听信令推送
        NS.get(NSLongLinkApi.class).addPushListener(new NSLongLinkApi.PushListener() {
            @Override
            public void onLinkStateChange(int i) {
                MTPApi.LOGGER.info(FeedbackManager.class.getSimpleName(), "onLinkStateChange status=" + i);
            }

            @Override
            public void onPush(NSLongLinkApi.HySignalMessage hySignalMessage) {
                // Only signal messages of type 10220051 are decoded, from Jce bytes into a
                // HuYaUdbNotify.
                if (hySignalMessage.getType() == 10220051) {
                    HuYaUdbNotify notify = new HuYaUdbNotify();
                    JceInputStream inputStream = new JceInputStream(hySignalMessage.getData());
                    notify.readFrom(inputStream);
                    FeedbackManager.this.handleUdbNotify(notify);
                }
            }
        });
        // Set last, so if listener registration throws the manager stays uninitialized and init
        // can be called again.
        initialized = true;
    }

    /**
     * Puts the three fields into a new map under the keys fbType, fbDetails and fileType and
     * always asks for zipping. sendFeedback passes a logDuration of 0, which leads to
     * defaultLogDuration.
     */
    public void buildAndSendFeedback(String feedbackType, String feedbackDetails,
                                     String fileType,
                                     int logDuration,
                                     String userId,
                                     IProgressListener iProgressListener) {

        // fbType is not given a default here; sendFeedbackMap replaces an empty one with other.
        if (TextUtils.isEmpty(fileType)) {
            fileType = "log";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("fbType", feedbackType);
        params.put("fbDetails", feedbackDetails);
        params.put("fileType", fileType);

        sendFeedbackMap(params, true, logDuration, userId, iProgressListener);
    }

    /**
     * Checks state and params, writes defaults into the given map itself, then posts AddFeedBack
     * asynchronously; the listener learns the outcome only through the callbacks below.
     */
    public void sendFeedbackMap(Map<String, String> params,
                                final boolean zipFile,
                                final int logDuration,
                                final String userId,
                                final IProgressListener iProgressListener) {
        // Calling before init logs an error, crashes in debug builds and returns without notifying
        // the listener.
        if (!initialized) {
            MTPApi.LOGGER.error(FeedbackManager.class.getSimpleName(), "FeedbackManager no init,cannot call sendFeedback method");
            MTPApi.DEBUGGER.crashIfDebug("FeedbackManager no init,cannot call sendFeedback method");
            return;
        }

        // A null or empty map is also rejected without notifying the listener.
        if (params == null || params.size() == 0) {
            MTPApi.LOGGER.error(FeedbackManager.class.getSimpleName(), "params map cannot be null");
            return;
        }

        //如果fileType没有设置,则默认为log类型
        if (TextUtils.isEmpty(params.get("fileType"))) {
            params.put("fileType", "log");
        }
        // 如果类型为空，则设置为other
        if (TextUtils.isEmpty(params.get("fbType"))) {
            params.put("fbType", "other");
        }
        // extraParams is applied last, so its entries replace caller entries that have the same
        // key, and the caller's map is changed in place.
        params.putAll(extraParams);

        new AddFeedBack(instanceKey, params) {
            @Override
            public void onResponse(AddFeedBackRsp addFeedBackRsp, boolean fromCache) {
                if (addFeedBackRsp != null) {
                    // Logs are fetched only when both result and isRequireLog equal the string 1;
                    // any other value counts as a failure with code 10001.
                    if (addFeedBackRsp.getResult().equals("1") &&
                            addFeedBackRsp.getIsRequireLog().equals("1")) {

                        MTPApi.LOGGER.info(FeedbackManager.class.getSimpleName(), "AddFeedBack onResponse fbId:" + addFeedBackRsp.getFbId());
                        String fbId = addFeedBackRsp.getFbId();
                        long logBeginTime = addFeedBackRsp.getLogBeginTime();
                        long logEndTime = addFeedBackRsp.getLogEndTime();
                        long maxFileSize = addFeedBackRsp.getMaxFileSize();

                        // A positive timeWindow replaces the server's range with one relative to
                        // now. For example, timeWindow 600000 gives a range from ten minutes ago
                        // to five minutes ahead.
                        if (timeWindow > 0) {
                            logBeginTime = System.currentTimeMillis() - timeWindow;
                            logEndTime = System.currentTimeMillis() + 5 * 60 * 1000;
                        }
                        // For example, logDuration 0 with defaultLogDuration 3 gives 3, while
                        // logDuration 7 gives 7.
                        int duration = logDuration <= 0 ? defaultLogDuration : logDuration;
                        UploadLogTask task = new UploadLogTask(instanceKey, fbId, logBeginTime, logEndTime,
                                maxFileSize, zipFile,
                                duration,
                                userId);
                        if (iProgressListener != null) {
                            task.setProgressListener(iProgressListener);
                        }
                        task.start();
                    } else {
                        // Each failure is posted twice, once as a message only and once with a
                        // numeric code, and then logged.
                        String msg = "AddFeedBack onResponse， result is 0, onFail;description:" + addFeedBackRsp.getDescription();
                        FeedbackStatusPoster.postFailMessage(iProgressListener, msg);
                        FeedbackStatusPoster.postFail(iProgressListener, 10001, msg);
                        MTPApi.LOGGER.error(FeedbackManager.class.getSimpleName(), msg);
                    }
                } else {
                    // A null response is reported with code 10002.
                    FeedbackStatusPoster.postFailMessage(iProgressListener, "AddFeedBack onResponse，addFeedBackRsp is null");
                    FeedbackStatusPoster.postFail(iProgressListener, 10002, "AddFeedBack onResponse，addFeedBackRsp is null");
                    MTPApi.LOGGER.error("AddFeedBack onResponse，addFeedBackRsp is null");
                }
            }

            // Transport errors are reported with code 20001 before the base error handling runs.
            @Override
            public void onError(DataException dataException, Transporter<?, ?> t) {
                String message = "AddFeedBack onFail msg=" + dataException.toString();
                FeedbackStatusPoster.postFailMessage(iProgressListener, message);
                FeedbackStatusPoster.postFail(iProgressListener, 20001, message);
                MTPApi.LOGGER.error(FeedbackManager.class.getSimpleName(), "AddFeedBack onFail msg=" + dataException.toString());
                super.onError(dataException, t);
            }
        }.execute();
    }

    /**
     * Static readers of the public fields, taking the manager explicitly.
     */
    public static long getTimeWindow(FeedbackManager manager) {
        return manager.timeWindow;
    }

    public static int getDefaultLogDuration(FeedbackManager manager) {
        return manager.defaultLogDuration;
    }

    public static String getInstanceKey(FeedbackManager manager) {
        return manager.instanceKey;
    }
}
