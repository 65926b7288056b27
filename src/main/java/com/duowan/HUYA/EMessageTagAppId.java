/*
 * Holds the single tag kind for chat messages as one constant created at class initialization.
 */
package com.duowan.HUYA;

//用于给聊天消息打tag的类型
public final class EMessageTagAppId
{
    /**
     * Has a single slot, so any added tag needs a larger array. INTERACTIVE_VIDEO is index 0 with
     * code 1.
     */
    private static EMessageTagAppId[] __values = new EMessageTagAppId[1];
    public static final EMessageTagAppId INTERACTIVE_VIDEO = new EMessageTagAppId(0, 1, "E_INTERACTIVE_VEDIO");     //互动视频tag

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Stores the name, the code and the table slot for the one constant.
     */
    private EMessageTagAppId(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
