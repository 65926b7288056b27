/*
 * A single topic-type constant is created at class load and stored at values[0]; toString returns
 * its name.
 */
package com.duowan.HUYA;

public final class ECloudGameMomentTopicType {
    public static ECloudGameMomentTopicType[] values = new ECloudGameMomentTopicType[1];
    public String constantName = new String();

    static {
        new ECloudGameMomentTopicType(0, 1, "ECGMOM_TOPIC_TYPE_GAME");
    }

    public ECloudGameMomentTopicType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        // The array has one slot, so any index other than 0 throws.
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
