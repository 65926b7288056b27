/*
 * Enum-like list of seven named upstream states covering start, stop and their outcomes; the
 * static block fills values[0] through values[6] in order at class initialization, and toString
 * returns each name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

public final class ECloudGameUpstreamState {

    public static ECloudGameUpstreamState[] values = new ECloudGameUpstreamState[7];
    public String name = new String();

    static {
        new ECloudGameUpstreamState(0, 1, "ECGU_UPSTREAM_START");
        new ECloudGameUpstreamState(1, 2, "ECGU_UPSTREAM_START_SUCCESS");
        new ECloudGameUpstreamState(2, 3, "ECGU_UPSTREAM_START_ERROR");
        new ECloudGameUpstreamState(3, 4, "ECGU_UPSTREAM_STOP");
        new ECloudGameUpstreamState(4, 5, "ECGU_UPSTREAM_STOP_SUCCESS");
        new ECloudGameUpstreamState(5, 6, "ECGU_UPSTREAM_STOP_ERROR");
        new ECloudGameUpstreamState(6, 7, "ECGU_UPSTREAM_ING_ERROR");
    }

    /**
     * Registers this instance at values[index]. The array has exactly seven slots, so an eighth
     * constant needs a larger array or class loading fails.
     */
    public ECloudGameUpstreamState(int index, int value, String name) {
        this.name = name;
        values[index] = this;
    }

    public String toString() {
        return name;
    }
}
