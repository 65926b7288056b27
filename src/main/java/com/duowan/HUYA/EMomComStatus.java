/*
 * Lists seven status constants, from OK through the AUDIT states, each registering itself by slot
 * in a static array and storing a code equal to that slot.
 */
package com.duowan.HUYA;

public final class EMomComStatus
{
    /**
     * Sized to seven so slots 0 to 6 fit; a repeated slot index would silently replace the earlier
     * entry.
     */
    private static EMomComStatus[] __values = new EMomComStatus[7];
    public static final EMomComStatus OK = new EMomComStatus(0, 0, "E_MOMCOMSTATUS_OK");
    public static final EMomComStatus DELETE = new EMomComStatus(1, 1, "E_MOMCOMSTATUS_DELETE");
    public static final EMomComStatus AUDITING = new EMomComStatus(2, 2, "E_MOMCOMSTATUS_AUDITING");
    public static final EMomComStatus AUDITUNPASS = new EMomComStatus(3, 3, "E_MOMCOMSTATUS_AUDITUNPASS");
    public static final EMomComStatus AUDITPASS = new EMomComStatus(4, 4, "E_MOMCOMSTATUS_AUDITPASS");
    public static final EMomComStatus AUDITBACK = new EMomComStatus(5, 5, "E_MOMCOMSTATUS_AUDITBACK");
    public static final EMomComStatus AUDITLOCK = new EMomComStatus(6, 6, "E_MOMCOMSTATUS_AUDITLOCK");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Called only from the static initializers above, in declaration order.
     */
    private EMomComStatus(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
