/*
 * Two publish edit modes, text and image with text, stored at __values[0] and [1] though built
 * with 1 and 2; toString gives the name.
 */
package com.duowan.HUYA;

//发布编辑模式
public final class ECGMomentType {
    public String __T = new String();
    public static ECGMomentType[] __values = new ECGMomentType[2];

    static {
        new ECGMomentType(0, 1, "ECG_MOM_TEXT");
        new ECGMomentType(1, 2, "ECG_MOM_IMAGE_TXT");
    }

    public String toString() {
        return this.__T;
    }

    public ECGMomentType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
