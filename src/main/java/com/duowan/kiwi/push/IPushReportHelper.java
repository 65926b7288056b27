/*
 * Contract for push reporting: it takes a report bean, hands out and marks push start ids, and
 * receives Activity start, pause and destroy callbacks.
 */
package com.duowan.kiwi.push;

import android.app.Activity;

import com.duowan.kiwi.push.bean.PushReportBean;

public interface IPushReportHelper {
     void setFlag(PushReportBean reportBean);

     long getPushStartId();

     void markPushClickStart(long pushStartId);

     void onStart(Activity activity);

     void onPause(Activity activity);

     void onDestroy(Activity activity);
}
