/*
 * Defines a fixed set of four codec constants, each holding an int code and a name that toString
 * returns.
 */
package com.duowan.HUYA;

public final class MixCodec {

    /**
     * Declared before the constants so the array already exists when each constructor stores
     * itself at its index.
     */
    private static MixCodec[] values = new MixCodec[4];
    private String name = new String();
    private int code;

    private MixCodec(int index, int code, String name) {
        this.name = name;
        this.code = code;
        values[index] = this;
    }


    public static final MixCodec H264 = new MixCodec(0, 1, "EMCI_H264");

    public static final MixCodec H265 = new MixCodec(1, 2, "EMCI_H265");

    public static final MixCodec EAAC = new MixCodec(2, 50, "EMCI_EAAC");

    public static final MixCodec OPUS = new MixCodec(3, 51, "EMCI_OPUS");


    public String toString() {
        return this.name;
    }
}
