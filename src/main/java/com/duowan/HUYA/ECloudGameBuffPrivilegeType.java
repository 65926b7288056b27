/*
 * Six buff privilege kinds: new user, limitless play during free time, queue card, limitless
 * mobile play, reduced mobile time cost and limitless play at a specified time. The static block
 * stores them at __values[0..5] with second arguments 1 to 6, so the queue card sits at position 2
 * with argument 3.
 */
package com.duowan.HUYA;

///buff特权类型
public final class ECloudGameBuffPrivilegeType {
    public String __T = new String();
    public static ECloudGameBuffPrivilegeType[] __values = new ECloudGameBuffPrivilegeType[6];

    static {
        new ECloudGameBuffPrivilegeType(0, 1, "ECG_BUFFPRIVILEGE_NEW_USER");
        new ECloudGameBuffPrivilegeType(1, 2, "ECG_BUFFPRIVILEGE_FREE_TIME_LIMITLESS_PLAY");
        new ECloudGameBuffPrivilegeType(2, 3, "ECG_BUFFPRIVILEGE_QUEUE_CARD");
        new ECloudGameBuffPrivilegeType(3, 4, "ECG_BUFFPRIVILEGE_MOBILE_GAME_LIMITLESS_PLAY");
        new ECloudGameBuffPrivilegeType(4, 5, "ECG_BUFFPRIVILEGE_MOBILE_GAME_REDUCED_TIME_COST");
        new ECloudGameBuffPrivilegeType(5, 6, "ECG_BUFFPRIVILEGE_SPECIFILED_TIME_LIMITLESS_PLAY");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameBuffPrivilegeType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
