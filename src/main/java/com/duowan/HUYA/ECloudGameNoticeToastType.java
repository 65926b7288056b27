/*
 * Five notice toast constants are created in the static initializer; each constructor saves the
 * name used by toString and writes the instance into the shared values array at its index, with
 * the none constant at 0.
 */
package com.duowan.HUYA;

public final class ECloudGameNoticeToastType {
    public static ECloudGameNoticeToastType[] values = new ECloudGameNoticeToastType[5];
    public String constantName = new String();

    static {
        new ECloudGameNoticeToastType(0, 0, "CGQMS_NOTICE_TOAST_TPYE_NONE");
        new ECloudGameNoticeToastType(1, 1, "CGQMS_NOTICE_TOAST_TPYE_QUEUE_ERR");
        new ECloudGameNoticeToastType(2, 2, "CGQMS_NOTICE_TOAST_TPYE_QUEUE_NO_GAME_IDENTITY");
        new ECloudGameNoticeToastType(3, 3, "CGQMS_NOTICE_TOAST_TPYE_GAME_NO_GAME_IDENTITY");
        new ECloudGameNoticeToastType(4, 4, "CGQMS_NOTICE_TOAST_TPYE_GAME_NO_GAME_TIME");
    }

    public ECloudGameNoticeToastType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        // Indexes past 4 overflow the five-slot array.
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
