/*
 * Attachment kind constants, each registered in a private table by its index while carrying a
 * separate value from one to five and a name that toString returns.
 */
package com.duowan.HUYA;

public final class EComplexMomAttachType
{

	private static EComplexMomAttachType __values[] = new EComplexMomAttachType[5];
	public static final EComplexMomAttachType VIDEO = new EComplexMomAttachType(0, 1, "E_SMALL_VIDEO_ATTACH");
	public static final EComplexMomAttachType AUDIO = new EComplexMomAttachType(1, 2, "E_SMALL_AUDIO_ATTACH");
	public static final EComplexMomAttachType TEXT = new EComplexMomAttachType(2, 3, "E_SMALL_TEXT_ATTACH");
	public static final EComplexMomAttachType PICTURE = new EComplexMomAttachType(3, 4, "E_SMALL_PICTURE_ATTACH");
	public static final EComplexMomAttachType DECORATION = new EComplexMomAttachType(4, 5, "E_SMALL_DECORATION_ATTACH");

	public String toString()
	{
		return __T;
	}

	/**
	 * Stores this instance at slot index, so index must stay below the table length of five or
	 * class initialization fails.
	 */
	private EComplexMomAttachType(int index, int value, String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T;
	private int __value;

}
