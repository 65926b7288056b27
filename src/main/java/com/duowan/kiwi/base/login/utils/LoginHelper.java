/*
 * Handles login-related UI and routing: it checks whether the user is logged in and opens the
 * login route if not, forwards report calls to the reporters, and shows dialogs for being kicked
 * off, for a password change and for extra login info. All dialogs use the context from
 * getDialogContext. The dialog currently shown is held in the static weak reference mAlert:
 * dismissAlert closes it before a new one opens, and button listeners clear it through
 * setAlert(null). Messages containing angle brackets are parsed as HTML and shown with
 * KiwiLinkMovementMethod, so tapping a link first dismisses the alert and then routes the link.
 */
package com.duowan.kiwi.base.login.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.module.LoginReporter;
import com.duowan.kiwi.base.login.udb.UserActionReporter;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.duowan.kiwi.base.login.util.UdbUtil;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.brisaria.login.LoginInfo;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

import java.lang.ref.WeakReference;

public class LoginHelper extends AbsXService implements ILoginHelper {


    public static final String TAG = "LoginHelper";

    /**
     * Weak reference to the last dialog shown here, so a closed dialog can still be collected;
     * dismissAlert reads it, and setAlert or a new dialog replaces it.
     */
    public static WeakReference<KiwiAlert> mAlert;

    //使用系统自带的LinkMovementMethod不能自定义控制时，就用自定义的movementMethod
    public static MovementMethod sMovementMethod = new KiwiLinkMovementMethod();

    /**
     * Returns the top activity, or the application context when there is no activity stack, no
     * current activity, or the top activity is one of the three page classes listed, matched by
     * fully qualified class name.
     */
    @NonNull
    public static Context getDialogContext() {
        Context context = BaseApp.gStack != null ? BaseApp.gStack.getCurrentActivity() : null;
        if (context == null
                || "com.duowan.kiwi.liveroom.ChannelPage".equals(context.getClass().getName())
                || "com.duowan.kiwi.recordervedio.MyProduction".equals(context.getClass().getName())
                || "com.duowan.kiwi.simpleactivity.mytab.myfans.MyFansNew".equals(context.getClass().getName())
                ) {
            context = BaseApp.gContext;
        }
        return context;
    }


    /**
     * Returns the state before the call: true means the user is already logged in and nothing
     * happens; false means the login route was just opened, not that login failed.
     */
    public boolean login(Activity activity) {
        boolean hasLoggedIn = ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin();
        if(!hasLoggedIn){
            LoginRouter.INSTANCE.login(activity);
        }
        return hasLoggedIn;
    }

    public boolean isWeiboIntalled(Activity activity) {
        return false;
    }

    public boolean isWxIntalled(Activity activity) {

        return false;
    }

    public boolean isQQIntalled(Activity activity) {
        return false;
    }

    /**
     * This and the reporting methods below pass their arguments unchanged to the reporters and
     * keep no state here.
     */
    @Override
    public void reportLoginStart() {
        UserActionReporter.reportLoginStart2();
    }

    @Override
    public void reportThirdLoginClicked(String pageType, String action) {
        LoginReporter.INSTANCE.reportThirdLoginClicked(pageType, action);
    }

    @Override
    public void reportSecurityCheckPageView(String pageType) {
        LoginReporter.INSTANCE.reportSecurityCheckPageView(pageType);
    }

    @Override
    public void reportSecurityCheckSuccess(String pageType) {
        LoginReporter.INSTANCE.reportSecurityCheckSuccess(pageType);
    }

    @Override
    public void eventWithPageType(String eventId, String pageType) {
        LoginReporter.INSTANCE.eventWithPageType(eventId, pageType);
    }


    /**
     * Returns without doing anything when there is no current activity or the message is empty.
     */
    public static void showLoginSuccessAlert(String msg) {
        Activity activity = BaseApp.gStack.getCurrentActivity();

        if (activity == null) {
            return;
        }

        if (FP.empty(msg) || FP.empty(msg)) {
            return;
        }

        // If UdbUtil finds a URL in the message, the URL opens in the web container; otherwise the
        // whole message goes to showLoginExtraInfo.
        String url = UdbUtil.extractUrlFromAlert(msg);

        if (!FP.empty(url)) {
            // Opens the web page in a new task, with sharing, refresh and the login requirement
            // all turned off.
            KRBuilder builder = KRouter.build("web/web_container");
            builder.putString("url", url);
            builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.putBoolean("allowShare", false);
            builder.putBoolean("need_login", false);
            builder.putBoolean("allowRefresh", false);
            builder.putInt("cacheMode", 2);
            builder.navigate(activity);
        } else {
            showLoginExtraInfo(msg);
        }
    }

    /**
     * 被踢下线，是否要继续使用该账号登录
     */
    public static void showOtherLogin(int loginType) {

        // Closes any earlier tracked alert first, so at most one tracked dialog is on screen;
        // mAlert then points at this one.
        dismissAlert();
        Context context = getDialogContext();

        // Array positions 0, 1 and 2 label the positive, negative and neutral buttons;
        // ArrayEx.getString gives an empty label if the array is shorter.
        String[] titles = BaseApp.gContext.getResources().getStringArray(R.array.kickoff_options);
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context, 1);
        builder.setMessage(R.string.login_in_other_equipment);
        builder.setPositiveButton(ArrayEx.getString(titles, 0, ""));
        builder.setNegativeButton(ArrayEx.getString(titles,1,""));
        builder.setNeutralButton(ArrayEx.getString(titles,2, ""));
        // The listener keeps loginType so the positive button can choose between third-party login
        // and re-login with the stored password.
        builder.setOnButtonClickListener(new KickOffDialogClickListener(loginType));
        KiwiAlert dialog = builder.show();
        mAlert = new WeakReference<>(dialog);
    }

    /**
     * 用户修改密码，被踢下线
     */
    public static void showPwdChange(String errMsg) {
        dismissAlert();

        Context context = getDialogContext();
        String[] titles = BaseApp.gContext.getResources().getStringArray(R.array.pwdChange_options);
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context, 1);
        // Parsing as HTML turns anchors into URLSpans, and the custom movement method makes them
        // tappable inside the dialog.
        builder.setMessage(parseHtmlText(errMsg));
        builder.setMovementMethod(sMovementMethod);
        builder.setPositiveButton(ArrayEx.getString(titles, 0, ""));
        builder.setNegativeButton(ArrayEx.getString(titles, 1, ""));
        // Marked not cancelable, so the dialog is meant to be closed through one of its buttons.
        builder.setCancelable(false);
        builder.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positive opens the login page on the current activity and reports the click;
                // negative abandons login and reports; any other button value only clears the
                // tracked alert.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        LoginRouter.INSTANCE.login(BaseApp.gStack.getCurrentActivity());
                        ServiceCenter.getService(IReportModule.class).event("Click/MutualKick/Login");
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        abandonLoginOnKick();
                        break;
                }
                // Clears the tracked alert after every button click.
                setAlert(null);
            }
        });

        KiwiAlert dialog = builder.show();
        // Cookies are cleared on every dismissal, whether it comes from a button or from
        // dismissAlert.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                HYWebCookieManager.getInstance().clearCookies();
            }
        });
        mAlert = new WeakReference<>(dialog);
    }

    /**
     * Replaces the tracked alert without closing the old one and returns the argument; after null
     * is passed, dismissAlert does nothing.
     */
    public static WeakReference setAlert(WeakReference alert) {
        mAlert = alert;
        return alert;
    }


    /**
     * Passes a null context, so the dialog context comes from getDialogContext.
     */
    public static void showLoginExtraInfo(@NonNull String errMsg) {
        showLoginExtraInfo(errMsg, null);
    }

    /**
     * Any tracked alert is dismissed even when the message ends up as a toast, but only the dialog
     * branch replaces mAlert.
     */
    public static void showLoginExtraInfo(@NonNull String errMsg, @Nullable Context context) {
        dismissAlert();
        if (context == null) {
            context = getDialogContext();
        }
        // Messages that match angle brackets (links) produce a dialog; plain text is shown as a
        // toast.
        if (!UdbUtil.matchesAngleBrackets(errMsg)) {
            ToastUtil.showShortToast(errMsg);
        } else {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
            builder.setNegativeButton(R.string.cancel);
            builder.setMessage(parseHtmlText(errMsg));
            builder.setMovementMethod(sMovementMethod);

            KiwiAlert dialog = builder.show();
            mAlert = new WeakReference<>(dialog);
        }
    }

    /**
     * Returns the string unchanged unless it matches the angle-bracket check; for example, text
     * like <a href="u">here</a> becomes the spanned text "here" carrying a URLSpan for u. API 24
     * and above use the legacy-mode flag overload, and older versions use the one-argument form.
     */
    public static CharSequence parseHtmlText(String msg) {
        CharSequence errMsg = msg;
        if (UdbUtil.matchesAngleBrackets(msg)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                errMsg = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
            } else {
                errMsg = Html.fromHtml(msg);
            }
        }
        return errMsg;
    }


    public static void onRefreshDialogPicCode(Bitmap bitmap) {

        // A null bitmap shows the verification-code failure toast.
        if (bitmap == null) {
            ToastUtil.showResToast(R.string.verification_code_require_fail);
        } else {
            if (mAlert != null) {
                KiwiAlert alert = mAlert.get();
            }
        }
    }

    /**
     * Dismisses the tracked dialog only while it is still referenced and showing; mAlert itself is
     * left unchanged.
     */
    public static void dismissAlert() {
        if (mAlert != null) {
            KiwiAlert alert = mAlert.get();
            if (alert != null && alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    /**
     * 被踢下线放弃继续使用该账号登录,记录日志.
     */
    public static void abandonLoginOnKick() {
        abandonLoginAndReport();
    }

    /**
     * Tells the login module to abandon login, then reports the not-login click; both services are
     * looked up on every call.
     */
    public static void abandonLoginAndReport() {
        ServiceCenter.getService(ILoginComponent.class).getLoginModule().abandonLogin();
        ServiceCenter.getService(IReportModule.class).event("Click/MutualKick/NotLogin");
    }

    /**
     * 被踢下线，是否要继续使用该账号登录监听
     */
    public static class KickOffDialogClickListener implements DialogInterface.OnClickListener {
        /**
         * Default is replaced by the constructor argument.
         */
        public int loginType = LoginInfo.LoginType.NO_LOGIN.value;

        public KickOffDialogClickListener(int loginType) {
            this.loginType = loginType;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Neutral sends the update-password event, opens password recovery with the
            // application context and reports the click.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (LoginInfo.LoginType.isThirdType(loginType)) {
                        reLoginThirdParty();
                    } else {
                        // Logs in again directly with the stored account's username, password and
                        // login type, without showing the login page.
                        UserAccount account = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getAccount();
                        ServiceCenter.getService(ILoginComponent.class).getLoginModule().login(new LoginInfoBuilder()
                                .setAccount(account.username)
                                .setPassword(account.password)
                                .setLoginType(account.login_type).createLoginInfo());
                        ServiceCenter.getService(IReportModule.class).event("Click/MutualKick/Login");
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    abandonLoginOnKick();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    ArkUtils.send(new EventLogin.OnClickUpdatePwd());
                    LoginRouter.findLoginPwd(BaseApp.gContext);
                    ServiceCenter.getService(IReportModule.class).event("Click/MutualKick/ChgPassword");
                    break;
            }
            // Clears the tracked alert whichever button was pressed.
            setAlert(null);
        }

        /**
         * Opens the login route on the current activity with an empty second argument; with no
         * activity it only logs an error.
         */
        public final void reLoginThirdParty() {

            Activity activity = BaseApp.gStack != null ? BaseApp.gStack.getCurrentActivity() : null;
            if (activity != null) {
                LoginRouter.INSTANCE.login(activity, "");
            } else {
                KLog.error(TAG, "[LoginModule] onReLoginClickWhen3rd activity is null");
            }
        }

    }

    /**
     * Reads a boolean from dynamic config, passing true as the default value.
     */
    @Deprecated
    public static boolean useHuyaUdbUrl() {
        IDynamicConfigModule module = ServiceCenter.getService(IDynamicConfigModule.class);
        return module.getBoolean("use_hyudb_account_url", true);
    }

    /**
     * Leaves click handling to the caller's listener; this dialog is never stored in mAlert, so
     * dismissAlert will not close it.
     */
    public void showLogoutConfirm(DialogInterface.OnClickListener clickListener, Context context) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setMessage(R.string.logout_confirm_tips);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.logout_confirm);
        builder.setNegativeButton(R.string.cancel);
        builder.setOnButtonClickListener(clickListener);
        builder.show();
    }

    /**
     * Routes link touches through handleLinkClick; the key, focus, trackball and generic-motion
     * overrides forward to the system LinkMovementMethod singleton.
     */
    public static class KiwiLinkMovementMethod extends android.text.method.LinkMovementMethod {

        /**
         * Private, so instances are created only within LoginHelper, as sMovementMethod is.
         */
        private KiwiLinkMovementMethod() {

        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            int action = event.getAction();

            // Only down and up events look for links; move, cancel and other actions go straight
            // to the superclass.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll; for example, a touch at x=120 with left padding 20 and scrollX 30 gives
                // x=130.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                // Finds the line at that height and then the character offset nearest the touch on
                // that line.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Collects clickable spans covering that offset; only the first one is used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                // Up clicks the link, and down highlights its range; both consume the event. A
                // touch outside any link clears the selection and falls through to the superclass.
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        handleLinkClick(widget, ArrayEx.getObject(link,0, null));
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(ArrayEx.getObject(link,0, null)),
                                buffer.getSpanEnd(ArrayEx.getObject(link,0, null)));
                    }
                    return true;
                } else {
                    Selection.removeSelection(buffer);
                }
            }

            return super.onTouchEvent(widget, buffer, event);
        }

        public final void handleLinkClick(TextView widget, ClickableSpan span) {

            // Dismisses the tracked alert before acting on the link, so the dialog closes on any
            // link tap.
            dismissAlert();
            //对跳转外部Activity的链接不拦截
            if (span instanceof URLSpan && !(widget.getContext() instanceof Activity)) {
                Context context = widget.getContext();
                String url = ((URLSpan) span).getURL();
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    // Routes the URL through the router and attaches hybrid web parameters that
                    // hide the share and refresh buttons.
                    KRBuilder builder = KRouter.build(uri.toString());
                    HYWebRouterParamBuilder hybridBuilder = new HYWebRouterParamBuilder();
                    hybridBuilder.setShowShareButton(false).setShowRefreshButton(false);
                    Bundle bundle = hybridBuilder.build();
                    builder.addExtras(bundle);
                    builder.navigate(context);
                }
            } else {
                // Spans that are not URLSpans, and any link in a view whose context is an
                // Activity, run the span's own click.
                span.onClick(widget);
            }
        }


        /**
         * Forwarding to the shared singleton keeps selection behavior the same as the stock link
         * movement.
         */
        @Override
        public boolean canSelectArbitrarily() {
            return LinkMovementMethod.getInstance().canSelectArbitrarily();
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            LinkMovementMethod.getInstance().initialize(widget, text);
        }

        @Override
        public boolean onKeyDown(TextView widget, Spannable text,
                                 int keyCode, KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyDown(widget, text, keyCode, event);
        }


        @Override
        public boolean onKeyUp(TextView widget, Spannable text, int keyCode,
                               KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyUp(widget, text, keyCode, event);
        }

        @Override
        public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyOther(view, text, event);
        }

        @Override
        public void onTakeFocus(TextView view, Spannable text, int dir) {
            LinkMovementMethod.getInstance().onTakeFocus(view, text, dir);
        }

        @Override
        public boolean onTrackballEvent(TextView widget, Spannable text,
                                        MotionEvent event) {
            return LinkMovementMethod.getInstance().onTrackballEvent(widget, text, event);
        }

        @Override
        public boolean onGenericMotionEvent(TextView widget, Spannable text,
                                            MotionEvent event) {
            return LinkMovementMethod.getInstance().onGenericMotionEvent(widget, text, event);
        }


    }

}
