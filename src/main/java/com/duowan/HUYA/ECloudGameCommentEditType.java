/*
 * Two comment edit actions, topping and cancel topping, registered at __values[0] and [1] with
 * arguments 1 and 2; toString gives the action name.
 */
package com.duowan.HUYA;

//评论编辑类型
public final class ECloudGameCommentEditType {
    public String __T = new String();
    public static ECloudGameCommentEditType[] __values = new ECloudGameCommentEditType[2];

    static {
        new ECloudGameCommentEditType(0, 1, "ECG_COMMENT_EDIT_TYPE_TOPPING");
        new ECloudGameCommentEditType(1, 2, "ECG_COMMENT_EDIT_TYPE_CANCEL_TOPPING");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameCommentEditType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
