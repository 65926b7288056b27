/*
 * A settings screen for saving, viewing, editing and deleting one auto-login account and password
 * kept by FigRememberPwdService. The screen switches between three layouts: an entry form, a view
 * of the saved account, and an add button. setEditState chooses among them based on the edit flag
 * and the service's current AccountPwd. A callback registered in onCreate and removed in onDestroy
 * reacts to changes in the saved data: it sets the activity result and refreshes the layout unless
 * the form is being edited. Both web links open on the top activity of FigLifecycleManager's
 * stack, with the share and refresh buttons hidden.
 */
package com.dallevex.fig.gamingroom.autologin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.bind.ViewBinder;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomBaseActivity;
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.utils.FP;

public class FigRememberPwdActivity extends FigGamingRoomBaseActivity {

    public static final String TAG = "FigRememberPwdActivity";

    public EditText mAccountEt;
    public EditText mPasswordEt;
    public TextView mAlrightSaveTv;
    public View mAlrightSaveLayout;
    public View mAddAccountLayout;
    public View mAccountPwdLayout;
    public TextView mTips;

    /**
     * True while the entry form is showing; the service callback reads it so it does not overwrite
     * the fields the user is typing in.
     */
    public boolean mEditState = false;
    public static final String URL = "https://agreements.example/13543/mobile/index.html";
    public static final String REGISTER_URL = "https://store.steampowered.com/join/";

    /**
     * The clickable span covers characters 42 to 45 of the string resource, so every translation
     * of it must be at least 46 characters long and have the link word at that spot. The
     * transparent highlight set in onCreate stops the link from flashing when tapped.
     */
    public final SpannableString buildSuggestText() {
        String suggestText = FigLifecycleManager.mContext.getResources().getString(
                R.string.fig_setting_remember_pwd_suggest_content);
        SpannableString spannableString = new SpannableString(suggestText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new HYWebRouterParamBuilder()
                        .setShowShareButton(false)
                        .setShowRefreshButton(false).build();
                HYWebRouter.openUrl(FigLifecycleManager.INSTANCE.getGStack().topActivity(),
                        URL, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in a fixed opaque color with no underline.
                ds.setUnderlineText(false);
                ds.setColor(0xFF00F9A6);
            }
        };
        spannableString.setSpan(clickableSpan, 42, 46,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fig_setting_remember_pwd);
        setTranslucentStatus(true, true);
        // When the root content view takes focus, for example after a tap outside the fields, the
        // keyboard is hidden.
        findViewById(R.id.fig_content_view).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideKeyboard();
            }
        });
        TextView suggestView = (TextView) findViewById(R.id.fig_setting_remember_pwd_suggest);
        suggestView.setText(buildSuggestText());
        suggestView.setHighlightColor(FigLifecycleManager.mContext.getResources().getColor(android.R.color.transparent));
        suggestView.setMovementMethod(LinkMovementMethod.getInstance());

        mAccountEt = findViewById(R.id.fig_account_et);
        mPasswordEt = findViewById(R.id.fig_password_et);
        TextView sureView = findViewById(R.id.fig_sure);
        mAlrightSaveLayout = findViewById(R.id.fig_already);
        mAlrightSaveTv = findViewById(R.id.fig_remember_result_account);
        ImageView modifyView = findViewById(R.id.fig_remember_result_modify);
        ImageView deleteView = findViewById(R.id.fig_remember_result_delete);
        mAddAccountLayout = findViewById(R.id.fig_add);
        mAccountPwdLayout = findViewById(R.id.fig_account_password);
        mTips = findViewById(R.id.fig_autologin_tips);
        TextView httpsRegisterView = findViewById(R.id.fig_autologin_how_to_register);

        View visibleView = findViewById(R.id.fig_password_visible_iv);
        visibleView.setOnClickListener(v -> {
            // A selected icon means the password is currently shown, so a click on a selected icon
            // masks it again. The selection is then flipped, and the cursor is moved back to the
            // end of the text.
            if (v.isSelected()) {
                mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            v.setSelected(!v.isSelected());
            mPasswordEt.setSelection(mPasswordEt.getText().length());
        });

        View backView = findViewById(R.id.fig_setting_remember_pwd_back);
        backView.setOnClickListener(v -> {
            hideKeyboard();
            finish();
        });
        sureView.setOnClickListener(v -> {
            // Any empty trimmed field shows the tip and keeps the form open. Saving happens only
            // when both fields have text.
            if (FP.empty(mAccountEt.getText().toString().trim()) && FP.empty(mPasswordEt.getText().toString().trim())) {
                mTips.setVisibility(View.VISIBLE);
                return;
            }

            if (FP.empty(mAccountEt.getText().toString().trim())) {
                mTips.setVisibility(View.VISIBLE);
                return;
            }

            if (FP.empty(mPasswordEt.getText().toString().trim())) {
                mTips.setVisibility(View.VISIBLE);
                return;
            }

            mTips.setVisibility(View.GONE);

            // Values are saved trimmed, the same way AccountPwd trims them. Leaving edit state
            // then redraws the screen from the service's current AccountPwd.
            FigRememberPwdService.INSTANCE.setAccountPwd(mAccountEt.getText().toString().trim(),
                    mPasswordEt.getText().toString().trim());
            setEditState(false);

        });

        TextView cancelView = findViewById(R.id.fig_cancel);
        cancelView.setOnClickListener(v -> {
            // Cancel throws away what was typed, because setEditState(false) redraws from the
            // stored account, not from the fields.
            setEditState(false);
        });

        mAddAccountLayout.setOnClickListener(v -> {
            setEditState(true);
        });

        modifyView.setOnClickListener(v -> {
            setEditState(true);
        });

        httpsRegisterView.setOnClickListener(view -> {
            Bundle bundle = new HYWebRouterParamBuilder()
                    .setShowShareButton(false)
                    .setShowRefreshButton(false).build();
            HYWebRouter.openUrl(FigLifecycleManager.INSTANCE.getGStack().topActivity(),
                    REGISTER_URL, bundle);
        });

        deleteView.setOnClickListener(v -> {
            FigKiwiAlert.Builder alertBuilder = new FigKiwiAlert.Builder(this);
            alertBuilder.setTitle(FigLifecycleManager.mContext.getResources().getString(R.string.fig_request_sure_delete_account));
            alertBuilder.setMessage(FigLifecycleManager.mContext.getResources().getString(R.string.fig_request_sure_delete_account_msg));
            alertBuilder.setPositive(FigLifecycleManager.mContext.getResources().getString(R.string.fig_request_delete_account_sure));
            alertBuilder.setNegative(FigLifecycleManager.mContext.getResources().getString(R.string.fig_request_delete_account_cancel));
            alertBuilder.setClickListener((dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only the positive button clears the stored login; this handler does not
                    // change any views itself.
                    FigRememberPwdService.INSTANCE.clearAccountPwd();
                }
            });
            alertBuilder.show();
        });
        // The callback marks the result OK when a login is stored and CANCELED otherwise, so the
        // caller can tell whether auto-login is available.
        FigRememberPwdService.INSTANCE.bindAccountPwd(this, new ViewBinder<FigRememberPwdActivity, AccountPwd>() {
            @Override
            public boolean bindView(FigRememberPwdActivity figRememberPwdActivity, AccountPwd accountPwd) {
                if (accountPwd != null) {
                    setResult(Activity.RESULT_OK);
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
                if (accountPwd != null) {
                    FigLogManager.INSTANCE.info(TAG, "账号密码信息发生改变:" + accountPwd.getAccount() + " mEditState:" + mEditState);
                } else {
                    FigLogManager.INSTANCE.info(TAG, "账号密码信息当前为空");
                }

                if (!mEditState) {
                    setEditState(false);
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding matches the bind in onCreate, so the service does not keep calling back into a
        // destroyed activity.
        FigRememberPwdService.INSTANCE.unBindAccountPwd(this);
    }

    public void hideKeyboard() {
        //隐藏软键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window has a decor view, so the keyboard call
        // is skipped in that case.
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Entering edit state masks the password again and fills the form from the stored login, or
     * clears it when there is none. Leaving edit state shows either the saved account or the add
     * button, based on what the service holds.
     */
    public final void setEditState(boolean edit) {
        mEditState = edit;
        AccountPwd accountPwd = FigRememberPwdService.INSTANCE.getAccountPwd();
        if (edit) {
            hideKeyboard();
            mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mAccountPwdLayout.setVisibility(View.VISIBLE);
            mAlrightSaveLayout.setVisibility(View.GONE);
            mAddAccountLayout.setVisibility(View.GONE);
            if (accountPwd == null) {
                mAccountEt.setText("");
                mPasswordEt.setText("");
            } else {
                mAccountEt.setText(accountPwd.getAccount());
                mPasswordEt.setText(accountPwd.getPwd());
            }
        } else {
            hideKeyboard();
            if (accountPwd != null) {
                mAccountPwdLayout.setVisibility(View.GONE);
                mAlrightSaveLayout.setVisibility(View.VISIBLE);
                mAddAccountLayout.setVisibility(View.GONE);
                mAlrightSaveTv.setText(accountPwd.getAccount());
            } else {
                mAccountPwdLayout.setVisibility(View.GONE);
                mAlrightSaveLayout.setVisibility(View.GONE);
                mAddAccountLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
