/*
 * Builds each event as a map of text fields and passes it through a queue to the statistics log.
 * trackLongEvent, reportLiveEvent and chnEndUp go through report, which layers commonFields, the
 * caller's content and the event fields, then hands the map to send; submit goes straight to send.
 * send queues the map and either flushes at once or posts flushTask to the work thread, and flush
 * drains the queue unless a pause or a withdrawn authority holds it. Mutable fields are guarded by
 * the instance lock, while providers and the log are called outside it.
 */
package com.dallevex.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.dallevex.statistics.log.IL;
import com.dallevex.statistics.log.SLog;
import com.dallevex.statistics.util.StatisticsThread;
import com.dallevex.statistics.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One named statistics instance. Each event gets the common fields of the option, the uid, the
 * device guid, the experiment and the session, then its own content, and is queued in memory. The
 * queue goes to the statistics log (SLog), the sink of {@link LiveStaticsicsSdk#reportDirectly},
 * since no upload server is part of this tree. It is held while reporting is paused or the privacy
 * authority is withdrawn, and drained at once in real-time mode, else on the work thread.
 */
public class LiveStatsCompatImpl extends LiveStatsCompat {
    private static final String TAG = "LiveStatsCompat";

    /**
     * The application context, not an activity, so the instance never keeps a screen alive;
     * registerActivityLifecycleMonitor needs it to be an Application.
     */
    private Context context;
    private StatisticsOption option;
    private StatisticsUidProvider uidProvider;
    private LiveCommonFieldProvider liveFieldProvider;
    private String sguid;
    private String experiment;
    private String endpoint;
    private String sessionId;
    /**
     * Idle time in millis after which the next event starts a new session; zero or less keeps one
     * session for good.
     */
    private long sessionTimeout;
    private long lastEventTime;
    private long channelStartTime;
    /**
     * Wall-clock millis until which flush holds the queue; zero means no pause.
     */
    private long pauseUntil;
    private boolean enabled = true;
    private boolean privacyAuthority = true;
    private boolean detailsLog;
    private boolean realTime;
    /**
     * Events waiting for flush, oldest first, guarded by the instance lock.
     */
    private final List<Map<String, String>> pending = new ArrayList<>();
    /**
     * One task shared by send, pauseReport and the re-post in flush; a run that finds nothing to
     * send just returns.
     */
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    @Override
    public synchronized void init(Context context, StatisticsOption config, StatisticsUidProvider uidProvider) {
        this.context = context == null ? null : context.getApplicationContext();
        this.option = config;
        this.uidProvider = uidProvider;
    }

    @Override
    public synchronized void startSession() {
        // lastEventTime restarts here, so the idle timeout counts from the start of the session.
        sessionId = Util.generateUuid();
        lastEventTime = System.currentTimeMillis();
    }

    @Override
    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized void setSessionTimeOut(long timeoutMillis) {
        sessionTimeout = timeoutMillis;
    }

    @Override
    public synchronized void setDebugMode(boolean debug) {
        detailsLog = debug;
    }

    @Override
    public synchronized void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public synchronized void setEnabled(boolean enabled) {
        // When false, send drops events outright instead of holding them.
        this.enabled = enabled;
    }

    @Override
    public void setLogger(IL logger) {
        if (logger != null) {
            SLog.setLogger(logger);
        }
    }

    /** The device guid, reported as "sguid". */
    @Override
    public synchronized void setDeviceId(String deviceId) {
        sguid = deviceId;
    }

    public synchronized void setExperiment(String experiment) {
        this.experiment = experiment;
    }

    @Override
    public synchronized void setLiveCommonFieldProvider(LiveCommonFieldProvider provider) {
        liveFieldProvider = provider;
    }

    /** While withdrawn, events are held; granting it sends them. */
    public void setPrivacyAuthority(boolean authority) {
        // The lock is released before flush, which takes it itself; granting the authority sends
        // what was held, while withdrawing it makes flush return and keeps the queue.
        synchronized (this) {
            privacyAuthority = authority;
        }
        flush();
    }

    public synchronized void realTimeReport(boolean isOpen) {
        realTime = isOpen;
    }

    /** Holds every event for delayMillis; they go out together when it ends. */
    public synchronized void pauseReport(long delayMillis) {
        // Example: pauseReport(5000) at time 1000 sets pauseUntil to 6000; a flush at 3000 finds
        // 3000 ms left and posts itself again with that delay.
        pauseUntil = System.currentTimeMillis() + delayMillis;
        StatisticsThread.postToWorkThreadDelayed(flushTask, delayMillis);
    }

    public synchronized void chnStartUp() {
        channelStartTime = System.currentTimeMillis();
    }

    /** Reports the channel that ends, with the time spent in it since chnStartUp. */
    public void chnEndUp(long sid, long subSid) {
        StatisticsContent content = new StatisticsContent();
        content.put("sid", sid);
        content.put("subsid", subSid);
        Long dur;
        synchronized (this) {
            // Without a matching chnStartUp the start time is 0, so dur stays null and the event
            // has no dur field; resetting it to 0 means a second chnEndUp reports no duration
            // either.
            dur = channelStartTime > 0 ? System.currentTimeMillis() - channelStartTime : null;
            channelStartTime = 0;
        }
        trackLongEvent("chnendup", null, dur, content);
    }

    /** An event with the common fields; the content wins over a common field of the same name. */
    @Override
    public void trackLongEvent(String eventId, String eventDesc, Long dur, StatisticsContent content) {
        report(eventId, eventDesc, dur, content, false);
    }

    /** As trackLongEvent, with the live room's fields added. */
    public void reportLiveEvent(String eventId, String eventDesc, Long dur, StatisticsContent content) {
        report(eventId, eventDesc, dur, content, true);
    }

    /** A content that already holds all its fields is sent as it is. */
    public void submit(StatisticsContent content) {
        if (content != null) {
            send(content.getAll());
        }
    }

    /** Reports a page view when an activity pauses: its name, the page before and the time shown. */
    public void registerActivityLifecycleMonitor() {
        // Read without the lock, so init must already have run.
        Context app = context;
        if (!(app instanceof Application)) {
            SLog.error(TAG, "registerActivityLifecycleMonitor needs init with an application context");
            return;
        }
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private String prePage;
            private long resumeTime;

            @Override
            public void onActivityResumed(Activity activity) {
                resumeTime = System.currentTimeMillis();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                String page = activity.getClass().getName();
                StatisticsContent content = new StatisticsContent();
                content.put("curl", page);
                // On the first pause prePage is null, which StatisticsContent.put turns into a
                // missing furl field.
                content.put("furl", prePage);
                trackLongEvent("pageview", "页面浏览", System.currentTimeMillis() - resumeTime, content);
                prePage = page;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void report(String eventId, String eventDesc, Long dur, StatisticsContent content, boolean live) {
        // Later puts win: common fields first, then the content, then eid, eid_desc and dur, so a
        // content key named eid is overwritten, and a null eventDesc removes eid_desc.
        StatisticsContent report = commonFields(live);
        if (content != null) {
            for (Map.Entry<String, String> field : content.getAll().entrySet()) {
                report.put(field.getKey(), field.getValue());
            }
        }
        report.put("eid", eventId);
        report.put("eid_desc", eventDesc);
        if (dur != null) {
            report.put("dur", dur.longValue());
        }
        send(report.getAll());
    }

    private StatisticsContent commonFields(boolean live) {
        StatisticsContent fields = new StatisticsContent();
        StatisticsUidProvider uids;
        LiveCommonFieldProvider liveFields;
        synchronized (this) {
            long now = System.currentTimeMillis();
            // A new id is made on the first event or after idle time. Example: with a timeout of
            // 30000, a last event at 10000 and an event at 45000, the gap is 35000, which is more
            // than 30000, so a new session id is made.
            if (sessionId == null || (sessionTimeout > 0 && now - lastEventTime > sessionTimeout)) {
                sessionId = Util.generateUuid();
            }
            lastEventTime = now;
            if (option != null) {
                fields.put("pro", option.pro);
                fields.put("from", option.from);
                fields.put("ver", option.ver);
                fields.put("dty", option.dty);
            }
            fields.put("sguid", sguid);
            fields.put("oexp", experiment);
            fields.put("sessionid", sessionId);
            fields.put("cutc", now);
            // Providers are copied under the lock and called after it, so their code never runs
            // while this lock is held.
            uids = uidProvider;
            liveFields = live ? liveFieldProvider : null;
        }
        if (uids != null) {
            fields.put("uid", uids.getUid());
        }
        if (liveFields != null) {
            Map<String, String> extra = liveFields.getCommonFields();
            if (extra != null) {
                for (Map.Entry<String, String> field : extra.entrySet()) {
                    // Live room fields are put after the option, guid and session fields, so they
                    // replace any field of the same name.
                    fields.put(field.getKey(), field.getValue());
                }
            }
        }
        return fields;
    }

    private void send(Map<String, String> report) {
        boolean now;
        synchronized (this) {
            if (!enabled) {
                return;
            }
            // Each queued map is the copy made by getAll, so later changes to the content do not
            // reach it.
            pending.add(report);
            now = realTime;
        }
        // Real-time mode flushes on the caller's thread; otherwise the flush runs later through
        // flushTask.
        if (now) {
            flush();
        } else {
            StatisticsThread.postToWorkThread(flushTask);
        }
    }

    /** Sends the queued events in their order, unless reporting is paused or not authorised. */
    @Override
    public void flush() {
        List<Map<String, String>> out;
        String target;
        boolean details;
        synchronized (this) {
            long paused = pauseUntil - System.currentTimeMillis();
            // Posting again with the time left lets held events go out when the pause ends, even
            // if no other event arrives.
            if (paused > 0 && !pending.isEmpty()) {
                StatisticsThread.postToWorkThreadDelayed(flushTask, paused);
            }
            // A withdrawn authority keeps the queue for a later flush, as an active pause does.
            if (!privacyAuthority || paused > 0 || pending.isEmpty()) {
                return;
            }
            // Copying and clearing happen under the lock and logging happens outside it, so other
            // threads can keep queuing; one flush drains everything queued so far.
            out = new ArrayList<>(pending);
            pending.clear();
            target = endpoint;
            details = detailsLog;
        }
        for (Map<String, String> report : out) {
            if (details) {
                SLog.info(TAG, "report to %s: %s", target, report);
            } else {
                SLog.debug(TAG, "report to %s: %s", target, report);
            }
        }
    }
}
