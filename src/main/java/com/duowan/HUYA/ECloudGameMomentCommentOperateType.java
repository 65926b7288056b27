/*
 * Holds the two named comment operation constants; the static block creates them in order, and
 * each constructor stores the name and fills the values slot matching its index.
 */
package com.duowan.HUYA;

public final class ECloudGameMomentCommentOperateType {
    public static ECloudGameMomentCommentOperateType[] values = new ECloudGameMomentCommentOperateType[2];
    public String constantName = new String();

    static {
        new ECloudGameMomentCommentOperateType(0, 1, "ECGMMCM_OPT_TYPE_LIKE");
        new ECloudGameMomentCommentOperateType(1, 2, "ECGMMCM_OPT_TYPE_CANCEL_LIKE");
    }

    public ECloudGameMomentCommentOperateType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        // Reusing an index replaces the earlier entry.
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
