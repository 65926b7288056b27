/*
 * Captures the fields common to viewer stat reports: a uid, a code rate and a stat map keyed by
 * integer codes. The line id and the P2P flag are pulled out of the map once, at construction.
 */
package com.duowan.base.report.data;

import com.raldavex.collections.MapEx;

import java.util.Map;

/**
 * 观看直播的时候回报该信息
 */
public class ReportVideoViewerStatBaseData {
    public final long mUid;
    /**
     * Stored as given, not copied, so later changes to the caller's map show through here.
     */
    public final Map<Integer, Integer> mStatMap;
    public final int mCodeRate;
    public final int mFlvId;
    public final boolean mIsP2p;

    public static final int MST_LINE_ID = 535;
    public static final int MST_P2P = 530;

    public ReportVideoViewerStatBaseData(long uid, Map<Integer, Integer> statMap, int codeRate) {
        mUid = uid;
        mStatMap = statMap;
        mCodeRate = codeRate;
        // An absent line-id key leaves mFlvId at 0.
        if (MapEx.containsKey(statMap, MST_LINE_ID, false)) {
            mFlvId = MapEx.getOrDefault(statMap, MST_LINE_ID, 0);
        } else {
            mFlvId = 0;
        }

        if (MapEx.containsKey(statMap, MST_P2P, false)) {
            Integer integer = MapEx.getOrDefault(statMap, MST_P2P, 0);
            mIsP2p = (integer == 1);
        } else {
            mIsP2p = false;
        }
    }
}
