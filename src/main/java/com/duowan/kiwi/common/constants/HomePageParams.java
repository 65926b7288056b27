/*
 * Mutable holder of home-page jump parameters whose toString prints every field under an
 * m-prefixed label. Its fields start at Java defaults: 0 for numbers, false for newTask, null for
 * labelId.
 */
package com.duowan.kiwi.common.constants;

public class HomePageParams {
    public int defaultPager;
    public int selectGameId;
    public int entSelectGameId;
    public boolean newTask;

    public long sid;
    public long subSid;

    public String labelId;

    public int labelType;

    /**
     * 默认子页
     */
    public int defaultSubPager;


    @Override
    public String toString() {
        // labelId is wrapped in quotes, so a null value prints as 'null'.
        return "HomePageParams{" +
                "mDefaultPager=" + defaultPager +
                ", mSelectGameId=" + selectGameId +
                ", mEntSelectGameId=" + entSelectGameId +
                ", mNewTask=" + newTask +
                ", mSid=" + sid +
                ", mSubSid=" + subSid +
                ", mLabelId='" + labelId + '\'' +
                ", mLabelType=" + labelType +
                ", mDefaultSubPager=" + defaultSubPager +
                '}';
    }

    /**
     * Builder defaults are -1 for numbers, false for newTask and "0" for labelId, unlike the outer
     * class's Java defaults.
     */
    public static class HomePageParamsBuilder{
        private int defaultPager = -1;
        private int selectGameId = -1;
        private int entSelectGameId = -1;
        private boolean newTask = false;
        private long sid = -1;
        private long subSid = -1;
        private String labelId = "0";
        private int labelType = -1;
    }
}
