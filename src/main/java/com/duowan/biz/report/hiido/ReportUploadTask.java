/*
 * Wraps the stored map as the single data entry of an SDK report, adds common info holding a fixed
 * rid, serializes the report and posts it.
 */
package com.duowan.biz.report.hiido;

import android.util.Log;

import com.dallevex.statistics.jce.DataInfo;
import com.dallevex.statistics.jce.SDKReport;
import com.dallevex.statistics.util.NetworkUtil;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ReportUploadTask implements Runnable {

    /**
     * Read by run without a null check and passed as-is into the report's DataInfo.
     */
    Map data;

    @Override
    public void run() {
        DataInfo dataInfo = new DataInfo(this.data);
        SDKReport sdkReport = new SDKReport();
        ArrayList<DataInfo> list = new ArrayList<DataInfo>();
        HashMap<String, String> urlReport = new HashMap<String, String>();
        MapEx.putSafely(urlReport, "rid", "huyamonitornew");
        DataInfo dataInfo1 = new DataInfo(urlReport);
        ListEx.addSafely(list, dataInfo);
        sdkReport.setDataList(list);
        sdkReport.setCommonInfo(dataInfo1);
        byte[] response = NetworkUtil.postData("https://ylog.example/m.gif", sdkReport.toByteArray(), 1);

        // A null response is neither logged nor retried, and the response bytes are never read.
        if (response != null) {
            Log.i("response", "success");
        }
    }
}
