/*
 * Answers whether this app may post notifications, and isNotificationAllowed picks the check by
 * Android version. From 8.0 it asks the hidden notification service through reflection. From 4.4
 * to 7.1 it asks AppOpsManager through reflection, and below 4.4 it assumes yes. Both reflective
 * checks identify the app by its package name and uid. They fail differently: the service check
 * answers true on any exception, and the app-ops check answers false.
 */
package com.dallevex.mtp.pushsvc.util;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {
    /**
     * 通过隐藏的 INotificationManager#areNotificationsEnabledForPackage 判断通知是否开启，出错时默认返回 true。
     */
    public static boolean isNotificationEnabledByService(Context context) {
        boolean result = true;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            // 获取当前版本对应的隐藏的 INotificationManager 类中的方法
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService is not public API, so it is looked up among the declared methods and made
            // accessible before it is invoked on the manager.
            Method getService = nm.getClass().getDeclaredMethod("getService");
            getService.setAccessible(true);
            Object mINotificationManager = getService.invoke(nm);
            Class sClass = mINotificationManager.getClass();
            Method areNotificationsEnabledForPackage = sClass.getDeclaredMethod(
                    "areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            areNotificationsEnabledForPackage.setAccessible(true);
            // The unboxing cast expects a Boolean; if the hidden method is missing or has another
            // signature, the call throws and result stays true.
            result = (Boolean) areNotificationsEnabledForPackage.invoke(mINotificationManager, pkg, uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 兼容 API 19（KitKat）及以上的版本，通过反射调用 {@link AppOpsManager} 的 checkOpNoThrow 判断
     * 是否有通知权限。
     */
    public static boolean isAppOpsNotificationAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is static, so the object passed to get is ignored and the
            // field's integer op code is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts; any other mode the system reports is treated as not
            // allowed.
            return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isNotificationAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+
            return isNotificationEnabledByService(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // android 4.4 ~ 7.1
            return isAppOpsNotificationAllowed(context);
        }

        // 4.4以下没有此功能, 默认能收到通知
        return true;
    }
}
