/*
 * Three ways a decoration may be displayed: customized, text or icon. Their values 0 to 2 match
 * their slot indices.
 */
package com.duowan.HUYA;

public final class EDecorationViewType
{
    private static EDecorationViewType[] instances = new EDecorationViewType[3];
    public static final EDecorationViewType CUSTOMIZED = new EDecorationViewType(0, 0, "kDecorationViewTypeCustomized");
    public static final EDecorationViewType TEXT = new EDecorationViewType(1, 1, "kDecorationViewTypeText");
    public static final EDecorationViewType ICON = new EDecorationViewType(2, 2, "kDecorationViewTypeIcon");

    public String toString()
    {
        return name;
    }

    /**
     * Only the three constants above call this, so instances ends up holding CUSTOMIZED, TEXT and
     * ICON in that order.
     */
    private EDecorationViewType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
