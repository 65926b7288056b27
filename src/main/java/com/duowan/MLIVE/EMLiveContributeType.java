/*
 * Two contribute-type constants, live at 0 and presenter at 1, registered by slot in a two-entry
 * array; toString returns names of the form CType_LIVE, which differ in case from the field names.
 */
package com.duowan.MLIVE;

public final class EMLiveContributeType {

    private static EMLiveContributeType[] __values = new EMLiveContributeType[2];

    private EMLiveContributeType(int index, int _value, String __name) {
        __T = __name;
        value = _value;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return __T;
    }

    public static final EMLiveContributeType CTYPE_LIVE = new EMLiveContributeType(0, 0, "CType_LIVE");

    public static final EMLiveContributeType CTYPE_PRESENTER = new EMLiveContributeType(1, 1, "CType_PRESENTER");

    private int value;
    private String __T = new String();
}
