/*
 * Plain mutable holder for home-page settings: pager indices, game ids, sid and subSid, a label
 * and a new-task flag. toString prints every field, labelled with m-prefixed names that differ
 * from the actual field names.
 */
package com.dallevex.fig;

/**
 * Parameters for the home page
 */
public class HomePageParams {

    /**
     * 首页的默认索引
     */
    public int defaultPager;
    public int selectGameId;
    public int entSelectGameId;


    public boolean newTask;

    public long sid;
    public long subSid;
    public String labelId;
    public int labelType;
    public int defaultSubPager;

    @Override
    public String toString() {
        // labelId is wrapped in single quotes, so a null label prints as 'null' and an empty one
        // as ''.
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


    public static class HomePageParamsBuilder {

    }
}
