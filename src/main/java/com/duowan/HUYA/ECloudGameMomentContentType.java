/*
 * Registers two named content-type constants in the values array when the class loads, so
 * values[0] is the picture constant and values[1] the text constant; toString yields the stored
 * name.
 */
package com.duowan.HUYA;

public final class ECloudGameMomentContentType {
    public static ECloudGameMomentContentType[] values = new ECloudGameMomentContentType[2];
    public String constantName = new String();

    static {
        new ECloudGameMomentContentType(0, 1, "ECGMM_CONTENT_TYPE_PIC");
        new ECloudGameMomentContentType(1, 2, "ECGMM_CONTENT_TYPE_TEXT");
    }

    public ECloudGameMomentContentType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
