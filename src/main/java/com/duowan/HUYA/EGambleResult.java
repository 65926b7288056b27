/*
 * Outcome of a betting round: unknown (0), win (1) or lose (2). Each is a single shared instance
 * whose toString gives its label.
 */
package com.duowan.HUYA;

/**
 * 该轮投注结果
 */
public final class EGambleResult
{
    /**
     * Three slots, filled in declaration order as the constants are created.
     */
    private static EGambleResult[] instances = new EGambleResult[3];
    public static final EGambleResult UNKNOWN = new EGambleResult(0, 0, "EGambleResultUnknown");
    public static final EGambleResult WIN = new EGambleResult(1, 1, "EGambleResultWin");
    public static final EGambleResult LOSE = new EGambleResult(2, 2, "EGambleResultLose");

    public String toString()
    {
        return name;
    }

    private EGambleResult(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
