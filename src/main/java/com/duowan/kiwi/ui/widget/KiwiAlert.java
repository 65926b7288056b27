/*
 * Builds and shows a custom alert dialog. The constructor inflates the layout from getLayoutId,
 * looks up the title, message, three button and custom-frame views, then wires the buttons. Each
 * button click reports its DialogInterface button constant to one stored listener and dismisses
 * the dialog. Builder collects texts, emphasis flags and listeners, then picks KiwiAlert or
 * VerticalButtonDialog by theme. It hides every view whose text is null and sets a window type
 * when the context is not an Activity or floatingType is set. Both show and dismiss catch and log
 * exceptions instead of throwing.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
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
import com.duowan.biz.ui.R;
import com.duowan.kiwi.common.RomPreference;

/**
 * Custom Alert Dialog
 */
public class KiwiAlert extends Dialog {
    public static final String TAG = KiwiAlert.class.getSimpleName();
    /**
     * Static, so shared by all dialogs: each constructor reloads both colors from its own context.
     * emphasize uses whatever the most recently constructed dialog stored, and 0 before any
     * construction.
     */
    public static int EMPHASIZE_COLOR;
    public static int NORMAL_COLOR;
    public FrameLayout mCustomView;
    public TextView mTitle;
    public TextView mMessage;
    public TextView mButtonNegative;
    public TextView mButtonNeutral;
    public TextView mButtonPositive;
    /**
     * One listener for all three buttons, told which one with BUTTON_NEGATIVE, BUTTON_NEUTRAL or
     * BUTTON_POSITIVE. When null, a click only dismisses.
     */
    public DialogInterface.OnClickListener mListener;
    public Context mContext;

    /**
     * A null button is ignored. Both branches set the fake-bold flag explicitly, so calling this
     * again with false undoes an earlier emphasis.
     */
    public static void emphasize(TextView button, boolean emphasized) {

        if (button == null)
            return;

        if (emphasized) {
            button.setTextColor(EMPHASIZE_COLOR);
            button.getPaint().setFakeBoldText(true);
        } else {
            button.setTextColor(NORMAL_COLOR);
            button.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Order matters. setContentView must run before initViews, because findViewById searches the
     * content view. onViewsReady runs after the views are found but before any button listener
     * exists. getLayoutId and onViewsReady are overridable and run from here, before a subclass's
     * own field initializers.
     */
    public KiwiAlert(Context context, int theme) {
        super(context, theme);
        mContext = context;
        EMPHASIZE_COLOR = context.getResources().getColor(R.color.kiwi_alert_emphasize_color);
        NORMAL_COLOR = context.getResources().getColor(R.color.kiwi_alert_normal_color);
        setContentView(getLayoutId());
        initViews();
        onViewsReady();
        setupListeners();
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    public void onViewsReady() {

    }

    /**
     * sub class rewrite the method to create a kiwi alert with
     * special layout.
     *
     * @return the layout resource id
     */
    public int getLayoutId() {
        return R.layout.kiwi_alert;
    }
    public View getPositiveButtonView() {
        return mButtonPositive;
    }

    public View getNegativeButtonView() {
        return mButtonNegative;
    }

    public View getNeutralButtonView() {
        return mButtonNeutral;
    }

    /**
     * The layout from getLayoutId must contain all six ids with these view types. A missing button
     * id leaves its field null, and setupListeners then throws a NullPointerException.
     */
    public final void initViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (TextView) findViewById(R.id.message);
        mButtonNegative = (TextView) findViewById(R.id.button_negative);
        mButtonNeutral = (TextView) findViewById(R.id.button_neutral);
        mButtonPositive = (TextView) findViewById(R.id.button_positive);
        mCustomView = (FrameLayout) findViewById(R.id.custom_view);
    }

    public final void setupListeners() {
        // The negative and neutral buttons notify the listener first and then dismiss, so the
        // listener still sees a showing dialog.
        mButtonNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        mButtonNeutral.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, DialogInterface.BUTTON_NEUTRAL);
                }

                dismiss();
            }
        });

        mButtonPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dispose the dialog
                dismiss();

                // The positive button does the opposite: it notifies only after dismiss has run,
                // or after dismiss returned early because the Activity was finishing.
                if (mListener != null) {
                    mListener.onClick(KiwiAlert.this, DialogInterface.BUTTON_POSITIVE);
                }

            }
        });

        // For a BaseActivity context, the destroy callback calls Dialog.dismiss through
        // KiwiAlert.super. This bypasses the overridden dismiss and its early return for a
        // finishing Activity. Exceptions are logged, not thrown.
        if (mContext instanceof BaseActivity) {
            final BaseActivity baseActivity = ((BaseActivity) mContext);
            baseActivity.setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {

                @Override
                public void onDestroy() {
                    KLog.debug(TAG, mContext + " onDestroy, should dismiss this dialog");
                    try {
                        KiwiAlert.super.dismiss();
                    } catch (Exception e) {
                        KLog.error(TAG, "exception when dismiss: %s", e);
                    }
                }
            });
        }
    }



    /**
     * Sets the title of the alert dialog
     *
     * @param text
     */
    @Override
    public void setTitle(final CharSequence text) {
        // The text is set even when null. A null title hides the view, while any non-null text,
        // even an empty one, shows it. setMessage and the three button setters follow the same
        // rule.
        mTitle.setText(text);
        if (text == null) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the message of the alert dialog
     *
     * @param text
     */
    public void setMessage(final CharSequence text) {

        mMessage.setText(text);
        if (text == null) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exposes the message view so callers can change it after creation, as Builder.create does for
     * the movement method.
     */
    public TextView getMessage(){
        return mMessage;
    }

    /**
     * Sets the text of the positive button
     *
     * @param text
     */
    public void setPositive(final CharSequence text) {
        mButtonPositive.setText(text);
        if (text == null) {
            mButtonPositive.setVisibility(View.GONE);
        } else {
            mButtonPositive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the text for the negative button
     *
     * @param text
     */
    public void setNegative(final CharSequence text) {
        mButtonNegative.setText(text);
        if (text == null) {
            mButtonNegative.setVisibility(View.GONE);
        } else {
            mButtonNegative.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the text for the neutral button
     *
     * @param text
     */
    public void setNeutral(final CharSequence text) {
        mButtonNeutral.setText(text);
        if (text == null) {
            mButtonNeutral.setVisibility(View.GONE);
        } else {
            mButtonNeutral.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any previous listener; null is accepted and makes the buttons only dismiss.
     */
    public void setOnClickListener(final DialogInterface.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * removeAllViews keeps at most one custom view in the frame. It fills the frame in both
     * directions, and only this method makes the frame visible.
     */
    public void setCustomView(View customView) {
        mCustomView.removeAllViews();
        mCustomView.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCustomView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // When the context is a finishing Activity, this returns without calling Dialog.dismiss,
        // so the dialog stays attached. For BaseActivity contexts the destroy callback from
        // setupListeners still dismisses it later.
        if (mContext instanceof Activity) {
            boolean isFinishing = ((Activity) mContext).isFinishing();
            if (isFinishing) {
                KLog.error(TAG, getContext() + " is finishing, can't dismiss");
                return;
            }
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            KLog.error(TAG, "exception when dismiss: %s", e);
        }
    }

    @Override
    public void show() {
        // DialogHelper.beforeShow runs on every call, even if super.show then throws. A failure is
        // logged with only the exception message, and the dialog stays unshown.
        DialogHelper.beforeShow(this, mContext);
        try {
            super.show();
        } catch (Exception e) {
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }

    }

    /**
     * The fields are public. floatingType, customView and cancelListener have no setters here, so
     * callers assign them directly before create.
     */
    public static class Builder {
        public boolean floatingType;
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public MovementMethod movementMethod;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public CharSequence neutralText;
        public View customView;
        public boolean cancelable = true;
        /**
         * By default only the positive button is emphasized.
         */
        public boolean positiveEmphasized = true;
        public boolean negativeEmphasized = false;
        public boolean neutralEmphasized = false;
        public OnClickListener buttonListener;
        public OnCancelListener cancelListener;
        public OnDismissListener dismissListener;
        /**
         * create compares only against 0, so any nonzero value, not just 1, builds a
         * VerticalButtonDialog.
         */
        public int theme = 0;//0 Alert ,1 vertical dialog

        public Builder(Context context, int theme) {
            // A null context falls back to BaseApp.gContext. That context is not an Activity, so
            // create gives it a system alert window type unless floatingType is set.
            this.context = context != null ? context : BaseApp.gContext;
            this.theme = theme;
        }

        public Builder(final Context context) {
            this(context, 0);
        }

        public Builder setMovementMethod(MovementMethod movementMethod) {
            this.movementMethod = movementMethod;
            return this;
        }

        public Builder setMessage(CharSequence msg) {
            this.message = msg;
            return this;
        }

        /**
         * The resource-id overloads resolve through this.context, which is BaseApp.gContext when
         * the builder got a null context.
         */
        public Builder setMessage(int msgId) {
            return setMessage(context.getString(msgId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            return setTitle(context.getString(title));
        }

        public Builder setPositiveButton(CharSequence text) {
            return setPositiveButton(text, true);
        }

        public Builder setPositiveButton(CharSequence text, boolean emphasized) {
            this.positiveText = text;
            this.positiveEmphasized = emphasized;
            return this;
        }

        /**
         * The int overload always emphasizes the positive button; use the CharSequence overload to
         * turn emphasis off.
         */
        public Builder setPositiveButton(int text) {
            return setPositiveButton(context.getString(text), true);
        }

        public Builder setNegativeButton(CharSequence text) {
            return setNegativeButton(text, false);
        }

        public Builder setNegativeButton(int text, boolean emphasized) {
            return setNegativeButton(context.getString(text), emphasized);
        }

        public Builder setNegativeButton(int text) {
            return setNegativeButton(text, false);
        }

        public Builder setNegativeButton(CharSequence text, boolean emphasized) {
            this.negativeText = text;
            this.negativeEmphasized = emphasized;
            return this;
        }

        public Builder setNeutralButton(CharSequence text) {
            return setNeutralButton(text, false);
        }

        public Builder setNeutralButton(CharSequence text, boolean emphasized) {
            this.neutralText = text;
            this.neutralEmphasized = emphasized;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnButtonClickListener(OnClickListener listener) {
            this.buttonListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            return this;
        }



        /**
         * Every call builds a new dialog from the current field values. For example, with only
         * positiveText set, the title, message, negative and neutral views are hidden and only the
         * positive button shows, in the emphasize color.
         */
        public KiwiAlert create() {
            KiwiAlert dialog;
            if (theme == 0) {
                dialog = new KiwiAlert(context, R.style.Theme_Dialog_Alert_Kiwi);
            } else {
                dialog = new VerticalButtonDialog(context, R.style.Theme_Dialog_Alert_Kiwi);
            }


            // For null values the view is hidden directly through the field, so setTitle and the
            // other setters run only for non-null text.
            if (title == null) {
                dialog.mTitle.setVisibility(View.GONE);
            } else {
                dialog.setTitle(title);
            }

            if (message == null) {
                dialog.mMessage.setVisibility(View.GONE);
            } else {
                dialog.setMessage(message);
            }

            if (negativeText == null) {
                dialog.getNegativeButtonView().setVisibility(View.GONE);
            } else {
                dialog.setNegative(negativeText);
            }

            if (neutralText == null) {
                dialog.getNeutralButtonView().setVisibility(View.GONE);
            } else {
                dialog.setNeutral(neutralText);
            }

            if (positiveText == null) {
                dialog.getPositiveButtonView().setVisibility(View.GONE);
            } else {
                dialog.setPositive(positiveText);
            }

            // Without a movement method the message keeps its default, so links in a spanned
            // message are not clickable unless one such as LinkMovementMethod is set.
            if (movementMethod != null) {
                dialog.mMessage.setMovementMethod(movementMethod);
            }

            // Emphasis is applied to all three buttons even when hidden. The colors come from the
            // static fields this dialog's constructor just loaded.
            emphasize(dialog.mButtonPositive, positiveEmphasized);
            emphasize(dialog.mButtonNegative, negativeEmphasized);
            emphasize(dialog.mButtonNeutral, neutralEmphasized);

            // Null listeners are passed through as they are. A null button listener leaves the
            // buttons only dismissing.
            dialog.setOnClickListener(buttonListener);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.setCancelable(cancelable);

            if (customView != null) {
                dialog.setCustomView(customView);
            }

            // floatingType takes priority. Otherwise only a non-Activity context gets a type:
            // TYPE_APPLICATION_OVERLAY from API 26, and TYPE_SYSTEM_ALERT below that. An Activity
            // context keeps the default window type.
            if (dialog.getWindow() != null) {
                if (floatingType) {
                    KLog.info(TAG, "isFloatingType");
                    dialog.getWindow().setType(getFloatingType());
                } else {
                    if (!(context instanceof Activity)) {
                        KLog.info(TAG, "is not activity");
                        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }
                }
            } else {
                KLog.debug(TAG, "window is null");
            }
            return dialog;
        }

        /**
         * Creates a AlertDialog with the arguments supplied to this builder and immediately displays the dialog.
         */
        public KiwiAlert show() {
            // The dialog is always created and returned. If the Activity is already finishing, it
            // is returned unshown.
            KiwiAlert dialog = create();

            if (context instanceof Activity) {
                boolean isFinishing = ((Activity) context).isFinishing();
                if (isFinishing) {
                    return dialog;
                }
            }

            dialog.show();

            return dialog;
        }
    }

    /**
     * Maps the SDK level to a floating window type. Below 19 it returns TYPE_PHONE, and 19 to 23
     * return TYPE_TOAST, except 23 on a ROM reported as "xiaomi", which gets TYPE_PHONE. From 26
     * it returns TYPE_APPLICATION_OVERLAY. For example, SDK 25 fails the first three tests (25 ≥
     * 19, 25 > 23, 25 < 26) and gets TYPE_PHONE.
     */
    public static int getFloatingType() {
        int flag;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            flag = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            flag = WindowManager.LayoutParams.TYPE_TOAST;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && "xiaomi".equals(RomPreference.getMobileRomType())) {
                flag = WindowManager.LayoutParams.TYPE_PHONE;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            flag = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return flag;
    }


}
