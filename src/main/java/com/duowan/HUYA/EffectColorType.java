/*
 * Fixed set of four colour constants. Each constant is built by the private constructor, which
 * stores its name and value and registers it in the static array at its slot; toString returns the
 * stored name.
 */
package com.duowan.HUYA;

public final class EffectColorType
{

    // Must be initialised before the constants below, whose constructors register into it
    private static EffectColorType __values[] = new EffectColorType[4];
    public static final EffectColorType GREEN = new EffectColorType(0, 0, "EFFECTCOLORTYPE_GREEN");
    public static final EffectColorType BLUE = new EffectColorType(1, 1, "EFFECTCOLORTYPE_BLUE");
    public static final EffectColorType RED = new EffectColorType(2, 2, "EFFECTCOLORTYPE_RED");
    public static final EffectColorType GOLD = new EffectColorType(3, 3, "EFFECTCOLORTYPE_GOLD");
    private int __value;
    private String __name;

    /**
     * i selects the slot in __values and j is the stored value; the two are equal for each
     * constant declared here.
     */
    private EffectColorType(int i, int j, String s)
    {
        __name = new String();
        __name = s;
        __value = j;
        __values[i] = this;
    }

    public String toString()
    {
        return __name;
    }

}
