/*
 * Collects timing and queue statistics for a hardware video decoder and periodically hands them to
 * a listener as a map of named long values. The caller feeds it with addInputItem for each frame
 * going into the decoder, addOutputItem with the decode cost for each frame coming out, and
 * addStatistic with drop counts and queue size. reportStatistics turns the accumulated figures
 * into maxima, truncated averages and bucket counts, sends them to mDecoderListener and clears the
 * accumulators for the next period.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.Map;

public class DecoderStatistic {

    public static final String TAG = "DecoderStatistic";

    /**
     * Receives the map from reportStatistics; may be null, in which case a report is built and the
     * counters are still reset, but nothing is sent or logged.
     */
    public HYMHardVideoDecoder.VideoDecoderListener mDecoderListener;

    /**
     * Number of samples accepted by addStatistic since the last report; it is the divisor for the
     * average queue size.
     */
    public int mReportIndex;
    public long mLastReportTime;

    public long mLastAddStatisticTime;

    public long mTotalQueueSize;
    public long mMaxQueueSize;

    public long mTotalDropBFrameNum;
    public long mTotalRealDropNum;

    public long mLastInputTime;
    public long mInputCount;
    public long mTotalInputDiff;
    public long mMaxInputDiff;

    /**
     * Zero means no output frame has been seen yet; reportStatistics never resets this or
     * mLastInputTime, so intervals keep running across report boundaries.
     */
    public long mLastOutputTime = 0;
    public long mOutputCount;
    public long mTotalOutputDiff;
    public long mMaxOutputDiff;

    /**
     * Output interval buckets in milliseconds: up to 16, 17 to 33, and above 33.
     */
    public int mOutDiffLess16Count;
    public int mOutDiffLess33Count;
    public int mOutDiffLarge33Count;

    public int mDecDelayLess16Count;
    public int mDecDelayLess33Count;
    public int mDecDelayLess80Count;
    public int mDecDelayLarge80Count;

    /**
     * Set only while mLastOutputTime is zero, so it holds the decode cost of the very first output
     * frame for the lifetime of the object.
     */
    public long mFisrtDecodeDelay = 0;

    public static final long REPORT_INTERVAL = 20 * 1000L;
    public static final long STATISTIC_INTERVAL = 1000L;

    public static final String STATISTIC_MAX_QUEUE_SIZE = "v_decode_max_queue_size";
    public static final String STATISTIC_AVG_QUEUE_SIZE = "v_decode_avg_queue_size";
    public static final String STATISTIC_REAL_DROP_NUMBER = "v_decode_real_drop";
    public static final String STATISTIC_DROP_BFRAME_NUMBER = "v_decode_drop_bframes";

    public static final String STATISTIC_MAX_INPUT_DIFF = "v_decode_max_input_diff";
    public static final String STATISTIC_AVG_INPUT_DIFF = "v_decode_avg_input_diff";
    public static final String STATISTIC_MAX_OUTPUT_DIFF = "v_decode_max_output_diff";
    public static final String STATISTIC_AVG_OUTPUT_DIFF = "v_decode_avg_output_diff";
    public static final String STATISTIC_OUTPUT_DIFF_LESS16 = "v_decode_output_diff_less16";
    public static final String STATISTIC_OUTPUT_DIFF_LESS33 = "v_decode_output_diff_less33";
    public static final String STATISTIC_OUTPUT_DIFF_LARGE33 = "v_decode_output_diff_large33";

    public static final String STATISTIC_DEC_DELAY_LESS16 = "v_decode_delay_less16";
    public static final String STATISTIC_DEC_DELAY_LESS33 = "v_decode_delay_less33";
    public static final String STATISTIC_DEC_DELAY_LESS80 = "v_decode_delay_less80";
    public static final String STATISTIC_DEC_DELAY_LARGE80= "v_decode_delay_more80";
    public static final String STATISTIC_DEC_RECEIVE_FRAME_NUMBER = "vcdrecvnum";
    public static final String STATISTIC_DEC_FIRST_FRAME_DELAY = "vcdffd";

    public DecoderStatistic(HYMHardVideoDecoder.VideoDecoderListener listener) {
        mDecoderListener = listener;
        mReportIndex = 0;
        mLastAddStatisticTime = System.currentTimeMillis();
        mLastReportTime = System.currentTimeMillis();
        YCLog.info(TAG, "construct DecoderStatistic listener:" + listener);
    }

    public void addInputItem() {
        long tempTime = System.currentTimeMillis();
        // The first input only records its timestamp, so N inputs contribute N-1 intervals while
        // mInputCount still grows by N.
        if(mLastInputTime != 0) {
            long tempDiff = tempTime - mLastInputTime;
            if(tempDiff > mMaxInputDiff) {
                mMaxInputDiff = tempDiff;
            }
            mTotalInputDiff += tempDiff;
        }
        mInputCount++;
        mLastInputTime = tempTime;
    }

    public void addOutputItem(long decodeCost) {
        long tempTime = System.currentTimeMillis();
        // Example: outputs at 1000 ms and 1020 ms give an interval of 20, which lands in the 17 to
        // 33 bucket.
        if(mLastOutputTime != 0) {
            long tempDiff = tempTime - mLastOutputTime;
            if(tempDiff > mMaxOutputDiff) {
                mMaxOutputDiff = tempDiff;
            }
            mTotalOutputDiff += tempDiff;

            if(tempDiff <= 16) {
                mOutDiffLess16Count++;
            } else if(tempDiff <= 33) {
                mOutDiffLess33Count++;
            } else {
                mOutDiffLarge33Count++;
            }
        } else {
            //first frame
            mFisrtDecodeDelay = decodeCost;
        }

        // Decode cost is bucketed separately from the output interval; a cost of 50 counts as at
        // most 80.
        if(decodeCost <= 16) {
            mDecDelayLess16Count++;
        } else if(decodeCost <= 33) {
            mDecDelayLess33Count++;
        } else if(decodeCost <= 80) {
            mDecDelayLess80Count++;
        } else {
            mDecDelayLarge80Count++;
        }

        mOutputCount++;
        mLastOutputTime = tempTime;
    }

    /**
     * Returns true only when a sample was actually folded into the totals.
     */
    public boolean addStatistic(int realDropNum, int dropBFrameNum, long queueSize) {
        try {
            // The maximum is tracked on every call, but the totals below only on calls at least
            // one STATISTIC_INTERVAL apart, so drop counts passed in between are discarded.
            if (queueSize > mMaxQueueSize) {
                mMaxQueueSize = queueSize;
            }
            if ((System.currentTimeMillis() - mLastAddStatisticTime) >= STATISTIC_INTERVAL) {
                long tempQueueSize = queueSize;
                // A negative size is clamped to zero for the total only; the maximum is unaffected
                // because it starts at zero.
                if (tempQueueSize < 0) {
                    tempQueueSize = 0;
                }
                mReportIndex++;
                // Example: samples 3, 5 and 7 give a total of 15 and an average of 5 in the next
                // report.
                mTotalQueueSize += tempQueueSize;
                mTotalDropBFrameNum += dropBFrameNum;
                mTotalRealDropNum += realDropNum;
                mLastAddStatisticTime = System.currentTimeMillis();
                return true;
            }
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e));
        }
        return false;
    }

    public boolean reportStatistics(boolean force) {
        // report statistic
        if (mReportIndex == 0 || mInputCount == 0 || mOutputCount == 0) {
            // Each guard here also keeps the three averages below from dividing by zero.
            return false;
        }

        // Reports at most once per REPORT_INTERVAL unless force is set.
        if (((System.currentTimeMillis() - mLastReportTime) < REPORT_INTERVAL) && !force) {
            return false;
        }

        Map<String, Long> decoderStatisticMap = new HashMap<>();
        decoderStatisticMap.put(STATISTIC_MAX_QUEUE_SIZE, mMaxQueueSize);
        // Integer division, so averages are truncated: a total of 10 over 3 samples reports 3.
        decoderStatisticMap.put(STATISTIC_AVG_QUEUE_SIZE, mTotalQueueSize / mReportIndex);

        decoderStatisticMap.put(STATISTIC_REAL_DROP_NUMBER, mTotalRealDropNum);
        decoderStatisticMap.put(STATISTIC_DROP_BFRAME_NUMBER, mTotalDropBFrameNum);

        decoderStatisticMap.put(STATISTIC_MAX_INPUT_DIFF, mMaxInputDiff);
        decoderStatisticMap.put(STATISTIC_AVG_INPUT_DIFF, mTotalInputDiff / mInputCount);

        decoderStatisticMap.put(STATISTIC_MAX_OUTPUT_DIFF, mMaxOutputDiff);
        decoderStatisticMap.put(STATISTIC_AVG_OUTPUT_DIFF, mTotalOutputDiff / mOutputCount);

        decoderStatisticMap.put(STATISTIC_OUTPUT_DIFF_LESS16, (long)mOutDiffLess16Count);
        decoderStatisticMap.put(STATISTIC_OUTPUT_DIFF_LESS33, (long)mOutDiffLess33Count);
        decoderStatisticMap.put(STATISTIC_OUTPUT_DIFF_LARGE33, (long)mOutDiffLarge33Count);

        decoderStatisticMap.put(STATISTIC_DEC_DELAY_LESS16, (long)mDecDelayLess16Count);
        decoderStatisticMap.put(STATISTIC_DEC_DELAY_LESS33, (long)mDecDelayLess33Count);
        decoderStatisticMap.put(STATISTIC_DEC_DELAY_LESS80, (long)mDecDelayLess80Count);
        decoderStatisticMap.put(STATISTIC_DEC_DELAY_LARGE80, (long)mDecDelayLarge80Count);
        decoderStatisticMap.put(STATISTIC_DEC_FIRST_FRAME_DELAY, mFisrtDecodeDelay);
        decoderStatisticMap.put(STATISTIC_DEC_RECEIVE_FRAME_NUMBER, mInputCount);

        if (mDecoderListener != null) {
            mDecoderListener.onStatisticReport(null, decoderStatisticMap);
            YCLog.info(TAG, "reportDecoderStatistics map:" + decoderStatisticMap.toString());
        }

        // Everything except the last input, output and sample timestamps and the first frame delay
        // starts again from zero for the next period.
        mReportIndex = 0;

        mTotalDropBFrameNum = 0;
        mTotalRealDropNum = 0;
        mTotalQueueSize = 0;
        mMaxQueueSize = 0;

        mInputCount = 0;
        mOutputCount = 0;
        mTotalInputDiff = 0;
        mMaxInputDiff = 0;
        mTotalOutputDiff = 0;
        mMaxOutputDiff = 0;

        mOutDiffLess16Count = 0;
        mOutDiffLess33Count = 0;
        mOutDiffLarge33Count = 0;

        mDecDelayLess16Count = 0;
        mDecDelayLess33Count = 0;
        mDecDelayLess80Count = 0;
        mDecDelayLarge80Count = 0;

        // Restarts the reporting window from now, whether or not a listener received the map.
        mLastReportTime = System.currentTimeMillis();

        return true;
    }

}
