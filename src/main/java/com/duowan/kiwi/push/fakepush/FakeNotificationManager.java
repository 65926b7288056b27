/*
 * Routes a push message into an in-app floating heads-up card instead of a system notification,
 * but only when a remote config switch and the overlay permission both allow it. The switch is
 * read once, when the lazily created singleton is built, with false as the fallback. Each call
 * then checks the permission and, if it is granted, packs the message into a PushFloatingBean for
 * PushFloatingWindowMgr to show.
 */
package com.duowan.kiwi.push.fakepush;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.push.entity.PushMessage;
import com.dallevex.fig.floating.permission.RomManager;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * 假通知栏
 */
public class FakeNotificationManager {

    private static final String TAG = "FakeNotificationManager";


    public static FakeNotificationManager instance;

    public static FakeNotificationManager getInstance() {
        if (instance == null) {
            instance = new FakeNotificationManager();
        }
        return instance;
    }


    public boolean isFloatingWindowEnable = true;


    public FakeNotificationManager() {
        isFloatingWindowEnable = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("huya_push_fake_float_window", false);
        KLog.info(TAG, "FakeNotificationManager init, isFloatingWindowEnable:%s", isFloatingWindowEnable);
    }


    public void tryToSendFakeNotification(@NonNull String title, @NonNull PushMessage message) {
        KLog.info(TAG, "tryToSendFakeNotification");
        //有悬浮窗权限时，推送显示到悬浮窗上面
        if (isFloatingWindowEnable && RomManager.getInstance().checkPermission(BaseApp.gContext)) {
            sendToFloatingWindow(title,message);
        } else {
            KLog.info(TAG, "tryToSendFakeNotification not work");
        }
    }


    public static void sendToFloatingWindow(String title,PushMessage message) {
        KLog.info(TAG, "sendToFloatingWindow");
        PushFloatingBean pushFloatingBean = new PushFloatingBean();
        pushFloatingBean.setTitle(title);
        // The card's body is the push alert text, while the title comes from the caller rather
        // than from the message.
        pushFloatingBean.setContent(message.alert);
        pushFloatingBean.setAction(message.action);
        pushFloatingBean.setImageUrl(message.imageurl);
        pushFloatingBean.setMessage(message);
        PushFloatingWindowMgr.getInstance(BaseApp.gContext).show(pushFloatingBean);
    }

}
