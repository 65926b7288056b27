/*
 * Sends an app-token unbind request to a push server over HTTPS on a background thread and reports
 * the result. setReportValue builds a shared JSON body and setRequstUrl picks the endpoint;
 * asyncSubmitFrom then starts a single ReportTask thread if none is running. That task posts the
 * body up to four times with a three second pause after each failure and keeps the first non-empty
 * 200 reply. It then records metrics and events through PushReporter and calls
 * PushService.unregPushAppRes with appID, account and a result code. isRunning, set under the
 * instance lock and cleared when the task ends, keeps one submission in flight at a time.
 */
package com.yy.pushsvc.report;

import android.text.TextUtils;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenUnBindHttp {

    public static String tag = "YYTokenUnBindHttp";
    public static String releaseUnBindUrl = "https://short-push.vendor.example/push/UnRegPushApp";
    /**
     * The %s placeholder for the host is not filled in anywhere in this class.
     */
    public static String testUnBindUrl = "https://%s:4080/push/UnRegPushApp";
    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;
    /**
     * Read on the task thread without a lock; a null URL makes mUrl.equals throw inside doSubmit,
     * turning each attempt into a failure.
     */
    private String mUrl;
    /**
     * Volatile so that asyncSubmitFrom sees the task thread clear it.
     */
    private volatile boolean isRunning = false;

    private static final YYTokenUnBindHttp instance = new YYTokenUnBindHttp();

    public static YYTokenUnBindHttp getinstance()
    {
        return instance;
    }

    /**
     * Shared request body, guarded by the instance lock that setReportValue and doSubmit both hold
     * while touching it.
     */
    private JSONObject mJsonData = new JSONObject();

    class ReportTask implements Runnable
    {
        /**
         * Becomes REPORT_FAILED on any failed attempt and REPORT_SUCCESS on a good one.
         */
        private int reportState;
        /**
         * Overwritten by each failing step and sent with the fail events as the reason.
         */
        private String uploadReason = "uploadInitState";
        private String reposeContent;

        private ReportTask() {
        }

        @Override
        public void run()
        {
            PushLog.inst().log("YYTokenUnBindHttp.ReportTask::run");
            PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState", "appUnBindReqByHttpCnt");
            reportState = REPORT_TIMEOUT;
            // The pre-decrement gives n = 4, 3, 2, 1 inside the loop: four posts at most, with a
            // 3000 ms sleep after every failure, so about 12 seconds in all when none succeed.
            int n = 5;

            while (--n > 0) {
                if (doSubmit()) {
                    reportState = REPORT_SUCCESS;
                    break;
                }
                else {
                    try {
                        reportState = REPORT_FAILED;
                        Thread.sleep(3000);
                    }
                    catch (InterruptedException e) {
                        PushLog.inst().log(tag + ".run sleep exception " + e.getMessage());
                        uploadReason = e.toString();
                        // An interrupt ends the retries early, with its text kept as the reason.
                        break;
                    }
                }
            }

            try
            {
                if (!TextUtils.isEmpty(reposeContent)) {
                    // From here mJsonData is the server reply; the request that was sent stays in
                    // the field.
                    JSONObject mJsonData = new JSONObject(reposeContent);
                    if (reportState == REPORT_SUCCESS) {
                        PushReporter.getInstance().newReportSucEvtToHiido(mJsonData.getLong("account"), "AppUnBindResByHttpEventId", PushService.instance().getTokenID());
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState", "appUnBindResByHttpSucCnt");
                        PushService.instance().unregPushAppRes(mJsonData.getInt("appID"), mJsonData.getString("account"), mJsonData.getInt("resCode"));
                    }
                    else if (reportState == REPORT_FAILED) {
                        PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppUnBindResByHttpEventId", "401", uploadReason, PushService.instance().getTokenID());
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState", "appUnBindsResByHttpFailCnt");
                        PushService.instance().unregPushAppRes(mJsonData.getInt("appID"), mJsonData.getString("account"), mJsonData.getInt("resCode"));
                    }
                    else {
                        PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppUnBindResByHttpEventId", "0", uploadReason, PushService.instance().getTokenID());
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState", "appUnBindResByHttpTimeoutCnt");
                        PushService.instance().unregPushAppRes(mJsonData.getInt("appID"), mJsonData.getString("account"), -1);
                    }
                }
                else {
                    // No reply was kept, so the request field is read here; it needs "account" and
                    // "appID" from setReportValue, or getLong or getInt throws into the catch
                    // below.
                    PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppUnBindResByHttpEventId", "401", uploadReason, PushService.instance().getTokenID());
                    PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState", "appUnBindsResByHttpFailCnt");
                    PushService.instance().unregPushAppRes(mJsonData.getInt("appID"), mJsonData.getString("account"), -1);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // The request field again: missing keys become 0 and "" through optInt and
                // optString, so unregPushAppRes is still called, with -1.
                PushService.instance().unregPushAppRes(mJsonData.optInt("appID"), mJsonData.optString("account"), -1);
            }
            // Reset only after reporting ends, so calls to asyncSubmitFrom during retries start
            // nothing.
            isRunning = false;
        }


        /**
         * Succeeds only on HTTP 200 with a non-empty body, kept in reposeContent; any thrown
         * exception is caught and counts as a failure.
         */
        private boolean doSubmit() {
            try {
                String body;
                // Serializes under the lock setReportValue takes, so a put cannot run while the
                // body is being built.
                synchronized (YYTokenUnBindHttp.this) {
                    body = mJsonData.toString();
                }
                // The last argument is true unless mUrl is exactly releaseUnBindUrl.
                PushHttpUtil.PushHttpResp mResult = PushHttpUtil.post(mUrl, body, !mUrl.equals(releaseUnBindUrl));
                int httpCode = mResult.statusCode;
                uploadReason = "httpCode:"+ httpCode +", reason:"+ mResult.reason;
                if (httpCode != 200) {
                    PushLog.inst().log(tag + ".doSubmit postfrom data error " + httpCode);
                    return false;
                }
                reposeContent = mResult.result;
                PushLog.inst().log(tag + ".doSubmit, mResult.content = " + reposeContent);
                if (reposeContent == null || reposeContent.isEmpty()) {
                    uploadReason += " reposeContent is null or empty";
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                PushLog.inst().log(tag + ".doSubmit, post failed " + e.toString());
                uploadReason = e.toString();
                return false;
            }
            return true;
        }
    }


    public synchronized void setReportValue(String key, Object value) {
        try {
            // A repeated key overwrites its earlier value.
            mJsonData.put(key, value);
        } catch (JSONException e) {
            PushLog.inst().log("set json data exception " + e.getMessage());
        }
    }

    public synchronized void asyncSubmitFrom() {
        // Ignored while a task runs; that task still sees later values, because each attempt
        // serializes the body afresh.
        if (!isRunning) {
            PushLog.inst().log("YYTokenUnBindHttp.asyncSubmitFrom is_running = " + isRunning);
            isRunning = true;
            Thread task = new Thread(new ReportTask());
            task.start();
        }
    }


    private YYTokenUnBindHttp() {
    }

    public void setRequstUrl(String url) {
        mUrl = url;
    }

}
