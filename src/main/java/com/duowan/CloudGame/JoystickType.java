/*
 * Defines three named joystick modes as fixed instances, found by index in __values.
 */
package com.duowan.CloudGame;

public final class JoystickType {
   public static JoystickType[] __values = new JoystickType[3];
   public String __T = new String();

   // each instance registers itself in __values
   static {
      new JoystickType(0, 0, "DEFAULT");
      new JoystickType(1, 1, "WASD");
      new JoystickType(2, 2, "DIRECTIONS");
   }

   public JoystickType(int index, int value, String name) {
      this.__T = name;
      // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
      __values[index] = this;
   }

   public String toString() {
      return this.__T;
   }
}
