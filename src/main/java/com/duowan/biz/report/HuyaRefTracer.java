package com.duowan.biz.report;

import com.duowan.base.report.tool.IHuyaRefTracer;

/**
 * Where the user came from, for the reports: each recorded click names the place clicked (ref)
 * and the page it leads to (cref). The page the click was made on is kept as refFrom.
 */
public class HuyaRefTracer implements IHuyaRefTracer {
    private static final HuyaRefTracer sInstance = new HuyaRefTracer();

    private volatile String mRef = "";
    private volatile String mCref = "";
    private volatile String mRefFrom = "";

    public static HuyaRefTracer getInstance() {
        return sInstance;
    }

    @Override
    public synchronized void recordClick(String click, String ref) {
        mRefFrom = mCref;
        mRef = click == null ? "" : click;
        mCref = ref == null ? "" : ref;
    }

    /** The user is on the home page at ref: the next click leads from there. */
    public synchronized void setHomeRef(String ref) {
        mCref = ref == null ? "" : ref;
    }

    @Override
    public String getRef() {
        return mRef;
    }

    @Override
    public String getCref() {
        return mCref;
    }

    public String getRefFrom() {
        return mRefFrom;
    }

    public String getRefTo() {
        return mCref;
    }
}
