/*
 * Fetches a login popup from the server and either shows it as an alert dialog or follows its
 * action URL. start() runs once per process. It registers the singleton for events and fetches
 * with source 0 when the user is logged in with login messages allowed, or when
 * isAutoLoginNotStart() is false. A later login success event fetches with source 1. Each non-null
 * response is stored in mPopupRspDP. With the part-tab config flag off it is shown at once;
 * otherwise it waits for tryShowMessageDialog, which shows it and then clears it. The static
 * loginMessageDialog stops a new dialog from opening over one still showing.
 */
package com.duowan.kiwi.base.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.duowan.HUYA.GetPopupWindowReq;
import com.duowan.HUYA.GetPopupWindowRsp;
import com.duowan.HUYA.MessageBox;
import com.duowan.HUYA.MessageButton;
import com.duowan.HUYA.PopupWindow;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.login.api.ILoginMessageQueryHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginActivity;
import com.duowan.kiwi.base.login.wupfunction.WupFunction;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.draviria.krouter.KRouter;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class LoginMessageQueryHelper implements ILoginMessageQueryHelper {

    public static final String TAG = "LoginMessageQueryHelper";

    /**
     * Shared instance, created on the first getInstance() call.
     */
    public static LoginMessageQueryHelper instance;

    /**
     * Latest popup response waiting to be shown, or null when nothing is pending; set on each
     * non-null response.
     */
    public DependencyProperty<GetPopupWindowRsp> mPopupRspDP = new DependencyProperty<>(null);

    /**
     * When true, responses are held until tryShowMessageDialog instead of being shown on arrival;
     * read once from dynamic config at construction, defaulting to false.
     */
    public boolean mShowInPartTab = false;

    public LoginMessageQueryHelper() {
        IDynamicConfigResult result = ServiceCenter.getService(IDynamicConfigModule.class).getConfig();
        // If the config result is null the flag keeps its false default, so dialogs show as soon
        // as a response arrives.
        if (result != null) {
            mShowInPartTab = result.getBoolean("hyadr_common_dialog_show_in_part_tab", false);
            KLog.debug(TAG, "constructor show int part tab?"+mShowInPartTab);
        }
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized LoginMessageQueryHelper getInstance() {
        if (instance == null) {
            instance = new LoginMessageQueryHelper();
        }
        return instance;
    }

    /**
     * Delivered only after start() has registered this object with ArkUtils. It is ignored unless
     * the user is logged in and the login info allows login messages. It uses eSource 1 where
     * start() uses 0.
     */
    @Subscribe
    public void onLoginSuccessful(EventLogin.LoginSuccess loginSuccess) {
        if (ServiceCenter.getService(ILoginModule.class).isLogin() && ServiceCenter.getService(ILoginModule.class).getLoginInfo().allowLoginMessage) {
            GetPopupWindowReq req = new GetPopupWindowReq();
            req.eSource = 1;
            getLoginMessage(req);
        }
    }

    /**
     * Sends the popup request through the WUP call. A null response is logged and dropped, leaving
     * any earlier pending response in place; errors are only logged.
     */
    private void getLoginMessage(GetPopupWindowReq req) {
        KLog.info(TAG, "start getLoginMessage");


        new WupFunction.WupUIFunction.GetPopupWindow(req) {
            @Override
            public void onResponse(GetPopupWindowRsp response, boolean fromCache) {

                super.onResponse(response, fromCache);

                if (response == null) {
                    KLog.info(TAG, getFuncName() + " error:response is empty");
                    return;
                }

                // Stored before the flag check so that tryShowMessageDialog can show it later in
                // part-tab mode. In immediate mode it is shown now and stays stored, but
                // tryShowMessageDialog then returns early on the flag.
                mPopupRspDP.set(response);
                if (!mShowInPartTab) {
                    KLog.info(TAG, "getLoginMessage show login message when net response");
                    showLoginMessageDialog(response);
                }

            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, getFuncName() + "error:" + error.getMessage());
            }
        }.execute();
    }

    /**
     * Only the first popup window in the list is used. Type 1 is shown as a message box dialog;
     * any other type navigates straight to the window's action URL from the top activity. An empty
     * list is only logged.
     */
    private void showLoginMessageDialog(GetPopupWindowRsp response) {
        if (response.vPopupWindows.size() > 0) {
            PopupWindow popupWindow = ListEx.get(response.vPopupWindows, 0, null);
            if (popupWindow.iPopupWindowType == 1) {
                showLoginMessageDialog(popupWindow.tMessageBox);
            } else {
                KRouter.build(popupWindow.sActionURL).navigate(BaseApp.gStack.getTopActivity());
            }
        } else {
            KLog.info(TAG, "tryShowMessageDialog error:response is empty");
        }
    }

    /**
     * Static, so start() takes effect once per process even if more instances exist.
     */
    public static boolean hasStart = false;
    /**
     * Last dialog shown; checked so that a new message is dropped while this one is still on
     * screen.
     */
    public static KiwiAlert loginMessageDialog;

    @Override
    public void start() {
        if (hasStart) {
            return;
        }
        hasStart = true;
        KLog.info(TAG, "start check LoginStatus");

        // Registration has to come first so that onLoginSuccessful receives later login success
        // events.
        ArkUtils.register(this);

        GetPopupWindowReq req = new GetPopupWindowReq();
        req.eSource = 0;

        // Example: logged in with allowLoginMessage true fetches now; logged out while
        // isAutoLoginNotStart() is false also fetches; otherwise nothing is fetched here and the
        // fetch is left to onLoginSuccessful.
        if (ServiceCenter.getService(ILoginModule.class).isLogin() && ServiceCenter.getService(ILoginModule.class).getLoginInfo().allowLoginMessage) {
            getLoginMessage(req);
        } else if (!ServiceCenter.getService(ILoginModule.class).isAutoLoginNotStart()) {
            getLoginMessage(req);
        }
    }

    @Override
    public void tryShowMessageDialog() {

        GetPopupWindowRsp rsp = mPopupRspDP.get();

        if (rsp == null) {
            KLog.error(TAG, "tryShowMessageDialog not work cause response is null");
            return;
        }

        // In immediate mode the response was already shown when it arrived, so it is not shown a
        // second time.
        if (!mShowInPartTab) {
            KLog.debug(TAG, "tryShowMessageDialog not work cause show int part tab is false");
            return;
        }

        KLog.info(TAG, "tryShowMessageDialog show dialog when call tryShowMessageDialog");
        showLoginMessageDialog(rsp);
        // Cleared even when the dialog was skipped because another was showing, so each stored
        // response is offered once.
        mPopupRspDP.set(null);
    }

    /**
     * Builds and shows the alert. It does nothing while an earlier login message dialog is still
     * showing, or when the message is null.
     */
    private void showLoginMessageDialog(final MessageBox loginMessage) {
        Dialog currentDialog = loginMessageDialog;
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                return;
            }
        }
        if (loginMessage == null) {
            return;
        }
        // Login and splash screens are skipped in favour of the activity beneath them
        Context topContext = BaseApp.gStack.getTopActivity();
        Context context = topContext instanceof ILoginActivity || topContext.getClass().getName().equals("com.duowan.kiwi.simpleactivity.SplashActivity") ? BaseApp.gStack.getActivityAt(1) : topContext;

        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        // An empty title is passed as null rather than as an empty string.
        if (!FP.empty(loginMessage.sTitle)) {
            builder.setTitle(loginMessage.sTitle);
        } else {
            builder.setTitle(null);
        }
        builder.setMessage(loginMessage.sMsgBody);
        final List<MessageButton> buttons = new ArrayList<>();

        // At most three buttons are kept, one for each dialog slot; for example, five server
        // buttons keep indices 0 to 2.
        if(loginMessage.tButtons.size() > 3){
            ListEx.addAll(buttons, ListEx.subListCopy(loginMessage.tButtons, 0, 3, new ArrayList<>()), false);
        }else {
            ListEx.addAll(buttons, loginMessage.tButtons, false);
        }

        // With no server buttons, one default button with an empty action URL is added, because
        // the dialog is not cancelable.
        if (buttons.size() == 0) {
            MessageButton messageButton = new MessageButton();
            messageButton.sActionURL = "";
            messageButton.sName = "取消";
            ListEx.add(buttons, messageButton);
        }

        // Slots are filled in a fixed order: index 0 is neutral, 1 is negative and 2 is positive.
        // The flag passed with each name is true when that button has an action URL.
        for (int i = 0; i < buttons.size(); i++) {
            MessageButton button = ListEx.get(buttons, i, null);
            if (i == 0) {
                builder.setNeutralButton(button.sName, !FP.empty(button.sActionURL));
            } else if (i == 1) {
                builder.setNegativeButton(button.sName, !FP.empty(button.sActionURL));
            } else {
                builder.setPositiveButton(button.sName, !FP.empty(button.sActionURL));
            }

        }

        // Maps the clicked slot back to the same index in buttons, and the size checks skip slots
        // that were never filled. A click navigates to the button's action URL if it has one and
        // reports the button name under the LoginWindow click event.
        builder.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case DialogInterface.BUTTON_NEUTRAL: {
                        if (buttons.size() > 0) {
                            MessageButton messageButton = ListEx.get(buttons, 0, null);
                            KLog.info(TAG, " login message click:" + messageButton.sName);
                            if (!FP.empty(messageButton.sActionURL)) {
                                KRouter.build(messageButton.sActionURL).navigate(BaseApp.gStack.getTopActivity());
                            }
                            ServiceCenter.getService(IReportModule.class).event( "Click/LoginWindow", messageButton.sName);
                        }
                        break;
                    }
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (buttons.size() > 1) {
                            MessageButton messageButton = ListEx.get(buttons, 1, null);
                            KLog.info(TAG, " login message click:" + messageButton.sName);
                            if (!FP.empty(messageButton.sActionURL)) {
                                KRouter.build(messageButton.sActionURL).navigate(BaseApp.gStack.getTopActivity());
                            }
                            ServiceCenter.getService(IReportModule.class).event( "Click/LoginWindow", messageButton.sName);
                        }
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        if (buttons.size() > 2) {
                            MessageButton messageButton = ListEx.get(buttons, 2, null);
                            KLog.info(TAG, " login message click:" + messageButton.sName);
                            if (!FP.empty(messageButton.sActionURL)) {
                                KRouter.build(messageButton.sActionURL).navigate(BaseApp.gStack.getTopActivity());
                            }
                            ServiceCenter.getService(IReportModule.class).event( "Click/LoginWindow", messageButton.sName);
                        }
                        break;
                    default:
                }


            }
        });

        builder.setCancelable(false);
        // Runs on every dismissal and follows the message's close action URL if one is set.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KLog.info(TAG, " login message dismiss");
                if (!FP.empty(loginMessage.sActionOnClose)) {
                    KRouter.build(loginMessage.sActionOnClose).navigate(BaseApp.gStack.getTopActivity());
                }
            }
        });

        // Kept in the static field so that the next call can detect a dialog still on screen.
        loginMessageDialog = builder.show();

        // One page view is reported for each dialog actually shown.
        ServiceCenter.getService(IReportModule.class).event("Pageview/LoginWindow");
    }
}
