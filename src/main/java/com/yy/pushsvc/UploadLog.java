/*
 * Extracts the lines of a log file whose leading timestamp lies between a begin and an end time
 * and writes them to a destination file. That file is compressed into a zip, and the zip path is
 * passed to dyu.a; uploadLogDirectly instead compresses the whole original log. Extraction runs
 * through FileHelper's line traversal: nnTraverseFileByLineStart opens the writer, onHandleLine
 * filters each line, and onTraverseFileByLineFinish closes, compresses and hands over the zip.
 * setOriLog, setDstLog, both times and setDstZip must all be set before a traversal. Static
 * helpers split a zip path and parse a time range string.
 */
package com.yy.pushsvc;

import android.util.Log;

import com.push.duowan.mobile.im.im.UploadImCommon;
import com.yy.base.DateInfo;
import com.yy.base.FileHelper;
import com.yy.base.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import ryxq.dyu;

public class UploadLog extends FileHelper {

    private String mOriLogPath = null;
    private String mOriLogName = null;
    private File mOriLog = null;

    private String mDstLogPath = null;
    private String mDstLogName = null;
    private File mDstLog = null;

    private FileWriter mFileWriter = null;

    private String mZipPath = null;
    private String mZipName = null;

    private DateInfo mBeginTime = null;
    private DateInfo mEndTime = null;

    public static ArrayList<String> mFileToRemove = new ArrayList<String>();

    private static final String TAG ="UploadLog";

    /**
     * Joins every '/'-separated part except the last, each with a leading '/'. So 'log/a.zip'
     * gives '/log', an absolute '/sdcard/a.zip' gives '//sdcard' because of the empty first part,
     * and a string without '/' gives ''.
     */
    public static String handleUploadSignalsdkLogPath(String dstZip) {
        String ret = "";
        String[] parts = dstZip.split("/");
        if (parts.length == 0 || parts.length == 1) {
            return "";
        }
        for (int i = 0; i < parts.length - 1; ++i) {
            ret = ret + "/" + parts[i];
        }

        return ret;
    }

    /**
     * Returns the last '/'-separated part, or '' when there is no '/'. split drops trailing empty
     * parts, so 'a/b/' gives 'b'.
     */
    public static String handleUploadSignalsdkLogName(String dstZip) {
        String[] parts = dstZip.split("/");
        if (parts.length == 0 || parts.length == 1) {
            return "";
        }
        return parts[parts.length - 1];
    }

    /**
     * Needs exactly five space-separated tokens; the third, between the two timestamps, is not
     * checked. Any other count returns null, and either element can be null when its date or time
     * has fewer than three fields.
     */
    public static DateInfo[] handleUploadLogDate(String dstZip) {
        DateInfo[] ret = new DateInfo[2];
        /* 2016-6-3 13:23:56 to 2016-6-3 17:11:56 */
        String[] parts = dstZip.split(" ");
        if (parts.length != 5) {
            return null;
        }
        ret[0] = timeStringToDateInfo(parts[0], parts[1]);
        ret[1] = timeStringToDateInfo(parts[3], parts[4]);
        return ret;
    }

    /**
     * Fewer than three '-' or ':' fields returns null, and extra fields are ignored. A non-numeric
     * field makes Integer.valueOf throw NumberFormatException.
     */
    private static DateInfo timeStringToDateInfo(String dateString, String timeString) {
        /* date: 2016-6-3, time: 13:23:56 */
        DateInfo dateInfo = new DateInfo();
        String[] dateParts = dateString.split("-");
        if (dateParts.length < 3) {
            return null;
        }
        dateInfo.mYear = Integer.valueOf(dateParts[0]);
        dateInfo.mMonth = Integer.valueOf(dateParts[1]);
        dateInfo.mDay = Integer.valueOf(dateParts[2]);
        String[] timeParts = timeString.split(":");
        if (timeParts.length < 3) {
            return null;
        }
        dateInfo.mHour = Integer.valueOf(timeParts[0]);
        dateInfo.mMinute = Integer.valueOf(timeParts[1]);
        dateInfo.mSecond = Integer.valueOf(timeParts[2]);
        String time = dateInfo.mYear + "-" + dateInfo.mMonth + "-" + dateInfo.mDay + "-" + dateInfo.mHour +
                "-" + dateInfo.mMinute + "-" + dateInfo.mSecond;
        Log.i("StateConnected", "time=" + time);
        return dateInfo;
    }

    /**
     * Inserts '_from_' begin '_to_' end before the last dot, or appends it when there is no dot.
     * Each time is written as year-month-day-hour-minute-second without zero padding, so
     * 'push.log' becomes 'push_from_<begin>_to_<end>.log'.
     */
    public static String uploadFileName(String logFileName, DateInfo begin, DateInfo end) {
        int dotIndex = logFileName.lastIndexOf(".");
        if (dotIndex == -1) {
            return logFileName + "_from_" + begin.mYear + "-" + begin.mMonth + "-" + begin.mDay + "-" + begin.mHour +
                    "-" + begin.mMinute + "-" + begin.mSecond + "_to_" + end.mYear + "-" + end.mMonth + "-" + end.mDay +
                    "-" + end.mHour + "-" + end.mMinute + "-" + end.mSecond;
        }

        return logFileName.substring(0, dotIndex) + "_from_" + begin.mYear +
                "-" + begin.mMonth + "-" + begin.mDay + "-" + begin.mHour + "-" +
                begin.mMinute + "-" + begin.mSecond + "_to_" +
                end.mYear + "-" + end.mMonth + "-" + end.mDay +
                "-" + end.mHour + "-" + end.mMinute +
                "-" + end.mSecond + logFileName.substring(dotIndex, logFileName.length());
    }

    /**
     * Skips lines without a parsable leading timestamp. A line inside the range is written with a
     * newline and flushed; earlier lines are skipped. The first line after the end time returns
     * BREAK and stops the traversal, which assumes the log is in time order. A write failure also
     * stops it.
     */
    @Override
    public HandleAction onHandleLine(String line) {
        if (mDstLog == null || mOriLog == null || line == null || mFileWriter == null) {
            Log.e(TAG, "onHandleLine invalid");
            return HandleAction.RETURN;
        }

        DateInfo lineTime = getTimeFromLine(line);
        if (lineTime == null) {
            return HandleAction.CONTINUE;
        }

        /* beginTime <= lineTime <= endTime */
        if (lineTime.compareTo(mBeginTime) >= 0 &&
                lineTime.compareTo(mEndTime) <= 0) {
            try {
                mFileWriter.write(line + "\n");
                mFileWriter.flush();
            } catch (IOException e) {
                Log.e(TAG, "error while FileWriter.write");
                e.printStackTrace();
                return HandleAction.BREAK;
            }
        } else {
            if (lineTime.compareTo(mEndTime) > 0) {
                return HandleAction.BREAK;
            } else {
                return HandleAction.CONTINUE;
            }
        }

        return HandleAction.CONTINUE;
    }

    /**
     * Opens the writer in append mode, so text already in the destination file is kept. Returns
     * RETURN when the files are unset or the writer cannot be opened, and NOTHING otherwise.
     */
    @Override
    public HandleAction nnTraverseFileByLineStart() {
        Log.i(TAG, "UploadLognnTraverseFileByLineStart");
        if (mDstLog == null || mOriLog == null) {
            Log.e(TAG, "onHandleLine invalid");
            return HandleAction.RETURN;
        }
        try {
            mFileWriter = new FileWriter(mDstLog, true);
        } catch (IOException e) {
            Log.e(TAG, "UploadLog new FileWriter error");
            e.printStackTrace();
            return HandleAction.RETURN;
        }

        return HandleAction.NOTHING;
    }

    /**
     * The second close in finally acts only when the first close threw, since a successful close
     * clears mFileWriter. Compression runs even if no writer was opened, and nothing reaches dyu.a
     * when the zip is missing afterwards.
     */
    @Override
    public void onTraverseFileByLineFinish() {
        Log.i(TAG, "UploadLogonTraverseFileByLineFinish");
        try {
            if (mFileWriter != null) {
                mFileWriter.close();
                mFileWriter = null;
            }
        } catch (Exception e) {
            Log.i(TAG, "UploadLogFileWriter.close error");
            e.printStackTrace();
        } finally {
            try {
                // to ensure close fileWriter success
                if (mFileWriter != null) {
                    mFileWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileUtils.compression(mDstLogPath, mDstLogName,
                mZipPath, mZipName);
        if (!FileUtils.isFileExist(mZipPath + File.separator + mZipName)) {
            Log.e(TAG, mZipPath + File.separator + mZipName + " not exist");
            return;
        }

        dyu.a(mZipPath + File.separator + mZipName, UploadImCommon.MediaType.SCREEN_SHOT, false);
    }

    /**
     * Compresses the original log whole, with no time filtering, and needs setOriLog and setDstZip
     * first. Returns false when the original path is unset or no zip exists afterwards.
     */
    public boolean uploadLogDirectly() {
        if (mOriLogPath == null || mOriLogName == null) {
            return false;
        }

        FileUtils.compression(mOriLogPath, mOriLogName,
                mZipPath, mZipName);

        if (!FileUtils.isFileExist(mZipPath + File.separator + mZipName)) {
            Log.e(TAG, mZipPath + File.separator + mZipName + " not exist");
            return false;
        }

        dyu.a(mZipPath + File.separator + mZipName, UploadImCommon.MediaType.SCREEN_SHOT, false);

        return true;
    }

    /**
     * The path and name are stored before the file lookup, so uploadLogDirectly can still use them
     * after this returns false. On failure the traversal file is cleared with setFile(null).
     */
    public boolean setOriLog(String logDir, String logName) {
        mOriLogPath = logDir;
        mOriLogName = logName;
        mOriLog = FileUtils.getFile(logDir, logName);
        if (mOriLog == null) {
            Log.e(TAG, "mOriLog getFile " + logDir + File.separator + logName + " fali");
            setFile(null);
            return false;
        }
        setFile(mOriLog);
        return true;
    }

    public boolean setDstLog(String logDir, String logName) {
        mDstLogPath = logDir;
        mDstLogName = logName;
        mDstLog = FileUtils.alwaysCreateFile(logDir, logName);
        if (mDstLog == null) {
            Log.e(TAG, "mDstLog alwaysCreateFile " + logDir + File.separator + logName + " fali");
            return false;
        }
        return true;
    }

    public void setLogBeginTime(DateInfo logBeginTime) {
        mBeginTime = logBeginTime;
    }

    public void setLogEndTime(DateInfo logEndTime) {
        mEndTime = logEndTime;
    }

    public void setDstZip(String zipDir, String zipName) {
        mZipPath = zipDir;
        mZipName = zipName;
    }

    /**
     * Returns null rather than a HandleAction value.
     */
    @Override
    public HandleAction onError() {
        Log.e(TAG, "onError!!!");
        return null;
    }

    /**
     * Reads the first two space-separated tokens as date and time, using the same field rules as
     * timeStringToDateInfo. Fewer than two tokens, or fewer than three fields in either token,
     * gives null.
     */
    private DateInfo getTimeFromLine(String line) {
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            return null;
        }
        String datePart = parts[0];
        String timePart = parts[1];

        DateInfo dateInfo = new DateInfo();
        String[] dateParts = datePart.split("-");
        if (dateParts.length < 3) {
            return null;
        }
        dateInfo.mYear = Integer.valueOf(dateParts[0]);
        dateInfo.mMonth = Integer.valueOf(dateParts[1]);
        dateInfo.mDay = Integer.valueOf(dateParts[2]);
        String[] timeParts = timePart.split(":");
        if (timeParts.length < 3) {
            return null;
        }
        dateInfo.mHour = Integer.valueOf(timeParts[0]);
        dateInfo.mMinute = Integer.valueOf(timeParts[1]);
        dateInfo.mSecond = Integer.valueOf(timeParts[2]);
        return dateInfo;
    }

}
