/*
 * Club user type constants whose values are offset from their table indices by seven: HEADER sits
 * at index 0 with value 7, NORMAL_USER at index 3 with value 10.
 */
package com.duowan.HUYA;

public final class EDaiyanClubUserType
{

	private static EDaiyanClubUserType __values[] = new EDaiyanClubUserType[4];
	public static final EDaiyanClubUserType HEADER = new EDaiyanClubUserType(0, 7, "EDCUT_HEADER");
	public static final EDaiyanClubUserType VICE_HEADER = new EDaiyanClubUserType(1, 8, "EDCUT_VICE_HEADER");
	public static final EDaiyanClubUserType NORMAL_MEMBER = new EDaiyanClubUserType(2, 9, "EDCUT_NORMAL_MEMBER");
	public static final EDaiyanClubUserType NORMAL_USER = new EDaiyanClubUserType(3, 10, "EDCUT_NORMAL_USER");

	/**
	 * Returns the EDCUT-prefixed name, not the numeric value.
	 */
	public String toString()
	{
		return __T;
	}

	private EDaiyanClubUserType(int index, int value, String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T;
	private int __value;

}
