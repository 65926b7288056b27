/*
 * Ties the SDK lifecycle to a LooperBlockCollector on the main looper: onStart creates it once and
 * resumes it, onStop pauses it, and the collector calls onBlock for each slow message. onBlock
 * builds a JSON report from the app id, the user when a provider gives one, the block window and
 * the collector's samples for it, then sends the UTF-8 body from the monitor thread.
 */
package com.duowan.monitor.collector;

import android.os.Looper;

import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.UserId;
import com.duowan.monitor.utility.MonitorLog;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.mtp.httputils.NetConfig;
import com.dallevex.mtp.httputils.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Watches the main looper for messages that run longer than the block threshold and posts each
 * block, with the main thread's stack and cpu samples taken during it, to the report url.
 */
public class UIBlockCollector implements OnStatusChangeListener, LooperBlockCollector.BlockListener {

    private static final String TAG = "UIBlockCollector";

    private final String appId;
    private final String reportUrl;
    private final UserInfoProvider userInfoProvider;
    private final boolean debugMode;
    /**
     * Created on the first onStart and kept across stops, so pause and resume reuse the same
     * instance.
     */
    private LooperBlockCollector blockCollector;

    public UIBlockCollector(String appId, String reportUrl, UserInfoProvider userInfoProvider, boolean debugMode) {
        this.appId = appId;
        this.reportUrl = reportUrl;
        this.userInfoProvider = userInfoProvider;
        this.debugMode = debugMode;
    }

    @Override
    public synchronized void onStart() {
        if (blockCollector == null) {
            blockCollector = new LooperBlockCollector(Looper.getMainLooper(), this);
            blockCollector.configure(0);
        }
        blockCollector.resume();
    }

    @Override
    public synchronized void onStop() {
        if (blockCollector != null) {
            blockCollector.pause();
        }
    }

    @Override
    public void onBlock(long startTime, long endTime) {
        // Null until the first onStart; a callback before then is ignored.
        final LooperBlockCollector collector = blockCollector;
        if (collector == null) {
            return;
        }
        try {
            JSONObject report = new JSONObject();
            report.put("appId", appId);
            // Without a provider or a user, the uid, guid and ua keys are left out of the report.
            UserId userId = userInfoProvider != null ? userInfoProvider.getUserId() : null;
            if (userId != null) {
                report.put("uid", userId.lUid);
                report.put("guid", userId.sGuid);
                report.put("ua", userId.sHuYaUA);
            }
            report.put("startTime", startTime);
            report.put("endTime", endTime);
            // E.g. start 1000 and end 1350 give a duration of 350, in the same unit as the two
            // times.
            report.put("duration", endTime - startTime);
            report.put("stacks", new JSONArray(collector.getStackSamples(startTime, endTime)));
            // Stack samples are asked for over the whole window, but only startTime is passed for
            // the cpu samples.
            report.put("cpu", collector.getCpuSamples(startTime));
            // Encoded on the calling thread so the runnable only sends bytes, and the post runs on
            // the monitor thread rather than on the looper that was blocked.
            final byte[] body = report.toString().getBytes(StandardCharsets.UTF_8);
            MonitorLog.debug(TAG, "ui block " + (endTime - startTime) + "ms");
            MonitorThread.execute(new Runnable() {
                @Override
                public void run() {
                    NetworkUtil.post(reportUrl, body, new NetConfig.Builder().setDebugMode(debugMode).build());
                }
            });
        } catch (Exception e) {
            MonitorLog.error(TAG, "ui block report", e);
        }
    }
}
