/*
 * Defines six named mouse button and wheel actions as fixed instances, found by index in __values.
 */
package com.duowan.CloudGame;

public final class MouseType {
   public static MouseType[] __values = new MouseType[6];
   public String __T = new String();

   // each instance registers itself in __values
   static {
      new MouseType(0, 0, "LEFT");
      new MouseType(1, 1, "RIGHT");
      new MouseType(2, 2, "MIDDLE");
      new MouseType(3, 3, "WHEEL_UP");
      new MouseType(4, 4, "WHEEL_DOWN");
      new MouseType(5, 5, "MIDDLE_AND_WHEEL");
   }

   public MouseType(int index, int value, String name) {
      this.__T = name;
      // A repeated index overwrites the earlier instance in that slot.
      __values[index] = this;
   }

   public String toString() {
      return this.__T;
   }
}
