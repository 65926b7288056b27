/*
 * Public-field holder for one face result: a HYMobile106 face, the source, extra and pupil point
 * arrays each paired with a count field, tongue state values, a long faceAction and a
 * HYMobileFace3D. The counts are separate fields, and nothing here keeps them equal to the array
 * lengths. The getters and setFace read or replace the references directly.
 */
package com.dallevex.ai.model;

public class HYMobileFaceInfo
{
    public HYMobile106 face106;
    public int   srcFacePointsCount;
    public HYPoint[] srcFacePoints;
    public int   extraFacePointsCount;
    public HYPoint[] extraFacePoints;
    public int   leftPupilPointsCount;
    public HYPoint[] leftPupilPoints;
    public int   rightPupilPointsCount;
    public HYPoint[] rightPupilPoints;
    public float[] tongueState;
    public long faceAction;

    public HYMobileFace3D face3D;

    public HYMobile106 getFace()
    {
        return face106;
    }

    public void setFace(HYMobile106 mobile106){
        this.face106 = mobile106;
    }

    public HYPoint[] getSrcFacePoints()
    {
        return srcFacePoints;
    }

    public HYPoint[] getExtraFacePoints()
    {
        return extraFacePoints;
    }

    public long getFaceAction()
    {
        return faceAction;
    }
}
