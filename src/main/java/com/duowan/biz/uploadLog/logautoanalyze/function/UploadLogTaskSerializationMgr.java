/*
 * Persists pending upload-log tasks in app config under one string-set key and reads them back.
 * Each task is held as a UploadLogTaskShadow and flattened into one "name=value/./" string, and
 * the whole list is rewritten on every change. Loading parses each string back, drops the ones
 * that yield no fbId, and sorts the rest by initTime ascending. saveOrUpdate and delete both load
 * the full list, edit it in memory and save it again. A reference-counted static instance lets
 * callers share one manager, which freeInstance releases once the count reaches zero.
 */
package com.duowan.biz.uploadLog.logautoanalyze.function;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArraySet;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.SetEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class UploadLogTaskSerializationMgr {
    /**
     * Regex form of SPACER_TAG: the backslash escapes the dot, so split matches the literal three
     * characters "/./" rather than any character between two slashes.
     */
    public static final String SPLIT_TAG = "/\\./";
    public static final String SPACER_TAG = "/./";

    /**
     * Shared instance and the count of outstanding getsInstance calls; in this class both change
     * only inside the synchronized static methods.
     */
    public static UploadLogTaskSerializationMgr sInstance;
    public static int sRef;

    public static final String KEY_UPLOAD_LOG_TASKS = "key_upload_log_tasks";
    /**
     * Obtained when the instance is created; every load and save goes through this same Config
     * object.
     */
    public Config sConfig = Config.getInstance(BaseApp.gContext);

    /**
     * Enforced only when saveOrUpdate adds a new task: an 11th entry causes the one with the
     * smallest initTime to be dropped.
     */
    public static final int MAX_CACHE_SIZE = 10;

    // saved object
    public static class UploadLogTaskShadow{
        /**
         * Key that tasks are matched on; a shadow with an empty fbId is never serialized and never
         * produced by parsing.
         */
        public final String fbId;
        /**
         * Ordering key: loading sorts by it ascending, so the smallest value counts as the oldest
         * and is the first evicted.
         */
        public long initTime;
        public long logBeginTime;
        public long logEndTime;
        public long maxFileSize;
        public int retriedCnt;
        public String sysLogPath;

        public String getFbId() {
            return fbId;
        }

        public long getInitTime() {
            return initTime;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public long getMaxFileSize() {
            return maxFileSize;
        }

        public int getRetriedCnt() {
            return retriedCnt;
        }

        public String getSysLogPath() {
            return sysLogPath;
        }

        public void setInitTime(long initTime) {
            this.initTime = initTime;
        }

        public void setRetriedCnt(int retriedCnt) {
            this.retriedCnt = retriedCnt;
        }

        public UploadLogTaskShadow(String fbId, long beginTime, long endTime, long maxFileSize,
                                   String sysLogPath, int retriedCnt){
            // Stamps initTime with the current time; parsing overwrites it afterwards with the
            // stored value.
            this(fbId, beginTime, endTime, maxFileSize, sysLogPath, retriedCnt, System.currentTimeMillis());
        }

        public UploadLogTaskShadow(String fbId, long beginTime, long endTime, long maxFileSize,
                                    String sysLogPath, int retriedCnt, long initTime){
            this.fbId = fbId;
            this.logBeginTime = beginTime;
            this.logEndTime = endTime;
            this.maxFileSize = maxFileSize;
            this.sysLogPath = sysLogPath;
            this.retriedCnt = retriedCnt;
            this.initTime = initTime;

        }
    }

    @NotNull
    private ArrayList<UploadLogTaskShadow> _loadAllTasks(){
        // A missing key gives a null set and so an empty list; a stored set keeps no order, hence
        // the sort below.
        Set<String> set =  sConfig.getStringSet(KEY_UPLOAD_LOG_TASKS, null);
        ArrayList<UploadLogTaskShadow> list = unSerializationTaskList(set);
        // 根据初始化的时间排序
        Collections.sort(list, new Comparator<UploadLogTaskShadow>() {
            @Override
            public int compare(UploadLogTaskShadow shadow, UploadLogTaskShadow t1) {
                // Ascending, so index 0 holds the smallest initTime, which saveOrUpdate removes
                // when over the limit.
                return Long.compare(shadow.getInitTime(), t1.getInitTime());
            }
        });
        return list;
    }

    private void _saveAllTasks(ArrayList<UploadLogTaskShadow> taskShadows){
        Set<String>set = serializationTaskList(taskShadows);
        // serializationTaskList returns null for an empty list; writing an empty set instead means
        // deleting the last task replaces the stored set rather than leaving the old one in place.
        if (set == null)
            set = getEmptySet(0);
        sConfig.setStringSet(KEY_UPLOAD_LOG_TASKS, set);
    }

    /**
     * <p> Convert to UploadLogTask Obj </p>
     * <p> Note: to create the UploadLogTask with Shadow's initTime </p>
     *
     **/
    public static UploadLogTask convertShadow2UploadLogTask(UploadLogTaskShadow shadow){
        if (shadow == null)
            return null;
        // Fields map one to one with convertUploadLogTask2Shadow: sysLogPath goes in as the task's
        // last constructor argument and is read back there through getExtra.
        UploadLogTask temp = new UploadLogTask(shadow.getFbId(), shadow.getLogBeginTime(), shadow.getLogEndTime(),
                shadow.getMaxFileSize(), shadow.getSysLogPath());
        temp.setStartTime(shadow.getInitTime());
        temp.setRetriedCount(shadow.getRetriedCnt());
        return temp;
    }

    public static UploadLogTaskShadow convertUploadLogTask2Shadow(UploadLogTask task){
        if (task == null)
            return null;
        // The task's start time becomes initTime, so a round trip through both converters keeps
        // the original ordering key instead of restamping it with the current time.
        UploadLogTaskShadow temp = new UploadLogTaskShadow(task.getFbId(), task.getBeginTime(), task.getEndTime(),
                task.getSizeLimit(), task.getExtra(), task.getRetriedCount(), task.getStartTime());
        return temp;
    }
    public static synchronized void freeInstance(){
        // Pre-decrement: with two holders the first call leaves 1 and the second reaches 0 and
        // drops the instance; extra calls put the count back to 0 instead of leaving it negative.
        if (--sRef <= 0){
            sInstance = null;
            sRef = 0;
        }
    }
    /**
     *  适配不同的API初始集合
     *
     * */
    @NotNull
    private Set<String> getEmptySet(int size) {
        // android.util.ArraySet exists only from API 23, so older devices fall back to HashSet.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? new ArraySet<String>(size)
                : new HashSet<String>(size);
    }

    public static synchronized UploadLogTaskSerializationMgr getsInstance(){
        if (sInstance == null){
            // Resetting here ties the count to the new instance alone.
            sRef = 0;
            sInstance = new UploadLogTaskSerializationMgr();
        }
        // Every call, including the one that creates the instance, adds one reference.
        sRef++;
        return sInstance;
    }

    /**
     *  <p> serialization </p>
     *  <p> mFbId=id/./mLogBeginTime=1/./..././mInitTime=2/./ </p>
     *
     *  @return: null if the shadow or its fbId is empty
     **/
    private String serializationTask(UploadLogTaskShadow shadow) {
        String result = null;
        if (shadow == null || TextUtils.isEmpty(shadow.getFbId()))
            return result;
        StringBuilder sb = new StringBuilder();
        // Example: fbId abc, begin 1, end 2, size 3, path p, retried 0, init 9 gives
        // mFbId=abc/./mLogBeginTime=1/./mLogEndTime=2/./mMaxFileSize=3/./mSysLogPath=p/./mRetriedCnt=0/./mInitTime=9/./,
        // and a null path is written as the text null.
        sb.append("mFbId=").append(shadow.getFbId()).append(SPACER_TAG)
                .append("mLogBeginTime=").append(shadow.getLogBeginTime()).append(SPACER_TAG)
                .append("mLogEndTime=").append(shadow.getLogEndTime()).append(SPACER_TAG)
                .append("mMaxFileSize=").append(shadow.getMaxFileSize()).append(SPACER_TAG)
                .append("mSysLogPath=").append(shadow.getSysLogPath()).append(SPACER_TAG)
                .append("mRetriedCnt=").append(shadow.getRetriedCnt()).append(SPACER_TAG)
                .append("mInitTime=").append(shadow.getInitTime()).append(SPACER_TAG);
        result = sb.toString();
        return result;
    }

    private Set<String> serializationTaskList(ArrayList<UploadLogTaskShadow> args) {
        if (FP.empty(args))
            return null;
        // Because the result is a set, two shadows with identical field values collapse into one
        // stored string.
        Set<String> set = getEmptySet(args.size());
        for(UploadLogTaskShadow shadow : args){
            String temp = serializationTask(shadow);
            // Shadows that serialize to null, from a null shadow or an empty fbId, are skipped
            // rather than stored.
            if (!FP.empty(temp))
                SetEx.add(set,temp);
        }
        return set;
    }

    /**
     *  UnSerialization to UploadLogTask object
     *
     *  @param arg string
     *  @return: null-fail
     * */
    private UploadLogTaskShadow unSerializationTask(String arg){
        if (TextUtils.isEmpty(arg))
            return null;
        // split drops trailing empty strings, so the final separator adds no fragment; any inner
        // empty fragment is skipped in the loop.
        String[]fragments = arg.split(SPLIT_TAG);
        if (fragments.length < 1)
            return null;
        // A field whose fragment is missing keeps its default here, so a record lacking some
        // fields still parses.
        String fbId = "";
        long mLogBeginTime = 0;
        long mLogEndTime = 0;
        long mMaxFileSize = 0;
        String mSysLogPath = "";
        int mRetriedCnt = 0;
        long mInitTime = 0;
        for (String fTemp : fragments) {
            if (FP.empty(fTemp))
                continue;
            try {
                // Each fragment is matched by its field-name prefix and the value is everything
                // after name=; numeric values are parsed with 0 given as the fallback.
                if (fTemp.startsWith("mFbId"))
                    fbId = fTemp.substring("mFbId=".length());
                else if(fTemp.startsWith("mLogBeginTime"))
                    mLogBeginTime = DecimalUtils.safelyParseLong(fTemp.substring("mLogBeginTime=".length()), 0);
                else if(fTemp.startsWith("mLogEndTime"))
                    mLogEndTime = DecimalUtils.safelyParseLong(fTemp.substring("mLogEndTime=".length()), 0);
                else if(fTemp.startsWith("mMaxFileSize"))
                    mMaxFileSize = DecimalUtils.safelyParseLong(fTemp.substring("mMaxFileSize=".length()), 0);
                else if(fTemp.startsWith("mSysLogPath"))
                    mSysLogPath = fTemp.substring("mSysLogPath=".length());
                else if(fTemp.startsWith("mRetriedCnt"))
                    mRetriedCnt = DecimalUtils.safelyParseInt(fTemp.substring("mRetriedCnt=".length()), 0);
                else if (fTemp.startsWith("mInitTime"))
                    mInitTime = DecimalUtils.safelyParseLong(fTemp.substring("mInitTime=".length()), 0);

            } catch (Exception e) {
                // do nothing
            }
        }
        UploadLogTaskShadow result = null;
        // A record without a fbId yields null, which is how unreadable strings are left out of the
        // loaded list.
        if (!TextUtils.isEmpty(fbId)){
            result = new UploadLogTaskShadow(fbId, mLogBeginTime, mLogEndTime, mMaxFileSize,
                    mSysLogPath, mRetriedCnt);
            // Replaces the constructor's current-time stamp, so a record lacking mInitTime gets 0,
            // sorts first and becomes the next eviction candidate.
            result.setInitTime(mInitTime);
        }
        return result;
    }

    @NonNull
    private ArrayList<UploadLogTaskShadow> unSerializationTaskList(Set<String> args){
        // Never null, so callers iterate without checks; a null set from config gives this empty
        // list.
        ArrayList<UploadLogTaskShadow> result = new ArrayList<>(0); // default empty list
        if (args == null)
            return result;
        for(String temp : args){
            UploadLogTaskShadow shadow = unSerializationTask(temp);
            if (shadow != null)
                ListEx.add(result, shadow);
        }
        return result;
    }

    /**
     * <p> Delete </p>
     *
     * @param fbId id of upload log task
     * */
    public void delete(String fbId){
        if (fbId == null)
            return;
        boolean isModified = false;
        // Works on a freshly loaded copy; the whole edited list is written back.
        ArrayList<UploadLogTaskShadow> taskList = _loadAllTasks();
        if (FP.empty(taskList))
            return;

        UploadLogTaskShadow temp;
        // Walks backwards so removing index i does not shift the indices still to be visited;
        // every entry with a matching fbId is removed, not just the first.
        for(int i = taskList.size() - 1; i >= 0; i--) {
            temp = ListEx.get(taskList,i, null);
            // Entries without a fbId are pruned as well whenever a delete runs.
            if (temp == null || TextUtils.isEmpty(temp.getFbId())){
                ListEx.removeAt(taskList, i);
                isModified = true;
                continue;
            }
            if (TextUtils.equals(temp.getFbId() ,fbId)){
                ListEx.removeAt(taskList,i);
                isModified = true;
            }
        }
        // Nothing is written when no entry was removed, so deleting an unknown id leaves config
        // untouched.
        if (isModified)
            _saveAllTasks(taskList);
    }

    /**
     * <p> Get all task </p>
     * @return: all tasks, empty list if none
     * */
    @NotNull
    public ArrayList<UploadLogTaskShadow> getAllTask(){
        ArrayList<UploadLogTaskShadow> list;
        // Each call parses config again and returns a new list sorted by initTime ascending;
        // changes to that list are not stored unless a task is passed back through saveOrUpdate.
        list = _loadAllTasks();
        return list;
    }

    /**
     * <p> Save or update task </p>
     *
     * @param task not null
     * */
    public void saveOrUpdate(UploadLogTaskShadow task){
        if (task == null)
            return;
        boolean isModified = false;
        int modifiedIndex = -1;
        ArrayList<UploadLogTaskShadow> taskList = _loadAllTasks();
        UploadLogTaskShadow temp;
        // Only the first entry with the same fbId is looked for; it is replaced in place.
        for(int i = 0; i < taskList.size(); i++) {
            temp = ListEx.get(taskList,i, null);
            if (temp != null && TextUtils.equals(temp.getFbId(), task.getFbId())){
                modifiedIndex = i;
                break;
            }
        }
        // An exception from the list edits is swallowed; if it comes before isModified is set,
        // nothing is saved and the stored tasks stay as they were.
        try {
            if (modifiedIndex >= 0){
                // The replacement keeps its own initTime, so its place on the next load follows
                // that value, not the old entry's.
                ListEx.set(taskList,modifiedIndex, task); // modify
                isModified = true;
            }else{
                ListEx.add(taskList, task); // add

                // The list was sorted before the append, so index 0 is the stored entry with the
                // smallest initTime; 10 stored plus 1 new makes 11, and one removal brings it back
                // to 10.
                if (taskList.size() > MAX_CACHE_SIZE)// 清理空间
                    ListEx.removeAt(taskList , 0);// delete oldest task
                isModified = true;
            }

        }catch (Exception ignore){}
        // 更新到配置中
        if (isModified)
            _saveAllTasks(taskList);
    }

}
