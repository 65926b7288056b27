/*
 * Debug screen that switches the push environment by creating or deleting a config file on
 * external storage. The file's presence alone marks the test environment, and the check button
 * reads only that. Other handlers preview push UI: a floating window via PushFloatingWindowMgr, or
 * the "push/pushTransparent" route after a 2-second delay on the main handler. A notification tip
 * view is refreshed on each resume, and tapping it opens notification settings through PushUtils.
 * Each handler takes a View and shows its outcome as a toast or label text.
 */
package com.duowan.kiwi.push.debug;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.push.NotificationTipView;
import com.duowan.kiwi.push.PushUtils;
import com.duowan.kiwi.push.fakepush.PushFloatingBean;
import com.duowan.kiwi.push.fakepush.PushFloatingWindowMgr;
import com.duowan.kiwi.push.guide.PushGuideManager;
import com.duowan.kiwi.push.impl.R;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;
import com.draviria.krouter.annotation.RouterPath;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RouterPath(value = "push/pushDebugSetting")
public class PushDebugSettingActivity extends KiwiBaseActivity {

    public static final String TAG = "PushDebugSettingActivit";
    public Button mBtnCheckoutPushConfig;
    public TextView mTvPushConfig;
    public NotificationTipView notificationTipView;

    /**
     * Computed once when the class loads. Every create, write, existence check and delete goes
     * through this one path.
     */
    public static String PUSH_CONFIG_PATH = Environment.getExternalStorageDirectory().getPath() + "/YYPushService/config/config.txt";

    /**
     * addPushConfig writes this string as the file's entire content.
     */
    public static String PUSH_CONFIG_IP = "203.0.113.10";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_debug_setting);
        notificationTipView = findViewById(R.id.notifi_tips_view);

        mTvPushConfig = findViewById(R.id.tv_current_push_state);
        mBtnCheckoutPushConfig = findViewById(R.id.btn_push_config_checkout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just creation, so the tip is checked again each time the
        // screen returns to the foreground.
        notificationTipView.showNotificationTipsIfNeed();
    }

    public void onShowFakePushByFloatWindow(View view) {
        PushFloatingBean bean = new PushFloatingBean();
        bean.setTitle("悬浮窗弹窗");
        bean.setContent("this is content!!!!!");
        // Passes the application context rather than this activity to the manager.
        PushFloatingWindowMgr.getInstance(BaseApp.gContext).show(bean);
    }

    public void onShowFakePushByTransparentActivity(View view) {
        // Routes 2000 ms later, using this activity as the navigation context captured by the
        // runnable.
        BaseApp.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PushFloatingBean bean = new PushFloatingBean();
                bean.setTitle("透明Activity");
                bean.setContent("this is content!!!!!");

                KRBuilder builder = KRouter.build("push/pushTransparent");
                // The key must match the one PushTransparentActivity.handleIntent reads with
                // getParcelableExtra.
                builder.putParcelable("key_push_bean", bean);
                builder.navigate(PushDebugSettingActivity.this);
            }
        },2000L);

    }

    public void onShowPushGuideByFloatWindow(View view) {
        PushGuideManager.getInstance().showByFloatingWindow();
    }

    public void onShowPushGuideByTransparentActivity(View view) {
        BaseApp.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {


            }
        },2000L);
    }

    public void onNotificationTipClicked(View view) {
        PushUtils.startNotificationSetting(this);
    }

    public void onSwitchToTestEnv(View view) {
        // The toast reflects only the boolean from addPushConfig, which is false only when opening
        // or writing the file threw.
        boolean isSuccess = addPushConfig();
        if (isSuccess) {
            ToastUtil.showShortToast("切换push到测试环境成功");
        } else {
            ToastUtil.showShortToast("切换push到测试环境失败");
        }
    }

    public void onSwitchToNormalEnv(View view) {
        boolean isSuccess = deletePushConfig();
        if (isSuccess) {
            ToastUtil.showShortToast("切换push到正式环境成功");
        } else {
            ToastUtil.showShortToast("切换push到正式环境失败");
        }
    }

    public void onCheckOutPushConfigClick(View view) {
        // Decides by file existence only, so an empty or edited config file still shows as the
        // test environment.
        if (isPushTextEnv()) {
            mTvPushConfig.setText("测试环境");
        } else {
            mTvPushConfig.setText("正式环境");
        }
    }

    private boolean isPushTextEnv() {
        File file = new File(PUSH_CONFIG_PATH);
        return file.exists();
    }

    private boolean deletePushConfig() {
        File file = new File(PUSH_CONFIG_PATH);
        // A missing file counts as success, so switching to the normal environment twice reports
        // success both times.
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }


    private boolean addPushConfig() {
        // Errors while creating directories or the file are only logged here. Any resulting
        // failure surfaces instead when the FileWriter below throws.
        createFileIfNeeded();
        boolean isSuccess = true;
        BufferedWriter writer = null;
        try {
            // FileWriter without the append flag truncates the file, so repeated switches leave
            // exactly one copy of the string.
            writer = new BufferedWriter(new FileWriter(PUSH_CONFIG_PATH));
            writer.write(PUSH_CONFIG_IP);
        } catch (IOException e) {
            // Only open and write failures clear the flag; a failure in close below is logged but
            // still returns true.
            isSuccess = false;
            KLog.error(TAG, e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    KLog.error(TAG, e);
                }
            }
        }
        return isSuccess;
    }

    private void createFileIfNeeded() {
        try {
            File file = new File(PUSH_CONFIG_PATH);
            if (!file.exists()) {
                // The parent of this absolute path is the config directory. mkdirs returns false
                // when it already exists, and that result is ignored.
                File fileParent = new File(file.getParent());
                fileParent.mkdirs();
                file.createNewFile();
            }
        } catch (IOException e) {
            KLog.error(TAG, e);
        }

    }
}
