/*
 * Enum-like set of three named game process states, created once by the static block; each
 * constructor call stores its instance at values[index], and toString returns the name, so
 * values[2] prints ECGU_GAME_LAUNCHER.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

public final class ECloudGameProcess {
    public static ECloudGameProcess[] values = new ECloudGameProcess[3];
    public String name = new String();

    static {
        new ECloudGameProcess(0, 1, "ECGU_GAME_FOREGROUND");
        new ECloudGameProcess(1, 2, "ECGU_GAME_BACKROUND");
        new ECloudGameProcess(2, 3, "ECGU_GAME_LAUNCHER");
    }

    public ECloudGameProcess(int index, int value, String name) {
        this.name = name;
        values[index] = this;
    }

    public String toString() {
        return name;
    }
}
