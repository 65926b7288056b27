/*
 * Three named constants, each registering itself at its index in a static array of length three
 * and reporting its stored name from toString. The array is declared first, so it exists before
 * the constructors run.
 */
package com.duowan.HUYA;

public final class SeqType {
    private static SeqType[] valuesArray = new SeqType[3];
    private String name = new String();
    private int value;
    public static final SeqType seq25 = new SeqType(0, 0, "SeqType_25");
    public static final SeqType seq32 = new SeqType(1, 1, "SeqType_32");
    public static final SeqType seq64 = new SeqType(2, 2, "SeqType_64");

    @Override
    public String toString() {
        return this.name;
    }

    private SeqType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        valuesArray[index] = this;
    }
}
