/*
 * Static helpers that compare version strings and query the package manager about activities and
 * installed packages. Each helper that touches the package manager swallows its exceptions and
 * returns a fallback instead: false, an empty string, or the result of the checks made before the
 * failure.
 */
package com.yy.open.agent;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class InnerUtils {

	/**
	 * 
	 * @param stringVersion1
	 *            版本号 "1.1.0"
	 * @param stringVersion2
	 *            版本号 "1.1.0"
	 * @return -1 表示版本1小于版本2 0 相等 1 大于
	 */
	public static int compareVersion(String stringVersion1, String stringVersion2) {
		if (stringVersion1 == null && stringVersion2 == null) {
			return 0;
		}

		if (stringVersion1 != null && stringVersion2 == null) {
			return 1;
		}

		if (stringVersion1 == null) {
			return -1;
		}

		if (stringVersion1.equals(stringVersion2)) {
			return 0;
		}

		// A prefix match counts the longer string as newer, for example "1.2.1" against "1.2"
		// gives 1. This also means "1.10" against "1.1" gives 1 without splitting the strings at
		// all.
		if (stringVersion1.startsWith(stringVersion2)) {
			return 1;
		}

		if (stringVersion2.startsWith(stringVersion1)) {
			return -1;
		}

		// Splits on dots and hyphens and compares segments as numbers up to the shorter length.
		// Example: "1.2.3" against "1.10" gives 2 < 10, so the result is -1. The first segment
		// that is not a number stops the loop.
		String[] mStringVersion1 = stringVersion1.split("\\.|-");
		String[] mStringVersion2 = stringVersion2.split("\\.|-");
		int minLength = 0;
		if (mStringVersion1.length <= mStringVersion2.length) {
			minLength = mStringVersion1.length;
		} else {
			minLength = mStringVersion2.length;
		}
		for (int i = 0; i < minLength; i++) {
			try {
				int mInt1 = Integer.parseInt(mStringVersion1[i]);
				int mInt2 = Integer.parseInt(mStringVersion2[i]);
				String stringmInt1 = mStringVersion1[i];
				String stringmInt2 = mStringVersion2[i];
				if (mInt1 > mInt2) {
					return 1;
				} else if (mInt1 < mInt2) {
					return -1;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				break;
			}
		}

		// When the shared segments tie, or parsing stopped early, the string with more segments
		// counts as greater. Example: "1.a" against "1.b.c" stops at "a", then 2 segments against
		// 3 gives -1.
		if (mStringVersion1.length > minLength) {
			return 1;
		}

		if (mStringVersion2.length > minLength) {
			return -1;
		}

		// Reached only when both strings have the same number of segments, for example "1.01"
		// against "1.1". String.compareTo returns a negative, zero or positive number, not
		// necessarily exactly -1 or 1.
		return stringVersion1.compareTo(stringVersion2);
	}

	/**
	 * True when at least one activity resolves the intent. Null arguments or any exception give
	 * false.
	 */
	public static boolean isActivityExist(Context context, Intent intent) {
		boolean resolved = false;
		try {
			if (context != null && intent != null) {
				if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
					resolved = true;
				}
			}
		} catch (Exception e) {
		}
		return resolved;
	}

	public static boolean isActivityDeclared(Context context, Class<? extends Activity> activity) {
		boolean declared = false;
		try {
			if (context != null && activity != null) {
				PackageManager localPackageManager = context.getPackageManager();
				// getActivityInfo throws when the component is not declared for this package, so
				// the next line is reached only for a declared activity.
				localPackageManager.getActivityInfo(new ComponentName(context.getPackageName(), activity.getName()), 0);
				declared = true;
			}
		} catch (Exception localException) {
		}

		return declared;
	}

	/**
	 * Returns the application label, or an empty string for null arguments or a package that
	 * cannot be found.
	 */
	public static String getAppName(Context context, String packageName) {
		if (context == null || packageName == null) {
			return "";
		}

		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

			String applicationName = packageManager.getApplicationLabel(appInfo).toString();
			return applicationName;
		} catch (Exception e) {
			// DO NOTHING
		}
		return "";
	}

	/**
	 * Produces "packageName(versionName)", for example "pkg(2.3)". Any Throwable yields an empty
	 * string.
	 */
	public static String getPackageAndVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.packageName + "(" + packageInfo.versionName + ")";
		} catch (Throwable e) {
			return "";
		}
	}
}
