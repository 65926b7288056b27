/*
 * Runs the login screen a game opens. It reads the game id, signature and caller package from the
 * intent, and makes sure the user is logged in, either by waiting on auto-login or by opening the
 * login page. A button click then posts an upload event to the game SDK module. Login and upload
 * results arrive as main-thread events, and the final token goes back to the calling package as a
 * broadcast. A handler animates dots on the login button while work is pending.
 */
package com.duowan.kiwi.loginui.impl.gamesdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.ActivityHelper;
import com.duowan.ark.ui.ArkView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.IGameSdkModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.duowan.kiwi.floatingvideo.utils.ImageBindUtil;
import com.duowan.kiwi.loginui.impl.LoginConstant;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.activity.FigBaseActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.brisaria.login.LoginInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * Game Sdk登陆
 */
public class GameSdkLoginActivity extends FigBaseActivity {

    public static final String TAG = "GameSdkLoginActivity";

    /**
     * Placed between the token and the game id in the broadcast token.
     */
    public static final String GAME_ID = "gameid";

    /**
     * True while auto-login runs; login button clicks are ignored until a login success or failure
     * event clears it.
     */
    public boolean isAutoLogining;

    public boolean isLoginForResult;

    public MarqueeTextViewHandler mMarqueeHandler;

    public ArkView<Button> mLogin;

    public long mGameId;
    public String mSignature;
    public String mCallPackage;

    public ArkView<CircleImageView> mAvatar;
    public ArkView<TextView> mNickname;
    public ArkView<TextView> mAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_sdk_login);
        new ActivityHelper(this).inject(FigBaseActivity.class.getName());
        // Registering before startLogin means an auto-login result that arrives early still
        // reaches this activity.
        ArkUtils.register(this);
        ServiceCenter.startService(IGameSdkModule.class);
        // init must come before startLogin, which can call showMarqueeText and so needs
        // mMarqueeHandler.
        init();
        readIntentExtras();
        startLogin();
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        // Drops pending dot-animation messages so none update the button after destruction.
        mMarqueeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Queries stored accounts asynchronously and fills the avatar, nickname and passport from the
     * entry whose uid matches the current login; if several match, the last one wins; with no
     * login info the activity closes.
     */
    public final void loadAccountInfo() {
        ServiceCenter.getService(ILoginModule.class).queryAccountListAsync(new EventLogin.QueryAccountListCallBack() {
            @Override
            public void onAccountListQueried(List<UserAccount> userAccountList) {
                LoginInfo loginInfo = ServiceCenter.getService(ILoginModule.class).getLoginInfo();
                if (loginInfo != null) {
                    for (UserAccount userAccount : userAccountList) {
                        if (userAccount == null || userAccount.uid != loginInfo.uid) {
                            continue;
                        }
                        displayMobilePortrait(userAccount.avatarUrl, mAvatar.get());
                        mNickname.get().setText(userAccount.nickName);
                        mAccount.get().setText(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getPassport());
                    }
                } else {
                    finish();
                }
            }
        });
    }

    public static void displayMobilePortrait(String url, SimpleDraweeView imageView) {
        ImageBindUtil.displayImageSimple(url, imageView, LoginConstant.INSTANCE.getOPTIONS_MOBILE_HEADER_ITEM());
    }

    /**
     * Already logged in: show account info and wait for a click. Auto-login running: animate the
     * auto-login text and wait for its event. Otherwise open the login page, whose result comes
     * back in onActivityResult.
     */
    public final void startLogin() {
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().getLoginState() == EventLogin.LoginState.LoggedIn) {
            loadAccountInfo();
        } else {
            if (isAutoLogging()) {
                isAutoLogining = true;
                showMarqueeText(R.string.game_sdk_auton_login);
            } else {
                LoginRouter.INSTANCE.login(this);
            }
        }
    }

    public final boolean isAutoLogging() {
        return ServiceCenter.getService(ILoginComponent.class).getLoginModule().isAutoLogging();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // A missing game id reads as 0; a missing signature or package reads as null.
        mGameId = intent.getLongExtra("HUYA_KEY_GAME_ID", 0L);
        mSignature = intent.getStringExtra("HUYA_KEY_SIGNATURE");
        mCallPackage = intent.getStringExtra("HUYA_KEY_CALL_PKG");
    }

    @Override
    public void onBackPressed() {
        // 先广播登录状态
        sendLoginBroadcast("");
        super.onBackPressed();
    }

    /**
     * setPackage limits delivery to the caller's app; with a null package the intent is not
     * restricted to any package.
     */
    public final void sendLoginBroadcast(String token) {
        Intent intent = new Intent("HUYA_ACTION_LOGIN");
        intent.putExtra("huya_token", token);
        intent.setPackage(mCallPackage);
        sendBroadcast(intent);
    }

    public final void showLoggingIn() {
        mMarqueeHandler.showText(getString(R.string.game_sdk_logining));
    }

    public final void init() {
        mMarqueeHandler = new MarqueeTextViewHandler(mLogin.get());
    }

    public final void showMarqueeText(int res) {
        mMarqueeHandler.showText(getString(res));
    }

    /**
     * Stops the dot animation and puts the plain login label on the button at once.
     */
    public final void showLoginPrompt() {
        mMarqueeHandler.showTextImmediately(getString(R.string.game_sdk_login));
    }

    /**
     * 向游戏平台上传登录信息
     */
    public final void uploadLoginInfo() {
        // GameSdkModule handles this event on a background thread; its reply arrives in
        // onUploadLoginInfoResponse.
        ArkUtils.send(new GameSdkInterface.UploadLoginInfo(mGameId, mSignature));
        showLoggingIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 5 are handled; on success the button animates the
        // loading-user-info text until showLoginPrompt stops it.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                isLoginForResult = true;
                // 登录成功，显示"加载用户信息"
                showMarqueeText(R.string.game_sdk_loading_user_info);
            } else {
                // 取消登录
                if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    // Reached when the login page did not return RESULT_OK and the user is still
                    // not logged in: send an empty token, then close.
                    sendLoginBroadcast("");
                    finish();
                }
            }
        }
    }

    /**
     * Game Sdk Login Event
     *
     * @param event event
     */
    public void onGameSdkLoginClick(View event) {
        // Ignored during auto-login; when logged in, upload at once, otherwise reopen the login
        // page.
        if (!isAutoLogining) {
            if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().getLoginState()
                    == EventLogin.LoginState.LoggedIn) {
                // 登录成功，直接上传登录信息到游戏平台
                uploadLoginInfo();
            } else {
                LoginRouter.INSTANCE.login(this);
            }
        }
    }

    /**
     * Auto-login failed: clear the flag so clicks work again, show a toast and restore the plain
     * label.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail loginFail) {
        // 自动登录失败
        isAutoLogining = false;
        ToastUtil.showLongResToast(R.string.game_sdk_auton_login_fail);
        // 显示"登录"
        showLoginPrompt();
    }

    /**
     * Login succeeded: clear the flag, load account info into the header views and restore the
     * plain label.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(EventLogin.LoginSuccess loginSuccess) {
        // 自动登录成功
        isAutoLogining = false;
        loadAccountInfo();
        // 显示"登录"
        showLoginPrompt();
    }

    /**
     * @param response wup response
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUploadLoginInfoResponse(final GameSdkCallback.UploadLoginInfoResponse response) {
        // 传递token与gameid到游戏sdk
        LoginInfo loginInfo =
                ServiceCenter.getService(ILoginComponent.class).getLoginModule().getLoginInfo();
        // Only a successful upload with a current login ends the flow; the token is the upload
        // token, the literal gameid, then the game id, e.g. token abc with game 42 gives
        // abcgameid42.
        if (response.success && loginInfo != null) {
            String token = response.token;
            sendLoginBroadcast(token + GAME_ID + mGameId);
            finish();
        } else {
            ToastUtil.showLongResToast(R.string.game_sdk_login_fail);
            // 显示"登录"
            showLoginPrompt();
        }
    }

    /**
     * handle "loading-user-info" message
     */
    public static class MarqueeTextViewHandler extends Handler {

        /**
         * dot count
         */
        public int dotCount = 0;

        /**
         * marquee text view
         */
        public View view;

        /**
         * stops the dot animation when set
         */
        public boolean finished;

        /**
         * The no-argument Handler constructor binds to the current thread's looper, here the main
         * thread, since init runs in onCreate.
         */
        public MarqueeTextViewHandler(View view) {
            this.view = view;
        }

        /**
         * Queues a what-0 message that draws one dot frame; skipped while finished is set, which
         * ends the loop.
         */
        public void postTextDelayed(String text, long delayMillis) {
            if (!finished) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = text;
                sendMessageDelayed(msg, delayMillis);
                finished = false;
            }
        }

        public void showText(String text) {
            postTextDelayed(text, 0L);
        }

        /**
         * Puts a what-1 message at the front of the queue and sets finished, so queued dot frames
         * draw nothing and no new ones are posted until it is handled.
         */
        public void showTextImmediately(String text) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = text;

            sendMessageAtFrontOfQueue(msg);

            finished = true;
        }

        public final void setViewText(String text) {
            if (view instanceof Button) {
                ((Button) view).setText(text);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // A frame left in the queue after showTextImmediately draws nothing and does
                    // not repost.
                    if (finished) {
                        break;
                    }
                    String text = (String) msg.obj;
                    StringBuilder stringBuilder = new StringBuilder(text);

                    int i;
                    // cycle through one to three dots
                    dotCount++;
                    // dotCount cycles 1, 2, 3, 1: with text Loading the button shows Loading.,
                    // Loading.., Loading..., then Loading. again, one frame every 500 ms; the
                    // count carries over when a new text starts.
                    if (dotCount > 3) {
                        dotCount = 1;
                    }
                    for (i = 0; i < dotCount; i++) {
                        stringBuilder.append(".");
                    }
                    setViewText(stringBuilder.toString());
                    postTextDelayed(text, 500L);
                    break;
                case 1:
                    text = (String) msg.obj;
                    setViewText(new StringBuilder(text).toString());
                    // Clears every pending frame, then resets finished so a later showText can
                    // animate again.
                    this.removeCallbacksAndMessages(null);
                    finished = false;
                default:
                    break;
            }
        }
    }
}
