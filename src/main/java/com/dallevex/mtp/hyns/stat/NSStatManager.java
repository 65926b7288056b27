/*
 * Process-wide singleton that keeps per-request monitoring state and turns failures into numeric
 * codes. Request records and retry counts sit in two 300-entry LRU caches keyed by the same tag,
 * and NSStatData objects are recycled through a shared 200-slot pool. Counting activity start and
 * stop events tells when the app goes to the background, which starts a 5000 ms timer whose ticks
 * detect gaps longer than 10000 ms. getIdleDuration then reports such a gap if it lies inside a
 * request's time window. classifyError sorts a failure into one of four buckets, while
 * getErrorCode maps it to a code and logs a description for signal and Wup errors.
 */
package com.dallevex.mtp.hyns.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dallevex.data.MonitorReqData;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoParserException;
import com.dallevex.mtp.data.exception.NoStrategyException;
import com.dallevex.mtp.data.exception.NoValidatorException;
import com.dallevex.mtp.data.exception.NullResponseException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.PermissionException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.util.EasyTimer;
import androidx.core.util.Pools;
import com.dallevex.mtp.hyns.wup.WupError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NSStatManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile NSStatManager instance;
    /**
     * Shared by all callers; at most 200 idle objects are kept, and extras released beyond that
     * are simply dropped.
     */
    private static Pools.SynchronizedPool<NSStatData> dataPool = new Pools.SynchronizedPool<NSStatData>(200);

    private static volatile Object lock = new Object();

    /**
     * Runs the background tick callback set up in handleForegroundChange; it is stopped again when
     * the app returns to the foreground.
     */
    private EasyTimer timer;
    /**
     * Ticks since the timer last started or since the last detected gap; the first tick after a
     * reset is ignored.
     */
    private int tickCount;
    /**
     * Time of the most recent counted tick; after a gap is found it keeps the tick before the gap,
     * so it marks the start of the idle window.
     */
    private long firstTickTime;
    /**
     * Time of the tick that ended the last detected gap, i.e. the end of the idle window.
     */
    private long lastIdleTime;

    /**
     * Request records keyed by tag; once more than 300 tags are stored, the least recently used
     * entry is evicted.
     */
    private LruCache<String, MonitorReqData> reqDataCache = new LruCache<>(300);

    // 缓存同一个请求的重试次数
    private LruCache<String, Integer> retryCountCache = new LruCache<>(300);

    // application是否在后台
    private int activeCount = 0;

    /**
     * Dedicated looper thread; its Handler is handed out through getHandler so callers can post
     * work off the calling thread.
     */
    private HandlerThread checkerThread;
    private Handler checkerHandler;

    public NSStatManager() {
        timer = new EasyTimer();

        checkerThread = new HandlerThread("hyns-report-checker");
        // The thread must be started before getLooper, otherwise there is no looper to bind the
        // Handler to.
        checkerThread.start();
        checkerHandler = new Handler(checkerThread.getLooper());

        // MTPApi.CONTEXT must already hold the application when the first getInstance call builds
        // this object.
        Application mContext = MTPApi.CONTEXT.getApplication();
        mContext.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
                // Only the 0 to 1 change counts as coming to the foreground, so switching between
                // activities does not restart anything.
                if (activeCount == 0) {
                    handleForegroundChange(true);
                }
                activeCount++;
            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {
                activeCount--;

                // Reaching 0 means the last visible activity stopped, which starts the background
                // tick timer.
                if (activeCount == 0) {
                    handleForegroundChange(false);
                }
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {

            }
        });
    }

    /**
     * Lazily builds the single instance; the second null check inside the lock stops two threads
     * from both constructing it.
     */
    public static NSStatManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NSStatManager();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return checkerHandler;
    }

    /**
     * Reusing a tag overwrites its earlier record.
     */
    public void putReqData(String tag, MonitorReqData reqData) {
        reqDataCache.put(tag, reqData);
    }

    /**
     * Returns null when the tag was never stored, was removed, or was evicted.
     */
    public MonitorReqData getReqData(String tag) {
        return reqDataCache.get(tag);
    }

    /**
     * Also drops the retry count, so a later request reusing the same tag starts counting retries
     * from zero.
     */
    public void removeReqData(String tag) {
        reqDataCache.remove(tag);
        retryCountCache.remove(tag);
    }

    // 如果返回 false, 则放弃重试.
    public boolean shouldRetry(String tag) {
        Integer count = retryCountCache.get(tag);
        if (count == null) {
            count = 1;
            retryCountCache.put(tag, count);
        } else {
            count += 1;
            retryCountCache.put(tag, count);
        }

        if (count > 10) {
            return false;
        }
        return true;
    }

    /**
     * Coming to the foreground only stops the timer, leaving the last idle window in place for
     * getIdleDuration.
     */
    private void handleForegroundChange(boolean isForeground) {
        if (isForeground) {
            timer.stop();
        } else {
            tickCount = 0;
            // The callback records a gap when two counted ticks are more than 10000 ms apart.
            // Example: ticks at 0 (skipped), 5000, 10000 and then 40000 leave firstTickTime 10000
            // and lastIdleTime 40000.
            timer.start(5000, new Runnable() {
                @Override
                public void run() {
                    tickCount++;
                    // The first tick after a reset is skipped and only starts the count.
                    if (tickCount == 1) {
                        return;
                    }
                    long now = System.currentTimeMillis();
                    if (tickCount == 2) {
                        // The second tick sets the baseline; the check below then sees a gap of 0
                        // and takes the else branch.
                        firstTickTime = now;
                    }
                    if (now - firstTickTime > 10000) {
                        lastIdleTime = now;
                        // firstTickTime is left at the tick before the gap. Resetting tickCount
                        // means the next tick is skipped and the one after sets a new baseline,
                        // which ends this window.
                        tickCount = 0;
                    } else {
                        // No gap, so the baseline moves forward to this tick.
                        firstTickTime = now;
                    }
                }
            });
        }
    }

    /**
     * Returns the idle window's length only when a window is recorded (start before end) and lies
     * strictly inside startTime to endTime; otherwise it returns 0. Example: window 10000 to 40000
     * with startTime 8000 and endTime 45000 gives 30000, but startTime 12000 gives 0.
     */
    public long getIdleDuration(long startTime, long endTime) {
        if (firstTickTime < lastIdleTime) {
            if (firstTickTime > startTime) {
                if (lastIdleTime < endTime) {
                    return lastIdleTime - firstTickTime;
                }
            }
        }
        return 0;
    }

    /**
     * An empty pool gives null, so a fresh object is made instead; callers always get a non-null
     * object.
     */
    public NSStatData obtainStatData() {
        NSStatData data = dataPool.acquire();
        if (data == null) {
            return new NSStatData();
        }
        return data;
    }

    /**
     * Resets the object before pooling so the next obtainStatData caller gets no leftover fields.
     * A null argument is ignored.
     */
    public void recycleStatData(NSStatData statData) {
        if (statData == null) {
            return;
        }

        statData.reset();
        dataPool.release(statData);
    }

    /**
     * Returns 3 for the specific signal failure checked first, 0 or 2 from the first WupError in
     * e's cause chain, 1 for a DataNetworkException, and 2 otherwise, including a null e. Example:
     * a DataNetworkException caused by a WupError with code 5 returns 0, because the Wup check
     * comes before the network check.
     */
    public int classifyError(DataException e, Throwable rawError) {
        if (rawError instanceof HySignalException) {
            HySignalException signalExp = ((HySignalException) rawError);
            if (signalExp.getErrorType() == 9 && signalExp.getErrorCode() == -4) {
                return 3;
            }
        }

        Throwable error = e;
        // Walks e and its causes until getCause returns null, so a WupError wrapped at any depth
        // decides the result.
        while (error != null) {
            if (error instanceof WupError) {
                return classifyWupError((WupError) error);
            }
            error = error.getCause();
        }
        if (e instanceof DataNetworkException) {
            // 网络错误
            return 1;
        }

        return 2;
    }

    /**
     * Negative Wup codes count as bucket 2; zero and positive codes count as bucket 0.
     */
    private int classifyWupError(WupError error) {
        return error.code < 0 ? 2 : 0;
    }

    /**
     * The first matching branch wins, so the order matters for types that are subclasses of
     * others. For example, Volley's NoConnectionError extends NetworkError and must be tested
     * first, while VolleyError catches the remaining Volley errors. Null or unknown errors give
     * 999.
     */
    public int getErrorCode(Throwable error) {
        int errorCode;

        if (error instanceof HySignalException) {
            // The signal and Wup branches return the error's own code and also log a description;
            // the other branches only choose a fixed code.
            errorCode = ((HySignalException) error).getErrorCode();
            logSignalError((HySignalException) error);
        } else if (error instanceof TimeoutError) {
            errorCode = 600;
        } else if (error instanceof ParseError) {
            errorCode = 601;
        } else if (error instanceof AuthFailureError) {
            errorCode = 602;
        } else if (error instanceof NoConnectionError) {
            errorCode = 603;
        } else if (error instanceof NetworkError) {
            errorCode = 604;
        } else if (error instanceof ServerError) {
            errorCode = 605;
        } else if (error instanceof VolleyError) {
            errorCode = 606;
        } else if (error instanceof DataNetworkException) {
            errorCode = 700;
        } else if (error instanceof TransportException) {
            errorCode = 701;
        } else if (error instanceof WupError) {
            errorCode = ((WupError) error).code;
            reportWupError((WupError) error);
        } else if (error instanceof NoParserException) {
            errorCode = 801;
        } else if (error instanceof ParseException) {
            errorCode = 802;
        } else if (error instanceof PermissionException) {
            errorCode = 900;
        } else if (error instanceof NullResponseException) {
            errorCode = 901;
        } else if (error instanceof NoValidatorException) {
            errorCode = 902;
        } else if (error instanceof ValidationException) {
            errorCode = 903;
        } else if (error instanceof CacheNotFoundError) {
            errorCode = 904;
        } else if (error instanceof NoStrategyException) {
            errorCode = 905;
        } else {
            errorCode = 999;
        }

        return errorCode;
    }

    /**
     * Turns the Wup code into a log message and type; the type only decides which log format
     * logWupError uses.
     */
    private void reportWupError(WupError error) {
        String errorMsg = "";
        int errorType = 0; // 0 为业务错误, 1为信令错误
        switch (error.code) {
            case -99:
                errorMsg = "未知错误";
                errorType = 1;
                break;
            case -11:
                errorMsg = "set无效";
                errorType = 1;
                break;
            case -10:
                errorMsg = "JCE ADAPTER NULL";
                errorType = 0;
                break;
            case -9:
                errorMsg = "服务过载";
                errorType = 1;
                break;
            case -8:
                errorMsg = "连接错误";
                errorType = 1;
                break;
            case -7:
                errorMsg = "请求超时";
                errorType = 1;
                break;
            case -6:
                errorMsg = "队列过载";
                errorType = 1;
                break;
            case -5:
                errorMsg = "JCE SERVER RESET GRID";
                errorType = 1;
                break;
            case -4:
                errorMsg = "找不到servant";
                errorType = 0;
                break;
            case -3:
                errorMsg = "接口找不到";
                errorType = 0;
                break;
            case -2:
                errorMsg = "JCE序列化失败";
                errorType = 1;
                break;
            case -1:
                errorMsg = "JCE反序列化失败";
                errorType = 1;
                break;
            default:
                // Any code not listed, including every positive code, is logged as a
                // business-layer error with type 0.
                errorMsg = "业务层接口错误";
                errorType = 0;
        }
        logWupError(error, errorMsg, errorType);
    }

    /**
     * Type 0 uses the business-error format and any other type uses the signal-service format;
     * both include the code and the function name.
     */
    private void logWupError(@NotNull WupError error, String errorMsg, int errorType) {
        if (errorType == 0) {
            MTPApi.LOGGER.debug("NetService", "【%s-业务错误问题: %s】：WupCode:%d, FuncName: %s", NSInnerConfig.getInstance().getLogTag(), errorMsg, error.code, error.funcName);
        } else {
            MTPApi.LOGGER.debug("NetService", "【%s-信令服务错误: %s】：WupCode:%d, FuncName: %s", NSInnerConfig.getInstance().getLogTag(), errorMsg, error.code, error.funcName);
        }
    }

    /**
     * Only looks up a message for the log line; the returned error code is worked out in
     * getErrorCode. Every case ends with its own break, so no case falls through to the next.
     */
    private void logSignalError(HySignalException signalException) {
        int errorCode;
        int errorType;
        errorCode = signalException.getErrorCode();
        errorType = signalException.getErrorType();
        String errorMsg = "";
        switch (errorCode) {
            case -1: {
                errorMsg = "本地任务超时";
            }
            break;
            case -2: {
                errorMsg = "本地任务重试";
            }
            break;
            case -3: {
                errorMsg = "本地开始任务失败";
            }
            break;
            case -4: {
                errorMsg = "本地防雪崩被触发";
            }
            break;
            case -5: {
                errorMsg = "任务通道选择错误";
            }
            break;
            case -6: {
                errorMsg = "网络不可用";
            }
            break;
            case -7: {
                errorMsg = "本地任务被取消";
            }
            break;
            case -9: {
                errorMsg = "任务管理器被重置";
            }
            break;
            case -10: {
                errorMsg = "信令未初始化时进行请求";
            }
            break;
            case -12: {
                errorMsg = "任务参数配置错误";
            }
            break;
            case -13: {
                errorMsg = "任务在一段时间内达到cgi频率限制阈值";
            }
            break;
            case -14: {
                errorMsg = "任务channel_id异常";
            }
            break;
            case -502: {
                errorMsg = "长/短连接读写网络超时";
            }
            break;
            case -503: {
                errorMsg = "长/短连接任务超时";
            }
            break;
            case -10086: {
                errorMsg = "socket网络状态变化";
            }
            break;
            case -10087: {
                errorMsg = "socket就绪异常";
            }
            break;
            case -10088: {
                errorMsg = "socket非阻塞写网络异常";
            }
            break;
            case -10089: {
                errorMsg = "socket读取异常";
            }
            break;
            case -10090: {
                errorMsg = "socket关闭";
            }
            break;
            case -10091: {
                errorMsg = "socket接收异常";
            }
            break;
            case -10092: {
                errorMsg = "socket发送异常";
            }
            break;
            case -10093: {
                errorMsg = "noop服务器超时";
            }
            break;
            case -10504: {
                errorMsg = "解析流消息失败";
            }
            break;
            case -10194: {
                errorMsg = "HTTP头和消息体结束不完整";
            }
            break;
            case -10195: {
                errorMsg = "读取HTTP响应状态码失败";
            }
            break;
            case -500: {
                errorMsg = "长/短连接首包异常";
            }
            break;
            case -501: {
                errorMsg = "长/短连接接收包超时";
            }
            break;
            case -10606: {
                errorMsg = "DNS失败";
            }
            break;
            default: {
                // Codes not listed are logged as unknown together with their raw code and type.
                errorMsg = "unknown";
            }
            break;
        }

        MTPApi.LOGGER.debug("NetService", "【%s-信令层通道异常】：ErrorCode:%d, ErrorType:%d, 错误信息：%s", NSInnerConfig.getInstance().getLogTag(), errorCode, errorType, errorMsg);
    }
}
