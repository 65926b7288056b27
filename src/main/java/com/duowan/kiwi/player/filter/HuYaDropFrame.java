/*
 * Watches for missing data after a background change and reports failure to an
 * IHuYaBgChangeListener. All timing runs on one main-looper Handler: startDetect checks once a
 * second until its count passes maxOccurrences, while scheduleFailTimeout posts a single failure
 * after timeout milliseconds. Both failure paths clear every pending callback on that shared
 * handler, so each cancels the other. reset must run before a new detection can start.
 */
package com.duowan.kiwi.player.filter;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.util.KLog;

import java.util.concurrent.atomic.AtomicInteger;

public class HuYaDropFrame {

    /**
     * Cleared only by reset, so it blocks a second loop even after the first has reported failure.
     */
    public volatile boolean detecting = false;
    public AtomicInteger bgCheckCount = new AtomicInteger(0);
    public int maxOccurrences;//最大异常次数
    public int bgPosition;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int timeout;

    public void scheduleFailTimeout(IHuYaBgChangeListener listener) {
        if (null != handler) {
            // Also removes a running startDetect loop before arming the one-shot failure.
            handler.removeCallbacksAndMessages(null);
            postDelayed(() -> {
                if (null != listener) {
                    listener.onChangeBgFail(bgPosition, String.format("%ss not receive the server data", timeout), true);
                }
            }, timeout);
        }
    }

    public void postToMain(Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    public void postDelayed(Runnable r, long delay) {
        if (handler != null) {
            handler.postDelayed(r, delay);
        }
    }

    public void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Leaves posted callbacks in place; pair with cancelPending to stop a scheduled loop.
     */
    public void reset() {
        detecting = false;
        bgCheckCount.set(0);
    }

    public void setBgPosition(int bgPosition) {
        this.bgPosition = bgPosition;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setMaxOccurrences(int maxOccurrences) {
        this.maxOccurrences = maxOccurrences;
    }

    public void startDetect(IHuYaBgChangeListener listener) {
        if (bgCheckCount.get() > maxOccurrences) {
            return;
        }

        if (null == handler) {
            return;
        }

        if (detecting) {
            return;
        }

        detecting = true;
        // Example with maxOccurrences 3: runs at 1s, 2s and 3s raise the count to 1, 2 and 3 and
        // reschedule; the 4s run reaches 4 and reports failure.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgCheckCount.incrementAndGet();
                int countNow = bgCheckCount.get();
                KLog.debug("HuYaDropFrame", "detectInterval current bgCheckCount:%s", countNow);
                boolean isDetectFail = bgCheckCount.get() > maxOccurrences;
                if (isDetectFail) {//检测次数超过最大异常次数
                    reportBgChangeFail(String.format("no data received within 1s, %s occurrences at intervals", maxOccurrences), bgPosition, true, listener);
                } else {
                    //没有到达最大次数，1s后继续执行
                    KLog.debug("HuYaDropFrame", "detectInterval loop check bg:%s", countNow);
                    handler.postDelayed(this, 1000);
                }
            }

        }, 1000);//1s后进行检测
    }


    public void reportBgChangeFail(String error, int bg, boolean isLoadBg, IHuYaBgChangeListener listener) {
        try {
            if (null == handler) {
                return;
            }

            // With a null listener nothing is cancelled or posted.
            if (null != listener) {
                cancelPending();
                postToMain(() -> listener.onChangeBgFail(bg, error, isLoadBg));
            }
        } catch (Exception e) {
            KLog.debug("HuYaDropFrame", "onChangeBgFail reason:%s bgPosition:%s shouldTips:%s", error, bg, isLoadBg);
        }
    }
}
