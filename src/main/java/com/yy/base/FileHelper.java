/*
 * Lets a subclass process a file line by line through callbacks. Call setFile first;
 * traverseFileByLine() then calls the start hook, one callback per line, and the finish hook.
 * onError() is called instead when the file is unset, missing, empty or unreadable.
 */
package com.yy.base;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class FileHelper {
	private static final String TAG = "FileHelper";
	
	public enum HandleAction {
		NOTHING,
		BREAK,
		CONTINUE,
		RETURN
	}
	
	private File mFile = null;
	
	public void setFile(File f) {
		this.mFile = f;
	}
	
	public abstract HandleAction nnTraverseFileByLineStart();
	public abstract HandleAction onHandleLine(String line);
	public abstract HandleAction onError();
	public abstract void onTraverseFileByLineFinish();
	
	public void traverseFileByLine() {
		if (mFile == null) {
			onError();
			return;
		}
		
		// A zero-length file is treated as an error, so onHandleLine never sees an empty file.
		if (!mFile.exists() || mFile.length() <= 0) {
			Log.i(TAG, "file exist=" + mFile.exists() + ", file length=" + mFile.length());
			onError();
			return;
		}
		
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(mFile); 
			HandleAction ret = nnTraverseFileByLineStart();
			// Only RETURN stops the traversal; BREAK, CONTINUE and NOTHING all carry on. An early
			// return skips the finish hook, while finally still closes the stream.
			switch (ret) {
			case RETURN:
				return;
			}
			
			@SuppressWarnings("resource")
			BufferedReader in = new BufferedReader(new InputStreamReader(fis));
			
			String line = null;
			while ((line = in.readLine()) != null) {
				ret = onHandleLine(line);
				switch (ret) {
				case RETURN:
					return;
				}
			}
			in.close();
			fis.close();
			onTraverseFileByLineFinish();
		}
		catch (Exception e) {
			Log.e(TAG, String.valueOf(e.getMessage()));
			onError();
			e.printStackTrace();
		}
		finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
