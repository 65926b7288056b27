/*
 * Builds and submits transport statistics for network calls. getTransportSchemeType turns a
 * transporter into a scheme code: 3 when it is the hysignal executor, otherwise 2. fillApiStat
 * copies that code, the result codes, the timing and the body size into an ApiStat. reportApiStat
 * gets a new ApiStat from IApiStatManager, fills it and passes it to IMonitorCenter. Callers use
 * getSuspendDuration2 to get the suspend time they pass in with the cost.
 */
package com.duowan.biz.wup;

import android.net.Uri;

import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * <p>
 * 公共上报方法
 */
public class ApiStatHelper {

    /**
     * 获取系统在 start 和 end 时刻之间挂起的时长
     *
     * @param startTime 起始时刻
     * @param endTime   结束时刻
     * @return 系统挂起时长
     */
    public static long getSuspendDuration2(long startTime,long endTime){
        // Hands the work to IMonitorCenter. Callers pass the request's begin time and the current
        // time.
        return ServiceCenter.getService(IMonitorCenter.class).getSuspendDuration(startTime,endTime);
    }
    
    /**
     * 获取 transporter 的传输协议类型，hysignal 为 3，http 为 2
     */
    public static int getTransportSchemeType(HttpTransporter transporter) {

        // Unwraps one level of ApiStatProxy so the executor check below sees the wrapped
        // transporter. A proxy whose delegate is null is checked as it is.
        if (transporter instanceof TransporterHolder.ApiStatProxy) {
            HttpTransporter delegate = ((TransporterHolder.ApiStatProxy) transporter).getTransporter();
            if (null != delegate) {
                transporter = delegate;
            }
        }

        final int schemeType;
        if (ServiceCenter.getService(ITransmitService.class).isHySignalExecutor(transporter)) {
            schemeType = 3;
        } else {
            schemeType = 2;
        }

        return schemeType;
    }


    /**
     * 填充ApiStat系列数据
     *
     * @param transportType 传输类型，2 为 http，3 为 hysignal
     * @param isWup         是否wup上报
     */
    public static void fillApiStat(int bodyLength, String url, String servantName, String funcName, int transportType
            , int wupCode, int retCode, int businessCode, String businessMsg, int costTime, boolean isWup, ApiStat apiStat
            ,long suspendDuration) {

        // Scheme, host and path are set only for codes 2 and 3. Any other code leaves those fields
        // as they were, but the fields below are still filled.
        if (transportType == 2) {
            apiStat.scheme = ApiStat.Scheme.http;
            try {
                Uri uri = Uri.parse(url);
                // The port separator becomes an underscore, so an authority h:80 is stored as
                // h_80. If the authority is null, replaceFirst throws and the catch block takes
                // over.
                apiStat.host = uri.getAuthority().replaceFirst(":", "_");
                // For WUP the path is servant/function, so servant S and function f give S/f.
                // Otherwise the URL path is used.
                apiStat.path = isWup ? servantName + "/" + funcName : uri.getPath();
            } catch (Exception e) {
                // Falls back to "none" placeholders so the stat can still be reported, then passes
                // the message to crashIfDebug.
                apiStat.host = "none";
                apiStat.path = isWup ? servantName + "/" + funcName : "none";
                ArkUtils.crashIfDebug(e.getMessage());
            }
        } else if (transportType == 3) {
            apiStat.scheme = ApiStat.Scheme.hysignal;
            apiStat.host = "none";
            apiStat.path = isWup ? servantName + "/" + funcName : "none";
        }

        apiStat.dataType = isWup ? ApiStat.DataType.wup : ApiStat.DataType.json;
        apiStat.wupCode = wupCode;
        apiStat.retCode = retCode;
        apiStat.businessMsg = businessMsg;
        apiStat.bodyLength = bodyLength;
        apiStat.businessCode = businessCode;
        apiStat.costTime = costTime;
        apiStat.suspendDuration = suspendDuration;
    }


    /**
     * Gets a new ApiStat on each call, fills it, then reports it.
     */
    public static void reportApiStat(int bodyLength, String url, String servantName, String funcName, int transportType
            , int wupCode, int retCode, int businessCode, String businessMsg, int costTime, boolean isWup,long suspendDuration) {
        ApiStat apiStat = ServiceCenter.getService(IApiStatManager.class).create();
        fillApiStat(bodyLength, url, servantName, funcName, transportType, wupCode, retCode, businessCode, businessMsg, costTime, isWup, apiStat,suspendDuration);
        // 上报
        ServiceCenter.getService(IMonitorCenter.class).reportTxApiStat(apiStat);
    }


}
