/*
 * Holds a mutable static int, defaultValue, which starts at 1 and is shared by every reader.
 */
package com.duowan.extension;

public class MuteRoomUserEx {
    public static int defaultValue = 1;
}
