/*
 * Defines the fixed set of live-meeting seat actions as a class-based enum whose private
 * constructor runs once per constant during class initialization. Each call stores the action's
 * numeric code and name, then files the instance in a static table at its declared position.
 * Constants are built top to bottom, so slots 0 to 24 fill in order, and toString returns the
 * stored name.
 */
package com.duowan.HUYA;

public final class ELiveMeetingAction
{
    /**
     * Sized to exactly 25 constants, because each constructor writes its own index; adding a
     * constant without enlarging the array makes class initialization fail with
     * ArrayIndexOutOfBoundsException. It must stay above the constants, since static fields
     * initialize in source order and the constructors would otherwise find it null.
     */
    private static ELiveMeetingAction[] __values = new ELiveMeetingAction[25];
    // 锁麦位
    public static final ELiveMeetingAction LOCK_SEAT = new ELiveMeetingAction(0, 1, "LIVEMEETING_LOCK_SEAT");
    // 解锁麦位
    public static final ELiveMeetingAction UNLOCK_SEAT = new ELiveMeetingAction(1, 2, "LIVEMEETING_UNLOCK_SEAT");
    // 申请上麦
    public static final ELiveMeetingAction APPLY_SEAT = new ELiveMeetingAction(2, 3, "LIVEMEETING_APPLY_SEAT");
    // 取消申请
    public static final ELiveMeetingAction CANCEL_APPLY = new ELiveMeetingAction(3, 4, "LIVEMEETING_CANCEL_APPLY");
    // 邀请上麦
    public static final ELiveMeetingAction OFFER_SEAT = new ELiveMeetingAction(4, 5, "LIVEMEETING_OFFER_SEAT");
    // 拒绝上麦
    public static final ELiveMeetingAction REJECT_SEAT = new ELiveMeetingAction(5, 6, "LIVEMEETING_REJECT_SEAT");
    // 踢出用户
    public static final ELiveMeetingAction KICK_USER = new ELiveMeetingAction(6, 7, "LIVEMEETING_KICK_USER");
    // 心跳
    public static final ELiveMeetingAction HEARTBEAT = new ELiveMeetingAction(7, 8, "LIVEMEETING_HEARTBEAT");
    // 下麦
    public static final ELiveMeetingAction LEAVE_SEAT = new ELiveMeetingAction(8, 9, "LIVEMEETING_LEAVE_SEAT");
    // 静麦
    public static final ELiveMeetingAction MUTE = new ELiveMeetingAction(9, 10, "LIVEMEETING_MUTE");
    // 恢复麦
    public static final ELiveMeetingAction UNMUTE = new ELiveMeetingAction(10, 11, "LIVEMEETING_UNMUTE");
    // 禁麦
    public static final ELiveMeetingAction SILENCE = new ELiveMeetingAction(11, 12, "LIVEMEETING_SILENCE");
    // 解除禁麦
    public static final ELiveMeetingAction UNSILENCE = new ELiveMeetingAction(12, 13, "LIVEMEETING_UNSILENCE");
    public static final ELiveMeetingAction APPLY_SEAT_HOLD = new ELiveMeetingAction(13, 14, "LIVEMEETING_APPLY_SEAT_HOLD");
    public static final ELiveMeetingAction APPLY_CUSTOMER_SEAT = new ELiveMeetingAction(14, 15, "LIVEMEETING_APPLY_CUSTOMER_SEAT");
    // 申请守护位
    public static final ELiveMeetingAction APPLY_GUARD_SEAT = new ELiveMeetingAction(15, 16, "LIVEMEETING_APPLY_GUARD_SEAT");
    public static final ELiveMeetingAction APPLY_HIGHGUARD_SEAT = new ELiveMeetingAction(16, 17, "LIVEMEETING_APPLY_HIGHGUARD_SEAT");
    /**
     * From here, code no longer equals index plus one. Index 17 carries code 21, so codes 18 to 20
     * are skipped, and later the codes jump from 26 to 31. A code therefore cannot be used as a
     * position in __values.
     */
    public static final ELiveMeetingAction APPLY_TIMEOUT = new ELiveMeetingAction(17, 21, "LIVEMEETING_APPLY_TIMEOUT");
    public static final ELiveMeetingAction HEARTBEAT_TIMEOUT = new ELiveMeetingAction(18, 22, "LIVEMEETING_HAERTBEAT_TIMEOUT");
    // 开播时下麦
    public static final ELiveMeetingAction KICK_BY_BEGINLIVE = new ELiveMeetingAction(19, 23, "LIVEMEETING_KICK_BY_BEGINLIVE");
    public static final ELiveMeetingAction KICK_BY_ZHIXU = new ELiveMeetingAction(20, 24, "LIVEMEETING_KICK_BY_ZHIXU");
    // 鉴权下麦
    public static final ELiveMeetingAction KICK_BY_AUTH = new ELiveMeetingAction(21, 25, "LIVEMEETING_KICK_BY_AUTH");
    // 工会下麦
    public static final ELiveMeetingAction KICK_BY_GUILD = new ELiveMeetingAction(22, 26, "LIVEMEETING_KICK_BY_GUILD");
    // 踢所有用户下麦
    public static final ELiveMeetingAction KICK_ALL_MASTER = new ELiveMeetingAction(23, 31, "LIVEMEETING_KICK_ALL_MASTER");
    // 邀请所有用户上麦
    public static final ELiveMeetingAction OFFER_SEAT_ALL_MASTER = new ELiveMeetingAction(24, 32, "LIVEMEETING_OFFER_SEAT_ALL_MASTER");

    /**
     * Holds the name that toString returns. The empty-string initializer runs before the
     * constructor body, and the constructor always replaces it.
     */
    private String __T = new String();
    /**
     * Holds the numeric code, which is kept separate from the table index. For example, LOCK_SEAT
     * sits at index 0 and carries code 1.
     */
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * The constructor is private, so the constants above are the only instances and == is enough
     * to compare actions.
     */
    private ELiveMeetingAction(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
