/*
 * Settings screen for remembering one account and password for the logged-in user. It switches
 * between a read view and an edit form; the read view shows either the saved account with modify
 * and delete icons or an add entry. setEditState rebuilds the layout from the service's current
 * AccountPwd on every switch. Saves and deletes go through IFigRememberPwdService. The screen
 * binds to the service's property in onCreate, refreshes when that property changes outside edit
 * mode, sets its result to whether a pair is stored, and unbinds in onDestroy.
 */
package com.duowan.kiwi.autologin.impl;

import android.app.Activity;
import android.content.Context;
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

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.autologin.api.AccountPwd;
import com.duowan.kiwi.autologin.api.IFigRememberPwdService;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.annotation.RouterPath;

/**
 * Route path under which the router opens this screen.
 */
@RouterPath(value = "figautologin/accountpassword")
public class FigRememberPwdActivity extends Activity {

    private static final String TAG = "FigRememberPwdActivity";

    private TextView mSuggestTv;
    private EditText mAccountEt;
    private EditText mPasswordEt;
    private TextView mSaveBtn;
    private TextView mCancelBtn;

    private View mCloseImage;
    private View mPwdVisibleImage;
    private View mAlrightSaveLayout;
    private TextView mAlrightSaveTv;
    private ImageView mModifyIv;
    private ImageView mDeleteIv;
    private View mAddAccountLayout;
    private View mAccountPwdLayout;
    private TextView mTips;


    /**
     * True while the edit form is shown; the property callback checks it so a stored-value change
     * does not overwrite what the user is typing.
     */
    private boolean mEditState = false;

    /**
     * Target of the clickable part of the suggestion text, opened in a web view.
     */
    private static String URL = "https://events.example/diy/6811/pc/index.html#diySetTab=1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fig_setting_remember_pwd);

        // Focus landing on the content root hides the soft keyboard.
        findViewById(R.id.fig_content_view).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideInput();
            }
        });
        mSuggestTv = (TextView) findViewById(R.id.fig_setting_remember_pwd_suggest);
        mSuggestTv.setText(getClickableSpan());
        mSuggestTv.setHighlightColor(BaseApp.gContext.getResources().getColor(R.color.transparent));
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the tap flash.
        mSuggestTv.setMovementMethod(LinkMovementMethod.getInstance());

        mAccountEt = (EditText) findViewById(R.id.fig_account_et);
        mPasswordEt = (EditText) findViewById(R.id.fig_password_et);

        mSaveBtn = (TextView) findViewById(R.id.fig_sure);
        mAlrightSaveLayout = findViewById(R.id.fig_already);
        mAlrightSaveTv = (TextView) findViewById(R.id.fig_remember_result_account);
        mModifyIv = (ImageView) findViewById(R.id.fig_remember_result_modify);
        mDeleteIv = (ImageView) findViewById(R.id.fig_remember_result_delete);
        mAddAccountLayout = findViewById(R.id.fig_add);
        mAccountPwdLayout = findViewById(R.id.fig_account_password);

        mTips = (TextView)findViewById(R.id.fig_autologin_tips);
        mCloseImage = findViewById(R.id.fig_setting_remember_pwd_back);
        mPwdVisibleImage = findViewById(R.id.fig_password_visible_iv);

        // Selected means the password is currently shown: tapping a selected icon masks it again,
        // otherwise it reveals it, and then the selection flips.
        mPwdVisibleImage.setOnClickListener(v -> {
            if (v.isSelected()) {
                mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            v.setSelected(!v.isSelected());
            // Changing the transformation method can reset the cursor, so the cursor is put back
            // at the end of the text.
            mPasswordEt.setSelection(mPasswordEt.getText().length());
        });

       mCloseImage.setOnClickListener(v -> {
               hideInput();
               finish();
       });

        mSaveBtn.setOnClickListener(v -> {
            // Any trimmed field that is empty shows the tip and keeps the form open; nothing is
            // saved.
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
            // Saves the trimmed values and leaves edit mode. setEditState then reads back what the
            // service just set, which is null when the user is logged out, so the add entry
            // appears in that case.
            ServiceCenter.getService(IFigRememberPwdService.class).setAccountPwd(mAccountEt.getText().toString().trim(), mPasswordEt.getText().toString().trim());
            setEditState(false);
        });

        mCancelBtn = (TextView) findViewById(R.id.fig_cancel);
        // Cancel drops the form's text and redraws from the stored value.
        mCancelBtn.setOnClickListener(v -> setEditState(false));

        mAddAccountLayout.setOnClickListener(v -> {
            // Opens the form empty, or prefilled when a pair already exists.
            setEditState(true);
        });

        mModifyIv.setOnClickListener(v -> {
            setEditState(true);
        });

        mDeleteIv.setOnClickListener(v -> {
            new KiwiAlert.Builder(FigRememberPwdActivity.this)
                    .setTitle(BaseApp.gContext.getResources().getString(R.string.fig_request_sure_delete_account))
                    .setMessage(BaseApp.gContext.getResources().getString(R.string.fig_request_sure_delete_account_msg))
                    .setPositiveButton(BaseApp.gContext.getResources().getString(R.string.fig_request_delete_account_sure))
                    .setNegativeButton(BaseApp.gContext.getResources().getString(R.string.fig_request_delete_account_cancel))
                    .setOnButtonClickListener((dialog, button) -> {
                        // Only button value -1 clears the stored pair; the view then refreshes
                        // through the bound property, and other buttons do nothing here.
                        switch (button) {
                            case -1:
                                ServiceCenter.getService(IFigRememberPwdService.class).clearAccountPwd();
                                break;
                        }
                    }).show();
        });

        // The binder reacts to changes of the service's AccountPwd property.
        ServiceCenter.getService(IFigRememberPwdService.class).bindAccountPwd(FigRememberPwdActivity.this, new ViewBinder<FigRememberPwdActivity, AccountPwd>() {

            @Override
            public boolean bindView(FigRememberPwdActivity oak, AccountPwd account) {
                return onAccountPwdChanged(oak, account);
            }

            public boolean onAccountPwdChanged(FigRememberPwdActivity figRememberPwdActivity, AccountPwd account) {

                // The result tells the caller whether a pair is remembered: OK when one is,
                // CANCELED when none is.
                if(account != null) {
                    setResult(Activity.RESULT_OK);
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }

                if (account != null) {
                    KLog.info(TAG, "账号密码信息发生改变:" + account.getAccount() + " mEditState:" + mEditState);
                } else {
                    KLog.info(TAG, "账号密码信息当前为空");
                }

                // While editing, the form is left as typed; otherwise the read view is rebuilt
                // from the new value.
                if (!mEditState) {
                    setEditState(false);
                }

                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        hideInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the bind in onCreate so the service stops calling back into this finished
        // activity.
        ServiceCenter.getService(IFigRememberPwdService.class).unBindAccountPwd(this);
    }

    private void setEditState(boolean editState) {  //false 正常状态显示  true  编辑状态显示
        mEditState = editState;
        AccountPwd accountPwd = ServiceCenter.getService(IFigRememberPwdService.class).getAccountPwd();
        if (editState) {
            hideInput();
            // The form always opens with the password masked.
            mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

            mAccountPwdLayout.setVisibility(View.VISIBLE);
            mAlrightSaveLayout.setVisibility(View.GONE);
            mAddAccountLayout.setVisibility(View.GONE);

            // Null means nothing is stored, so the fields are cleared rather than left holding old
            // text.
            if (accountPwd == null) {
                mAccountEt.setText("");
                mPasswordEt.setText("");
            } else {
                mAccountEt.setText(accountPwd.getAccount());
                mPasswordEt.setText(accountPwd.getPwd());
            }
        } else {
            hideInput();

            // Each branch makes exactly one of the three layouts visible: the saved account when a
            // pair exists, otherwise the add entry.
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

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window decor exists; then there is no window
        // token, and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString(BaseApp.gContext.getResources().getString(R.string.fig_setting_remember_pwd_suggest_content));
        // The span runs from character 42 up to, but not including, 46 of the suggestion string;
        // setSpan throws if that string is shorter than 46 characters.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //这里是跳转
                Bundle bundle = new HYWebRouterParamBuilder()
                        .setShowShareButton(false)
                        .setShowRefreshButton(false)
                        .build();
                // Opens from the activity on top of the app's stack, with the share and refresh
                // buttons hidden.
                HYWebRouter.openUrl(BaseApp.gStack.getCurrentActivity(), URL, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // The linked words are drawn in a fixed color without an underline.
                ds.setColor(0xFF00F9A6);
            }
        }, 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
