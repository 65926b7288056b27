/*
 * Holds one immutable video-quality report. It extends the viewer stat record with the stream
 * host, url and name, a bad-quality count and reason, and two P2P flags read from the same stat
 * map that the base constructor parses.
 */
package com.duowan.base.report.data;

import com.raldavex.collections.MapEx;

import java.util.Map;

public class ReportVideoQualityData extends ReportVideoViewerStatBaseData {
    public final String mStreamHost;
    public final String mStreamUrl;
    public final String mStreamName;
    public final int mVideoBadQualityCount;
    public final int mBadQualityReason;
    public final boolean mTheoryP2PEnable;
    public final boolean mSwitchP2PEnable;

    /**
     * Stat-map keys for the two P2P flags, next to the base class's keys 530 and 535.
     */
    public static final int MST_THEORY_P2P = 536;
    public static final int MST_SWITCH_P2P = 537;

    public ReportVideoQualityData(long uid, Map<Integer, Integer> statMap, int codeRate,
                                  String host, String streamUrl, String streamName, int count, int reason) {
        super(uid, statMap, codeRate);
        mStreamHost = host;
        mStreamUrl = streamUrl;
        mStreamName = streamName;
        mVideoBadQualityCount = count;
        mBadQualityReason = reason;

        // A flag is true only when the key is present with value exactly 1, so a missing key or a
        // value such as 0 or 2 gives false.
        if (MapEx.containsKey(statMap, MST_THEORY_P2P, false)) {
            Integer integer = MapEx.getOrDefault(statMap, MST_THEORY_P2P, 0);
            mTheoryP2PEnable = (integer == 1);
        } else {
            mTheoryP2PEnable = false;
        }

        if (MapEx.containsKey(statMap, MST_SWITCH_P2P, false)) {
            Integer integer = MapEx.getOrDefault(statMap, MST_SWITCH_P2P, 0);
            mSwitchP2PEnable = (integer == 1);
        } else {
            mSwitchP2PEnable = false;
        }
    }
}
