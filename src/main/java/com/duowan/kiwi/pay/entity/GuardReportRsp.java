/*
 * Holds the data, status and message of an asynchronous report response. It has no accessors, so
 * only toString exposes the values.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;

/**
 * 异步上报接口返回对象
 */
public class GuardReportRsp implements NoProguard {

    private int data;
    private int status;
    private String msg;


    @Override
    public String toString() {
        return "GuardReportRsp{" +
                "data=" + data +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
