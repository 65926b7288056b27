/*
 * Runnable that sends one monitor record. The caller must set params before run, which wraps
 * params in a DataInfo and adds a common DataInfo whose rid is "huyamonitornew". It then posts the
 * serialized SDKReport over the network on whatever thread runs it.
 */
package com.duowan.biz.report.hiido;

import com.dallevex.statistics.jce.DataInfo;
import com.dallevex.statistics.jce.SDKReport;
import com.dallevex.statistics.util.NetworkUtil;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ReportStatisticsData$1 implements Runnable {
    public Map params;

    @Override
    public void run() {
        DataInfo dataInfo = new DataInfo(this.params);
        SDKReport sdkReport = new SDKReport();
        ArrayList arrayList = new ArrayList();
        Map report_dic = new HashMap();
        MapEx.put(report_dic, "rid", "huyamonitornew");
        DataInfo rid_dataInfo = new DataInfo(report_dic);

        ListEx.add(arrayList, dataInfo);

        sdkReport.setDataInfos(arrayList);

        sdkReport.setCommonInfo(rid_dataInfo);

        // Sends the serialized monitor report
        NetworkUtil.postData("https://ylog.report.example/m.gif", sdkReport.toByteArray(), 1);
    }
}
