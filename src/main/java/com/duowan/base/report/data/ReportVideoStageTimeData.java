/*
 * Pairs a video stage code with a timestamp and resolves that code to a string report key when the
 * object is constructed. The int constants are the recognised stage codes, and the string
 * constants are candidate key names. All fields are final, so the key always matches the stage the
 * object was created with.
 */
package com.duowan.base.report.data;

public class ReportVideoStageTimeData {

    /**
     * Stage codes run from 999 to 1004 and then jump to 1010 through 1012; codes 1005 to 1009 have
     * no constant, so they resolve to no key.
     */
    public static final int E_FLV_SET = 999;
    public static final int E_FLV_CONNECT_TIME = 1000;
    public static final int E_FLV_HEADER_COMPLETE_TIME = 1001;
    public static final int E_FLV_CDN_PARSE_BEGIN = 1002;
    public static final int E_FLV_CDN_PARSE_END = 1003;
    public static final int E_RECV_FRIST_IFRAME_TIME = 1004;
    public static final int E_FLV_HEADER_302_COMPLETE_TIME = 1010;
    public static final int E_FLV_HEADER_200_COMPLETE_TIME = 1011;
    public static final int P2P_RECV_FRIRST_SLICE_TIME = 1012;
    /**
     * getFlvKey returns only names from the set without the on prefix.
     */
    public static final String FLV_SET = "flvSet";
    public static final String FLV_CONNECT = "flvConnect";
    public static final String FLV_HEADER_COMPLETE = "flvHeaderComplete";
    public static final String FLV_CDN_PARSE_BEGIN = "flvCdnParseBegin";
    public static final String FLV_CDN_PARSE_BEGIN_NEW = "onFlvCdnParseBegin";
    public static final String FLV_CDN_PARSE_END = "flvCdnParseEnd";
    public static final String FLV_CDN_PARSE_END_NEW = "onFlvCdnParseEnd";
    public static final String FLV_RECV_FRIST_IFRAME = "flvRecvFristIFrame";
    public static final String FLV_RECV_FIRST_IFRAME_NEW = "onFlvRecvFirstIFrame";
    public static final String FLV_SET_NEW = "onFlvSet";
    public static final String FLV_CONNECT_NEW = "onFlvConnect";
    public static final String FLV_HEADER_COMPLETE_NEW = "onFlvHeaderComplete";

    public static final String FLV_HEADER302_COMPLETE = "flvHeader302Complete";
    public static final String FLV_HEADER302_COMPLETE_NEW = "onFlvHeader302Complete";
    public static final String FLV_HEADER200_COMPLETE = "flvHeader200Complete";
    public static final String FLV_HEADER200_COMPLETE_NEW = "onFlvHeader200Complete";

    public final int mVideoStage;
    public final long mTimestamp;
    public final String mKey;

    public ReportVideoStageTimeData(int videoStage, long timestamp){
        mVideoStage = videoStage;
        mTimestamp = timestamp;
        // The key is resolved once here, so mKey stays fixed for the object's lifetime.
        mKey = getFlvKey(mVideoStage);
    }

    /**
     * Maps a stage code to its key through a switch with no default branch, so any unlisted code,
     * such as 1005 or 0, leaves key null and the method returns null.
     */
    private String getFlvKey(int videoStage) {
        String key = null;
        switch (videoStage){
            case E_FLV_SET:
                key = FLV_SET;
                break;

            case E_FLV_CONNECT_TIME:
                key = FLV_CONNECT;
                break;
            case E_FLV_HEADER_COMPLETE_TIME:
                key = FLV_HEADER_COMPLETE;
                break;
            case E_FLV_CDN_PARSE_BEGIN:
                key = FLV_CDN_PARSE_BEGIN;
                break;
            case E_FLV_CDN_PARSE_END:
                key = FLV_CDN_PARSE_END;
                break;
            case E_RECV_FRIST_IFRAME_TIME:
                key = FLV_RECV_FRIST_IFRAME;
                break;

            case E_FLV_HEADER_200_COMPLETE_TIME:
                key = FLV_HEADER200_COMPLETE;
                break;

            case E_FLV_HEADER_302_COMPLETE_TIME:
                key = FLV_HEADER302_COMPLETE;
                break;
            // Code 1012 gets the same key as 1004, so both stages report under flvRecvFristIFrame;
            // this is the last case, so its missing break has no effect.
            case P2P_RECV_FRIRST_SLICE_TIME:
                key = FLV_RECV_FRIST_IFRAME;
        }
        return key;
    }
}
