/*
 * One comment status, topping, kept in a one-element __values array at position 0 though built
 * with 1; toString returns the name.
 */
package com.duowan.HUYA;

///评论的状态类型
public final class ECloudGameCommentStatusType {
    public String __T = new String();
    public static ECloudGameCommentStatusType[] __values = new ECloudGameCommentStatusType[1];

    static {
        new ECloudGameCommentStatusType(0, 1, "ECG_COMMENT_STATUS_TYPE_TOPPING");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameCommentStatusType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
