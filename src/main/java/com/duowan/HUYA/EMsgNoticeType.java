/*
 * Offers five notice-type constants whose codes match their slots 0 to 4; each prints as its
 * stored label.
 */
package com.duowan.HUYA;

public final class EMsgNoticeType
{
    /**
     * Five slots for the five constants; writing past index 4 would fail class initialization.
     */
    private static EMsgNoticeType[] __values = new EMsgNoticeType[5];
    public static final EMsgNoticeType ROOMCHAT = new EMsgNoticeType(0, 0, "MSGNOTICE_TYPE_ROOMCHAT");
    public static final EMsgNoticeType SYSMSG = new EMsgNoticeType(1, 1, "MSGNOTICE_TYPE_SYSMSG");
    public static final EMsgNoticeType SYSCHAT = new EMsgNoticeType(2, 2, "MSGNOTICE_TYPE_SYSCHAT");
    public static final EMsgNoticeType SYSSUBSCRIBE = new EMsgNoticeType(3, 3, "MSGNOTICE_TYPE_SYSSUBSCRIBE");
    public static final EMsgNoticeType AC_CREATE_ORDER = new EMsgNoticeType(4, 4, "MSGNOTICE_TYPE_AC_CREATE_ORDER");

    @Override
    public String toString()
    {
        return this.__T;
    }

    private EMsgNoticeType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    /**
     * Code carried by each constant, here always equal to its slot index.
     */
    private int __value;
    private String __T;
}
