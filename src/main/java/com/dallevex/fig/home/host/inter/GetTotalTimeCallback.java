/*
 * Callback that receives two strings: a total time and an estimated time.
 */
package com.dallevex.fig.home.host.inter;

public interface GetTotalTimeCallback {

    void onTotalTime(String totalTime,String estimateTime);
}
