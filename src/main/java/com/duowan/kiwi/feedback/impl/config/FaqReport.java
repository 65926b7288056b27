/*
 * Builds and sends a user feedback report. reportFeedback logs whether su binaries look usable and
 * registers the user's contact details and text with the Umeng feedback conversation. Then, on a
 * background thread, it dumps logcat, assembles a field map and hands both to the report tool
 * service. The text is also matched against a configured list of keyword groups: the first group
 * whose words all appear gives a number of hours. That number becomes a millisecond window ending
 * now, which is passed along as the log time range.
 */
package com.duowan.kiwi.feedback.impl.config;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.tool.IProgressListener;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.uploadLog.LogHelper;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.persistent.utils.ArrayMap;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.gl.utils.GlUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class FaqReport {
    /**
     * No-op callbacks passed to Conversation.sync, so replies sent or received are ignored; this
     * one static instance is shared by every call.
     */
    public static final Conversation.SyncListener syncListener = new Conversation.SyncListener() {
        @Override
        public void onSendUserReply(List<Reply> list) {
        }

        @Override
        public void onReceiveDevReply(List<DevReply> list) {
        }
    };

    /**
     * Same result as getTimeRangeHours; reportFeedback goes through this name.
     */
    public static long getKeywordTimeRangeHours(String keyword) {
        return getTimeRangeHours(keyword);
    }

    public static long[] getTimeRange(long timeRangeMs, long currentTime /* endTime */) {
        return computeTimeRange(timeRangeMs, currentTime);
    }

    /**
     * Renders a list for debug logs; each element is followed by ", ", so ["k1","k2"] becomes
     * "[k1, k2, ]", while null and empty lists get their own markers.
     */
    public static <T> String formatList(List<T> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            sb.append("[NULL]");
        } else if (list.size() <= 0) {
            sb.append("[-empty-]");
        } else {
            sb.append("[");
            for (T i : list) {
                sb.append(i);
                sb.append(", ");
            }
            sb.append("]");
        }
        return sb.toString();
    }

    @NonNull
    public static long[] computeTimeRange(long timeRangeMs, long currentTime /* endTime */) {
        long[] timeRangeArr = {0L, 0L};

        if (timeRangeMs >= currentTime) { // timeRangeMs >= currentTime 时不做设置，认为是错误的配置
            return timeRangeArr;
        }

        long beginTimeMs = currentTime - timeRangeMs; // 根据传入的 timeRangeMs 和 endTime 确定 beginTime.
        ArrayEx.setLong(timeRangeArr, 0, Math.max(beginTimeMs, 0L)); // 将第一个参数设置为 beginTime
        ArrayEx.setLong(timeRangeArr, 1, currentTime); // 将第二个参数设置为 endTime
        return timeRangeArr;
    }

    /**
     * Gives how many hours of log the report should cover, based on which keyword group the
     * content matches; 0 means no match, empty content, or an empty or unparseable config.
     */
    public static long getTimeRangeHours(String content) {
        if (TextUtils.isEmpty(content)) { // 用户输入为空，不需要查询
            return 0L;
        }

        // The config string is read and parsed again on every call, so a changed value takes
        // effect on the next report.
        String keysStr = Config.getInstance(BaseApp.gContext).getString("key_user_report_keywords_2_time_range", "");
        ArrayMap<ArrayList<String>, Long> kws2Range = parseKeywordConfig(keysStr); // 获取配置支持拦截的关键字
        if (null == kws2Range) { // 配置错误，无法拦截
            return 0L;
        }

        Set<ArrayList<String>> keys = MapEx.keySet(kws2Range); // 遍历获取出的关键字组合
        if (null != keys) {
            // Returns at the first fully matched group that has a range; groups are visited in the
            // map's key order, so when several groups match, that order decides which hours win.
            for (ArrayList<String> key : keys) {
                if (containsAllKeywords(content, key)) { // 存在一组关键字全部命中则触发拦截
                    Long range = MapEx.getOrDefault(kws2Range, key, null);
                    KLog.debug("FaqReport", "keywords match! c:%s | k:%s | tr:%s(hours)", content, formatList(key), range);
                    // A matched group with a null range falls through, and the remaining groups
                    // are still checked.
                    if (null != range) {
                        return range;
                    }
                }
            }
        }
        return 0L;
    }

    /**
     * Runs "ls -l" on the path and inspects only the first output line; true when its fourth
     * character, the owner execute position in a mode string such as "-rwsr-xr-x", is 's' or 'x'.
     * An IOException prints a stack trace and gives false, and the process is destroyed in every
     * case.
     */
    public static boolean hasSetuidBit(String pathname) {
        boolean ret = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ls -l " + pathname);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str = in.readLine();
            KLog.info("root", str);
            if (str != null && str.length() >= 4) {
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x')
                    ret = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return ret;
    }

    /**
     * True when /system/bin/su or /system/xbin/su both exists and passes hasSetuidBit; the xbin
     * path is checked only if the bin path fails. Any Throwable from these checks yields false.
     */
    public static boolean isDeviceRooted() {
        boolean ret = false;
        try {
            if ((!new File("/system/bin/su").exists()) || !hasSetuidBit("/system/bin/su")) {
                if ((!new File("/system/xbin/su").exists()) || !hasSetuidBit("/system/xbin/su")) {
                    return ret;
                }
            }
            ret = true;
        } catch (Throwable e) {
            ret = false;
        }
        return ret;
    }

    @NotNull
    public static ArrayList<String> parseKeywords(String[] args) {
        ArrayList<String> keywords = new ArrayList<>(args.length);
        for (String str : args) {
            if (null == str) {
                continue;
            }
            String trimmed = str.trim();
            if (TextUtils.isEmpty(trimmed)) {
                KLog.warn("FaqReport", "parse dyc-config parse keys err! key:%s", str);
                continue;
            }
            ListEx.add(keywords, trimmed);
        }
        return keywords;
    }

    /**
     * True only when every keyword is a case-sensitive substring of content; empty content or an
     * empty list gives false. Example: "video lag now" matches [video, lag] but not [video,
     * crash].
     */
    public static boolean containsAllKeywords(String content, ArrayList<String> keywords) {
        if (TextUtils.isEmpty(content) || FP.empty(keywords)) {
            return false;
        }
        int count = 0;
        for (String kw : keywords) {
            // An empty entry is skipped yet still counted by keywords.size(), so a list holding
            // one can never match; parseKeywords never produces such entries.
            if (TextUtils.isEmpty(kw)) {
                continue;
            }
            if (content.contains(kw)) {
                count++;
            }
        }
        return count == keywords.size(); // 全部命中才触发拦截
    }

    /**
     * 原始配置格式: "k1,k2=30|k3=60"
     * <pre>
     * 输入:
     *     k1,k2=30|k3=60
     *
     * 输出:
     * [ k1,k2=30, k3=60 ]
     * </pre>
     *
     * @param conf 原始配置
     * @return 关键字组合到时间区间(小时)的映射 {@link ArrayMap}
     */
    public static ArrayMap<ArrayList<String>, Long> parseKeywordConfig(String conf) {
        // Empty input, and input made only of separators such as "|", both give null, which
        // getTimeRangeHours treats as nothing to match.
        if (TextUtils.isEmpty(conf)) {
            return null;
        }

        String[] combines = conf.split("\\|"); // 组合关键字
        if (combines.length <= 0) {
            return null;
        }

        ArrayMap<ArrayList<String>, Long> fixedKws2Values = new ArrayMap<>(combines.length);
        for (String kws2v : combines) {
            if (TextUtils.isEmpty(kws2v)) {
                continue;
            }
            // An item needs exactly one "=" with text on both sides: "k3=" splits into one part
            // and "a=b=c" into three, so both are skipped.
            String[] kws2v_args = kws2v.split("=");
            if (kws2v_args.length != 2) {
                KLog.warn("FaqReport", "parse dyc-config err!, item:%s", kws2v);
                continue;
            }
            ArrayList<String> keywords = parseKeywords(ArrayEx.getString(kws2v_args, 0, "").split(","));
            // A value that fails to parse becomes 0 hours; for example "k3=abc" maps [k3] to 0,
            // and a 0 range later produces no time window.
            long timeRangeHours = DecimalUtils.safelyParseLong(ArrayEx.getString(kws2v_args, 1, ""), 0);
            // Items whose keyword side is all blank, such as " ,=30", are dropped.
            if (!FP.empty(keywords)) {
                fixedKws2Values.append(keywords, timeRangeHours);
            }
        }
        return fixedKws2Values;
    }

    public static void logRootState() {
        KLog.info("root", "root state:" + isDeviceRooted());
    }

    /**
     * The Umeng user info and conversation are set up on the calling thread with the Activity.
     * Dumping logcat, reading config and uploading run later on a KHandlerThread worker.
     */
    public static void reportFeedback(final Activity activity, final String type, final String content,
                                      final IProgressListener listener, final Boolean isP2p,
                                      final Long ayyuid, final Long anchorId, final String yy, final String name, final String sessionID) {
        logRootState();
        setupFeedbackUserInfo(activity, content, yy, name); // setup 对象信息
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                /* 获取我们自己的日志 */
                String path = LogHelper.dumpLogcat(UUID.randomUUID().toString(), "FaqReport");
                // The field map carries type, details and the fixed file type "log", plus optional
                // experiment, anchor, session and P2P fields.
                Map<String, String> contacts = new HashMap<String, String>();
                MapEx.put(contacts, "fbType", type);
                MapEx.put(contacts, "fileType", "log"); //file type only "log"
                MapEx.put(contacts, "fbDetails", content);
                //a/b 测开关
                String e = Config.getInstance(BaseApp.gContext).getString("apm_oexp", null);
                if (TextUtils.isEmpty(e)) {
                    e = ExperimentManager.getDefaultInstance().getExperiment();
                }
                if (!TextUtils.isEmpty(e)) {
                    MapEx.put(contacts, "mExperiment", e);
                    if (ArkValue.debuggable()) {
                        ToastUtil.showShortToast("A/B Test:" + e);
                    }
                } else {
                    if (ArkValue.debuggable()) {
                        ToastUtil.showShortToast("A/B Test:empty");
                    }
                }
                // Both IDs are needed: ayyuid is stored under "anchorId" and anchorId under
                // "ssid".
                if (ayyuid != null && anchorId != null) {
                    MapEx.put(contacts, "anchorId", String.valueOf(ayyuid));
                    MapEx.put(contacts, "ssid", String.valueOf(anchorId));
                }
                // Runs after the ID block so that a non-empty sessionID replaces the ssid written
                // from anchorId.
                if (!FP.empty(sessionID)) {
                    MapEx.put(contacts, "ssid", sessionID);
                }
                // A null flag leaves the isp2p field out entirely.
                if (isP2p != null) {
                    MapEx.put(contacts, "isp2p", isP2p ? "1" : "0");
                }
                /**
                 * 查看是否有敏感词，以减小日志区间
                 */
                long timeRangeMs = getKeywordTimeRangeHours(content) * 60 * 60 * 1000; // 根据时间区间(小时)获取区间(毫秒)
                // Hours become milliseconds, e.g. 2 hours gives 7,200,000; with no match, or a
                // zero or negative configured value, ts and te stay 0.
                long ts = 0L;
                long te = 0L;
                if (timeRangeMs > 0) {
                    long currentTimeMs = System.currentTimeMillis();
                    long[] timeRangeArr = getTimeRange(timeRangeMs, currentTimeMs);
                    ts = ArrayEx.getLong(timeRangeArr, 0, 0L);
                    te = ArrayEx.getLong(timeRangeArr, 1, 0L);
                }
                // The service is looked up only when the worker runs; path is the logcat dump
                // taken at the start of this task.
                ServiceCenter.getService(IReportToolModule.class).sendFeedbackWithForceSetLogTimeRange(contacts, path, ts, te, listener);
            }
        });
    }

    /**
     * Fills the Umeng user contact map, keeping any existing entries, then posts content as a user
     * reply on the default conversation and syncs it. String.valueOf turns a null yy into the text
     * "null", while name is put without conversion.
     */
    public static void setupFeedbackUserInfo(Activity activity, String content, String yy, String name) {
        FeedbackAgent agent = new FeedbackAgent(activity);
        Conversation conversation = agent.getDefaultConversation();
        UserInfo userInfo = agent.getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        //用户联系方式
        Map<String, String> contact = userInfo.getContact();
        if (contact == null) {
            contact = new HashMap<String, String>();
        }
        MapEx.put(contact, "yy", String.valueOf(yy));
        MapEx.put(contact, "uid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getAnonymousUid()));
        MapEx.put(contact, "name", name);
        MapEx.put(contact, "openGL", GlUtils.getOpenGLVersion(activity));
        userInfo.setContact(contact);
        agent.setUserInfo(userInfo);
        conversation.addUserReply(content);
        // Sync results go to the no-op syncListener and are not acted on.
        conversation.sync(syncListener);
    }
}
