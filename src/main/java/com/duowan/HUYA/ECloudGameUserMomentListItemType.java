/*
 * Four moment-list item constants are built in the static block, each constructor saving its name
 * and placing the instance in values at its index: moment post 0, comment post 1, moment like 2,
 * comment like 3.
 */
package com.duowan.HUYA;

public final class ECloudGameUserMomentListItemType {
    public static ECloudGameUserMomentListItemType[] values = new ECloudGameUserMomentListItemType[4];
    public String constantName = new String();

    static {
        new ECloudGameUserMomentListItemType(0, 1, "ECGUSERMOMLIST_MOMENT_POST");
        new ECloudGameUserMomentListItemType(1, 2, "ECGUSERMOMLIST_COMMENT_POST");
        new ECloudGameUserMomentListItemType(2, 3, "ECGUSERMOMLIST_MOMENT_LIKE");
        new ECloudGameUserMomentListItemType(3, 4, "ECGUSERMOMLIST_COMMENT_LIKE");
    }

    public ECloudGameUserMomentListItemType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
