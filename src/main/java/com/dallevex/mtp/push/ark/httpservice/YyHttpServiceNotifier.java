/*
 * Posts HTTP progress and results to EventNotifyCenter under the YyHttpService class. Each post is
 * tagged with a CallbackMsg code, chosen for results by the result's exact class.
 */
package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.push.ark.service.EventNotifyCenter;

public class YyHttpServiceNotifier {
    public interface CallbackMsg {
        int DOWNLOAD = 1;
        int QUERY = 2;
        int FORMSUBMIT = 3;
        int PROGRESS = 4;
    }

    public static void notifyProgress(HttpProgress progress) {
        // Progress is posted as a copy because writeToFile keeps changing the same object after
        // this call.
        EventNotifyCenter.post(YyHttpService.class, YyHttpServiceNotifier.CallbackMsg.PROGRESS, progress.copy());

    }

    public static void notifyResult(HttpResultBase result) {
        // Matching is by exact class, so a result of any other class, including a subclass, is not
        // posted.
        if (result.getClass().equals(YyHttpRequestWrapper.DownloadResult.class)) {
            EventNotifyCenter.post(YyHttpService.class, YyHttpServiceNotifier.CallbackMsg.DOWNLOAD, result);
        } else if (result.getClass().equals(YyHttpRequestWrapper.QueryResult.class)) {
            EventNotifyCenter.post(YyHttpService.class, YyHttpServiceNotifier.CallbackMsg.QUERY, result);
        } else if (result.getClass().equals(YyHttpRequestWrapper.FormSubmitResult.class)) {
            EventNotifyCenter.post(YyHttpService.class, YyHttpServiceNotifier.CallbackMsg.FORMSUBMIT, result);
        }
    }
}
