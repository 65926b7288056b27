/*
 * Static helpers that join a directory and a name with the platform separator, check whether files
 * exist, recreate them and delete them. compression() first recreates an empty destination file
 * with alwaysCreateFile(). It then has FileCompression write a zip of the single source file into
 * that file.
 */
package com.yy.base;

import android.util.Log;

import java.io.File;

public class FileUtils {
	private static final String TAG = "FileUtils";
	
	public static boolean isFileExist(String file) {
		boolean ret = false;
		// A null or empty name counts as missing; any exception from the File check is swallowed
		// and also reported as false.
		if (file == null || file.length() <= 0)
			return ret;

		try {
			File f = new File(file);
			if (f.exists())
				ret = true;
		} catch (Exception e) {
		}

		return ret;
	}
	
	public static File getFile(String dir, String file) {
		if (isFileExist(dir + File.separator + file))
			return new File(dir + File.separator + file);
		else
			return null;
	}

	public static File alwaysCreateFile(String rootDir, String subPathFile) {
		if (rootDir == null || subPathFile == null)
			return null;

		// ensure directory exists
		File root = new File(rootDir);
		if (!root.exists()) {
			try {
				Log.i(TAG, "dir " + rootDir + " not exist");
				// A failed mkdirs is only logged, and the method carries on to the file step.
				if (!root.mkdirs())
					Log.e(TAG, "unalble to create dir " + rootDir);
			} catch (Exception e) {
				Log.e(TAG, "error while create dir " + rootDir + ": "
						+ e.getMessage());
				return null;
			}
		}

		// recreate the file, deleting any existing one
		File file = new File(rootDir + File.separator + subPathFile);
		// An existing file is deleted first so that a new empty file is created. If createNewFile
		// returns false, that is only logged and the File is still returned.
		if (file.exists()) {
			Log.i(TAG, "delete file " + rootDir + File.separator + subPathFile);
			file.delete();
		}

		try {
			if (!file.createNewFile())
				Log.e(TAG, "unalble to create file " + rootDir + File.separator
						+ subPathFile);
		} catch (Exception e) {
			Log.e(TAG, "error while create file " + rootDir + File.separator
					+ subPathFile + ": " + e.getMessage());
			return null;
		}

		return file;
	}
	
	public static void deleteFile(String file) {
		File f = new File(file);
		f.delete();
	}
	
	public static void deleteFile(String dir, String file) {
		File f = new File(dir + File.separator + file);
		f.delete();
	}

	public static void compression(String srcDir, String srcFile,
			String destDir, String destFile) {
		File file = alwaysCreateFile(destDir, destFile);
		if (file == null) {
			Log.e(TAG, "unable to create zip file " + destDir + File.separator + destFile);
			return;
		}
		FileCompression c = new FileCompression(srcDir + File.separator + srcFile,
				destDir + File.separator + destFile);
		c.zip();
	}
}
