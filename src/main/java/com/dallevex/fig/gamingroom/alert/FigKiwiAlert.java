/*
 * Builds a general-purpose dialog with a title, a message, up to three buttons and an optional
 * custom view. The layout holds a single-content and a double-content area, plus rows for one, two
 * and three buttons. The setters copy text into every matching view, and show() picks which area
 * and which button row to display from which texts are non-empty. Every button reports to one
 * DialogInterface.OnClickListener with a BUTTON_* constant. Builder collects options and create()
 * applies them, choosing an overlay window type for floating or non-Activity contexts. For an
 * Activity context, show() registers mCallback on the application so that destroying that Activity
 * dismisses the dialog; dismiss() unregisters it.
 */
package com.dallevex.fig.gamingroom.alert;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dallevex.fig.floating.permission.RomManager;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.mtp.utils.FP;

public class FigKiwiAlert extends Dialog {

    public static final String TAG = FigKiwiAlert.class.getSimpleName();

    public TextView mTitle1;
    public TextView mMessage2;
    public TextView mTitle2;

    public TextView mButtonPositive1;

    public TextView mButtonNegative2;
    public TextView mButtonPositive2;

    public TextView mButtonNegative3;
    public TextView mButtonNeutral3;
    public TextView mButtonPositive3;

    public FrameLayout mCustomView;
    public View mContent1;
    public View mContent2;

    public View mBtn1;
    public View mBtn2;
    public View mBtn3;

    public DialogInterface.OnClickListener mListener;
    public Context mContext;

    public FigKiwiAlert(Context context) {
        this(context, 0);
    }

    public FigKiwiAlert(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Subclasses can override getLayoutId, but the layout must contain every id findViews
        // looks up, because bindListeners calls setOnClickListener on the six button views.
        setContentView(getLayoutId());

        findViews();
        initExtra();
        bindListeners();
    }

    /**
     * Subclass hook that runs after the views are found and before the listeners are bound; empty
     * here.
     */
    public void initExtra() {
    }

    public int getLayoutId() {
        return R.layout.fig_kiwi_alert;
    }

    @Override
    public void dismiss() {
        // Unregistering comes first, so the callback is dropped even when the finishing check
        // below returns early; removing a callback that was never registered has no effect.
        FigLifecycleManager.mContext.unregisterActivityLifecycleCallbacks(mCallback);
        // Returns early only while the Activity is finishing but not yet destroyed. When the call
        // comes from onActivityDestroyed, isDestroyed is true, so super.dismiss is attempted and
        // any exception is caught and logged.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()
                && !((Activity) mContext).isDestroyed()) {
            FigLogManager.INSTANCE.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG, "exception when dismiss: %s", e);
        }
    }

    public final void findViews() {
        mTitle1 = findViewById(R.id.fig_title1);
        mTitle2 = findViewById(R.id.fig_title2);
        mMessage2 = findViewById(R.id.fig_message2);

        mButtonPositive1 = findViewById(R.id.fig_button_positive1);

        mButtonNegative2 = findViewById(R.id.fig_button_negative2);
        mButtonPositive2 = findViewById(R.id.fig_button_positive2);

        mButtonNegative3 = findViewById(R.id.fig_button_negative3);
        mButtonNeutral3 = findViewById(R.id.fig_button_neutral3);
        mButtonPositive3 = findViewById(R.id.fig_button_positive3);

        mCustomView = findViewById(R.id.fig_custom_view);

        mContent1 = findViewById(R.id.fig_single_content);
        mContent2 = findViewById(R.id.fig_double_content);

        mBtn1 = findViewById(R.id.fig_single_btn);
        mBtn2 = findViewById(R.id.fig_double_btn);
        mBtn3 = findViewById(R.id.fig_third_btn);
    }

    public final void bindListeners() {
        // The positive buttons dismiss before calling the listener, while the negative and neutral
        // buttons call the listener first, so a listener that checks isShowing() sees different
        // states depending on the button.
        mButtonPositive1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onClick(FigKiwiAlert.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        mButtonNegative2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(FigKiwiAlert.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        mButtonPositive2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onClick(FigKiwiAlert.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        mButtonNegative3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(FigKiwiAlert.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        mButtonNeutral3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(FigKiwiAlert.this, DialogInterface.BUTTON_NEUTRAL);
                }
                dismiss();
            }
        });

        mButtonPositive3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onClick(FigKiwiAlert.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    public void setCustomView(View customView) {
        mCustomView.removeAllViews();
        // Any previous custom view is removed first.
        mCustomView.addView(customView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The custom view fills the container at MATCH_PARENT in both directions, and the
        // container is made visible.
        mCustomView.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mMessage2.setText(message);
    }

    public void setMessageGravity(int gravity) {
        mMessage2.setGravity(gravity);
    }

    /**
     * The negative text goes into both the two-button and three-button rows, so show() counts it
     * from mButtonNegative3 whichever row ends up visible.
     */
    public void setNegative(CharSequence text) {
        mButtonNegative2.setText(text);
        mButtonNegative3.setText(text);
    }

    public void setNeutral(CharSequence text) {
        // Neutral text exists only in the three-button row, so a dialog with a neutral button
        // always counts at least one button there.
        mButtonNeutral3.setText(text);
    }

    public void setOnClickListener(DialogInterface.OnClickListener clickListener) {
        this.mListener = clickListener;
    }

    @Override
    public void setOnDismissListener(final OnDismissListener dismissListener) {
        // The caller's listener runs first and the log line after it; a null argument still
        // installs this wrapper, so it only skips the inner call.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
                FigLogManager.INSTANCE.info(TAG, mContext + " unregisterActivityLifecycleCallbacks");
            }
        });
    }

    public void setPositive(CharSequence text) {
        // Positive text goes into all three rows, so a positive-only dialog counts one button in
        // show() and uses the single-button row.
        mButtonPositive1.setText(text);
        mButtonPositive2.setText(text);
        mButtonPositive3.setText(text);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Both title views get the text; show() may later overwrite mTitle1 with the message when
        // only the message is set.
        mTitle1.setText(title);
        mTitle2.setText(title);
    }

    public static class Builder {

        public Context context;
        public CharSequence title;
        public CharSequence message;

        public CharSequence positiveText;
        public CharSequence negativeText;
        public CharSequence neutralText;

        public DialogInterface.OnClickListener clickListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnCancelListener cancelListener;
        public MovementMethod movementMethod;

        /**
         * Applied to the message view in create() even when no message is set.
         */
        public int gravity = Gravity.CENTER;
        /**
         * -1 means the window's default dim is kept; only values of 0 or more are applied, after
         * the dialog has been shown.
         */
        public float dimAmount = -1f;

        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public View customView;

        public boolean floating;

        private int themeResId;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            // A null context falls back to FigLifecycleManager.mContext, which is not an Activity,
            // so create() then sets an overlay window type unless floating is set.
            this.context = context != null ? context : FigLifecycleManager.mContext;
            this.themeResId = themeResId;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Sets whether the dialog is cancelable or not.  Default is true.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Creates a FigKiwiAlert with the arguments supplied to this builder.
         *
         * <p>Calling this method does not display the dialog. If no additional processing is needed,
         * {@link #show()} may be called instead to both create and display the dialog.
         */
        public FigKiwiAlert create() {
            final FigKiwiAlert dialog = new FigKiwiAlert(context, themeResId);

            // Each text is applied only when FP.empty says it is non-empty, so unset values keep
            // the layout's defaults; show() later decides the layout from those view texts.
            if (!FP.empty(title)) {
                dialog.setTitle(title);
            }

            if (!FP.empty(message)) {
                dialog.setMessage(message);
            }
            dialog.setMessageGravity(gravity);

            if (!FP.empty(negativeText)) {
                dialog.setNegative(negativeText);
            }
            if (!FP.empty(neutralText)) {
                dialog.setNeutral(neutralText);
            }
            if (!FP.empty(positiveText)) {
                dialog.setPositive(positiveText);
            }

            if (movementMethod != null) {
                dialog.mMessage2.setMovementMethod(movementMethod);
            }

            // These three setters run even with null values, so every built dialog gets the
            // logging dismiss wrapper.
            dialog.setOnClickListener(clickListener);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (customView != null) {
                dialog.setCustomView(customView);
            }
            // A floating dialog gets the type code from RomManager. A non-Activity context gets
            // TYPE_APPLICATION_OVERLAY on Android O and later and TYPE_SYSTEM_ALERT before that,
            // and both need the overlay permission. An Activity context keeps the default type.
            if (dialog.getWindow() != null) {
                if (floating) {
                    FigLogManager.INSTANCE.info(TAG, "isFloatingType");
                    dialog.getWindow().setType(RomManager.getInstance().getRomRequestCode());
                } else if (!(context instanceof Activity)) {
                    FigLogManager.INSTANCE.info(TAG, "is not activity");
                    dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            } else {
                FigLogManager.INSTANCE.debug(TAG, "window is null");
            }

            return dialog;
        }

        public Builder setFloating(boolean floating) {
            this.floating = floating;
            return this;
        }

        public Builder setMessage(@StringRes int messageResId) {
            return setMessage(context.getString(messageResId));
        }

        public Builder setMessage(CharSequence text) {
            this.message = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setNegative(@StringRes int textResId) {
            return setNegative(textResId, false);
        }

        public Builder setNegative(@StringRes int textResId, boolean performDismiss) {
            return setNegative(context.getString(textResId), performDismiss);
        }

        public Builder setNegative(CharSequence text) {
            return setNegative(text, false);
        }

        public Builder setNegative(CharSequence text, boolean performDismiss) {
            negativeText = text;
            return this;
        }

        public Builder setCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Set the callback to be invoked when the positive, neutral, or negative button is pressed.
         */
        public Builder setClickListener(DialogInterface.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setPositive(@StringRes int resId) {
            return setPositive(context.getString(resId), true);
        }

        public Builder setPositive(CharSequence text) {
            return setPositive(text, true);
        }

        public Builder setPositive(CharSequence text, boolean performDismiss) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveButton(@StringRes int resId) {
            return setPositive(resId);
        }

        public Builder setNegativeButton(@StringRes int textResId) {
            return setNegative(textResId);
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * Creates a FigKiwiAlert with the arguments supplied to this builder and {@link
         * Dialog#show()}'s the dialog, unless the activity context is finishing.
         */
        public FigKiwiAlert show() {
            FigKiwiAlert dialog = create();
            // For a finishing Activity, the created dialog is returned without being shown, so
            // callers always receive a non-null dialog.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return dialog;
            }
            dialog.show();
            // Dim is applied after show so that it overrides the theme's value on the live window.
            if (dimAmount >= 0) {
                dialog.getWindow().setDimAmount(dimAmount);
            }
            return dialog;
        }

        public Builder setTitle(@StringRes int titleRes) {
            return setTitle(context.getString(titleRes));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }
    }

    @Override
    public void show() {
        // Trace: title "T" with no message hides the double area and shows "T" in mTitle1. No
        // title with message "M" puts "M" into mTitle1. Both set shows the double area. Neither
        // set hides both areas.
        if (FP.empty(mTitle2.getText().toString()) || FP.empty(mMessage2.getText().toString())) {
            mContent2.setVisibility(View.GONE);
            if (!FP.empty(mTitle2.getText().toString())) {
                mContent1.setVisibility(View.VISIBLE);
                mTitle1.setText(mTitle2.getText().toString());
            } else if (!FP.empty(mMessage2.getText().toString())) {
                mContent1.setVisibility(View.VISIBLE);
                mTitle1.setText(mMessage2.getText().toString());
            } else {
                mContent1.setVisibility(View.GONE);
            }
        } else {
            mContent2.setVisibility(View.VISIBLE);
            mContent1.setVisibility(View.GONE);
        }

        // Counts non-empty texts in the three-button row only, which works because the setters
        // copy text into every row; for example, positive plus negative gives 2 and selects mBtn2.
        int showBtnNum = 0;
        if (!FP.empty(mButtonNegative3.getText().toString())) {
            showBtnNum++;
        }
        if (!FP.empty(mButtonPositive3.getText().toString())) {
            showBtnNum++;
        }
        if (!FP.empty(mButtonNeutral3.getText().toString())) {
            showBtnNum++;
        }
        switch (showBtnNum) {
            case 1:
                mBtn1.setVisibility(View.VISIBLE);
                mBtn2.setVisibility(View.GONE);
                mBtn3.setVisibility(View.GONE);
                break;
            case 2:
                mBtn1.setVisibility(View.GONE);
                mBtn2.setVisibility(View.VISIBLE);
                mBtn3.setVisibility(View.GONE);
                break;
            case 3:
                mBtn1.setVisibility(View.GONE);
                mBtn2.setVisibility(View.GONE);
                mBtn3.setVisibility(View.VISIBLE);
                break;
            // With zero buttons, no row visibility is changed, so the rows stay as the layout
            // declares them.
            default:
                break;
        }

        FigAlertHelper.INSTANCE.applySystemVisibility(this, mContext);
        try {
            super.show();
            // The callback is registered only for an Activity context, and only if super.show did
            // not throw. The registration is application-wide, so it sees every activity, which is
            // why onActivityDestroyed compares references.
            if (mContext instanceof Activity) {
                FigLifecycleManager.mContext.registerActivityLifecycleCallbacks(mCallback);
                FigLogManager.INSTANCE.info(TAG, mContext + " registerActivityLifecycleCallbacks");
            }
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG, "show dialog error, msg = %s", e);
        }
    }

    public Application.ActivityLifecycleCallbacks mCallback = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Matches by reference against the dialog's own context, so destroying any other
            // activity leaves this dialog alone.
            if (mContext == activity) {
                // Goes through the overridden dismiss, which unregisters this callback and passes
                // the finishing check because the activity is already destroyed.
                dismiss();
                FigLogManager.INSTANCE.info(TAG, activity + " onActivityDestroyed");
            }
        }
    };
}
