/*
 * Connects background modules to the screens. init registers the object on the ArkUtils event bus
 * and installs two broadcast receivers. An update broadcast leads to showUpgradeDialog, which
 * picks how to show the upgrade prompt from the activity currently in front. A game broadcast
 * resumes the start-game queue. Login-verify events are checked against the current activity and
 * logged.
 */
package com.dallevex.fig;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.ActivityStack;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.upgrade.UpgradeActivity;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.kiwi.adsplash.view.AdSplashActivity;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.notification.Notify;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.dallevex.fig.gamingroom.impl.startup.FigStartGameProcessor;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 模块调用UI的中枢
 */
public class ModuleCallUiCenter {
    public static ModuleCallUiCenter instance;
    public static ModuleCallUiCenter getInstance() {
        if(instance == null) {
            instance = new ModuleCallUiCenter();
        }
        return instance;
    }

    public void init(Class aClass
    ) {
        // Registering on the event bus comes before the receivers so the @Subscribe handlers start
        // getting events; a second init call repeats this registration.
        ArkUtils.register(this);
        registerReceivers();
    }

    public BroadcastReceiver upgradeReceiver = null;

    public BroadcastReceiver gameReceiver = null;

    /**
     * upgradeReceiver doubles as the "already registered" flag. Both receivers are created
     * together, so a repeat call returns early and never registers either receiver twice.
     */
    public final void registerReceivers(){
        if(upgradeReceiver != null){
            return;
        }
        upgradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (action != null && action.equals(Notify.updateAction)) {
                    // The receiver may run off the UI thread, so the dialog logic, which reads and
                    // starts activities, is posted to the main thread with no callback.
                    BaseApp.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            showUpgradeDialog(null);
                        }
                    });
                }
            }
        };
        IntentFilter filter = new IntentFilter(Notify.updateAction);
        BaseApp.gContext.registerReceiver(upgradeReceiver, filter);
        gameReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Either of the two actions registered below triggers this, and the intent's
                // contents are ignored.
                FigStartGameProcessor.INSTANCE.resumeQueueOrGame();
            }
        };
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("start_empty_activity_then_kill");
        filter1.addAction("start_empty_activity_then_kill_vibration");
        BaseApp.gContext.registerReceiver(gameReceiver, filter1);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginVerify(ILoginModel.LoginVerify verify) {
        // BaseApp.gStack or its current activity may be missing. crashIfDebug turns that into a
        // crash in debug builds; otherwise the event is dropped.
        final ActivityStack stack = BaseApp.gStack;
        if (stack == null) {
            ArkUtils.crashIfDebug("login verify error, activityStack is null");
            return;
        }

        final Context context = stack.getCurrentActivity();
        if (context == null) {
            ArkUtils.crashIfDebug("login verify error, context is null");
            return;
        }

        // When the login screen is already in front, the event is only logged and nothing else
        // happens.
        if (context instanceof LoginActivity) {
            KLog.info("ModuleCallUiCenter",
                "onLoginVerify fail because current activity is " + context.getClass().getName());
            return;
        }

        KLog.info("ModuleCallUiCenter", "onLoginVerify show verify success");

    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfigResult(IDynamicConfigResult result) {
    }

    @Subscribe
    public void showUpgradeDialog(UpgradeInterface.CheckUpgradeCallback checkUpgradeCallback) {
        // Nothing is shown while the app is in the background.
        if (BaseApp.isForeGround()) {
            Context context = BaseApp.gStack.getCurrentActivity();
            // Splash, ad splash and the gaming room never get interrupted by the upgrade prompt.
            if (context instanceof SplashActivity || context instanceof AdSplashActivity || context instanceof FigGamingRoomActivity) {
                return;
            }
            if (context instanceof FigHomePageActivity) {
                // On the home page, the dialog is flagged as wanted and shown directly in that
                // activity, so the cast to Activity holds.
                ServiceCenter.getService(INewUpgradeModule.class).setShowUpgradeDialog(true);
                KLog.debug("ModuleCallUiCenter", "send msg RequestShowUpgradeDialog");
                ServiceCenter.getService(INewUpgradeModule.class).showNewUpgradeDialog((Activity) context);
            } else {
                Intent intent = new Intent(BaseApp.gContext, UpgradeActivity.class);
                // startActivity is called on the application context, not an activity, and Android
                // requires FLAG_ACTIVITY_NEW_TASK in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApp.gContext.startActivity(intent);
            }
        }
    }
}
