/*
 * Two-constant enumeration that pairs ADD and DEL with values 1 and 2 and with the display names
 * that toString returns.
 */
package com.duowan.HUYAML;

public final class DislikeOperType
{
    private String __T = new String();
    private int __value;
    /**
     * This array must be declared before ADD and DEL, because static initialisers run in text
     * order and the constructor stores each constant into it.
     */
    private static DislikeOperType[] __values = new DislikeOperType[2];
  
    public static final DislikeOperType ADD = new DislikeOperType(0, 1, "DislikeOperType_Add");
  
    public static final DislikeOperType DEL = new DislikeOperType(1, 2, "DislikeOperType_Del");

    public String toString()
    {
        return __T;
    }
  
    private DislikeOperType(int index, int val, String s)
    {
      __T = s;
      __value = val;
      __values[index] = this;
    }
}
