/*
 * One mask entry keyed by pts, with a soft-referenced mask object, face count, radius and centre.
 */
package com.duowan.kiwi.player.filter;

import androidx.annotation.Keep;

import java.lang.ref.SoftReference;

@Keep
public class LiveMaskBean {
    public long pts;
    public SoftReference<Object> maskSoftReference;
    public float faceNum;//人脸数量
    public float radius;
    public float xCenter;
    public float yCenter;
    public long deltaAveragePts;

    @Override
    public String toString() {
        // Field order here differs from the declarations, and a collected mask prints as null.
        return maskSoftReference.get() + "," + radius + "," + xCenter + "," + yCenter + "," + faceNum;
    }
}
