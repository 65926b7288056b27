/*
 * Two fixed cloud mix modes, low latency and smooth; each constructor call stores the mode's code
 * and name and puts the object in instances at its index.
 */
package com.duowan.HUYA;

public final class CloudMixType {
    private static CloudMixType[] instances = new CloudMixType[2];
    public static final CloudMixType LOW_LATENCY = new CloudMixType(0, 1, "ECMT_LowLatency");
    public static final CloudMixType SMOOTH = new CloudMixType(1, 2, "ECMT_Smooth");

    public String toString() {
        return this.name;
    }

    private CloudMixType(int index, int convert, String color) {
        this.name = color;
        this.code = convert;
        instances[index] = this;
    }

    private String name = new String();

    private int code;
}
