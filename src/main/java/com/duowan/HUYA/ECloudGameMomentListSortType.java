/*
 * Three sort-order constants are built by the static initializer, each constructor call saving its
 * name and writing itself into values at its index, so values[2] is the update-time entry.
 */
package com.duowan.HUYA;

public final class ECloudGameMomentListSortType {
    public static ECloudGameMomentListSortType[] values = new ECloudGameMomentListSortType[3];
    public String constantName = new String();

    static {
        new ECloudGameMomentListSortType(0, 1, "ECGMOMLIST_SORT_TYPE_HEAT");
        new ECloudGameMomentListSortType(1, 2, "ECGMOMLIST_SORT_TYPE_LIKE");
        new ECloudGameMomentListSortType(2, 3, "ECGMOMLIST_SORT_TYPE_UPDATETIME");
    }

    public ECloudGameMomentListSortType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
