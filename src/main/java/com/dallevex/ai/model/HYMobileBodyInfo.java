/*
 * Public-field holder for one body result: key points, a per-point score array and a HYRect. The
 * getters return the stored references as they are.
 */
package com.dallevex.ai.model;

public class HYMobileBodyInfo
{
    public int keyPointsCount;
    public HYPoint[] keyPoints;
    public float[] keyPointsScore;
    public HYRect rect;

    public int getKeyPointsCount()
    {
        return keyPointsCount;
    }

    public HYPoint[] getKeyPoints()
    {
        return keyPoints;
    }

    public float[] getKeyPointsScore()
    {
        return keyPointsScore;
    }

    public HYRect getRect()
    {
        return rect;
    }
}
