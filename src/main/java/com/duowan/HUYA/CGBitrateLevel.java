/*
 * Registers four named bitrate levels in a static table when the class loads, each instance
 * storing itself at its index; toString yields the stored name.
 */
package com.duowan.HUYA;

public final class CGBitrateLevel {
    /**
     * 清晰度等级
     */
    public static CGBitrateLevel[] __values = new CGBitrateLevel[4];
    public String __T = new String();

    static {
        new CGBitrateLevel(0, 1, "CGBitrateLevel_SD");
        new CGBitrateLevel(1, 2, "CGBitrateLevel_HD");
        new CGBitrateLevel(2, 3, "CGBitrateLevel_FULL_HD");
        new CGBitrateLevel(3, 4, "CGBitrateLevel_BluRay");
    }


    public CGBitrateLevel(int index_, int value_, String type)
    {
        __T = type;
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        CGBitrateLevel.__values[index_] = this;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
