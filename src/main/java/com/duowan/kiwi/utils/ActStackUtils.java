/*
 * Classifies the frontmost running task relative to this app: if its top activity's class equals
 * the given name the result is STATE_SELF_TOP, otherwise if its base activity belongs to another
 * package it is STATE_OTHER_APP, and in every other case, including no task data, it is
 * STATE_NONE.
 */
package com.duowan.kiwi.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.duowan.ark.util.KLog;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.raldavex.collections.ListEx;

import java.util.List;

public class ActStackUtils {
    public static String TAG = "ActStackUtils";
    public static int STATE_SELF_TOP = 0;   //本应用top
    public static int STATE_OTHER_APP = 1;//本应用bottom，当前top是别的应用
    public static int STATE_NONE = 2; //都不是，当前本应用的activity栈已经全部被清

    public static int getActStackState(Context context, String topActClsName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first entry of the returned list is examined below.
        List<ActivityManager.RunningTaskInfo> runningTasks = SystemInfoUtils.getRunningTasks(am, 1);
        if (!FP.empty(runningTasks)) {
            ActivityManager.RunningTaskInfo taskInfo = ListEx.get(runningTasks, 0, null);
            if (taskInfo == null) {
                // A list with no usable first entry is treated the same as an empty list.
                return STATE_NONE;
            }
            KLog.debug(TAG, "task top:%s,task base:%s,package base:%s,this package name:%s",
                    taskInfo.topActivity.getClassName(), taskInfo.baseActivity.getClassName(), taskInfo.baseActivity.getPackageName(), context.getPackageName());

            //本应用top
            if (isTopActivity(taskInfo, topActClsName)) {
                // The top check runs before the package test, so a matching top activity yields
                // STATE_SELF_TOP whatever package the task's base belongs to.
                return STATE_SELF_TOP;
            }
            //本应用bottom，当前top是别的应用
            if (isBaseActivityOtherPackage(context, taskInfo)) {
                return STATE_OTHER_APP;
            }
        }
        //都不是，当前本应用的activity栈已经全部被清
        return STATE_NONE;
    }

    public static boolean isTopActivity(ActivityManager.RunningTaskInfo taskInfo, String topClsName) {
        return StringUtils.equal(taskInfo.topActivity.getClassName(), topClsName);
    }

    public static boolean isBaseActivityOtherPackage(Context context, ActivityManager.RunningTaskInfo taskInfo) {
        return !StringUtils.equal(taskInfo.baseActivity.getPackageName(), context.getPackageName());
    }
}
