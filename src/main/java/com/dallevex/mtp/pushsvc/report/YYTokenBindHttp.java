/*
 * Binds an app token to the push server over HTTP on a background thread. Callers add request
 * fields with putParam and set the target with setPostUrl, then call asyncSubmit. That starts a
 * ReportTask, which posts the JSON and retries on failure. It then reads account, appID and
 * resCode from the reply, reports the outcome through PushReporter and passes it to
 * PushService.onAppBindResult. The shared params object and the running flag tie these calls
 * together, and only one task runs at a time.
 */
package com.dallevex.mtp.pushsvc.report;

import android.text.TextUtils;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushHttpUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenBindHttp {

    private static final YYTokenBindHttp instance = new YYTokenBindHttp();

    public static String TAG="YYTokenBindHttp";
    public static String  regUrl = "https://push-service.example/push/RegPushApp";
    private String postUrl;
    /**
     * A host formatted into this template gives a URL other than regUrl. Posting to any URL other
     * than regUrl passes true as the third argument of PushHttpUtil.post.
     */
    public static String regUrlTemplate = "https://%s:4080/push/RegPushApp";
    /**
     * Marked volatile because asyncSubmit sets it while holding the lock, but the task thread
     * clears it at the end of run without the lock.
     */
    private volatile boolean running = false;
    private JSONObject params;
    public static int statusOk                  = 0;
    public static int statusFailed              = 1;
    public static int statusPending             = 2;

    public static YYTokenBindHttp getInstance()
    {
        return instance;
    }

    private YYTokenBindHttp() {
        params = new JSONObject();
    }

    /**
     * Uses the same lock that doSubmit takes while serializing params, so a field lands wholly
     * before or after a snapshot. A JSONException is only logged, and that field is simply missing
     * from the request.
     */
    public synchronized void putParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            PushLog.getInstance().log("set json data exception " + e.getMessage());
        }
    }

    /**
     * A call made while a task is still running is dropped, not queued. Fields put in the meantime
     * go out with the running task's next attempt, if it makes one.
     */
    public synchronized void asyncSubmit() {
        if (running == false) {
            PushLog.getInstance().log("YYTokenBindHttp.asyncSubmitFrom is_running = " + running);
            running = true;
            new Thread(new ReportTask()).start();
        }
    }


    class ReportTask implements Runnable {
        private int resultState;
        private String responseBody;
        private String reason = "uploadInitState";

        private ReportTask() {
        }

        @Override
        public void run() {
            PushLog.getInstance().log("YYTokenBindHttp.ReportTask::run");
            PushReporter.getInstance().countEvent("AppBindByHttpState", "appBindReqByHttpCnt");
            resultState = statusPending;
            // up to 4 attempts, 3 s apart
            int count = 5;

            // The pre-decrement runs the body for count 4, 3, 2 and 1, which is four attempts. A
            // failed last attempt still sleeps, so four failures take at least 12 s.
            while( --count > 0) {
                if (doSubmit()){
                    resultState = statusOk;
                    break;
                }
                else {
                    try {
                        resultState = statusFailed;
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        PushLog.getInstance().log(TAG + ".run sleep exception " + e.getMessage());
                        reason = e.toString();
                        break;
                    }
                }
            }
            try {
                // This is empty unless some attempt got an HTTP 200 with a non-empty body.
                if (!TextUtils.isEmpty(responseBody)) {
                        // From here params holds the server reply, so account, appID and resCode
                        // are read from it. A missing or mistyped key throws, is caught below, and
                        // a -1 result is reported with the request's values.
                        JSONObject params = new JSONObject(responseBody);
                    if(resultState==statusOk){
                        PushReporter.getInstance().reportEvent(params.getLong("account"), "AppBindResByHttpEventId", PushService.getInstance().getReportLabel());
                        PushReporter.getInstance().countEvent("AppBindByHttpState", "appBindResByHttpSucCnt");
                        // Example: the reply {"account":42,"appID":7,"resCode":0} gives
                        // reportEvent(42, ...) and onAppBindResult(7, "42", 0), because account is
                        // read as a long for the report and as a string for the callback.
                        PushService.getInstance().onAppBindResult(params.getInt("appID"), params.getString("account"), params.getInt("resCode"));
                    }
                    else if(resultState==statusFailed){
                        PushReporter.getInstance().reportResult(params.getLong("account"), "AppBindResByHttpEventId", "401",  reason, PushService.getInstance().getReportLabel());
                        PushReporter.getInstance().countEvent("AppBindByHttpState", "appBindsResByHttpFailCnt");
                        PushService.getInstance().onAppBindResult(params.getInt("appID"), params.getString("account"), params.getInt("resCode"));
                    }
                    else {
                        PushReporter.getInstance().reportResult(params.getLong("account"), "AppBindResByHttpEventId", "0",  reason, PushService.getInstance().getReportLabel());
                        PushReporter.getInstance().countEvent("AppBindByHttpState", "appBindResByHttpTimeoutCnt");
                        PushService.getInstance().onAppBindResult(params.getInt("appID"), params.getString("account"), -1);
                    }

                } else {
                    //没有response
                    PushReporter.getInstance().reportResult(params.getLong("account"), "AppBindResByHttpEventId", "401",  reason, PushService.getInstance().getReportLabel());
                    PushReporter.getInstance().countEvent("AppBindByHttpState", "appBindsResByHttpFailCnt");
                    // The reply variable is local to the if branch, so params here is the request
                    // field. The caller gets -1 with the request's appID and account.
                    PushService.getInstance().onAppBindResult(params.getInt("appID"), params.getString("account"), -1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // optInt and optString return default values instead of throwing, so the callback
                // still fires when the request lacks appID or account.
                PushService.getInstance().onAppBindResult(params.optInt("appID"), params.optString("account"), -1);
            }
            // Cleared only after the callback, so a new asyncSubmit cannot start until this task
            // has reported.
            running = false;

        }
        private boolean doSubmit() {
            try {
                String body;
                // Serializes under the outer lock so putParam cannot change params during
                // toString. The resulting string is posted outside the lock.
                synchronized (YYTokenBindHttp.this) {
                    body = params.toString();
                }
                PushHttpUtil.PushHttpResp mResult = PushHttpUtil.post(postUrl, body, !postUrl.equals(regUrl));
                int oriHttpRet = mResult.statusCode;
                // Rewritten on every attempt, so the final report carries the last status, e.g.
                // "httpCode:503, reason:Service Unavailable".
                reason = "httpCode:" + oriHttpRet + ", reason:" + mResult.statusMessage;
                if (200 != oriHttpRet) {
                    PushLog.getInstance().log(TAG + ".doSubmit postfrom data error " + oriHttpRet);
                    return false;
                }
                responseBody = mResult.body;
                PushLog.getInstance().log(TAG + ".doSubmit, mResult.content = " + responseBody);
                if(responseBody == null || responseBody.isEmpty()){
                    reason += " reposeContent is null or empty";
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                PushLog.getInstance().log(TAG + ".doSubmit, post failed " + e.toString());
                reason = e.toString();
            }

            return false;
        }
    }

    /**
     * This setter is not synchronized. Each attempt reads postUrl afresh.
     */
    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
