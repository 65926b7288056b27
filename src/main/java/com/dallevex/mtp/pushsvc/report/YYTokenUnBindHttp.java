/*
 * Unbinds an app token from the push server over HTTP, using the same retry-and-report flow as the
 * bind request. ReportTask posts the singleton's params JSON to postUrl up to four times. It then
 * reads account, appID and resCode from the reply and reports under the AppUnBind event names.
 * Finally it passes the result to PushService.onAppUnbindResult. Unlike the bind task, it assigns
 * the parsed reply to the params field, so once a reply arrives the instance holds the reply, not
 * the request.
 */
package com.dallevex.mtp.pushsvc.report;

import android.text.TextUtils;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushHttpUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import org.json.JSONObject;

public class YYTokenUnBindHttp {

    private static final YYTokenUnBindHttp instance = new YYTokenUnBindHttp();

    public static String TAG="YYTokenUnBindHttp";
    public static String  unRegUrl = "https://push-service.example/push/UnRegPushApp";
    /**
     * A host formatted into this template gives a URL other than unRegUrl. That makes doSubmit
     * pass true as the third argument of PushHttpUtil.post.
     */
    public static String unRegUrlTemplate = "https://%s:4080/push/UnRegPushApp";
    private String postUrl;
    /**
     * Marked volatile so that the reset at the end of run, made on the task thread, is visible to
     * other threads.
     */
    private volatile boolean running = false;
    private JSONObject params;
    public static int statusOk                  = 0;
    public static int statusFailed              = 1;
    public static int statusPending             = 2;

    private YYTokenUnBindHttp() {
        params = new JSONObject();
    }


    class ReportTask implements Runnable {
        private int resultState;
        private String responseBody;
        /**
         * Starts null and is overwritten by every attempt, so the report carries the last
         * attempt's status or exception text.
         */
        private String reason;

        @Override
        public void run() {
            PushLog.getInstance().log("YYTokenUnBindHttp.ReportTask::run");
            PushReporter.getInstance().countEvent("AppUnBindByHttpState", "appUnBindReqByHttpCnt");
            resultState = statusPending;
            // up to 4 attempts, 3 s apart
            int count = 5;

            // Four attempts in total. Each failure, including the last, is followed by a 3 s
            // sleep.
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
            // Keeps the sent request before params is replaced by the reply, so the catch can
            // still report the request's appID and account.
            JSONObject request = params;
            try {
                // This is empty unless some attempt got an HTTP 200 with a body.
                if (!TextUtils.isEmpty(responseBody)) {
                    // From here params holds the server reply. A missing or mistyped key throws,
                    // is caught below, and a -1 result is reported with the request's values.
                    params = new JSONObject(responseBody);
                    if(resultState==statusOk){
                        PushReporter.getInstance().reportEvent(params.getLong("account"), "AppUnBindResByHttpEventId", PushService.getInstance().getReportLabel());
                        PushReporter.getInstance().countEvent("AppUnBindByHttpState", "appUnBindResByHttpSucCnt");
                        // Example: the reply {"account":42,"appID":7,"resCode":0} gives
                        // reportEvent(42, ...) and onAppUnbindResult(7, "42", 0).
                        PushService.getInstance().onAppUnbindResult(params.getInt("appID"), params.getString("account"), params.getInt("resCode"));
                    }
                    else if(resultState==statusFailed){
                        PushReporter.getInstance().reportResult(params.getLong("account"), "AppUnBindResByHttpEventId", "401",  reason, PushService.getInstance().getReportLabel());
                        PushReporter.getInstance().countEvent("AppUnBindByHttpState", "appUnBindsResByHttpFailCnt");
                        PushService.getInstance().onAppUnbindResult(params.getInt("appID"), params.getString("account"), params.getInt("resCode"));
                    }
                    else {
                        PushReporter.getInstance().reportResult(params.getLong("account"), "AppUnBindResByHttpEventId", "0",  reason, PushService.getInstance().getReportLabel());
                        PushReporter.getInstance().countEvent("AppUnBindByHttpState", "appUnBindResByHttpTimeoutCnt");
                        PushService.getInstance().onAppUnbindResult(params.getInt("appID"), params.getString("account"), -1);
                    }

                } else {
                    //没有response

                    PushReporter.getInstance().reportResult(params.getLong("account"), "AppUnBindResByHttpEventId", "401",  reason, PushService.getInstance().getReportLabel());
                    PushReporter.getInstance().countEvent("AppUnBindByHttpState", "appUnBindsResByHttpFailCnt");
                    // No reply was parsed, so params is still the request, and the -1 result goes
                    // out with the request's appID and account.
                    PushService.getInstance().onAppUnbindResult(params.getInt("appID"), params.getString("account"), -1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // optInt and optString return default values instead of throwing, so the callback
                // fires even if those keys are absent.
                PushService.getInstance().onAppUnbindResult(request.optInt("appID"), request.optString("account"), -1);
            }

            // Cleared after the callback so that a second task cannot overlap this one.
            running = false;
        }
        private boolean doSubmit() {
            try {
                // params is serialized here without taking the instance lock.
                PushHttpUtil.PushHttpResp mResult = PushHttpUtil.post(postUrl, params.toString(), !postUrl.equals(unRegUrl));
                int oriHttpRet = mResult.statusCode;
                reason = "httpCode:" + oriHttpRet + ", reason:" + mResult.statusMessage;
                if (200 != oriHttpRet) {
                    PushLog.getInstance().log(TAG + ".doSubmit postfrom data error " + oriHttpRet);
                    return false;
                }
                responseBody = mResult.body;
                PushLog.getInstance().log(TAG + ".doSubmit, mResult.content = " + responseBody);
                // A 200 with an empty or null body counts as a failed attempt and is retried.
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

}
