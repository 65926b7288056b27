/*
 * Box-operation result codes. Success is 0 and every failure sits in the 501 to 506 range, while a
 * separate slot index from 0 to 6 places each constant in the shared array.
 */
package com.duowan.HUYA;

public final class EBoxErrorCode
{
    /**
     * Seven slots, one per constant below. The slot passed to the constructor is the position
     * here, not the code.
     */
    private static EBoxErrorCode[] instances = new EBoxErrorCode[7];
    // 成功
    public static final EBoxErrorCode SUCCESS = new EBoxErrorCode(0, 0, "ERR_BOX_SUCCESS");
    public static final EBoxErrorCode NOT_FINISH = new EBoxErrorCode(1, 501, "ERR_BOX_NOT_FINISH");
    public static final EBoxErrorCode WAIGUA = new EBoxErrorCode(2, 502, "ERR_BOX_WAIGUA");
    // 充值失败
    public static final EBoxErrorCode RECHARGE_FAIL = new EBoxErrorCode(3, 503, "ERR_BOX_RECHARGE_FAIL");
    // 未绑定手机
    public static final EBoxErrorCode PHONE_BIND = new EBoxErrorCode(4, 504, "ERR_BOX_PHONE_BIND");
    // 宝箱不存在
    public static final EBoxErrorCode CFG_NOT_EXIST = new EBoxErrorCode(5, 505, "ERR_BOX_CFG_NOT_EXIST");
    // 抽取失败
    public static final EBoxErrorCode DRAW_FAIL = new EBoxErrorCode(6, 506, "ERR_BOX_DRAW_FAIL");

    public String toString()
    {
        return name;
    }

    /**
     * The code is the numeric result, e.g. WAIGUA is stored in slot 2 with code 502, and the name
     * is what toString returns.
     */
    private EBoxErrorCode(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        EBoxErrorCode.instances[index] = this;
    }

    private String name = new String();
    private int code = 0;
}
