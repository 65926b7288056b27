/*
 * Prepares a per-package folder tree on external storage and appends run-status lines to a
 * crash-info file. init builds every path from the storage root, the push identification and the
 * package name, then checks storage and creates the root, data, log and config folders and two
 * files in that order, stopping at the first failure. Only full success sets mInit; every write
 * method does nothing until then, so a failed init can be retried by a later call. The path
 * getters return the built paths whether or not creation worked, and null before init has run with
 * a context.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

//push内容管理
public class PushFileHelper {
	
	private static PushFileHelper mInstance = null;
	private Context mContext = null;
	private String mPkgName = null;
	private String pushDir = null;
	private String pushDirCrashInfo = null;
	private String pushDirLog = null;
	private String pushDirConfig = null;
	private String pushFileCrashInfo = null;
	private String pushFileLogConfigPath = null;
	
	private boolean mAllFilesAndDirsOkey = false;
	private boolean mInit = false;
	
	private PushFileHelper(){
		
	}
	
	public void init(Context context){
		// A null context or an earlier successful init makes this a no-op.
		if(context == null || mInit) return;
		mContext = context;
		mPkgName = mContext.getPackageName();
		
		pushDir = Environment.getExternalStorageDirectory()+ File.separator + CommonHelper.getPushIdentification() + File.separator + mPkgName;
		pushDirCrashInfo = pushDir + "/data/RunningStatus";
		pushDirLog = pushDir + "/log";
		pushDirConfig = pushDir + "/config";
		pushFileCrashInfo = pushDirCrashInfo + "/info.txt";
		pushFileLogConfigPath = pushDirConfig + "/LogPath.txt";
		
		// The do-while(false) lets each failed step break out, skipping the remaining steps and
		// leaving mInit false.
		do {
			if(!externalStorageExist()) {
				PushInfoCollector.instance().fileErrorHappened();
				break;
			}

			if(!mkdir(pushDir)) {
				PushInfoCollector.instance().fileErrorHappened();
				break;
			}

			if(!mkdir(pushDirCrashInfo)) {
				PushInfoCollector.instance().fileErrorHappened();
				break;
			}

			if(!mkdir(pushDirLog)) {
				PushInfoCollector.instance().fileErrorHappened();
				break;
			}

			if(!mkdir(pushDirConfig)) {
				PushInfoCollector.instance().fileErrorHappened();
				break;
			}
			
			if(!createFile(pushFileCrashInfo)) {
				PushInfoCollector.instance().fileErrorHappened();
				break;
			}
			
			if(!createFile(pushFileLogConfigPath)) {
				PushInfoCollector.instance().fileErrorHappened();
				break;
			}
			
			// 文件和目录均OK了
			mAllFilesAndDirsOkey = true;
			mInit = mPkgName != null;

		}while(false);
	}

	public static PushFileHelper instance() {
		if (null == mInstance ) {
			mInstance = new PushFileHelper();
		}
		return mInstance;
	}

	private boolean externalStorageExist() {
		boolean result = false;
		try {
			String state = Environment.getExternalStorageState();
			// Only the fully mounted state counts; a read-only mount gives false.
			if(state.equalsIgnoreCase(Environment.MEDIA_MOUNTED))
				result = true;
		} catch (Exception e) {
			PushInfoCollector.instance().fileErrorHappened(); // 存储SD卡无法获取
		}
		return result;
	}
	
	private boolean mkdir(String path){
		File file = new File(path);
		// A path that already exists counts as success; after mkdirs the result is judged by
		// whether the path now exists, not by its return value.
		if(!file.exists()){
			file.mkdirs();
			if(!file.exists()){
				// 无法创建文件夹。
				PushInfoCollector.instance().fileErrorHappened();
				return false;
			}else{
				return true;
			}
		}
		
		return true;
	}

	private boolean createFile(String path){
		File file = new File(path);
		// Same pattern as mkdir: an existing file is success, and a new one is checked by
		// existence after creation.
		if(!file.exists()){
			try {
				file.createNewFile();
				if(!file.exists()){
					// 无法创建文件. 
					PushInfoCollector.instance().fileErrorHappened();
					return false;
				}else{
					return true;
				}				
			} catch (IOException e) {
				e.printStackTrace();
				PushInfoCollector.instance().fileErrorHappened(); // 存储SD卡无法获取
				return false;
			} 
		}		
		return true;
	}
	
	//begin write start
	public void setPushStartTimeToCrashInfo() {
		if(!mInit) return;
		FileWriter fwriter = null;
		try {
			// Opened in append mode, so earlier lines are kept; each line is start- followed by
			// whole epoch seconds, e.g. start-12345.
			fwriter = new FileWriter(pushFileCrashInfo, true);
			long now = System.currentTimeMillis() / 1000;
			fwriter.write("start-"+now+"\n");
			fwriter.flush();
			fwriter.close();
		} catch (Exception e) {
			e.printStackTrace();
			PushInfoCollector.instance().fileErrorHappened();
		} finally {
			if (fwriter != null)
				try {
					fwriter.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		}
	}
	
	//write end to file
	 public void setNormalExitTimeToCrashInfo() {
		 if(!mInit) return;
		FileWriter fwriter = null;
		try {
			fwriter = new FileWriter(pushFileCrashInfo, true);
			long now = System.currentTimeMillis() / 1000;
			// Marks a normal exit; paired with a preceding start line it brackets one run.
			fwriter.write("end-"+now+"\n");
			fwriter.flush();
			fwriter.close();
		} catch (Exception e) {
			e.printStackTrace();
			PushInfoCollector.instance().fileErrorHappened();
		} finally {
			if (fwriter != null)
				try {
					fwriter.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}    
		}
	}
	 
	 public void setCrashTimeToCrashInfo(String info) {
		 if(!mInit) return;
		FileWriter fwriter = null;
		try {
			fwriter = new FileWriter(pushFileCrashInfo, true);
			long now = System.currentTimeMillis() / 1000;
			// info is appended as given, giving err-seconds-info; a null info is written as the
			// text null.
			fwriter.write("err-"+now+"-"+info+"\n");
			fwriter.flush();
			fwriter.close();
		} catch (Exception e) {
			e.printStackTrace();
			PushInfoCollector.instance().fileErrorHappened();
		} finally {
			if (fwriter != null)
				try {
					fwriter.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		}
	}
	 
	 public String getPushLogDir() {
		 return pushDirLog;
	 }
	 
	 public String getCrashInfoFilePath() {
		 return pushFileCrashInfo;
	 }
	 
	 public String getPushLogConfigFilePath() {
		 return pushFileLogConfigPath;
	 }
}
