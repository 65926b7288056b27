/*
 * Gives the two outcomes of a message report as constants built once by a private constructor,
 * each holding a code and a name.
 */
package com.duowan.HUYA;

public final class EMessageReportResult
{
    /**
     * Has two slots. FAILURE sits at index 1 but carries code -1, so index and code must not be
     * confused.
     */
    private static EMessageReportResult[] __values = new EMessageReportResult[2];
    // 成功
    public static final EMessageReportResult SUCCESS = new EMessageReportResult(0, 0, "MRR_SUCCESS");
    // 失败
    public static final EMessageReportResult FAILURE = new EMessageReportResult(1, -1, "MRR_FAILURE");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Stores the name and the code, then files the instance under its index.
     */
    private EMessageReportResult(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
