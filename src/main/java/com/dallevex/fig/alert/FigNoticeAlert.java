/*
 * Builds a notice dialog with an optional title, message, positive button and "don't show again"
 * button, and lets the caller suppress it by key through the Config store. Builder.create first
 * asks the listener for a token and a token value. If both are non-empty and Config already holds
 * that value under that token, create returns null instead of a dialog. A "don't show again" click
 * writes the same pair into Config, so the next create with that pair is suppressed. Button clicks
 * only notify the listener, which decides whether to dismiss.
 */
package com.dallevex.fig.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.DialogHelper;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.ClickableSpanTextView;
import com.dallevex.fig.ui.R;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

/**
 * Common alert style
 *
 */
public class FigNoticeAlert extends Dialog {
    private static final String TAG = FigNoticeAlert.class.getSimpleName();

    private TextView mTitle;
    private TextView mPositive;
    private ClickableSpanTextView mContent;
    private TextView mNoSave;
    private OnFigNoticeActionListener mListener;
    private Context mContext;

    /**
     * Order matters here: the layout must be set before findViews looks up its views. Because
     * findViews runs inside this constructor, a subclass that overrides getLayoutId or findViews
     * runs before its own field initializers.
     */
    protected FigNoticeAlert(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(getLayoutId());
        initDefaults();
        findViews();
        setupDestroyCallback();
    }

    @Override
    public void show() {
        DialogHelper.prepareDialog(this, mContext);
        try {
            // Any exception from the platform show is logged and swallowed, so callers get no
            // failure signal and the dialog simply stays hidden.
            super.show();
        } catch (Exception e) {
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }
    }

    /**
     * A layout returned by an override must still contain the four view IDs used in findViews,
     * because click listeners are set on two of them without null checks.
     */
    protected int getLayoutId() {
        return R.layout.fig_notice_alert;
    }

    /**
     * Note : 只有当context 是BaseActivity 的时候，才会注册以下回调，
     * 在activity 销毁的时候，销毁dialog
     */
    private void setupDestroyCallback() {
        if (!(mContext instanceof BaseActivity)) {
            return;
        }
        ((BaseActivity)mContext).setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {
            @Override
            public void onDestroy() {
                KLog.debug(TAG, mContext + " onDestroy, should dismiss this dialog");
                try {
                    // This calls Dialog.dismiss directly and skips the override below, because
                    // that override does nothing while the activity is finishing.
                    FigNoticeAlert.super.dismiss();
                } catch (Exception e) {
                    KLog.error(TAG, "exception when dismiss: %s", e);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // While the owning activity is finishing, the dismiss is skipped and logged. Any other
        // exception from the platform dismiss is logged rather than thrown.
        if((mContext instanceof Activity) && ((Activity) mContext).isFinishing()) {
            KLog.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            KLog.error(TAG, "exception when dismiss: %s", e);
        }
    }

    protected void findViews() {
        mTitle = findViewById(R.id.fig_notice_title);
        mPositive = findViewById(R.id.fig_notice_positive);
        mContent = findViewById(R.id.fig_notice_content);
        mNoSave = findViewById(R.id.fig_notice_no_show);
        // Clicks are routed only to the listener, and neither handler dismisses the dialog itself.
        mPositive.setOnClickListener(this::onPositiveClick);
        mNoSave.setOnClickListener(this::onNoSaveClick);
    }

    private void onPositiveClick(View view) {
        if (mListener != null)
            mListener.onPositive(this);
    }

    private void onNoSaveClick(View view) {
        if (mListener != null) {
            String token = mListener.onShowToken();
            String tokenValue = mListener.onShowTokenValue();
            // The pair is stored only when both strings are non-empty, and onNoShow runs either
            // way. This is the same Config store that Builder.create reads, so a stored pair
            // blocks later dialogs that report the identical token and value.
            if (!FP.empty(tokenValue) && !FP.empty(token)) {
                Config.getInstance(BaseApp.gContext).setString(token, tokenValue);
            }
            mListener.onNoShow(this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        // An empty title hides the view with GONE instead of leaving blank space. The three
        // setters below follow the same rule.
        mTitle.setVisibility(FP.empty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mContent.setText(message);
        mContent.setVisibility(FP.empty(message) ? View.GONE : View.VISIBLE);
    }

    public void setPositive(CharSequence positive) {
        mPositive.setText(positive);
        mPositive.setVisibility(FP.empty(positive) ? View.GONE : View.VISIBLE);
    }

    public void setNoSave(CharSequence noSave) {
        mNoSave.setText(noSave);
        mNoSave.setVisibility(FP.empty(noSave) ? View.GONE : View.VISIBLE);
    }

    public void setListener(OnFigNoticeActionListener listener) {
        mListener = listener;
    }

    private void initDefaults() {
    }

    public interface OnFigNoticeActionListener {
        /**
         * 对话框显示后触发
         */
        void onDialogShow();

        /**
         * 对话框不会显示时触发。
         * <br/>当存储的keyValues里{@link OnFigNoticeActionListener#onShowToken()}对应的值
         * 与{@link OnFigNoticeActionListener#onShowTokenValue()}方法的返回值相同时，对话框不会创建，此时触发。
         */
        void onWillNotShow();

        /**
         * Called after a "don't show again" click, once any token pair has been saved; it receives
         * the dialog so the listener can dismiss it.
         */
        void onNoShow(Dialog dialog);

        void onPositive(Dialog dialog);

        /**
         * 点击“不再显示”时，会将token和对应的token_value进行存储
         */
        String onShowToken();

        /**
         * 点击“不再显示”时，会将token和对应的token_value进行存储
         */
        String onShowTokenValue();
    }

    /**
     * Fluent API for creating {@link FigNoticeAlert} instances
     */
    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positive;
        private CharSequence noSave;
        private DialogInterface.OnDismissListener onDismissListener;
        private OnFigNoticeActionListener listener;
        private float dimAmount = -1;
        private boolean cancelable = true;

        public Builder(Context context) {
            // A null context falls back to the application context, which is not an Activity. In
            // that case show2 never treats it as finishing, and setupDestroyCallback registers
            // nothing.
            this.context = context == null ? BaseApp.gContext : context;
        }

        public Builder setTitle3(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage3(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositive3(CharSequence positive) {
            this.positive = positive;
            return this;
        }

        public Builder setNoSave2(CharSequence save) {
            this.noSave = save;
            return this;
        }

        public Builder setListener2(OnFigNoticeActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public FigNoticeAlert create() {
            FigNoticeAlert noticeAlert = null;
            if (listener != null) {
                String token = listener.onShowToken();
                String tokenValue = listener.onShowTokenValue();
                if (!FP.empty(token) && !FP.empty(tokenValue)) {
                    // Example: with token "k", value "v1" and "v1" already stored under "k",
                    // create returns null. If the listener later returns "v2", the values differ
                    // and a new dialog is built. A missing key reads as the empty default, which
                    // never equals the non-empty value checked above.
                    if (Config.getInstance(BaseApp.gContext).getString(token, "").equals(tokenValue)) {
                        return null;
                    }
                }
            }
            noticeAlert = new FigNoticeAlert(context, R.style.Theme_Dialog_Alert_Kiwi);
            noticeAlert.setTitle(title);
            noticeAlert.setMessage(message);
            noticeAlert.setPositive(positive);
            noticeAlert.setNoSave(noSave);
            noticeAlert.setListener(listener);
            noticeAlert.setOnDismissListener(onDismissListener);
            noticeAlert.setCancelable(cancelable);
            return noticeAlert;
        }

        public FigNoticeAlert show2() {
            FigNoticeAlert alert = create();
            // When the activity is already finishing, the alert (possibly null) is returned
            // unshown, and neither onDialogShow nor onWillNotShow is called.
            if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                return alert;
            }
            if (alert != null) {
                alert.show();
                if (listener != null)
                    listener.onDialogShow();
                if (dimAmount >= 0)
                    alert.getWindow().setDimAmount(dimAmount);
            } else if (listener != null) {
                listener.onWillNotShow();
            }
            return alert;
        }
    }

}
