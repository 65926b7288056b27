/*
 * Defines twelve fixed terminal-type constants. Each has a position, a protocol value one higher
 * than that position, and a name that toString returns. The private constructor registers each
 * constant in the static __values array at its position.
 */
package com.duowan.HUYA;

//客户端类型
public final class ClientTermType
{
	/**
	 * Must be declared before the constants, because static fields start in textual order. The
	 * constructors below write into this array.
	 */
	private static ClientTermType []__values = new ClientTermType[12];
	
    /**
     * Position 0 maps to value 1. The same +1 offset holds for every constant, up to position 11
     * with value 12.
     */
    public static final ClientTermType PC = new ClientTermType(0, 1, "ENUM_CLIENT_TERM_TYPE_PC");

    public static final ClientTermType WEB = new ClientTermType(1, 2, "ENUM_CLIENT_TERM_TYPE_WEB");

    public static final ClientTermType ANDROID = new ClientTermType(2, 3, "ENUM_CLIENT_TERM_TYPE_ANDROID");

    public static final ClientTermType IPHONE = new ClientTermType(3, 4, "ENUM_CLIENT_TERM_TYPE_IPHONE");

    public static final ClientTermType IPAD = new ClientTermType(4, 5, "ENUM_CLIENT_TERM_TYPE_IPAD");

    public static final ClientTermType ANDROID_PAD = new ClientTermType(5, 6, "ENUM_CLIENT_TERM_TYPE_ANDROID_PAD");

    public static final ClientTermType LAUCH_PC = new ClientTermType(6, 7, "ENUM_CLIENT_TERM_TYPE_LAUCH_PC");

    public static final ClientTermType LAUCH_APP_ANDROID = new ClientTermType(7, 8, "ENUM_CLIENT_TERM_TYPE_LAUCH_APP_ANDROID");

    public static final ClientTermType LAUCH_APP_IOS = new ClientTermType(8, 9, "ENUM_CLIENT_TERM_TYPE_LAUCH_APP_IOS");

    public static final ClientTermType LAUCH_ASIST_ANDROID = new ClientTermType(9, 10, "ENUM_CLIENT_TERM_TYPE_LAUCH_ASIST_ANDROID");

    public static final ClientTermType LAUCH_ASIST_IOS = new ClientTermType(10, 11, "ENUM_CLIENT_TERM_TYPE_LAUCH_ASIST_IOS");

    public static final ClientTermType LAUCH_OBS = new ClientTermType(11, 12, "ENUM_CLIENT_TERM_TYPE_LAUCH_OBS");

    private String __T = new String();
    private int __value;

    /**
     * The index must be in the range 0 to 11, matching the array size of 12. A duplicate index
     * would overwrite an earlier entry.
     */
    private ClientTermType(int index, int value, String T){
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Returns the full constant name given at construction, not the numeric value.
     */
    public String toString()
    {
        return __T;
    }

}
