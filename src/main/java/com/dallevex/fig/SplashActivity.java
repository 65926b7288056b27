/*
 * Runs the launch screen. On creation it either shows the first-run privacy dialog or asks the
 * server whether the privacy policy has changed. Only after consent, or when there is nothing new
 * to accept, does doOnCreate register the launch state listener, run the queued launch actions and
 * post the launch finish. The move to the next screen goes through jumpToActivity, which checks
 * three things: that the app is not waiting on the settings page, that the launch proxy reports
 * its important stage as done, and that this is the first call to get past those two checks. Both
 * the launch listener and doOnResume try the jump, so whichever of them comes second, once both
 * conditions hold, performs it.
 */
package com.dallevex.fig;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.HUYA.GetCloudGamePrivacyPolicyReq;
import com.duowan.HUYA.GetCloudGamePrivacyPolicyRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.launch.LaunchProxy;
import com.duowan.ark.launch.LaunchProxyFactory;
import com.duowan.ark.launch.StateChangeListener;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.PLoggerPool;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.report.monitor.util.DisplayTimeHelper;
import com.duowan.biz.util.FixLeakUtil;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.figsetting.privacy.PrivacyUtil;
import com.duowan.kiwi.figsetting.privacy.PrivacyWindow;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.launch.LaunchWrapper;
import com.dallevex.fig.launch.TinkerInitActionWrapper;
import com.dallevex.fig.util.FigConfigUtil;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.umeng.analytics.MobclickAgent;

/**
 * 开屏页
 */
public class SplashActivity extends Activity {
    public static final String TAG = "SplashActivity";
    public static final String TEST_SWITCH_NEED_CHANGE_USER_GUIDANCE = "test_need_change_user_guidance";
    public static final String TEST_SWITCH_NEED_NEW_USER_GUIDANCE = "test_need_new_user_guidance";
    public static final int GUIDANCE_DELAY_TIME = 800;

    /**
     * Request code for the app settings page opened by navigateToAppSetting; onActivityResult
     * matches on it to re-check permissions.
     */
    public static final int RC_APP_SETTING = 368;
    public static final int RC_REQUIRED_PERMISSIONS = 178;
    /**
     * Preference key for the timestamp of the last policy update the user accepted. It reads as -1
     * when nothing is stored, so any server timestamp counts as new.
     */
    public static final String KEY_POLICY_TIME_STAMP = "key_policy_time_stamp";

    // 已经exec过一次的标志（确保 delay init 只执行一次）
    public static volatile boolean g_isDelayInitExected = false;

    /**
     * Set in doOnResume and cleared in onPause. The launch listener jumps only while this is true,
     * so a launch that finishes in the background leaves the jump to the next doOnResume.
     */
    public volatile boolean mIsResume = false;

    /**
     * Source of launch progress: isImportantFinished gates jumpToActivity, and its state callbacks
     * drive mStateListener.
     */
    public LaunchProxy mLaunchProxy = LaunchProxyFactory.getInstance();

    public Runnable mStartGuidance = null;

    public boolean mIsVersionChanged = false;

    /**
     * Read from NewUserUtil only when doOnCreate detects a version change, otherwise it keeps its
     * false default.
     */
    public boolean mIsNewUser = false;

    /**
     * Creation time, used by onDestroy to log how long the splash screen lived.
     */
    public long onCreateTime = 0;


    /**
     * 跳转到首页的任务
     */
    public Runnable mStartHomepage = new Runnable() {
        @Override
        public void run() {
            startHomePageOrAdSplash();
        }
    };

    /**
     * Counts the jumpToActivity calls that passed the permission and launch checks. Any count
     * above 1 returns early, so the next screen starts only once even though the listener and the
     * resume path both try.
     */
    public int mJump2NextCallCnt = 0;

    public StateChangeListener mStateListener = new StateChangeListener() {

        @Override
        public void onStateChanged(State state) {
            // Every state other than ImportantFinish is ignored, and so is ImportantFinish itself
            // if the activity is not currently resumed.
            boolean okay2Jump =
                    state.equals(State.ImportantFinish) && isResume(SplashActivity.this);

            if (!okay2Jump) {
                return;
            }

            KLog.info(TAG, "LaunchDone Called! and PermOk?:%s|waitingPerm:%s",
                    mImportantPermGranted, mIsWaitingPermission);

            // 如果当前权限OK了,那么跳走
            if (mImportantPermGranted || (!mIsWaitingPermission)) {
                // The jump is posted to the main thread, the same thread on which doOnResume calls
                // jumpToActivity.
                ThreadUtils.runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        jumpToActivity();
                    }
                });

            }
        }
    };

    /**
     * 重要权限是否已授予
     */
    public boolean mImportantPermGranted;

    // 需要必须权限的标志
    public volatile boolean mIsWaitingPermission;

    // 是否曾经resume过(在活动生命周期只resume一次或者多次，如果多次,说明是不可预测路径)
    public static boolean mHasResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateTime = System.currentTimeMillis();
        DisplayTimeHelper.getInstance().markReportPending();
        // When the first-run check is true, all launch work waits for onAgreed, which runs
        // doDelayInit. onResume returns early while the same check is true, so for this path
        // doDelayInit also performs the resume step.
        boolean needShowPrivacyDlg = NewUserUtil.checkNewUser();
        KLog.info(TAG, "abc- onCreate() needShowPrivacyDlg :" + needShowPrivacyDlg);
        if (needShowPrivacyDlg) {
            DisplayTimeHelper.getInstance().setPrivacyShown();
            PrivacyUtil.fetchAndShowPrivacy(this, new PrivacyUtil.iClickCallBack() {
                @Override
                public void onAgreed() {
                    KLog.info(TAG, "abc- PrivacyWindow.onClickAgree :" + SplashActivity.this);
                    PrivacyUtil.saveUserAgreed();
                    SystemInfoUtils.setIsPrivacyAgree(true);
                    // Tinker is initialised only after the user agrees to the privacy dialog.
                    TinkerInitActionWrapper.getInstance().initTinker();
                    doDelayInit(SplashActivity.this);
                }
            });
        } else {
            requestPrivacyPolicy();
        }
    }

    /**
     * 隐私策略变更检查
     */
    public final void requestPrivacyPolicy() {
        // The policy query is keyed by the current user id.
        GetCloudGamePrivacyPolicyReq request = new GetCloudGamePrivacyPolicyReq(WupHelper.getUserId());
        NS.get(CloudGameUI.class).getCloudGamePrivacyPolicyInfo(request)
                .enqueue(new NSCallback<GetCloudGamePrivacyPolicyRsp>() {
                    @Override
                    public void onError(NSException e) {
                        KLog.info(TAG, e.toString());
                        // A failed query does not block the launch: startup continues as if there
                        // were no policy update.
                        doOnCreate();
                    }

                    @Override
                    public void onResponse(NSResponse<GetCloudGamePrivacyPolicyRsp> nsResponse) {
                        KLog.info(TAG, nsResponse.getData().toString());
                        handlePrivacyPolicy(nsResponse.getData());
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
    }

    public final void handlePrivacyPolicy(GetCloudGamePrivacyPolicyRsp rsp) {
        long timeStamp = Config.getInstance(BaseApp.gContext).getLong(KEY_POLICY_TIME_STAMP, -1);
        // The update window is shown only when the stored timestamp differs from the server's and
        // the update text is non-empty. For example, stored 100 and server 100 goes straight to
        // doOnCreate. Stored -1 and server 100 with text shows the window, and agreeing stores 100
        // so the next launch skips it.
        if (timeStamp == rsp.tCloudGamePrivacyPolicyUpdate.getLTimeStamp()
                || TextUtils.isEmpty(rsp.tCloudGamePrivacyPolicyUpdate.sUpdateContent)) {
            doOnCreate();
        } else {
            DisplayTimeHelper.getInstance().setPrivacyShown();
            PrivacyUtil.showPolicyUpdateWindow(this, rsp.tCloudGamePrivacyPolicyUpdate.getSUpdateContent(), new PrivacyUtil.iClickCallBack() {
                @Override
                public void onAgreed() {
                    // The timestamp is saved before doOnCreate, so the same update is not shown
                    // again.
                    Config.getInstance(BaseApp.gContext)
                            .setLong(KEY_POLICY_TIME_STAMP, rsp.tCloudGamePrivacyPolicyUpdate.getLTimeStamp());
                    doOnCreate();
                }
            });
        }
    }

    @Override
    public void finish() {
        /**
         * 关闭进场动画效果
         */
        KLog.info(TAG, "finish called!!!!!!");
        super.finish();
        // Zero animations after finishing remove the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        /**
         * 返回时直接杀掉进程
         */
        KLog.info(TAG, "onBackPressed called!!!!!!");
        // Calls super.finish, skipping this class's finish override, tells the analytics agent the
        // process is ending, then exits the process.
        super.finish();
        MobclickAgent.onKillProcess(this);
        System.exit(0);
    }

    /**
     * startGuidance.<br>
     */
    public final void startGuidance() {
        if (isNewUserGuidanceEnabled()) {
            // The runnable is kept in mStartGuidance so onDestroy can remove it from the
            // main-thread queue.
            mStartGuidance = new GuidanceRunnable(false);
            mStartGuidance.run();
        } else {
            mStartGuidance = new GuidanceRunnable(true);
            mStartGuidance.run();
        }
    }

    /**
     * 封装，因为需要出现隐私策略的时候需要后置
     */
    public final void doOnCreate() {
        // When the feature config is disabled, the process ends before any launch work runs.
        if (!FigConfigUtil.isEnabled()) {
            finish();
            System.exit(0);
        }
        final String logTag = SplashActivity.class.getSimpleName();
        DisplayTimeHelper.getInstance().reportDisplayTimes("onCreate", "start", logTag);
        NewUserUtil.getInstance().refreshNewUserState();
        // On a version change, the new-user flag is read and the current version name is saved, so
        // a second launch of the same version sees no change.
        mIsVersionChanged = NewUserUtil.getInstance().isVersionChanged2(BaseApp.gContext);
        if (mIsVersionChanged) {
            mIsNewUser = NewUserUtil.getInstance().getNewUser();
            NewUserUtil.getInstance().saveVersionName(SplashActivity.this);
        }
        PLoggerPool.Launch.enterByLinear("splash");

        KLog.info(TAG, "onCreate(), isSetPostFinish:%s | newVer:%s, newUsr:%s",
                mLaunchProxy.isPostFinished(), mIsVersionChanged, mIsNewUser);
        // The listener is set before postFinish is triggered, so the later state changes reach
        // mStateListener.
        mLaunchProxy.setStateChangeListener(mStateListener);

        // The launch actions queued for after privacy consent run now.
        LaunchWrapper.getInstance().runQueuedActions();

        // 尚未postFinish时才触发
        if (!mLaunchProxy.isPostFinished()) {
            // The guard keeps a repeated doOnCreate, for example from a second activity instance,
            // from posting finish again.
            mLaunchProxy.postFinish();
        }

        DisplayTimeHelper.getInstance().reportDisplayTimes("onCreate", "end", logTag);
    }

    public final void doOnResume() {

        mIsResume = true;

        // Paired with ArkUtils.unregister(this) in onDestroy.
        ArkUtils.register(this);

        KLog.info(TAG, "onResume() launchDone:%s ", mLaunchProxy.isImportantFinished());

        // If the launch is not done yet, jumpToActivity returns without counting the call, and the
        // listener tries again at ImportantFinish.
        if (mImportantPermGranted || !mIsWaitingPermission) {
            jumpToActivity();
        }

        IReportModule reportModule = ServiceCenter.getService(IReportModule.class);
        // Paired with reportModule.pause in onPause.
        reportModule.resume(this);
    }

    public SplashActivity() {
    }

    public final boolean isNewUserGuidanceEnabled() {
        // Test switch that defaults to true; isDebugGuidanceEnabled below defaults to false.
        return Config.getInstance(BaseApp.gContext)
                .getBoolean(TEST_SWITCH_NEED_NEW_USER_GUIDANCE, true);
    }

    public final boolean isDebugGuidanceEnabled() {
        return Config.getInstance(BaseApp.gContext)
                .getBoolean(TEST_SWITCH_NEED_CHANGE_USER_GUIDANCE, false);
    }

    /**
     * jumpToActivity。
     * 跳转到登录页面或者首页等
     */
    public final void jumpToActivity() {
        // While the settings page is open, jumps are held back. onActivityResult clears the flag
        // and tries again.
        if (mIsWaitingPermission) {
            KLog.info(TAG, "ignore jumpToActivity cause we are waiting permission ret");
            return;
        }

        if (!mLaunchProxy.isImportantFinished()) {
            KLog.warn(TAG, "jumpToActivity pass cause isLaunchDone is false!");
            return;
        }

        // The counter rises only after both gates pass, so early attempts that fail do not use up
        // the single jump. For example, a resume before the launch is done returns at the launch
        // check with the count still 0. The listener's call then makes it 1 and navigates, and a
        // later resume makes it 2 and returns.
        KLog.info(TAG, "jumpToActivity calledCnt:%s", ++mJump2NextCallCnt);

        if (mJump2NextCallCnt > 1) {
            return;
        }

        boolean debugGuidance = isDebugGuidanceEnabled();

        KLog.info(TAG, "jumpToActivity, debugGuidance:%s | newVer:%s, newUsr:%s", debugGuidance, mIsVersionChanged, mIsNewUser);

        // The debug switch sends the user to guidance instead of the homepage and marks this start
        // as one whose display time is not reported.
        if (debugGuidance) {
            //有新用户指引，这次启动不上报
            KLog.info("DisplayTimeHelper", "有新用户指引，这次启动不上报");
            DisplayTimeHelper.getInstance().setHasNewUserGuide(true);
            startGuidance();
        } else {
            mStartHomepage.run();
        }

    }

    public final void startHomePageOrAdSplash() {
        KLog.info(TAG, "startHomePageOrAdSplash called");

        Intent intent = getRedirectIntent();

        PLoggerPool.Launch.leaveByLinear("splash");

        // With no redirect, the homepage opens on its default pager, index 0.
        if (null == intent) {
            StartHomepage.startHomepageFromSplash(SplashActivity.this, 0); // 首页的默认pager
            overridePendingTransition(0, 0);//关闭跳转动画
            finish();
        } else {
            // For the SDK login action, clearing the component and selector makes the system
            // resolve the intent from its action and data. The URI grant flags are removed before
            // the intent is forwarded.
            if ("com.duowan.kiwi.sdk.action.login".equals(intent.getAction())) {
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                startActivity(intent);
                finish();
            } else {
                // Any other redirect is handed to the homepage, which receives it as the
                // post_intent extra.
                StartHomepage.startHomepageWithIntent(SplashActivity.this, 0, false, intent);
                finish();
            }
        }
        PLoggerPool.Launch.enter("start homepage");
        PLoggerPool.Launch.enterByLinear("start homepage");

    }

    /**
     * 获取从别的外部协议跳转过来的intent
     */
    public final Intent getRedirectIntent() {
        Intent ret = null;
        // key_redirect_intent takes priority. Otherwise the post_intent extra of the same launch
        // intent is used, and the result is null when neither extra is present.
        if (getIntent().hasExtra("key_redirect_intent")) {
            ret = getIntent().getParcelableExtra("key_redirect_intent");
        }

        if (null != ret) {
            KLog.info(TAG, "redirect to intent:" + ret);
        } else {
            Intent parentIntent = super.getIntent();
            if (parentIntent != null) {
                ret = parentIntent.getParcelableExtra("post_intent");
            }

        }

        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_APP_SETTING) {
            // Back from the settings page: permissions are re-read, the waiting flag is cleared,
            // and the jump is tried again.
            boolean permReqRet = PermissionUtils.hasBasicPermissions(BaseApp.gContext);
            mImportantPermGranted = (permReqRet);
            mIsWaitingPermission = false;

            KLog.info(TAG, "onActivityResult, alertDlg permReqRet:%s", permReqRet);
            jumpAfterPermission();
        }
    }

    public final void jumpAfterPermission() {
        // 权限全部OK则继续
        if (mImportantPermGranted) {
            jumpToActivity();
        } else {
            jumpToActivity();
        }
    }

    // try display the first privacy window
    public static void showFirstPrivacyWindowPure_DEBUG(final SplashActivity activity) {
        String content = "content";
        String urlToYes = "yes";
        if (FP.empty(content) || FP.empty(urlToYes)) {
            return;
        }
        // The positive click follows the same consent path as onCreate, saving the agreement and
        // running doDelayInit. The negative click only logs.
        final PrivacyWindow w = new PrivacyWindow(activity);
        w.setTitle("title");
        w.setMessage("xxxxxxxxxxxx-msg");
        w.setnegative("no");
        w.setPositive("yes");
        w.setOnClickListener(new PrivacyWindow.PrivacyWindowClickListener() {
            @Override
            public void onNegativeClick() {
                KLog.info(TAG, "abc- PrivacyWindow.onNegetiveClick :" + activity);
            }

            @Override
            public void onPositiveClick() {
                KLog.info(TAG, "abc- PrivacyWindow.onPositiveClick :" + activity);
                PrivacyUtil.saveUserAgreed();
                doDelayInit(activity);
            }
        });
        // 不允许点外边
        w.setCancelable(false);
        w.show();
    }

    public static void doDelayInit(final SplashActivity activity) {
        // A process-wide flag, so the delayed init runs once even across several activity
        // instances.
        if (g_isDelayInitExected) {
            KLog.info(TAG, "abc- doDelayInit() jumped ! cause already executed!:" + activity);
            return;
        }
        g_isDelayInitExected = true;
        KLog.info(TAG, "abc- doDelayInit() :" + activity);
        // Three nested posts run the application proxy's onCreate, then doOnCreate, then
        // doOnResume, each in its own main-thread message and in that order.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "abc- run delay mKiwiApplicationProxy.onCreate() :");
                FigApplication.mFigApplicationProxy.onCreate(true);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info(TAG, "abc- run delay SplashActivity.doOnCreate() :");
                        invokeDoOnCreate(activity);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                KLog.info(TAG, "abc- run delay SplashActivity.doOnResume() :");
                                invokeDoOnResume(activity);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Sends the user to the app settings to grant the important permissions; the result comes
     * back in onActivityResult. Declining leaves the app, and the alert takes no keys.
     */
    public final void showPermissionSettingAlert() {
        // The flag is set before the alert appears, so neither the resume path nor the listener
        // jumps while the user decides.
        mIsWaitingPermission = true;
        ExitOnNegativeCallback exitOnNegative = new ExitOnNegativeCallback();
        exitOnNegative.activity = this;
        FigKiwiAlert alert = navigateToAppSetting(this, exitOnNegative, RC_APP_SETTING,
                getString(R.string.start_permission_message), getString(R.string.start_permission_to_setting),
                getString(R.string.start_permission_exit));
        alert.setOnKeyListener(new BlockBackKeyListener());
    }

    public static FigKiwiAlert navigateToAppSetting(final Activity activity, final NegativeCallback callback,
            final int requestCode, String message, String positiveText, String negativeText) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button opens this package's details page in system settings with
                // the given request code, and an exception while opening it is caught and dropped.
                // The negative button calls the callback when one is given.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    } catch (Exception e) {
                        // 打开应用设置页失败时忽略
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (callback != null) {
                        callback.onNegative();
                    }
                }
            }
        };
        FigKiwiAlert.Builder builder = new FigKiwiAlert.Builder(activity);
        builder.setMessage(message);
        builder.setPositive(positiveText);
        builder.setNegative(negativeText);
        builder.setClickListener(listener);
        // The alert is returned after it is shown, so callers can still attach listeners, as
        // showPermissionSettingAlert does for keys.
        return builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        KLog.info(TAG, "onDestroy");
        KLog.info("DisplayTimeHelper", "闪屏页 onCreate 到 onDestroy的时间：%s", System.currentTimeMillis() - onCreateTime);

        // Drops the guidance runnable if it is still queued on the main thread.
        if (mStartGuidance != null) {
            BaseApp.removeRunOnMainThread(mStartGuidance);
        }

        ArkUtils.unregister(mNewComerFavorCheck);
        ArkUtils.unregister(this);
        // A dynamic config switch, on by default, controls the input method manager leak
        // workaround.
        if (ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("open_fix_inputmanager_leak_util", true)) {
            FixLeakUtil.fixInputMethodManagerLeak(SplashActivity.this);
        }
    }

    /**
     * onResume().<br>
     */
    @Override
    public void onResume() {
        super.onResume();

        KLog.debug(TAG, "onResume");
        if (NewUserUtil.checkNewUser()) {
            return;
        }
        // mHasResume is static, so a second onResume anywhere in the process, on this instance or
        // a new one, marks the start flow as broken and leaves its timing out of the report.
        if (!mHasResume) {
            KLog.debug(TAG, "activity mUserBrokenStartFlow,%s hash:%s", false, hashCode());
            mHasResume = true;
        } else {
            KLog.debug(TAG, "activity mUserBrokenStartFlow,%s hash:%s", true, hashCode());
            DisplayTimeHelper.getInstance().setUserBrokenStartFlow(true);
            KLog.info("DisplayTimeHelper", "SplashActivity 执行了两次onResume，这次启动不上报");
        }
        doOnResume();
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so the launch listener stops jumping from here on.
        mIsResume = false;

        KLog.debug(TAG, "onPause");

        super.onPause();
        DisplayTimeHelper.getInstance().reportDisplayTimes("onPause", TAG);

        IReportModule reportModule = ServiceCenter.getService(IReportModule.class);
        reportModule.pause(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        KLog.info(TAG, "onStop");
    }

    /**
     * These static bridges give access to instance members: doDelayInit uses invokeDoOnCreate and
     * invokeDoOnResume, and mStateListener uses isResume.
     */
    public static void invokeStartHomepage(SplashActivity that) {
        that.startHomePageOrAdSplash();
    }

    public static boolean isResume(SplashActivity that) {
        return that.mIsResume;
    }

    public static boolean isImportantPermGranted(SplashActivity that) {
        return that.mImportantPermGranted;
    }

    public static boolean isWaitingPermission(SplashActivity that) {
        return that.mIsWaitingPermission;
    }

    public static void invokeJumpToActivity(SplashActivity that) {
        that.jumpToActivity();
    }

    public static void invokeDoOnCreate(SplashActivity that) {
        that.doOnCreate();
    }

    public static void invokeDoOnResume(SplashActivity that) {
        that.doOnResume();
    }

    public static void invokeHandlePrivacyPolicy(SplashActivity that, GetCloudGamePrivacyPolicyRsp rsp) {
        that.handlePrivacyPolicy(rsp);
    }

    /**
     * Called by navigateToAppSetting when the user presses the alert's negative button.
     */
    public interface NegativeCallback {
        void onNegative();
    }

    public Object mNewComerFavorCheck = new Object() {
    };

    public class GuidanceRunnable implements Runnable {

        public GuidanceRunnable(boolean firstInstall) {
        }

        @Override
        public void run() {
        }
    }

}
