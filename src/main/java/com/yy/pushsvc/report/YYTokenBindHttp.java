/*
 * Sends an app-token bind request to a push server over HTTPS on a background thread and reports
 * how it went. Callers fill a shared JSON request body through setReportValue, set the target with
 * setRequstUrl, then call asyncSubmitFrom, which starts one ReportTask thread unless one is
 * already running. The task posts the body up to four times, three seconds apart, and keeps the
 * first non-empty 200 reply. It then sends metrics and events through PushReporter and hands
 * appID, account and a result code to PushService.regPushAppRes. The isRunning flag is set under
 * the instance lock and cleared by the task when it ends.
 */
package com.yy.pushsvc.report;

import android.text.TextUtils;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenBindHttp
{

    public static String tag = "YYTokenBindHttp";
    public static String releaseBindUrl = "https://short-push.vendor.example/push/RegPushApp";
    /**
     * Contains a %s placeholder for the host, which nothing in this class fills in.
     */
    public static String testBindUrl = "https://%s:4080/push/RegPushApp";
    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;
    /**
     * Read by doSubmit on the task thread without locking; set it before asyncSubmitFrom, since a
     * null value makes mUrl.equals throw and every attempt then counts as failed.
     */
    private String mUrl;
    /**
     * Volatile so the reset at the end of run on the task thread is seen by later asyncSubmitFrom
     * calls.
     */
    private volatile boolean isRunning = false;

    private static final YYTokenBindHttp instance = new YYTokenBindHttp();

    public static YYTokenBindHttp getinstance()
    {
        return instance;
    }

    /**
     * Request body shared with every task; guarded by the instance lock, which both setReportValue
     * and doSubmit take.
     */
    private JSONObject mJsonData = new JSONObject();

    class ReportTask implements Runnable
    {
        /**
         * Set to REPORT_SUCCESS by a good attempt, and to REPORT_FAILED whenever an attempt fails.
         */
        private int reportState;
        /**
         * Holds the reason from the latest failed step and is passed to the fail events.
         */
        private String uploadReason = "uploadInitState";
        private String reposeContent;

        private ReportTask() {
        }

        @Override
        public void run()
        {
            PushLog.inst().log("YYTokenBindHttp.ReportTask::run");
            PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindReqByHttpCnt");
            reportState = REPORT_TIMEOUT;
            // Because of --n the body runs for n = 4, 3, 2, 1, so at most four posts; each
            // failure, including the last, sleeps 3000 ms, so a fully failing run waits about 12
            // seconds.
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
                        // An interrupt stops retrying and keeps the interrupt text as the reason.
                        break;
                    }
                }
            }
            try
            {
                if (!TextUtils.isEmpty(reposeContent)) {
                    // The fields read below come from the server reply; the request body stays as
                    // set through setReportValue.
                    JSONObject mJsonData = new JSONObject(reposeContent);
                    if (reportState == REPORT_SUCCESS) {
                        PushReporter.getInstance().newReportSucEvtToHiido(mJsonData.getLong("account"), "AppBindResByHttpEventId", PushService.instance().getTokenID());
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindResByHttpSucCnt");
                        PushService.instance().regPushAppRes(mJsonData.getInt("appID"), mJsonData.getString("account"), mJsonData.getInt("resCode"));
                    }
                    else if (reportState == REPORT_FAILED) {
                        PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppBindResByHttpEventId", "401", uploadReason, PushService.instance().getTokenID());
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindsResByHttpFailCnt");
                        PushService.instance().regPushAppRes(mJsonData.getInt("appID"), mJsonData.getString("account"), mJsonData.getInt("resCode"));
                    }
                    else {
                        PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppBindResByHttpEventId", "0", uploadReason, PushService.instance().getTokenID());
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindResByHttpTimeoutCnt");
                        PushService.instance().regPushAppRes(mJsonData.getInt("appID"), mJsonData.getString("account"), -1);
                    }
                }
                else {
                    // Without a reply these reads use the request field, so "account" and "appID"
                    // must have been set through setReportValue; a missing key throws and falls to
                    // the catch below.
                    PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppBindResByHttpEventId", "401", uploadReason, PushService.instance().getTokenID());
                    PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindsResByHttpFailCnt");
                    PushService.instance().regPushAppRes(mJsonData.getInt("appID"), mJsonData.getString("account"), -1);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // Here mJsonData is the request field again; optInt and optString give 0 and ""
                // for missing keys, so a result with code -1 is still delivered.
                PushService.instance().regPushAppRes(mJsonData.optInt("appID"), mJsonData.optString("account"), -1);
            }
            // Cleared only after all reporting, so an asyncSubmitFrom call made during retries is
            // dropped, not queued.
            isRunning = false;
        }


        /**
         * Returns true only for HTTP 200 with a non-empty body, which it stores in reposeContent;
         * any exception counts as a failed attempt.
         */
        private boolean doSubmit() {
            try {
                String body;
                // Copies the body under the same lock setReportValue uses, so a concurrent put
                // cannot change the JSON while it is serialized.
                synchronized (YYTokenBindHttp.this) {
                    body = mJsonData.toString();
                }
                // The third argument is true for every URL other than releaseBindUrl.
                PushHttpUtil.PushHttpResp mResult = PushHttpUtil.post(mUrl, body, !mUrl.equals(releaseBindUrl));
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
            // put replaces an earlier value stored under the same key.
            mJsonData.put(key, value);
        } catch (JSONException e) {
            PushLog.inst().log("set json data exception " + e.getMessage());
        }
    }

    public synchronized void asyncSubmitFrom() {
        // A call while a task runs is ignored, but values set meanwhile can still reach that task,
        // because doSubmit re-reads the body on each attempt.
        if (!isRunning) {
            PushLog.inst().log("YYTokenBindHttp.asyncSubmitFrom is_running = " + isRunning);
            isRunning = true;
            Thread task = new Thread(new ReportTask());
            task.start();
        }
    }


    private YYTokenBindHttp() {
    }

    public void setRequstUrl(String url) {
        mUrl = url;
    }

}
