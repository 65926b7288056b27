/*
 * Defines nine microphone actions as type-safe constants, each with an int value and a name from
 * toString. The index passed to the constructor is separate from the value. Indices run 0 to 8 to
 * fill VALUES, while values run 1 to 4 and then 11 to 15, so TAKE_OFF sits at index 4 but has
 * value 11.
 */
package com.duowan.HUYA;

// <p>
// 麦位操作定义</p>
// 
public final class MGGUMicroAction {

    private String name = new String();
    private int value;
    /**
     * Sized to hold exactly the nine constants by index, so a tenth constant would need a larger
     * array.
     */
    private static MGGUMicroAction[] VALUES = new MGGUMicroAction[9];

    private MGGUMicroAction(int index, int v, String n) {
        name = n;
        value = v;
        VALUES[index] = this;
    }

    public String toString() {
        return name;
    }

    // <p>
    // 起麦</p>
    // 
    public static final MGGUMicroAction UP = new MGGUMicroAction(0, 1, "OPT_UP");

    // <p>
    // 落麦</p>
    // 
    public static final MGGUMicroAction DOWN = new MGGUMicroAction(1, 2, "OPT_DOWN");

    // <p>
    // 静麦</p>
    // 
    public static final MGGUMicroAction CLOSE_MICRO = new MGGUMicroAction(2, 3, "OPT_CLOSE_MICRO");

    // <p>
    // 开麦</p>
    // 
    public static final MGGUMicroAction OPEN_MICRO = new MGGUMicroAction(3, 4, "OPT_OPEN_MICRO");

    // <p>
    // 踢下麦</p>
    // 
    public static final MGGUMicroAction TAKE_OFF = new MGGUMicroAction(4, 11, "OPT_TAKE_OFF");

    // <p>
    // 禁止上麦</p>
    // 
    public static final MGGUMicroAction FORBID = new MGGUMicroAction(5, 12, "OPT_FORBID");

    // <p>
    // 解除禁止上麦</p>
    // 
    public static final MGGUMicroAction RELIEVE_FORBID = new MGGUMicroAction(6, 13, "OPT_RELIEVE_FORBID");

    // <p>
    // 禁言</p>
    // 
    public static final MGGUMicroAction SHUT_UP = new MGGUMicroAction(7, 14, "OPT_SHUT_UP");

    // <p>
    // 解除禁言</p>
    // 
    public static final MGGUMicroAction STOP_SHUT_UP = new MGGUMicroAction(8, 15, "OPT_STOP_SHUT_UP");

}
