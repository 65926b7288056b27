/*
 * Shows a notice dialog with a title, a message, a positive button and a "don't show again"
 * button, usually created through the nested Builder. The Builder asks its listener for a token
 * key and a token value. If Config already holds that value under that key, build() returns null
 * and show() reports onWillNotShow instead of showing anything. Clicking the don't-show button
 * writes that pair, and that stored pair is what hides the notice later. The dialog's own show and
 * dismiss log exceptions instead of throwing them, and dismiss does nothing while the owning
 * activity is finishing.
 */
package com.dallevex.fig.gamingroom.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.fig.gamingroom.span.ClickableSpanTextView;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

public class FigNoticeAlert extends Dialog {

    public static final String TAG = FigNoticeAlert.class.getSimpleName();

    public Context mContext;

    public TextView mTitle;
    public TextView mPositive;
    public TextView mNoSave;
    public ClickableSpanTextView mContent;

    /**
     * Receives button clicks and supplies the token pair; while it is null, both buttons do
     * nothing.
     */
    public OnFigNoticeActionListener mListener;

    /**
     * A theme of 0 lets Dialog pick its default dialog theme.
     */
    public FigNoticeAlert(Context context) {
        this(context, 0);
    }

    /**
     * The layout must be inflated before initViews runs its findViewById calls. Subclass overrides
     * of getLayoutId or initViews run here, before the subclass's own field initializers.
     */
    public FigNoticeAlert(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setContentView(getLayoutId());
        initPreViews();
        initViews();
        initPostViews();
    }

    public final void initPreViews() {

    }

    public int getLayoutId() {
        return R.layout.fig_notice_alert;
    }

    public final void initPostViews() {

    }

    public void initViews() {
        mTitle = findViewById(R.id.fig_notice_title);
        mPositive = findViewById(R.id.fig_notice_positive);
        mContent = findViewById(R.id.fig_notice_content);
        mNoSave = findViewById(R.id.fig_notice_no_show);
        // Neither click handler dismisses the dialog; the listener gets the dialog and is expected
        // to close it.
        mPositive.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPositive(this);
            }
        });
        mNoSave.setOnClickListener(v -> {
            if (mListener != null) {
                // The pair is stored only when both the token and the value are non-empty;
                // otherwise the click only reaches onNoShow.
                String token = mListener.onShowToken();
                String tokenValue = mListener.onShowTokenValue();
                // remember the "don't show again" choice under the listener's token
                if (!FP.empty(tokenValue) && !FP.empty(token)) {
                    // A later Builder.build() with the same listener pair finds this value,
                    // returns null, and so no dialog is shown.
                    Config.getInstance(FigLifecycleManager.mContext)
                            .setString(token, tokenValue);
                }
                mListener.onNoShow(this);
            }
        });
    }

    @Override
    public void dismiss() {
        // mContext may not be an Activity; in that case this guard is skipped and only the try
        // below applies.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            FigLogManager.INSTANCE.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG, "exception when dismiss: %s", e);
        }
    }

    public void setListener(OnFigNoticeActionListener listener) {
        this.mListener = listener;
    }

    /**
     * Each text setter also sets visibility, so passing empty text removes the view from the
     * layout (GONE) rather than leaving a blank gap.
     */
    public void setMessage(CharSequence message) {
        mContent.setText(message);
        mContent.setVisibility(FP.empty(message) ? View.GONE : View.VISIBLE);
    }

    public void setNoSave(CharSequence noSave) {
        mNoSave.setText(noSave);
        mNoSave.setVisibility(FP.empty(noSave) ? View.GONE : View.VISIBLE);
    }

    public void setPositive(CharSequence positive) {
        mPositive.setText(positive);
        mPositive.setVisibility(FP.empty(positive) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(FP.empty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // System visibility is applied before super.show so the window has it when it first
        // appears. A failed show is only logged, so Builder.show still calls onDialogShow
        // afterward.
        FigAlertHelper.INSTANCE.applySystemVisibility(this, mContext);
        try {
            super.show();
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG,
                    "show dialog error, msg = %s", e);
        }
    }

    /**
     * onWillNotShow and onDialogShow are called only from Builder.show; the two button callbacks
     * come from the dialog itself.
     */
    public interface OnFigNoticeActionListener {
        String onShowTokenValue();

        String onShowToken();

        void onWillNotShow();

        void onDialogShow();

        void onPositive(Dialog dialog);

        void onNoShow(Dialog dialog);
    }

    public static class Builder {
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence noSaveText;
        public OnFigNoticeActionListener listener;
        public DialogInterface.OnDismissListener dismissListener;
        /**
         * A negative value keeps the theme's dim amount; show() applies any value of 0 or more to
         * the window.
         */
        public float dimAmount = -1;

        public boolean cancelable = true;

        /**
         * A null context falls back to the shared FigLifecycleManager context.
         */
        public Builder(Context context) {
            this.context = context == null ? FigLifecycleManager.mContext : context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Returns null when this notice was already dismissed with "don't show again" for the
         * listener's current token pair. For example, token "k" and value "v2" against a stored
         * "v1" still build a dialog, so a new value shows the notice again.
         */
        public FigNoticeAlert build() {
            if (listener != null) {
                String token = listener.onShowToken();
                String tokenValue = listener.onShowTokenValue();
                if (!FP.empty(token) && !FP.empty(tokenValue)) {
                    String settingTokenValue = Config.getInstance(FigLifecycleManager.mContext)
                            .getString(token, "");
                    if (settingTokenValue.equals(tokenValue)) {
                        return null;
                    }
                }
            }
            FigNoticeAlert dialog = new FigNoticeAlert(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setPositive(positiveText);
            dialog.setNoSave(noSaveText);
            dialog.setListener(listener);
            dialog.setOnDismissListener(dismissListener);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositive(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNoSave(CharSequence noSaveText) {
            this.noSaveText = noSaveText;
            return this;
        }

        public Builder setListener(OnFigNoticeActionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns null when build() suppressed the dialog; callers must check for that before
         * using the result.
         */
        public FigNoticeAlert show() {
            FigNoticeAlert dialog = build();
            // do not show on an activity that is finishing
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return dialog;
            }

            if (dialog != null) {
                dialog.show();
                if (listener != null) {
                    listener.onDialogShow();
                }
                // The dim amount is set after show(), so getWindow() is read only once the dialog
                // has been shown.
                if (dimAmount >= 0) {
                    dialog.getWindow().setDimAmount(dimAmount);
                }
            } else {
                if (listener != null) {
                    listener.onWillNotShow();
                }
            }
            return dialog;
        }
    }
}
