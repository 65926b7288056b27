/*
 * A themed alert dialog whose layout holds two content variants and three button rows, plus a
 * fluent Builder that configures the dialog and can show it. Setters write the same text into
 * every view that can display it. show() then decides, from which texts are non-empty, which
 * content variant and which button row become visible. All buttons report through one
 * DialogInterface.OnClickListener and dismiss the dialog. Dismissal is tied to the host activity:
 * it is skipped while the activity is finishing, and it is triggered when a BaseActivity host or
 * the registered lifecycle callback reports destruction.
 */
package com.dallevex.fig.alert;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.DialogHelper;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.RomPreference;
import com.dallevex.fig.ui.R;
import com.dallevex.mtp.utils.FP;

/**
 * Subclasses can swap the layout through getLayoutId and adjust views in onViewsReady. The layout
 * must provide every id that initViews looks up, because the views are used directly afterwards.
 */
public class FigKiwiAlert extends Dialog{
    private final static String TAG = "FigKiwiAlert";
    /**
     * One listener shared by all buttons; the which argument tells BUTTON_POSITIVE,
     * BUTTON_NEGATIVE and BUTTON_NEUTRAL apart. When it is null, clicks only dismiss.
     */
    private DialogInterface.OnClickListener mListener;

    /**
     * Button row containers. show() makes exactly one of them visible when the count of set texts
     * is 1, 2 or 3.
     */
    private View mBtn1;
    private View mBtn2;
    private View mBtn3;
    /**
     * Single and double content containers. show() makes one visible and the other gone.
     */
    private View mContent1;
    private View mContent2;
    private TextView mTitle1;
    private TextView mTitle2;
    private TextView mMessage2;
    private TextView mButtonPositive1;
    private TextView mButtonNegative2;
    private TextView mButtonPositive2;
    private TextView mButtonNegative3;
    private TextView mButtonNeutral3;
    private TextView mButtonPositive3;
    private FrameLayout mCustomView;
    /**
     * Context the dialog was built with. It is compared against activities for the lifecycle,
     * destroy and finishing checks.
     */
    private Context mContext;

    /**
     * Order matters: the layout must be set before initViews can find views. getLayoutId and
     * onViewsReady are overridable and run inside this constructor, before any subclass field
     * initializers, so overrides must not rely on subclass fields.
     */
    protected FigKiwiAlert(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(getLayoutId());
        initViews();
        onViewsReady();
        initListeners();
    }

    protected int getLayoutId() {
        return R.layout.fig_kiwi_alert;
    }

    /**
     * Looks up each view once; later setters and show() use these references directly.
     */
    private void initViews() {
        mTitle1 = (TextView) findViewById(R.id.fig_title1);
        mTitle2 = (TextView) findViewById(R.id.fig_title2);
        mMessage2 = (TextView) findViewById(R.id.fig_message2);
        mButtonPositive1 = (TextView) findViewById(R.id.fig_button_positive1);
        mButtonNegative2 = (TextView) findViewById(R.id.fig_button_negative2);
        mButtonPositive2 = (TextView) findViewById(R.id.fig_button_positive2);
        mButtonNegative3 = (TextView) findViewById(R.id.fig_button_negative3);
        mButtonNeutral3 = (TextView) findViewById(R.id.fig_button_neutral3);
        mButtonPositive3 = (TextView) findViewById(R.id.fig_button_positive3);
        mCustomView = (FrameLayout) findViewById(R.id.custom_view);
        mContent1 = findViewById(R.id.fig_single_content);
        mContent2 = findViewById(R.id.fig_double_content);
        mBtn1 = findViewById(R.id.fig_single_btn);
        mBtn2 = findViewById(R.id.fig_double_btn);
        mBtn3 = findViewById(R.id.fig_third_btn);
    }

    private void initListeners() {
        // Positive buttons dismiss before notifying the listener, while negative and neutral
        // buttons notify first and then dismiss. If the host activity is finishing, dismiss() does
        // nothing, but the listener still runs.
        mButtonPositive1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FigKiwiAlert.this.dismiss();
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
                FigKiwiAlert.this.dismiss();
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
                FigKiwiAlert.this.dismiss();
                if (mListener != null) {
                    mListener.onClick(FigKiwiAlert.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        // During destruction the activity may be finishing, and then the overridden dismiss()
        // would return early. Calling super.dismiss() skips that check, and any exception is
        // logged instead of thrown.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {
                @Override
                public void onDestroy() {
                    KLog.debug(TAG, mContext + " onDestroy, should dismiss this dialog");
                    try {
                        FigKiwiAlert.super.dismiss();
                    } catch (Exception e) {
                        KLog.error(TAG, "exception when dismiss: %s", e);
                    }
                }
            });
        }
    }

    /**
     * Hook for subclasses, called after views are found and before click listeners are set; empty
     * by default.
     */
    protected void onViewsReady() {
    }

    /**
     * Layout decisions happen here rather than in the setters, so texts may be set in any order
     * before show.
     */
    @Override
    public void show() {
        // Single content is used when the title or the message is empty. Its line shows the title
        // if there is one, else the message. Example: title "Notice" with an empty message gives
        // single content reading "Notice"; both empty gives single content with empty text.
        if (FP.empty(mTitle2.getText().toString()) || FP.empty(mMessage2.getText().toString())) {
            mContent2.setVisibility(View.GONE);
            mContent1.setVisibility(View.VISIBLE);
            if (!FP.empty(mTitle2.getText().toString())) {
                mTitle1.setText(mTitle2.getText().toString());
            } else {
                mTitle1.setText(mMessage2.getText().toString());
            }
        } else {
            mContent2.setVisibility(View.VISIBLE);
            mContent1.setVisibility(View.GONE);
        }

        // Counts set buttons using the row-3 views, which setNegative, setNeutral and setPositive
        // all write. Example: negative and positive set gives 2 and shows mBtn2. The row follows
        // the count alone. With 0 set, no visibility changes and the layout defaults stay.
        int btnCount = 0;
        if (!FP.empty(mButtonNegative3.getText().toString())) {
            btnCount++;
        }
        if (!FP.empty(mButtonPositive3.getText().toString())) {
            btnCount++;
        }
        if (!FP.empty(mButtonNeutral3.getText().toString())) {
            btnCount++;
        }
        switch (btnCount) {
            case 3:
                mBtn3.setVisibility(View.VISIBLE);
                mBtn1.setVisibility(View.GONE);
                mBtn2.setVisibility(View.GONE);
                break;
            case 2:
                mBtn2.setVisibility(View.VISIBLE);
                mBtn1.setVisibility(View.GONE);
                mBtn3.setVisibility(View.GONE);
                break;
            case 1:
                mBtn1.setVisibility(View.VISIBLE);
                mBtn2.setVisibility(View.GONE);
                mBtn3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // DialogHelper.prepareDialog runs before super.show(). The lifecycle callback is
        // registered only after a successful show and only for an Activity context, so a failed
        // show only logs its message and registers nothing.
        DialogHelper.prepareDialog(this, mContext);
        try {
            super.show();
            if(mContext instanceof Activity) {
                BaseApp.gContext.registerActivityLifecycleCallbacks(mCallback);
                KLog.info(TAG, mContext + " registerActivityLifecycleCallbacks");
            }
        } catch(Exception e) {
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }
    }

    /**
     * Wraps the listener so that each dismissal also unregisters mCallback. Builder.build always
     * calls this, even with a null listener, so dialogs it builds always unregister.
     */
    @Override
    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener((dialog) -> dispatchDismiss(listener, dialog));
    }

    /**
     * The caller's listener runs first, then the callback is removed from the application.
     */
    private void dispatchDismiss(final OnDismissListener listener, final DialogInterface dialog) {
        if (null != listener) {
            listener.onDismiss(dialog);
        }
        BaseApp.gContext.unregisterActivityLifecycleCallbacks(mCallback);
        KLog.info(TAG, mContext + " unregisterActivityLifecycleCallbacks");
    }

    /**
     * Skipped entirely while the host activity is finishing, so no dismiss listener fires then.
     * Other exceptions from the platform dismiss are logged, not thrown.
     */
    @Override
    public void dismiss() {
        if(mContext instanceof Activity) {
            if(((Activity) mContext).isFinishing()) {
                KLog.error(TAG, getContext() + " is finishing, can't dismiss");
                return;
            }
        }
        try {
            super.dismiss();
        } catch(Exception exception) {
            KLog.error(TAG, "exception when dismiss: %s", exception);
        }
    }

    /**
     * Writes both title views; show() may later overwrite mTitle1 with the message when the title
     * is empty.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle1.setText(title);
        mTitle2.setText(title);
    }

    public void setMessage(CharSequence message) {
        mMessage2.setText(message);
    }

    /**
     * Writes the row-2 and row-3 negative views; there is no negative field for row 1.
     */
    public void setNegative(CharSequence text) {
        mButtonNegative2.setText(text);
        mButtonNegative3.setText(text);
    }

    public void setNeutral(CharSequence text) {
        mButtonNeutral3.setText(text);
    }

    /**
     * Writes all three positive views, so the text is ready whichever row show() picks.
     */
    public void setPositive(CharSequence text) {
        mButtonPositive1.setText(text);
        mButtonPositive2.setText(text);
        mButtonPositive3.setText(text);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces any earlier custom view and stretches the new one to fill the frame.
     */
    public void setCustomView(View view) {
        mCustomView.removeAllViews();
        mCustomView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCustomView.setVisibility(View.VISIBLE);
    }

    /**
     * Collects settings and applies them in build(). A null or empty text leaves the matching
     * views untouched, so their layout defaults remain.
     */
    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence negativeText;
        private CharSequence neutralText;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener clickListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private View customView;
        private MovementMethod movementMethod;
        /**
         * A negative value means leave the window's dim amount as is; create() applies values of 0
         * or more.
         */
        private float dimAmount = -1f;

        private boolean cancelable = true;
        private boolean autoDismiss = true;
        private boolean positiveDismiss = true;
        private boolean negativeDismiss = false;
        private boolean neutralDismiss = false;
        private boolean floating = false;
        private int theme;

        /**
         * A null context falls back to BaseApp.gContext, which is not an Activity, so build() then
         * gives the window a system alert type unless floating is set.
         */
        public Builder(Context context, int theme) {
            this.context = context != null ? context : BaseApp.gContext;
            this.theme = theme;
        }

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder setTitleRes(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessageRes(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeRes(int resId) {
            return setNegativeResWithDismiss(resId, false);
        }

        public Builder setNegativeResWithDismiss(int resId, boolean dismiss) {
            return setNegativeWithDismiss(context.getString(resId), dismiss);
        }

        public Builder setNegative(CharSequence text) {
            return setNegativeWithDismiss(text, false);
        }

        public Builder setNegativeWithDismiss(CharSequence text, boolean dismiss) {
            this.negativeText = text;
            this.negativeDismiss = dismiss;
            return this;
        }

        public Builder setPositiveRes(int resId) {
            return setPositiveWithDismiss(context.getString(resId), true);
        }

        public Builder setPositive(CharSequence text) {
            return setPositiveWithDismiss(text, true);
        }

        public Builder setPositiveWithDismiss(CharSequence text, boolean dismiss) {
            this.positiveText = text;
            this.positiveDismiss = dismiss;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setFloating(boolean floating) {
            this.floating = floating;
            return this;
        }

        /**
         * Creates the dialog without showing it. Texts go into the views now, and show() later
         * chooses the layout variant from them.
         */
        public FigKiwiAlert build() {
            FigKiwiAlert dialog = new FigKiwiAlert(context, R.style.Theme_Dialog_Alert_Kiwi);

            if (!FP.empty(title)) {
                dialog.setTitle(title);
            }

            if (!FP.empty(message)) {
                dialog.setMessage(message);
            }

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

            // Listeners are set even when null. setOnDismissListener must be called so that the
            // lifecycle callback is unregistered on dismiss.
            dialog.setOnClickListener(clickListener);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.setCancelable(cancelable);
            if (customView != null) {
                dialog.setCustomView(customView);
            }

            // Floating dialogs use getFloatingType(). A non-Activity context has no activity
            // window to attach to, so it gets TYPE_SYSTEM_ALERT. An Activity context keeps the
            // default type.
            if(dialog.getWindow() != null) {

                if(floating) {
                    KLog.info(TAG, "isFloatingType");
                    dialog.getWindow().setType(getFloatingType());
                } else {
                    if(!(context instanceof Activity)) {
                        KLog.info(TAG, "is not activity");
                        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }
                }
            } else {
                KLog.debug(TAG, "window is null");
            }

            return dialog;
        }

        public Builder setDimAmount(float amount) {
            this.dimAmount = amount;
            return this;
        }

        /**
         * Builds and shows in one step, but returns the dialog unshown when the Activity is
         * finishing. The dim amount is applied only after show(), so an unshown dialog keeps the
         * theme's dim.
         */
        public FigKiwiAlert create() {
            FigKiwiAlert dialog = build();
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return dialog;
            }
            dialog.show();
            if (dimAmount >= 0) {
                dialog.getWindow().setDimAmount(dimAmount);
            }
            return dialog;
        }
    }

    /**
     * Picks an overlay window type by SDK level. Below 19 it is TYPE_PHONE. From 19 to 23 it is
     * TYPE_TOAST, except on 23 with the checked ROM name, which keeps TYPE_PHONE. 24 and 25 give
     * TYPE_PHONE, and 26 and above give TYPE_APPLICATION_OVERLAY. Example: SDK 22 gives
     * TYPE_TOAST, SDK 25 gives TYPE_PHONE.
     */
    public static int getFloatingType() {
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                String rom = RomPreference.getRomName();

                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M || !"xiaomi".equals(rom)) {
                    type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if(Build.VERSION.SDK_INT >= 26){
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }
        return type;
    }
    /**
     * Registered on the application context in show(), so it hears about every activity and
     * filters by identity. Only onActivityDestroyed acts: when the destroyed activity is this
     * dialog's context, it calls dismiss(). dispatchDismiss removes the callback again.
     */
    private Application.ActivityLifecycleCallbacks mCallback = new Application.ActivityLifecycleCallbacks() {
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
            if(mContext == activity) {
                dismiss();
                KLog.info(TAG, activity + " onActivityDestroyed");
            }
        }
    };
}
