/*
 * Shows a login dialog anchored to the bottom of the screen and picks which panel to show: a
 * history-record list, a one-tap phone-number panel, a plain start panel, a loading animation or a
 * retry panel. Once the view exists, it binds views and ties the login module's login-state
 * property to the loading view. It also subscribes to auth-state changes, and every change reloads
 * the account list and re-chooses the panel. Login outcomes arrive as main-thread event-bus
 * callbacks: success notifies the optional listener and dismisses, while failure shows the retry
 * panel and may route to a full login page. Login actions are gated on mCurrentPrivacyStatus,
 * which the agreement view updates through the UserPrivacyStatus callback; while it is false a
 * privacy dialog is shown first and the action is replayed after agreement.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginDoneListener;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.data.AuthUserAccount;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.util.IAuthHelper;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus;
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper;
import com.duowan.kiwi.loginui.impl.view.LoginAgreement;
import com.duowan.kiwi.loginui.impl.view.LoginRecordContainer;
import com.duowan.kiwi.loginui.impl.widget.ThirdLoginLayout;
import com.duowan.kiwi.ui.fagment.BaseDialogFragment;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.brisaria.login.LoginInfo;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class LoginDialogFragment extends BaseDialogFragment implements View.OnClickListener, UserPrivacyStatus {

    public static final String TAG = "LoginDialogFragment";
    /**
     * Fetched once when the fragment is constructed; it supplies the login-state entity,
     * saveAccount and authLogin, while other calls look the module up through ServiceCenter each
     * time.
     */
    private ILoginModule mLoginModule = ServiceCenter.getService(ILoginComponent.class).getLoginModule();
    /**
     * Owns the login-state binding made in bindLoginState; onDestroy calls unbindAll to release
     * it.
     */
    private BindingManager mBindingManager = new BindingManager();
    private View mRootView;
    private TextView mTvTitle;
    private LinearLayout mNoRecordContainer;
    private LoginRecordContainer mRecordContainer;
    private View mRecordScroll;
    private LinearLayout mMobileDirectContainer;
    private LoginAgreement mAgreement;
    /**
     * Privacy acceptance flag, seeded from dynamic config with true as the default and then
     * overwritten by onPrivacyStatusChange; when false, record login and the phone button open the
     * privacy dialog instead of logging in.
     */
    private boolean mCurrentPrivacyStatus = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("key_user_secret_check", true);

    /**
     * Kept so onDestroy can unsubscribe the same observer instance that subscribeAuthState
     * registered; stays null if the view was never created.
     */
    private DependencyProperty.Observer<List<IAuthHelper.AuthUserInfo>> mOberver;

    /**
     * Set by show(); when non-null, openLoginPage leaves the dialog open after navigating, and
     * onLoginSuccess calls it before dismissing.
     */
    @Nullable
    private ILoginDoneListener mListener;

    /**
     * Title string resource passed to show(); bindViews applies it only when it is positive, so 0
     * keeps the layout's own title.
     */
    private int mMessageResId;

    /**
     * Panel that was visible when showLoading ran, restored when the login state leaves Logining;
     * null when none of the checked panels was visible.
     */
    private View mLastVisibleView;

    private FrameAnimationView mLoadingContainer;

    /**
     * Null until the first failure inflates the fail stub, which is why hideAllPanels and
     * showLoading check it before use.
     */
    private RelativeLayout mFailContainer;

    // Set while paused so that onResume re-applies the dialog width and system UI flags
    private boolean mActivityPaused;

    private ThirdLoginLayout mThirdContainer;

    /**
     * Phone number shown by the direct panel, or null once the user picks another login way;
     * onPrivacyStatusChange saves it as an account only while it is non-empty.
     */
    private String isMobileDirect = null;

    /**
     * Inflates the retry panel lazily. Once inflated, the ViewStub is replaced in the hierarchy,
     * so a later lookup returns null and the method returns early instead of inflating twice. Both
     * buttons route through onClick.
     */
    private void inflateFailStub() {
        ViewStub vs = (ViewStub) findViewById(R.id.login_fail_stub);
        if (vs == null) return;
        vs.setLayoutResource(R.layout.pub_login_boot_fail);
        vs.inflate();

        mFailContainer = (RelativeLayout) findViewById(R.id.login_fail_container);
        Button loginAgainButton = (Button) findViewById(R.id.login_again_button);
        Button loginCancelButton = (Button) findViewById(R.id.login_cancel_button);
        loginAgainButton.setOnClickListener(this);
        loginCancelButton.setOnClickListener(this);
    }

    /**
     * Caches every panel and widget; onViewCreated calls it before bindLoginState and
     * subscribeAuthState because their callbacks read these fields without further setup.
     */
    private void bindViews() {
        mRootView = findViewById(R.id.login_inside_container);
        mTvTitle = (TextView) findViewById(R.id.login_title);
        mNoRecordContainer = (LinearLayout) findViewById(R.id.login_start_stub);
        mRecordContainer = (LoginRecordContainer) findViewById(R.id.login_record_container);
        mRecordScroll = findViewById(R.id.login_record_scroll);
        mMobileDirectContainer = (LinearLayout) findViewById(R.id.login_mobile_direct);
        mLoadingContainer = (FrameAnimationView) findViewById(R.id.login_loading_container);
        mThirdContainer = (ThirdLoginLayout) findViewById(R.id.layout_third_login);
        mAgreement = (LoginAgreement) findViewById(R.id.login_agreement);
        updateContainerHeight();
        Button verifyCodeButton = (Button) findViewById(R.id.login_by_verify_code_button);
        TextView usernameButton = (TextView) findViewById(R.id.login_account_button);
        verifyCodeButton.setOnClickListener(this);
        usernameButton.setOnClickListener(this);
        if (mMessageResId > 0) {
            mTvTitle.setText(getResourceSafely().getString(mMessageResId));
        }
        // The third-party row reports privacy acceptance back through this callback so the
        // agreement view stays in step with it.
        mThirdContainer.initThirdLogin(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
            @Override
            public void setAcceptUserSecret(boolean accept) {
                if (mAgreement != null) {
                    mAgreement.setAcceptUserSecret(accept);
                }
            }
        });
        // Registers the fragment for privacy changes, then pushes the current flag to the
        // third-party row so it starts in sync before any change arrives.
        mAgreement.setUserPrivacyStatus(this);
        if (mThirdContainer != null) {
            mThirdContainer.onPrivacyStatusChange(mCurrentPrivacyStatus);
        }
    }

    /**
     * The page number is 1 for the verify-code button, 2 for the account button and 0 for retry or
     * an unusable record. With no listener the dialog dismisses right after navigating; with a
     * listener it stays open so onLoginSuccess can still report to it.
     */
    private void openLoginPage(int pageNum) {
        LoginRouter.INSTANCE.toLoginPage(getActivity(), pageNum);
        if (mListener == null) {
            dismissLoginDialog();
        }
    }

    /**
     * Hides every content panel and the phone privacy line but leaves the third-party row and the
     * agreement untouched; the no-record and fail containers are null-checked because the fail
     * panel may not be inflated yet.
     */
    private void hideAllPanels() {
        if (mNoRecordContainer != null) {
            mNoRecordContainer.setVisibility(View.GONE);
        }
        mRecordScroll.setVisibility(View.GONE);
        if (mFailContainer != null) {
            mFailContainer.setVisibility(View.GONE);
        }
        mLoadingContainer.setVisibility(View.GONE);
        mMobileDirectContainer.setVisibility(View.GONE);
        mAgreement.setMobilePrivacyVisibility(false);
    }

    /**
     * Must look up the visible panel before hiding anything, or it would always find nothing. The
     * candidates are checked in the order given and the first visible one wins. Unlike
     * hideAllPanels, it leaves the agreement's phone privacy line as it was.
     */
    private void showLoading() {
        mLastVisibleView = findFirstVisibleView(mNoRecordContainer, mRecordScroll, mFailContainer, mMobileDirectContainer);
        if (mNoRecordContainer != null) {
            mNoRecordContainer.setVisibility(View.GONE);
        }
        mRecordScroll.setVisibility(View.GONE);
        if (mFailContainer != null) {
            mFailContainer.setVisibility(View.GONE);
        }
        mMobileDirectContainer.setVisibility(View.GONE);
        mLoadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The loading view's visibility doubles as a busy flag; loginWithAccount ignores new requests
     * while it is true.
     */
    private boolean isLoading() {
        return mLoadingContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * If inflation did not yield a container, nothing is shown. Unlike the other panels, this one
     * also hides the third-party row and the agreement.
     */
    private void showFailPanel() {
        if (mFailContainer == null) {
            inflateFailStub();
        }
        hideAllPanels();
        if (mFailContainer != null) {
            mFailContainer.setVisibility(View.VISIBLE);
            mThirdContainer.setVisibility(View.GONE);
            mAgreement.setVisibility(View.GONE);
        }
    }

    private void showNoRecordPanel() {
        hideAllPanels();
        if (mNoRecordContainer != null) {
            mNoRecordContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the number so a later privacy acceptance can save it as a phone account, and marks
     * the button selected only while privacy is accepted. The click listeners are replaced on each
     * call, so repeated calls do not stack handlers.
     */
    private void showMobileDirectPanel(String mobileString) {
        hideAllPanels();
        isMobileDirect = mobileString;
        mAgreement.setMobilePrivacyVisibility(true);
        mMobileDirectContainer.setVisibility(View.VISIBLE);
        TextView mobileNumberView = mMobileDirectContainer.findViewById(R.id.tv_login_panel_mobile_number);
        mobileNumberView.setText(mobileString);
        View button = mMobileDirectContainer.findViewById(R.id.btn_login_panel_mobile);
        button.setSelected(mCurrentPrivacyStatus);
        button.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          // Without accepted privacy it shows the dialog and
                                          // stops; onAgreed replays the click through
                                          // performClick, so the same check runs again with the
                                          // flag as it stands then.
                                          if (!mCurrentPrivacyStatus) {
                                              UserPrivacyHelper.showPrivacyDialog(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
                                                  @Override
                                                  public void setAcceptUserSecret(boolean accept) {
                                                      if (mAgreement != null) {
                                                          mAgreement.setAcceptUserSecret(accept);
                                                      }
                                                  }
                                              }, "手机登录", "half_screen", new UserPrivacyHelper.UserPrivacyCallback() {
                                                  @Override
                                                  public void onAgreed() {
                                                      button.performClick();
                                                  }
                                              });
                                              return;
                                          }
                                          ServiceCenter.getService(ILoginModule.class).quickLogin(getActivity(), mobileString);
                                          ServiceCenter.getService(ILoginHelper.class).eventWithPageType("Click/Login/SimCardLogin/Login", "HalfPageSimCard");
                                      }
                                  }
        );
        mMobileDirectContainer.findViewById(R.id.btn_login_panel_mobile_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the number first stops a later privacy acceptance from saving this
                // phone account.
                isMobileDirect = null;
                openLoginPage(1);
                ServiceCenter.getService(ILoginHelper.class).eventWithPageType("Click/Login/SimCardLogin/Other", "HalfPageSimCard");
            }
        });
    }

    /**
     * Reuses the instance already registered under TAG in this manager; otherwise returns a fresh
     * instance that is not shown yet.
     */
    public static LoginDialogFragment getInstance(FragmentManager fragmentManager) {
        LoginDialogFragment fragment = (LoginDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            return fragment;
        }
        return new LoginDialogFragment();
    }

    /**
     * Returns false for a null manager instead of failing.
     */
    public static boolean exists(FragmentManager fragmentManager) {
        return fragmentManager != null && fragmentManager.findFragmentByTag(TAG) != null;
    }

    /**
     * Only the three navigation buttons open a page and report a click event; the cancel button
     * and any other view id just dismiss the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_by_verify_code_button) {
            openLoginPage(1);
            ServiceCenter.getService(IReportModule.class).event("Click/Login/HalfPage/VerificationCodeLogin");
        } else if (v.getId() == R.id.login_again_button) {
            openLoginPage(0);
            ServiceCenter.getService(IReportModule.class).event("Click/Login/HalfPage/ReLogin");
        } else if (v.getId() == R.id.login_account_button) {
            openLoginPage(2);
            ServiceCenter.getService(IReportModule.class).event("Click/Login/HalfPage/PasswordLogin");
        } else if (v.getId() == R.id.login_cancel_button) {
            dismissLoginDialog();
        } else {
            dismissLoginDialog();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Width and container height both depend on orientation, so both are recomputed after a
        // rotation.
        super.onConfigurationChanged(newConfig);
        KLog.debug(TAG, "new config:" + newConfig.orientation);
        updateDialogWidth();
        updateContainerHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.debug(TAG, "onCreate");
        // The style has to be set here, before the dialog is created, for the dialog to pick it
        // up.
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Login_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Pins the dialog window to the bottom centre before the layout is inflated.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
        return inflater.inflate(R.layout.pub_login_boot_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.debug(TAG, "onDestroy");
        // Releases the login-state binding; the auth observer is unsubscribed only if
        // subscribeAuthState created one.
        mBindingManager.unbindAll();
        if (mOberver != null) {
            ServiceCenter.getService(ILoginModule.class).unSubscribeInnerAuthState(mOberver);
        }
    }

    /**
     * Logging out from anywhere closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOutFinished(EventLogin.LoginOut logOut) {
        dismissLoginDialog();
    }

    /**
     * Any AuthUserAccount posted on the bus starts a login with it, including the privacy gate and
     * busy check in loginWithAccount.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginByRecord(AuthUserAccount loginRecord) {
        loginWithAccount(loginRecord);
    }

    /**
     * show fail panel if login fail.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail loginFail) {
        showFailPanel();
        if (loginFail.loginInfo.remember) {
            if (LoginInfo.LoginType.isThirdType(loginFail.loginInfo.loginType)) {
                ToastUtil.showResToast(R.string.login_out_of_data);
            } else if (loginFail.loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value) {
                KRBuilder builder = KRouter.build("login/newLoginPage");
                builder.putLong("uid", loginFail.loginInfo.uid);
                builder.putInt("intent_key_page_num", 2);
                builder.navigate(getActivity());
            } else {
                openLoginPage(1);
            }
        }
    }

    /**
     * The listener is notified before dismissal, while the fragment is still attached.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(EventLogin.LoginSuccess loginSuccess) {
        KLog.debug(TAG, "[onLoginSuccess] will dismiss dialog");
        if (mListener != null) {
            mListener.onLoginDone();
        }
        dismissLoginDialog();
        ToastUtil.showLongResToast(R.string.login_succeed);
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityPaused = true;
        KLog.debug(TAG, "onPause");
    }

    /**
     * Called by the agreement view. The phone account is saved only if the direct panel set a
     * number and privacy was just accepted. For example, after showMobileDirectPanel followed by
     * acceptance it is saved, but after "other way" cleared the number it is not. The phone
     * button's selected state is then refreshed to match.
     */
    @Override
    public void onPrivacyStatusChange(boolean isPrivacyAccepted) {
        mCurrentPrivacyStatus = isPrivacyAccepted;
        if (mThirdContainer != null) {
            mThirdContainer.onPrivacyStatusChange(isPrivacyAccepted);
        }
        if (!StringUtils.isNullOrEmpty(isMobileDirect) && isPrivacyAccepted) {
            mLoginModule.saveAccount(new PhoneDirectAccount(isMobileDirect));
        }
        updateMobileButtonState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation skips this, since mActivityPaused starts false; width
        // and system UI flags are re-applied only when returning from a pause.
        if (mActivityPaused) {
            updateDialogWidth();
            applyImmersiveFlags();
            mActivityPaused = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because the login-state binder and the account callbacks use
        // the cached view fields.
        bindViews();
        bindLoginState();
        subscribeAuthState();
        ServiceCenter.getService(ILoginHelper.class).reportLoginStart();
        ServiceCenter.getService(IReportModule.class).event("PageView/Login/HalfPage");
    }

    /**
     * Any state other than Logining ends loading: if the loading view was showing, the remembered
     * panel is made visible again, and the loading view is always hidden.
     */
    private void bindLoginState() {
        DependencyProperty.Entity<EventLogin.LoginState> loginStateEntity = mLoginModule.getLoginStateEntity();
        mBindingManager.bind(this, loginStateEntity, new ViewBinder<LoginDialogFragment, EventLogin.LoginState>() {
            @Override
            public boolean bindView(LoginDialogFragment loginDialogFragment, @Nullable EventLogin.LoginState loginState) {
                KLog.debug(TAG, "loginState=%s", loginState);
                if (loginState.equals(EventLogin.LoginState.Logining)) {
                    showLoading();
                } else {
                    if (isLoading() && mLastVisibleView != null) {
                        mLastVisibleView.setVisibility(View.VISIBLE);
                    }
                    mLoadingContainer.setVisibility(View.GONE);
                }
                return true;

            }
        });
    }


    /**
     * 加载本地用户记录以及第三方授权用户
     */
    private void subscribeAuthState() {
        // The new list is ignored; each change simply reloads both auth and local accounts and
        // re-chooses the panel.
        mOberver = new DependencyProperty.Observer<List<IAuthHelper.AuthUserInfo>>() {
            @Override
            public void onPropChange(List<IAuthHelper.AuthUserInfo> newval) {
                loadAuthAndLocalAccounts();
            }
        };
        ServiceCenter.getService(ILoginModule.class).subscribeInnerAuthState(mOberver);
        // Loads once right away so the panels are filled without waiting for an auth-state change.
        loadAuthAndLocalAccounts();
    }

    private void loadAuthAndLocalAccounts() {
        ServiceCenter.getService(ILoginModule.class).getAuthAndLocalAccount(accounts -> onAccountsLoaded(accounts));
    }

    /**
     * show login list panel if it has history login record.
     *
     * @param loginRecords login record list.
     */
    private void onAccountsLoaded(List<AuthUserAccount> loginRecords) {
        // Drops results that arrive after the activity is gone or finishing, since the panels
        // belong to a closing screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null or empty list asks for the device phone number: success shows the one-tap phone
        // panel, failure shows the plain start panel. Any records instead replace all panels with
        // the record list, posted to the main thread.
        if (FP.empty(loginRecords)) {
            ServiceCenter.getService(IQuickLoginModule.class).getPhoneInfo(new IQuickLoginModule.GetPhoneInfoListener() {
                @Override
                public void onFail() {
                    showNoRecordPanel();
                    mThirdContainer.setCurrentReportPageName("HalfPage");
                }

                @Override
                public void onSuccess(String phoneNumber) {
                    showMobileDirectPanel(phoneNumber);
                    mThirdContainer.setCurrentReportPageName("HalfPageSimCard");
                    ServiceCenter.getService(ILoginHelper.class).eventWithPageType("PageView/Login/SimCardLogin", "HalfPageSimCard");
                }
            });
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    hideAllPanels();
                    mRecordContainer.setRecords(loginRecords);
                    mRecordScroll.setVisibility(View.VISIBLE);
                    mThirdContainer.setCurrentReportPageName("PageHistory");
                    ServiceCenter.getService(ILoginHelper.class).eventWithPageType("PageView/Login/HistoryLogin", "HalfPageHistory");
                }
            });
        }

    }

    /**
     * The privacy gate comes first and calls this method again on agreement; a login already in
     * progress makes it a no-op.
     */
    private void loginWithAccount(final AuthUserAccount account) {
        if (!mCurrentPrivacyStatus) {
            UserPrivacyHelper.showPrivacyDialog(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
                @Override
                public void setAcceptUserSecret(boolean accept) {
                    if (mAgreement != null) {
                        mAgreement.setAcceptUserSecret(accept);
                    }
                }
            }, "半屏登录", "half_screen", new UserPrivacyHelper.UserPrivacyCallback() {
                @Override
                public void onAgreed() {
                    loginWithAccount(account);
                }
            });
            return;
        }
        if (isLoading()) {
            return;
        }
        // A stored local account is checked before auth info, so an entry carrying both logs in
        // with the stored uid, username, password and type. Auth-only entries use the token login.
        // A null account or one with neither opens page 0.
        if (account != null && account.getmLocalUserAccount() != null) {
            ServiceCenter.getService(ILoginHelper.class).eventWithPageType("Click/Login/HistoryLogin/Login", "HalfPageHistory");
            showLoading();
            LoginInfo loginInfo = new LoginInfoBuilder().setLastIsCreditLogin(true)
                    .setUid(account.getmLocalUserAccount().uid)
                    .setAccount(account.getmLocalUserAccount().username)
                    .setPassword(account.getmLocalUserAccount().password)
                    .setLoginType(account.getmLocalUserAccount().login_type)
                    .createLoginInfo();
            ServiceCenter.getService(ILoginComponent.class).getLoginModule().login(loginInfo);
        } else if (account != null && account.getmAuthUserInfo() != null) {
            showLoading();
            mLoginModule.authLogin(account.getmAuthUserInfo().getAuthUid(), account.getmAuthUserInfo().getAuthToken(),
                    account.getmAuthUserInfo().getAuthType());
        } else {
            openLoginPage(0);
            ServiceCenter.getService(ILoginHelper.class).eventWithPageType("Click/Login/HistoryLogin/Other", "HalfPageHistory");
        }
    }

    /**
     * The button lives in the phone container even when that panel is hidden, so the state can be
     * refreshed at any time.
     */
    private void updateMobileButtonState() {
        if (mMobileDirectContainer.findViewById(R.id.btn_login_panel_mobile) != null) {
            mMobileDirectContainer.findViewById(R.id.btn_login_panel_mobile).setSelected(mCurrentPrivacyStatus);
        }
    }


    // Full width in portrait, half of the screen width otherwise
    private void updateDialogWidth() {
        int orientation = getResourceSafely().getConfiguration().orientation;
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Landscape width is half the display width in pixels; a 2400-pixel-wide display gives a
        // 1200-pixel dialog.
        Display display = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRootView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            mRootView.getLayoutParams().width = (int) (0.5 * size.x);
        }
    }

    /**
     * The title and listener are stored even when the dialog is already added, so a repeated call
     * updates them without showing a second copy.
     */
    public void show(final Activity activity, int messageResId, ILoginDoneListener listener) {
        mMessageResId = messageResId;
        mListener = listener;
        if (!isAdded() && shouldExecuteFragmentActions(activity)) {
            super.show(activity.getFragmentManager(), TAG);
        }
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    /**
     * Uses a normal dismiss when attached and the base-class check passes; otherwise it logs both
     * conditions and dismisses allowing state loss so the dialog still closes.
     */
    public void dismissLoginDialog() {
        if (isAdded() && BaseDialogFragment.shouldExecuteFragmentActions(getActivity())) {
            dismiss();
        } else {
            KLog.error(TAG, "isAdded:%b, shouldExecuteFragmentActions:%b", isAdded(), BaseDialogFragment.shouldExecuteFragmentActions(getActivity()));
            dismissAllowingStateLoss();
        }

    }

    /**
     * Heights are in dp. Portrait keeps 380, which gives the 180dp container. Landscape uses the
     * screen height in dp: 1080 pixels at density 3 is 360, below 380, so the container drops to
     * 160dp.
     */
    private void updateContainerHeight() {
        int contentHeight = 380;
        int orientation = getResourceSafely().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            contentHeight = (int) (dm.heightPixels / dm.density);
        }
        View containerView = findViewById(R.id.login_container);
        ViewGroup.LayoutParams lp = containerView.getLayoutParams();
        if (contentHeight < 380) {
            KLog.info(TAG, "set container height smaller");
            if (lp != null) {
                lp.height = DensityUtil.dip2px(BaseApp.gContext, 160);
            }
        } else {
            KLog.info(TAG, "set container height normal");
            if (lp != null) {
                lp.height = DensityUtil.dip2px(BaseApp.gContext, 180);
            }
        }
    }

    /**
     * Returns the first non-null visible view; null entries such as an uninflated fail container
     * are skipped, and the result is null when nothing is visible.
     */
    private @Nullable
    View findFirstVisibleView(View... views) {
        if (FP.empty(views)) {
            return null;
        }
        for (View v : views) {
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        return null;
    }

    /**
     * Mirrors the activity's immersive mode onto the dialog. Only when the activity's decor view
     * has the hide-navigation layout bit set does the dialog window get the fullscreen flag and
     * immersive system UI bits; otherwise the dialog window is left unchanged.
     */
    private void applyImmersiveFlags() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Window activityWindow = activity.getWindow();
        if (activityWindow == null) {
            return;
        }
        int activityUiVisibility = activityWindow.getDecorView().getSystemUiVisibility();
        KLog.debug(TAG, "activity uiVisbility :%d", activityUiVisibility);
        if ((activityUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) {
            Dialog dialog = getDialog();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
