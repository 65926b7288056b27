/*
 * States a viewer can be in on entering a live room that may charge: free room, not logged in,
 * free package with or without a time limit, subscribed, unpaid, and expired subscription. Each
 * value equals its slot, 0 through 6, and toString returns the label.
 */
package com.duowan.HUYA;

public final class EEnterPayLiveRoomStatus
{
    /**
     * Seven slots. The array must precede the constants, since each constructor call writes into
     * it while the class initializes.
     */
    private static EEnterPayLiveRoomStatus[] instances = new EEnterPayLiveRoomStatus[7];
    // 0 免费直播间
    public static final EEnterPayLiveRoomStatus FREE_ROOM = new EEnterPayLiveRoomStatus(0, 0, "Enter_FreeRoom");
    // 1.未登录状态
    public static final EEnterPayLiveRoomStatus NO_LOGIN_IN = new EEnterPayLiveRoomStatus(1, 1, "Enter_NoLoginIn");
    // 2.免费包有时间限制
    public static final EEnterPayLiveRoomStatus FREE_WITH_TIME = new EEnterPayLiveRoomStatus(2, 2, "Enter_FreeWithTime");
    // 3.免费包无时间限制
    public static final EEnterPayLiveRoomStatus FREE_WITHOUT_TIME = new EEnterPayLiveRoomStatus(3, 3, "Enter_FreeWithoutTime");
    // 4.已订阅
    public static final EEnterPayLiveRoomStatus ORDERED = new EEnterPayLiveRoomStatus(4, 4, "Enter_Ordered");
    // 5.未付费
    public static final EEnterPayLiveRoomStatus ORDER_NO_PAID = new EEnterPayLiveRoomStatus(5, 5, "Enter_OrderNoPaid");
    // 6.订阅已过期
    public static final EEnterPayLiveRoomStatus ORDER_IS_EXPIRED = new EEnterPayLiveRoomStatus(6, 6, "Enter_OrderIsExpired");

    public String toString()
    {
        return name;
    }

    /**
     * For ORDER_NO_PAID the call (5, 5, ...) puts the constant in slot 5 with value 5.
     */
    private EEnterPayLiveRoomStatus(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        EEnterPayLiveRoomStatus.instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
