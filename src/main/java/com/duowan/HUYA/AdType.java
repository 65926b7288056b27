/*
 * Defines a fixed set of ad type constants, each holding a numeric value and a name that toString
 * returns. The private constructor also stores each instance in the static values array at the
 * slot given by its index, so that array must exist before any constant is built.
 */
package com.duowan.HUYA;

/**
 * 广告类型
 */
public final class AdType
{
    /**
     * Sized 9 for indices 0 to 8, and declared above the constants because static fields
     * initialize in text order; placed below them, the constructors would store into a null array.
     */
    private static AdType[] values = new AdType[9];

	public static final AdType QR = new AdType(0, 1, "QR");				//二维码
	public static final AdType LITTLE_IMAGE = new AdType(1, 2, "LITTLE_IMAGE");	//小图片
	public static final AdType MIDDLE_IMAGE = new AdType(2, 3, "MIDDLE_IMAGE");//中图片
	public static final AdType BIG_IMAGE = new AdType(3, 4, "BIG_IMAGE");	    //大图片
	public static final AdType BANNER_IMAGE = new AdType(4, 5, "BANNER_IMAGE");//横幅图片
	public static final AdType VIDEO = new AdType(5, 6, "VIDEO");// 视频广告
	/**
	 * Index and value are independent: the custom types keep indices 6 to 8 but jump to values 98
	 * to 100.
	 */
	public static final AdType CUSTOM_IMAGE = new AdType(6, 98, "CUSTOM_IMAGE");// 自定义图文
	public static final AdType CUSTOM_VIDEO = new AdType(7, 99, "CUSTOM_VIDEO");// 自定义视频
	public static final AdType CUSTOM_WEBVIEW = new AdType(8, 100, "CUSTOM_WEBVIEW");// 自定义网页
	
    private String description = new String();

    private int value;

    /**
     * A repeated index would overwrite the earlier constant's slot in values.
     */
    private AdType(int index, int value, String description)
    {
        this.description = description;
        this.value = value;

        AdType.values[index] = this;
    }

    public String toString()
    {
        return description;
    }
}
