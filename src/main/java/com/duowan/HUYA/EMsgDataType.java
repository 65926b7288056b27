/*
 * Names twelve message data types, each stored in __values at its position and printed by
 * toString. Positions match the declared values only for 0 through 9.
 */
package com.duowan.HUYA;

public final class EMsgDataType {
    public static EMsgDataType[] __values = new EMsgDataType[12];
    public String __T = new String();

    static {
        new EMsgDataType(0, 0, "EMSGDATATYPE_COMM");
        new EMsgDataType(1, 1, "EMSGDATATYPE_MOMNOTIFY");
        new EMsgDataType(2, 2, "EMSGDATATYPE_SESSIONNOTIFY");
        new EMsgDataType(3, 3, "EMSGDATATYPE_SHARE");
        new EMsgDataType(4, 4, "EMSGDATATYPE_ACCOMPANY");
        new EMsgDataType(5, 5, "EMSGDATATYPE_MOMNOTIFY2");
        new EMsgDataType(6, 6, "EMSGDATATYPE_SESSIONNOTIFY_XXXXXXXXXX");
        new EMsgDataType(7, 7, "EMSGDATATYPE_SESSIONNOTIFY_COMPLEX_TYPE");
        new EMsgDataType(8, 8, "EMSGDATATYPE_PICTURE");
        new EMsgDataType(9, 9, "EMSGDATATYPE_VOICE");
        new EMsgDataType(10, 99, "EMSGDATATYPE_RECALL");
        new EMsgDataType(11, 200, "EMSGDATATYPE_CGMOMENT");
    }

    @Override
    public String toString() {
        return this.__T;
    }

    /**
     * Stores at index i, not i2: RECALL (99) lands at 10 and CGMOMENT (200) at 11, so a lookup by
     * 99 would throw ArrayIndexOutOfBoundsException.
     */
    public EMsgDataType(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }
}
