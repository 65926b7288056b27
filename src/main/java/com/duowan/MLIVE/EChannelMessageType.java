/*
 * Defines a fixed set of channel message kinds as singleton constants, each pairing a slot in a
 * private registry array with an integer value and a display name that toString returns. Each
 * value is 1000000 plus the constant's slot, so EMSG_TYPE_FAVOR_BATCH in slot 12 carries 1000012.
 */
package com.duowan.MLIVE;

public final class EChannelMessageType {

    /**
     * Sized for the thirteen constants in slots 0 to 12; a constant given slot 13 would throw
     * ArrayIndexOutOfBoundsException during class initialization unless this array grows too. It
     * is declared above the constants so that it already exists when their constructors store into
     * it.
     */
    private static EChannelMessageType[] __values = new EChannelMessageType[13];

    /**
     * Field initializers run before this body, so the empty placeholder in __T is always replaced
     * by the given name.
     */
    private EChannelMessageType(int index, int _value, String __name) {
        __T = __name;
        value = _value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return __T;
    }

    public static final EChannelMessageType EMSG_TYPE_NULL = new EChannelMessageType(0, 1000000, "EMsgTypeNull");

    public static final EChannelMessageType EMSG_TYPE_LIVE_COMMENT = new EChannelMessageType(1, 1000001, "EMsgTypeLiveComment");

    public static final EChannelMessageType EMSG_TYPE_LIVE_FAVOR = new EChannelMessageType(2, 1000002, "EMsgTypeLiveFavor");

    public static final EChannelMessageType EMSG_TYPE_LIVE_INFO = new EChannelMessageType(3, 1000003, "EMsgTypeLiveInfo");

    public static final EChannelMessageType EMSG_TYPE_ENTER_LIVE = new EChannelMessageType(4, 1000004, "EMsgTypeEnterLive");

    public static final EChannelMessageType EMSG_TYPE_LEAVE_LIVE = new EChannelMessageType(5, 1000005, "EMsgTypeLeaveLive");

    public static final EChannelMessageType EMSG_TYPE_PRESENT_GIFT = new EChannelMessageType(6, 1000006, "EMsgTypePresentGift");

    public static final EChannelMessageType EMSG_TYPE_USER_INTERACTION = new EChannelMessageType(7, 1000007, "EMsgTypeUserInteraction");

    public static final EChannelMessageType EMSG_TYPE_END_LIVE = new EChannelMessageType(8, 1000008, "EMsgTypeEndLive");

    public static final EChannelMessageType EMSG_TYPE_LINK_MIC_SWITCH_NOTIFY = new EChannelMessageType(9, 1000009, "EMsgTypeLinkMicSwitchNotify");

    public static final EChannelMessageType EMSG_TYPE_LINK_MIC_SEAT_STAT_NOTIFY = new EChannelMessageType(10, 1000010, "EMsgTypeLinkMicSeatStatNotify");

    public static final EChannelMessageType EMSG_TYPE_LINK_MIC_STAT_NOTIFY = new EChannelMessageType(11, 1000011, "EMsgTypeLinkMicStatNotify");

    public static final EChannelMessageType EMSG_TYPE_FAVOR_BATCH = new EChannelMessageType(12, 1000012, "EMsgTypeFavorBatch");

    private int value;
    private String __T = new String();
}
