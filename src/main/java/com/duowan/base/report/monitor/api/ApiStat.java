package com.duowan.base.report.monitor.api;

/**
 * One API call's figures for the monitor: where it went, how it was carried and how it ended.
 * IApiStatManager hands them out from a pool and takes them back.
 */
public class ApiStat {
    public enum Scheme {
        http, hysignal
    }

    public enum DataType {
        wup, json
    }

    public Scheme scheme;
    /** The server's authority, "host_port". */
    public String host;
    public String path;
    public DataType dataType;
    public int wupCode;
    public int retCode;
    public int businessCode;
    public String businessMsg;
    public int bodyLength;
    public int costTime;
    public long suspendDuration;

    public void reset() {
        scheme = null;
        host = null;
        path = null;
        dataType = null;
        wupCode = 0;
        retCode = 0;
        businessCode = 0;
        businessMsg = null;
        bodyLength = 0;
        costTime = 0;
        suspendDuration = 0;
    }
}
