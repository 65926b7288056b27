/*
 * Small string helpers: null-or-empty checks, exception text, whitespace removal and a dotted-quad
 * IPv4 check.
 */
package com.dallevex.mtp.pushsvc.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil
{
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static  String getExceptionMessage(Exception e) {
		String msg;

		if (e == null) {
			return "";
		}

		msg = e.toString();

		if (msg == null) {
			return "";
		}

		return msg;
	}

	public static boolean isValidIpAddress(String ip)
	{
		ip = removeWhitespace(ip);

		// Whitespace is stripped first, so " 10. 0.0.1 " passes; the pattern allows only four
		// groups of one to three digits.
		if (ip.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}"))
		{
			String[] temp = ip.split("\\.");
			int t1 = Integer.parseInt(temp[0]);
			int t2 = Integer.parseInt(temp[1]);
			int t3 = Integer.parseInt(temp[2]);
			int t4 = Integer.parseInt(temp[3]);

			if (t1 < 255 && t2 < 255 && t3 < 255&& t4 < 255)
			{
				return true;
			}
		}

		return false;
	}

	public static boolean isEmpty(String in) {
		return (in == null ) || (in.equals(""));
	}

	public static String removeWhitespace(String str) {
		Pattern p = Pattern.compile("\\s*|\t|\r|\n");
		Matcher m = p.matcher(str);
		return m.replaceAll("");
	}
}
