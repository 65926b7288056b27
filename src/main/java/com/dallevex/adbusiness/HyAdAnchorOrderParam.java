/*
 * Holds one anchor-order report's values. The fields have no setters; only the four static
 * factories assign them, each filling its own subset and leaving the rest at Java defaults (0,
 * false, null). createShowParam builds on createActionParam and adds liveId. The getters return
 * fields unchanged, so a reader must know which factory made an object to tell an unset field from
 * a real zero or null.
 */
package com.dallevex.adbusiness;

/**
 * Values of one anchor-order report, filled by the factory that fits the report: arrival (live
 * and video points), show, action (click and close) and conversion (progress).
 */
public class HyAdAnchorOrderParam {

    private int uid;
    private int presenterUid;
    /**
     * A boolean here, set only by createActionParam and, through it, createShowParam; false
     * otherwise.
     */
    private boolean orderId;
    private String liveId;
    private String channelId;
    private String roomId;
    private String sid;
    private String gameId;
    private String subSid;
    private String screenType;
    /**
     * curPosition and duration are set only by createConversionParam.
     */
    private long curPosition;
    private long duration;

    /**
     * Sets every identifier except orderId; curPosition and duration stay 0.
     */
    public static HyAdAnchorOrderParam createArrivalParam(int uid, int presenterUid, String liveId, String channelId,
                                                          String roomId, String sid, String gameId, String subSid,
                                                          String screenType) {
        HyAdAnchorOrderParam param = new HyAdAnchorOrderParam();
        param.uid = uid;
        param.presenterUid = presenterUid;
        param.liveId = liveId;
        param.channelId = channelId;
        param.roomId = roomId;
        param.sid = sid;
        param.gameId = gameId;
        param.subSid = subSid;
        param.screenType = screenType;
        return param;
    }

    /**
     * Only uid, presenterUid and orderId are set; every string stays null.
     */
    public static HyAdAnchorOrderParam createActionParam(int uid, int presenterUid, boolean orderId) {
        HyAdAnchorOrderParam param = new HyAdAnchorOrderParam();
        param.uid = uid;
        param.presenterUid = presenterUid;
        param.orderId = orderId;
        return param;
    }

    public static HyAdAnchorOrderParam createShowParam(int uid, int presenterUid, boolean orderId, String liveId) {
        HyAdAnchorOrderParam param = createActionParam(uid, presenterUid, orderId);
        param.liveId = liveId;
        return param;
    }

    /**
     * The parameter order differs from the other factories: presenterUid comes last, after
     * curPosition and duration.
     */
    public static HyAdAnchorOrderParam createConversionParam(int uid, long curPosition, long duration, int presenterUid) {
        HyAdAnchorOrderParam param = new HyAdAnchorOrderParam();
        param.uid = uid;
        param.curPosition = curPosition;
        param.duration = duration;
        param.presenterUid = presenterUid;
        return param;
    }

    public int getUid() {
        return uid;
    }

    public int getPresenterUid() {
        return presenterUid;
    }

    /**
     * Returns false for arrival and conversion params, the same as an explicit false.
     */
    public boolean getOrderId() {
        return orderId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSid() {
        return sid;
    }

    public String getGameId() {
        return gameId;
    }

    public String getSubSid() {
        return subSid;
    }

    public String getScreenType() {
        return screenType;
    }

    public long getCurPosition() {
        return curPosition;
    }

    /**
     * Zero unless the object came from createConversionParam.
     */
    public long getDuration() {
        return duration;
    }
}
