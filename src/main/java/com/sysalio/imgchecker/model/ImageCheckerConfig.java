/*
 * Holds the check's on/off switch, the reporting threshold in bytes and the display unit, and
 * formats byte counts in that unit.
 */
package com.sysalio.imgchecker.model;

import java.text.DecimalFormat;

public class ImageCheckerConfig {

    public enum Unit {
        BYTE,
        KILO_BYTE,
        MEGA_BYTE,
    }

    /**
     * Defaults are a threshold of 0, bytes as the unit, and checking turned off.
     */
    public int threshold = 0;
    public Unit unit = Unit.BYTE;
    public boolean enabled = false;

    public String formatSize(int size) {
        switch (unit) {
            case BYTE:
                return size + "B";
            case KILO_BYTE:
                // Truncates: 3000 >> 10 is 2, which gives "2KB".
                return (size >> 10) + "KB";
            case MEGA_BYTE:
                // Takes whole kilobytes first, then divides. 1,572,864 >> 10 = 1536, and 1536 /
                // 1024 = 1.5, shown as "1.5MB" with up to three decimals.
                float value = (size >> 10) / 1024.0f;
                DecimalFormat df = new DecimalFormat("#.###");
                return df.format(value) + "MB";
            default:
                return String.valueOf(size);
        }
    }

    public int getThreshold() {
        return threshold;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
