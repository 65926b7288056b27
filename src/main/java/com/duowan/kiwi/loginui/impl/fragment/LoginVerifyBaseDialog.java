/*
 * Base class for the login verification dialogs. Subclasses supply the title and resend setup, the
 * fragment tag, and how a code is submitted. showDialog creates a subclass by reflection, stores
 * the uid in its arguments and adds it under the class simple name. onCreate reads the uid back,
 * and onViewCreated wires the layout buttons before calling setupViews. mNeedCancelLogin decides
 * what closing means: it starts true, and confirming or receiving a login success or failure event
 * clears it. Any other dismissal, such as the negative button, makes onDismiss log out and show
 * the cancel toast. A timer, if a subclass set one, is reset on every dismissal.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.helper.AutoExitTimer;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.ui.fagment.BaseDialogFragment;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class LoginVerifyBaseDialog extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "LoginDynamicVerifyDialog";

    public static final String KEY_UID = "uid";

    /**
     * This is 0 when no uid argument was given.
     */
    public long mUid;

    public EditText mVerifyCode;

    public Button mResendBtn;

    /**
     * Null unless a subclass assigns it, as the SMS dialog does, so onDismiss checks it before
     * resetting.
     */
    public AutoExitTimer mTimer;

    /**
     * While this is true, dismissing the dialog is treated as a cancelled login.
     */
    public boolean mNeedCancelLogin = true;

    public abstract void submitVerifyCode(String code);

    public abstract String getVerifyTag();

    public abstract void setupViews(TextView title, Button resend);

    public void dismiss(Activity activity) {
        if (null == activity) return;
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (null == fragmentManager) return;
        // Pending transactions run first, so a dialog added by a show that has not been executed
        // yet can still be found by tag.
        AppUtils.executePendingTransactionsSafely(getVerifyTag(), fragmentManager);
        // The lookup uses getVerifyTag(), so whatever fragment holds that tag is dismissed, not
        // necessarily this instance.
        DialogFragment dialog = (LoginVerifyBaseDialog) activity.getFragmentManager().findFragmentByTag(getVerifyTag());
        // If there is no dialog, or shouldExecuteFragmentActions refuses, nothing is dismissed and
        // an error is logged.
        if (dialog != null && shouldExecuteFragmentActions(activity)) {
            dialog.dismissAllowingStateLoss();
        } else {
            KLog.error(getVerifyTag(), "dismiss dialog failure, dialog is null : %b", dialog == null);
        }
    }
    public static void showDialog(Class<? extends LoginVerifyBaseDialog> theClass, Activity act, long uid) {
        // If a dialog already exists under the subclass simple name, it is only dismissed and no new one is shown.
        DialogFragment dialog = (LoginVerifyBaseDialog) act.getFragmentManager().findFragmentByTag(theClass.getSimpleName());
        if (dialog != null) {
            if (shouldExecuteFragmentActions(act)) {
                dialog.dismiss();
            }
        } else {
            LoginVerifyBaseDialog loadDialog = null;
            try {
                // newInstance needs an accessible no-argument constructor. If reflection fails,
                // the stack trace is printed and nothing is shown.
                loadDialog = theClass.newInstance();
                Bundle args = new Bundle();
                args.putLong(KEY_UID, uid);
                loadDialog.setArguments(args);
                // If fragment actions are not allowed, the new dialog is dropped without being
                // shown and without a log entry.
                if (shouldExecuteFragmentActions(act)) {
                    loadDialog.show(act.getFragmentManager(), theClass.getSimpleName());
                }
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_dynamic_token, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for the soft keyboard to be visible whenever the dialog has a window.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button negativeBtn;
        Button positiveBtn;
        TextView title;
        title = (TextView) findViewById(R.id.title);
        mVerifyCode = (EditText) findViewById(R.id.verify_code);
        // The keyboard is raised at once so the code can be typed without tapping the field.
        UIUtils.showKeyboard(mVerifyCode);
        mResendBtn = (Button) findViewById(R.id.btn_resend);
        positiveBtn = (Button) findViewById(R.id.button_positive);
        negativeBtn = (Button) findViewById(R.id.button_negative);
        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        // Called after both action buttons are wired, so subclasses only customise the title and
        // resend button.
        setupViews(title, mResendBtn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With arguments but no uid key, mUid becomes 0; with no arguments it keeps its default of
        // 0.
        if (getArguments() != null) mUid = getArguments().getLong(KEY_UID, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel path leaves mNeedCancelLogin true, so onDismiss logs out and shows the cancel
        // toast.
        if (id == R.id.button_negative) {
            UIUtils.hideKeyboard(mVerifyCode);
            dismiss(getActivity());
        } else if (id == R.id.button_positive) {
            // Surrounding spaces are trimmed, so " 123456 " is sent as "123456"; an empty field is
            // sent as an empty string.
            submitVerifyCode(mVerifyCode.getText().toString().trim());
            UIUtils.hideKeyboard(mVerifyCode);
            // Cleared before dismissing so that onDismiss does not log out while verification is
            // in progress.
            mNeedCancelLogin = false;
            dismiss(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(EventLogin.LoginSuccess event) {
        mNeedCancelLogin = false;
        // Login has finished either way, so the dialog closes without the logout in onDismiss.
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail event) {
        mNeedCancelLogin = false;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resetting the timer here stops a running resend countdown when the dialog closes.
        if (null != mTimer) {
            mTimer.reset();
        }
        UIUtils.hideKeyboard(mVerifyCode);
        if (mNeedCancelLogin) {
            ServiceCenter.getService(ILoginComponent.class).getLoginModule().logOut();
            ToastUtil.showToast(R.string.login_cancel);
        }

    }
}
