/*
 * Reports the app's recorded process exits on Android 11 and later, once per collector instance.
 * onStatusChange stores the enabled flag, and scheduleCollect posts a single collection onto
 * MonitorThread 8 seconds later. collectExitInfo runs only in the process whose name equals the
 * package name. It walks ActivityManager's historical exit reasons and skips exits already
 * recorded in the "history_exit" SharedPreferences, as well as repeats seen earlier in the same
 * pass. Each remaining exit goes through reportAppExit and sendReport to MonitorSDK.request. The
 * pid-and-timestamp keys of handled exits are saved so that later runs skip them.
 */
package com.duowan.monitor.collector;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * app退出信息收集器
 */
public class AppExitCollector implements OnStatusChangeListener {
    private static final String TAG = "AppExitCollector";

    public Context context;
    /**
     * Holds the last "enabled" value received through onStatusChange; no collection is scheduled
     * while it is false.
     */
    public boolean enabled;
    /**
     * Becomes true at the first scheduling and is never reset here, so later status changes cannot
     * post a second collection.
     */
    public boolean scheduled = false;

    public AppExitCollector(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStatusChange(JSONObject params) {
        // A null config is ignored. A config without the "enabled" key gives false through
        // optBoolean.
        if (params == null) {
            return;
        }
        boolean enabled = params.optBoolean("enabled");
        if (this.enabled != enabled) {
            this.enabled = enabled;
        }
        // Called on every status change, but it only posts work the first time enabled is true.
        scheduleCollect();
    }

    /**
     * 第一个参数是时间戳。
     * 第二个参数是格式字符串，例如“yyyy-MM-dd HH:mm:ss”。
     */
    public String formatTime(Long timestamp, String pattern) {
        // 使用默认时区创建 SimpleDateFormat 对象
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        // 创建 Date 对象并设置时间戳
        Date date = new Date(timestamp);

        // 格式化时间为字符串
        return sdf.format(date);
    }


    /**
     * 安排采集任务
     */
    public void scheduleCollect() {
        // Example: a first config with enabled false posts nothing; a later one with enabled true
        // posts the single collection, 8000 ms later.
        if (!scheduled && enabled) {
            scheduled = true;
            MonitorThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    collectExitInfo(context);
                }
            }, 8000);
        }
    }

    /**
     * True when the stored history had reached 64 entries at the start of this pass and is being
     * rebuilt.
     */
    public boolean historyCleared = false;

    public void collectExitInfo(Context context) {
        // On releases before R the API for historical exit reasons is unavailable, and nothing is
        // collected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (!isMainProcess(activityManager)) {
                return;
            }
            MTPApi.LOGGER.debug(TAG, "start get app exit reason!");
            SharedPreferences sharedPreferences = context.getSharedPreferences("history_exit", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // This snapshot is taken before any clear, and the editor's changes only land at
            // apply, so the skip check below still sees every key stored by earlier runs.
            Map<String, ?> historyResons = sharedPreferences.getAll();

            //如果SharedPreferences容量大于等于64,就重置SharedPreferences。
            if (historyResons.size() >= 64) {
                editor.clear();
                historyCleared = true;
            } else {
                historyCleared = false;
            }

            // Keys of process name, reason and importance already reported in this pass. Example:
            // two exits of the same process with the same reason and importance produce only one
            // report.
            List<String> noRepeatHistory = new ArrayList<>();

            //App退出信息上报
            for (ApplicationExitInfo applicationExitInfo : activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0)) {
                //如果SharedPreferences被重置
                if (historyCleared) {
                    // While rebuilding, every returned exit is recorded before the skip checks,
                    // including repeats and exits that were already handled.
                    editor.putString("Exitprocess&" + applicationExitInfo.getPid() + "&" + applicationExitInfo.getTimestamp(), applicationExitInfo.getProcessName());
                }
                //不收集重复的退出信息。
                if (noRepeatHistory.contains("NoRepeat&" + applicationExitInfo.getProcessName() + "&" + applicationExitInfo.getReason() + "&" + applicationExitInfo.getImportance())) {
                    continue;
                }
                //不收集上次处理过的信息
                if (historyResons.containsKey("Exitprocess&" + applicationExitInfo.getPid() + "&" + applicationExitInfo.getTimestamp())) {
                    // Exits handled by an earlier run are skipped. Their keys are not re-put on a
                    // normal pass, so they are dropped only when a later clear happens.
                    continue;
                }

                // The literal text "null" is reported when no trace stream or state summary is
                // available.
                String traceStr = "null";
                String procstatestr = "null";
                try {
                    // The trace can be null; when present it is read fully into memory in
                    // 4096-byte chunks and decoded with the default charset.
                    InputStream traceStream = applicationExitInfo.getTraceInputStream();
                    if (traceStream != null) {
                        ByteArrayOutputStream trace = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        for (int read; (read = traceStream.read(buffer)) != -1; ) {
                            trace.write(buffer, 0, read);
                        }
                        traceStream.close();
                        traceStr = trace.toString();
                    }
                    if (applicationExitInfo.getProcessStateSummary() != null) {
                        procstatestr = new String(applicationExitInfo.getProcessStateSummary());
                    }
                    // The exit reason is passed in the exit_code slot, and the user handle's
                    // describeContents value in the user slot.
                    reportAppExit(applicationExitInfo.getProcessName(),
                            applicationExitInfo.getImportance(),
                            applicationExitInfo.getPss(),
                            applicationExitInfo.getRss(),
                            formatTime(applicationExitInfo.getTimestamp(), "yyyy-MM-dd HH:mm:ss"),
                            applicationExitInfo.getReason(),
                            applicationExitInfo.getDescription(),
                            procstatestr,
                            traceStr,
                            applicationExitInfo.getPid(),
                            applicationExitInfo.getRealUid(),
                            applicationExitInfo.getPackageUid(),
                            applicationExitInfo.getDefiningUid(),
                            applicationExitInfo.getUserHandle().describeContents(),
                            applicationExitInfo.getStatus()
                    );
                    MTPApi.LOGGER.debug(TAG, "app退出信息：" + applicationExitInfo.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    MTPApi.LOGGER.error(TAG, "getTraceInputStream error");
                }
                StringBuilder str = new StringBuilder();
                noRepeatHistory.add(str.append("NoRepeat&")
                        .append(applicationExitInfo.getProcessName())
                        .append("&")
                        .append(applicationExitInfo.getReason())
                        .append("&")
                        .append(applicationExitInfo.getImportance()).toString());

                //未重置时，记录已处理的退出信息
                if (!historyCleared) {
                    editor.putString("Exitprocess&" + applicationExitInfo.getPid() + "&" + applicationExitInfo.getTimestamp(),
                            applicationExitInfo.getProcessName());
                }
            }
            // apply writes asynchronously. A clear on the editor takes effect before its puts
            // regardless of call order, so the rebuilt keys survive the reset.
            editor.apply();
        }
    }


    /**
     * 判断是否为主进程。应用退出信息的上报位置为主进程中
     */
    public final Boolean isMainProcess(ActivityManager activityManager) {
        // Finds the name of the running process whose pid matches this one. If none matches, the
        // name stays empty and the answer is false.
        Boolean ismainProcess = false;

        String processName = "";
        int mypid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : SystemInfoUtils.getRunningAppProcesses(activityManager)) {
            if (info.pid == mypid) {
                processName = info.processName;
            }
        }
        if (context.getPackageName().equals(processName)) {
            ismainProcess = true;
        }
        return ismainProcess;
    }

    /**
     * 上报
     */
    public void sendReport(@NotNull final MonitorReqData reportData) {
        // Copies the request wrappers into Dimension and Field lists; the extra log entries are
        // also carried as Dimension pairs.
        ArrayList<Dimension> dimensionList = new ArrayList<>();
        ArrayList<Field> fieldList = new ArrayList<>();
        ArrayList<Dimension> exLogList = new ArrayList<>();
        for (MonitorReqData.DimensionWrapper dimensionWrapper : reportData.vDimension) {
            dimensionList.add(new Dimension(dimensionWrapper.sName, dimensionWrapper.sValue));
        }
        for (MonitorReqData.FieldWrapper fieldWrapper : reportData.vField) {
            fieldList.add(new Field(fieldWrapper.sName, fieldWrapper.fValue));
        }
        for (MonitorReqData.DimensionWrapper exLogWrapper : reportData.vExLog) {
            exLogList.add(new Dimension(exLogWrapper.sName, exLogWrapper.sValue));
        }
        MetricDetail metricDetail = new MetricDetail(reportData.sMetricName,
                reportData.iTS,
                dimensionList,
                fieldList,
                exLogList);
        MonitorSDK.request(metricDetail);
    }

    /**
     * Builds one "hymtp.apm.client.appexit" metric in which text values become dimensions and
     * numeric values become fields. Device brand and model and the Android release are added as
     * extra dimensions.
     */
    public void reportAppExit(String process_name, int process_importance, long pss, long rss, String exit_time,
                              int exit_code, String description, String state, String trace, int pid, int real_uid,
                              int package_uid, int defining_uid, int user, int status) {
        MonitorReqData reportData = new MonitorReqData();
        reportData.sMetricName = "hymtp.apm.client.appexit";

        reportData.vDimension.add(new MonitorReqData.DimensionWrapper("process_name", process_name));
        reportData.vDimension.add(new MonitorReqData.DimensionWrapper("exit_time", exit_time));
        reportData.vDimension.add(new MonitorReqData.DimensionWrapper("description", description));
        reportData.vDimension.add(new MonitorReqData.DimensionWrapper("state", state));
        reportData.vDimension.add(new MonitorReqData.DimensionWrapper("trace", trace));

        reportData.vDimension.add(new MonitorReqData.DimensionWrapper("device", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel()));
        reportData.vDimension.add(new MonitorReqData.DimensionWrapper("adr_ver", Build.VERSION.RELEASE));
        //指标
        reportData.vField.add(new MonitorReqData.FieldWrapper("process_importance", process_importance));
        reportData.vField.add(new MonitorReqData.FieldWrapper("pss", pss));
        reportData.vField.add(new MonitorReqData.FieldWrapper("rss", rss));
        reportData.vField.add(new MonitorReqData.FieldWrapper("pid", pid));
        reportData.vField.add(new MonitorReqData.FieldWrapper("real_uid", real_uid));
        reportData.vField.add(new MonitorReqData.FieldWrapper("package_uid", package_uid));
        reportData.vField.add(new MonitorReqData.FieldWrapper("defining_uid", defining_uid));
        reportData.vField.add(new MonitorReqData.FieldWrapper("user", user));
        reportData.vField.add(new MonitorReqData.FieldWrapper("exit_code", exit_code));
        reportData.vField.add(new MonitorReqData.FieldWrapper("status", status));

        sendReport(reportData);
    }

}
