/*
 * Copies the lines of a log file whose leading timestamp falls inside a start–end window into a
 * destination file, then zips that file and uploads the archive; it can also zip and upload the
 * whole source log unfiltered. Callers set the source with setOriLog, the destination with
 * setDstLog, the window with setStartTime and setEndTime (parseTimeRange can build it from text)
 * and the archive path with setOutputPath before the line traversal runs. The traversal callbacks
 * share the writer field: onOpen opens it for appending, handleLine writes each matching line
 * through it, and onLoaded closes it before zipping and uploading.
 */
package com.dallevex.mtp.pushsvc;

import android.util.Log;

import com.duowan.base.DateInfo;
import com.duowan.base.FileHelper;
import com.duowan.base.FileUtils;
import com.dallevex.mtp.push.ark.im.im.UploadImCommon;
import com.dallevex.mtp.push.ark.im.utils.UploadMediaUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class UploadLog extends FileHelper {
	public static ArrayList<String> cachedLines = new ArrayList<String>();
	private String oriLogDir = null;
	private String oriLogName = null;
	private File oriFile = null;
	private String dstLogDir = null;
	private String dstLogName = null;
	private File dstFile = null;
	private FileWriter writer = null;
	private String outputDir = null;
	private String outputName = null;
	/**
	 * Together with endTime, an inclusive bound that handleLine compares each line's timestamp
	 * against.
	 */
	private DateInfo startTime = null;
	private DateInfo endTime = null;

	/**
	 * Expects exactly five space-separated tokens in the form "date time separator date time",
	 * with dates as year-month-day and times as hour:minute:second; the middle token is ignored
	 * and any other token count returns null. Either element of the result can still be null when
	 * parseDateTime rejects its part, and a non-numeric field throws NumberFormatException.
	 */
	public static DateInfo[] parseTimeRange(String range) {
		DateInfo[] dateInfos = new DateInfo[2];
		String[] str = range.split(" ");
		if (str.length != 5) {
			return null;
		}
		String startDate = str[0];
		String startTime = str[1];
		dateInfos[0] = parseDateTime(startDate, startTime);

		String endDate = str[3];
		String endTime = str[4];
		dateInfos[1] = parseDateTime(endDate, endTime);
		return dateInfos;
	}
	
	/**
	 * Needs at least three dash-separated date parts and three colon-separated time parts, and
	 * returns null otherwise; extra parts are ignored. Fields are stored as plain integers, so a
	 * zero-padded "07" becomes 7.
	 */
	private static DateInfo parseDateTime(String dateStr, String timeStr) {
		DateInfo dateParseInfo = new DateInfo();
		String[] sdate = dateStr.split("-");
		if (sdate.length < 3) {
			return null;
		}
		dateParseInfo.year = Integer.valueOf(sdate[0]);
		dateParseInfo.month = Integer.valueOf(sdate[1]);
		dateParseInfo.day = Integer.valueOf(sdate[2]);
		sdate = timeStr.split(":");
		if (sdate.length < 3) {
			return null;
		}
		dateParseInfo.hour = Integer.valueOf(sdate[0]);
		dateParseInfo.minute = Integer.valueOf(sdate[1]);
		dateParseInfo.second = Integer.valueOf(sdate[2]);

		String strout = ""; 
		strout = dateParseInfo.year + "-" + dateParseInfo.month + "-" + 
				dateParseInfo.day + "-" + dateParseInfo.hour + "-" +
				dateParseInfo.minute + "-" + dateParseInfo.second;
		Log.i("StateConnected", "time=" + strout);
		return dateParseInfo;
	}
	
	/**
	 * Inserts "_from_" with the six start fields and "_to_" with the six end fields, all joined by
	 * dashes without padding, before the last dot, so "push.log" becomes "push_from_…_to_….log"; a
	 * name with no dot gets the range appended at the end.
	 */
	public static String buildRangeFileName(String oldFileName,
			DateInfo startTime, DateInfo endTime) {
		int index = oldFileName.lastIndexOf(".");
		if (index == -1) {
			return oldFileName + "_from_" + 
				startTime.year + "-" + startTime.month + "-" + startTime.day + "-" + startTime.hour + "-" + startTime.minute + "-" + startTime.second + 
				"_to_" + endTime.year + "-" + endTime.month + "-" + endTime.day + "-" + endTime.hour + "-" + endTime.minute + "-" + endTime.second;
		}
		String nameWithoutSuffix = oldFileName.substring(0, index);
		String suffix = oldFileName.substring(index, oldFileName.length());
		return nameWithoutSuffix + "_from_" +
				startTime.year + "-" + startTime.month + "-" + startTime.day + "-" + startTime.hour + "-" + startTime.minute + "-" + startTime.second + 
				"_to_" + endTime.year + "-" + endTime.month + "-" + endTime.day + "-" + endTime.hour + "-" + endTime.minute + "-" + endTime.second +	suffix;
	}

	/**
	 * 逐行处理：只把时间落在起止时间内的行写入目标文件。
	 */
	@Override
	public HandleAction handleLine(String line) {
		// writer is only created in onOpen and cleared in onLoaded, so a call outside that span
		// also gives RETURN.
		if (dstFile == null || oriFile == null || line == null || writer == null) {
			Log.e("UploadLog", "onHandleLine invalid");
			return HandleAction.RETURN;
		}

		// Lines whose first two tokens are not a date and a time give null and are passed over
		// without being written, so continuation lines such as stack traces never reach the
		// destination.
		DateInfo time = parseLineTime(line);
		if (time != null) {
			// Both bounds are inclusive: a line stamped exactly at startTime or endTime is
			// written. Breaking on the first line after endTime relies on the log being in time
			// order.
			if (time.compareWith(startTime) < 0
					|| time.compareWith(endTime) > 0) {
				//晚于结束时间那么退出遍历
				if(time.compareWith(endTime) > 0) {
					return HandleAction.BREAK;
				}
				//早于开始时间那么继续遍历文件
				return HandleAction.CONTINUE;
			}

			//符合条件的行写入指定文件。
			try {
				// Flushing after every line keeps the matched lines on disk even when the
				// traversal ends early.
				writer.write(line + "\n");
				writer.flush();
			} catch (IOException e) {
				Log.e("UploadLog", "error while FileWriter.write");
				e.printStackTrace();
				return HandleAction.BREAK;
			}
		}

		return HandleAction.CONTINUE;
	}

	/**
	 * Zips the unfiltered source log to outputDir/outputName, independent of the time window and
	 * the traversal. Returns false when no source was set or the archive is missing afterwards,
	 * and true once the upload call has been made.
	 */
	public boolean uploadOriLog() {
		if (oriLogDir == null || oriLogName == null) {
			return false;
		}
		FileUtils.zipFiles(oriLogDir, oriLogName, outputDir, outputName);

		if (!FileUtils.fileExists(outputDir + File.separator + outputName)) {
			Log.e("UploadLog", outputDir + File.separator + outputName + " not exist");
			return false;
		}
		UploadMediaUtils.upload(outputDir + File.separator
				+ outputName, UploadImCommon.MediaType.SCREEN_SHOT, false);
		return true;
	}
	
	/**
	 * The source location is recorded even when the lookup fails. On failure, setFile receives
	 * null and oriFile stays null, so onOpen and handleLine return RETURN.
	 */
	public boolean setOriLog(String logDir, String logName) {
		oriLogDir = logDir;
		oriLogName = logName;

		this.oriFile = FileUtils.findFile(logDir, logName);
		if (this.oriFile == null) {
			Log.e("UploadLog", "mOriLog getFile " + logDir + File.separator + 
					logName + " fali");
			setFile((File) null);
			return false;
		}
		
		setFile(this.oriFile);
		return true;
	}

	/**
	 * A null result here makes onOpen and handleLine return RETURN.
	 */
	public boolean setDstLog(String logDir, String logName) {
		dstLogDir = logDir;
		dstLogName = logName;

		dstFile = FileUtils.createFile(logDir, logName);
		if (dstFile == null) {
			Log.e("UploadLog", "mDstLog alwaysCreateFile " + logDir
					+ File.separator + logName + " fali");
		}

		return dstFile != null;
	}

	public void setStartTime(DateInfo startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(DateInfo endTime) {
		this.endTime = endTime;
	}

	/**
	 * uploadOriLog and onLoaded both write their archive to this one path.
	 */
	public void setOutputPath(String path, String name) {
		outputDir = path;
		outputName = name;
	}

	/**
	 * Reads the first two space-separated tokens as "year-month-day hour:minute:second"; fewer
	 * tokens or parts give null. A token with the right separators but non-numeric parts throws
	 * NumberFormatException, which neither this method nor handleLine catches.
	 */
	private DateInfo parseLineTime(String line) {
		String[] str = line.split(" ");
		if (str.length < 2) {
			return null;
		}
		String date = str[0];
		String time = str[1];
		DateInfo dateInfo = new DateInfo();

		String[] sdate = date.split("-");
		if (sdate.length < 3) {
			return null;
		}

		dateInfo.year = Integer.valueOf(sdate[0]);
		dateInfo.month = Integer.valueOf(sdate[1]);
		dateInfo.day = Integer.valueOf(sdate[2]);

		sdate = time.split(":");
		if (sdate.length < 3) {
			return null;
		}

		dateInfo.hour = Integer.valueOf(sdate[0]);
		dateInfo.minute = Integer.valueOf(sdate[1]);
		dateInfo.second = Integer.valueOf(sdate[2]);

		return dateInfo;
	}

	/**
	 * The writer is closed before the destination is zipped. The archive is built even when no
	 * line matched, and the upload is skipped only when the archive is missing.
	 */
	@Override
	public void onLoaded() {
		Log.i("UploadLog", "UploadLogonTraverseFileByLineFinish");
		// 关闭FileWriter
		try {
			if (writer != null) {
				writer.close();
				writer = null;
			}
		} catch (Exception e) {
			Log.i("UploadLog", "UploadLogFileWriter.close error");
			e.printStackTrace();
		} finally {
			// writer is still non-null here only when the first close threw, so a second close is
			// attempted.
			if (writer != null) {
				try {
					writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		FileUtils.zipFiles(dstLogDir, dstLogName, outputDir, outputName);
		if (!FileUtils.fileExists(outputDir + File.separator + outputName)) {
			Log.e("UploadLog", outputDir + File.separator + outputName + " not exist");
			return;
		}
		UploadMediaUtils.upload(outputDir + File.separator
				+ outputName, UploadImCommon.MediaType.SCREEN_SHOT, false);
	}

	@Override
	public HandleAction onMissing() {
		Log.e("UploadLog", "onError!!!");
		return null;
	}

	/**
	 * Runs before any line is handled. NOTHING is returned only once the writer is open; every
	 * RETURN path leaves writer null, so handleLine refuses lines too.
	 */
	@Override
	public HandleAction onOpen() {
		Log.i("UploadLog", "UploadLognnTraverseFileByLineStart");

		if (dstFile == null || oriFile == null) {
			Log.e("UploadLog", "onHandleLine invalid");
			return HandleAction.RETURN;
		}

		try {
			writer = new FileWriter(dstFile, true);
		} catch (IOException e) {
			Log.e("UploadLog", "UploadLog new FileWriter error");
			e.printStackTrace();
			return HandleAction.RETURN;
		}

		return HandleAction.NOTHING;
	}
	
	/**
	 * Splits on "/" and rejoins all parts but the last, each prefixed with "/": "a/b/c.log" gives
	 * "/a/b", while "c.log" and "" give "". A leading slash yields an empty first part, so
	 * "/a/b/c.log" gives "//a/b".
	 */
	public static String getParentPath(String filePath) {
		String parent = "";
		String[] strlist = filePath.split("/");
		if (strlist.length == 0 || strlist.length == 1) {
			return "";
		}
		for (int i = 0; i < strlist.length - 1; i++) {
			parent = parent + "/" + strlist[i];
		}
		return parent;
	}
	
	/**
	 * Returns the part after the last "/", so "a/b/c.log" gives "c.log". A path with no "/"
	 * returns "" rather than itself, and split drops a trailing "/", so "a/b/" gives "b".
	 */
	public static String getFileName(String filePath) {
		String[] strlist = filePath.split("/");
		if (strlist.length == 0 || strlist.length == 1) {
			return "";
		}
		return strlist[strlist.length - 1];
	}
}
