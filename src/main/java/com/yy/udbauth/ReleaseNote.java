/*
 * Declares one public static byte array per release label, listed from newest to oldest. None of
 * the fields is final, so any code can replace them at runtime.
 */
package com.yy.udbauth;

public class ReleaseNote {
	public static byte[] Ver2_6_12 = {
	};

	public static byte[] Ver2_6_11 = {
	};

	public static byte[] Ver2_6_6 = {
	};

	public static byte[] Ver2_6_2 = {
	};

	public static byte[] Ver2_6_1 = {
	};

	public static byte[] Ver2_5_1 = {
	};

	public static byte[] Ver2_5_0 = {
	};

	public static byte[] Ver2_4_8 = {
	};

	public static byte[] Ver2_4_7 = {
    };

    public static byte[] Ver2_4_6 = {
    };

    public static byte[] Ver2_4_5 = {
    };

	public static byte[] Ver2_4_0 = {
	};

	public static byte[] Ver2_1_2 = {
	};

	public static byte[] Ver2_1_1 = {
	};

	public static byte[] Ver2_1_0 = {
	};

	public static byte[] Ver2_0_5 = {
	};

	public static byte[] Ver2_0_4 = {
	};

	public static byte[] Ver2_0_3 = {
	};

	public static byte[] Ver2_0_2 = {
	};

	public static byte[] Ver2_0_1 = {
	};

	public static byte[] Ver2_0_0 = {
	};
}
