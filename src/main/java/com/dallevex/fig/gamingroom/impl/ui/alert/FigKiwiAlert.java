/*
 * Builds and shows a styled alert dialog with a title, a message, up to three text buttons and an
 * optional custom content area. The nested Builder collects texts, listeners and flags. Its
 * create() constructs the dialog and applies them, hiding each part whose text is null.
 * Builder.show() then restyles the visible buttons and their dividers before displaying the
 * dialog. Button clicks go to one DialogInterface.OnClickListener with the standard
 * BUTTON_NEGATIVE (-2), BUTTON_NEUTRAL (-3) and BUTTON_POSITIVE (-1) codes. Dismissal is skipped
 * while the owning Activity is finishing, and on BaseActivity hosts a destroy callback closes the
 * dialog directly.
 */
package com.dallevex.fig.gamingroom.impl.ui.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.gamingroom.impl.R;

import java.util.ArrayList;
import java.util.List;

import ryxq.DialogHelper;
import ryxq.ManufacturerUtils;

public class FigKiwiAlert extends Dialog {

    private static final String TAG = "FigKiwiAlert";
    private TextView mButtonNegative;
    private TextView mButtonNeutral;
    private TextView mButtonPositive;
    /**
     * One listener shared by all three buttons; it may stay null, in which case a click only
     * dismisses the dialog.
     */
    private DialogInterface.OnClickListener mListener;
    private TextView mMessage;
    private TextView mTitle;
    private FrameLayout mCustomView;
    /**
     * Context given to the constructor; it is checked against Activity and BaseActivity to decide
     * dismissal behaviour and destroy handling.
     */
    private Context mContext;
    /**
     * Dividers between buttons; refreshButtonStyles shows or hides them depending on which buttons
     * are visible.
     */
    private View mSplitOne;
    private View mSplitTwo;

    /**
     * Exposed so the Builder and callers can change the message view directly, for example its
     * visibility or movement method.
     */
    public TextView getMessage() {
        return this.mMessage;
    }

    protected FigKiwiAlert(Context context) {
        this(context, 0);
    }

    /**
     * The order is fixed: the layout must be set before findViews can resolve ids, and views must
     * be resolved before onPostInit and bindListeners use them. getLayoutId and onPostInit are
     * called from this constructor, so subclass overrides run before the subclass's own field
     * initialisers and constructor body.
     */
    protected FigKiwiAlert(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        setContentView(getLayoutId());
        findViews();
        onPostInit();
        bindListeners();
    }

    @Override
    public void show() {
        // DialogHelper.beforeShow runs first with the stored context. Any exception from
        // super.show() is logged rather than passed to the caller, so a failed show leaves the
        // dialog hidden without crashing.
        DialogHelper.beforeShow(this, this.mContext);
        try {
            super.show();
        } catch (Exception exception) {
            KLog.error(TAG, "show dialog error, msg = %s", exception.getMessage());
        }
    }

    protected int getLayoutId() {
        return R.layout.fig_kiwi_alert;
    }

    /**
     * Hook for subclasses, called after views are found and before listeners are bound; it does
     * nothing here.
     */
    protected void onPostInit() {

    }

    private void findViews() {
        this.mTitle = (TextView) findViewById(R.id.title);
        this.mMessage = (TextView) findViewById(R.id.message);
        this.mButtonNegative = (TextView) findViewById(R.id.button_negative);
        this.mButtonNeutral = (TextView) findViewById(R.id.button_neutral);
        this.mButtonPositive = (TextView) findViewById(R.id.button_positive);
        this.mCustomView = (FrameLayout) findViewById(R.id.custom_view);
        this.mSplitOne = findViewById(R.id.button_split_one);
        this.mSplitTwo = findViewById(R.id.button_split_two);
    }

    private void bindListeners() {
        // The negative and neutral buttons notify the listener before dismissing, so the listener
        // still sees a showing dialog.
        this.mButtonNegative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (FigKiwiAlert.this.mListener != null)
                    FigKiwiAlert.this.mListener.onClick(FigKiwiAlert.this, -2);
                FigKiwiAlert.this.dismiss();
            }
        });
        this.mButtonNeutral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (FigKiwiAlert.this.mListener != null)
                    FigKiwiAlert.this.mListener.onClick(FigKiwiAlert.this, -3);
                FigKiwiAlert.this.dismiss();
            }
        });
        // The positive button dismisses first and notifies afterwards, the reverse of the other
        // two buttons.
        this.mButtonPositive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FigKiwiAlert.this.dismiss();
                if (FigKiwiAlert.this.mListener != null)
                    FigKiwiAlert.this.mListener.onClick(FigKiwiAlert.this, -1);
            }
        });
        // Only BaseActivity hosts get a destroy callback; other contexts register none.
        if ((this.mContext instanceof BaseActivity)) {
            ((BaseActivity) this.mContext).setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {
                @Override
                public void onDestroy() {
                    KLog.debug(TAG, FigKiwiAlert.this.mContext + " onDestroy, should dismiss this dialog");
                    try {
                        // Calls Dialog.dismiss directly, bypassing this class's override, which
                        // returns early whenever the Activity reports isFinishing().
                        FigKiwiAlert.super.dismiss();
                    } catch (Exception e) {
                        KLog.error(TAG, "exception when dismiss: %s", e);
                    }
                }
            });
        }
    }

    /**
     * While the host Activity is finishing, this only logs and leaves the dialog as is. Otherwise
     * it delegates to Dialog.dismiss and logs any exception instead of throwing it. Non-Activity
     * contexts always go straight to the dismissal.
     */
    public void dismiss() {
        if ((this.mContext instanceof Activity)) {
            Activity activity = (Activity) this.mContext;
            if (activity.isFinishing()) {
                KLog.error(TAG, getContext() + " is finishing, can't dismiss");
                return;
            }
        }
        try {
            super.dismiss();
        } catch (Exception localException) {
            KLog.error(TAG, "exception when dismiss: %s", new Object[]{localException});
        }
    }

    protected View getNegativeButton() {
        return this.mButtonNegative;
    }

    protected View getNeutralButton() {
        return this.mButtonNeutral;
    }

    protected View getPositiveButton() {
        return this.mButtonPositive;
    }

    /**
     * A null title hides the view (GONE, 8). Any non-null text, even an empty one, makes it
     * VISIBLE (0). The message and button setters below follow the same rule.
     */
    public void setTitle(CharSequence title) {
        this.mTitle.setText(title);
        this.mTitle.setVisibility(title == null ? 8 : 0);
    }

    protected void setTitleVisibility(int visibility) {
        this.mTitle.setVisibility(visibility);
    }

    public void setMessage(CharSequence message) {
        this.mMessage.setText(message);
        this.mMessage.setVisibility(message == null ? 8 : 0);
    }

    public void setNegative(CharSequence negative) {
        this.mButtonNegative.setText(negative);
        this.mButtonNegative.setVisibility(negative == null ? 8 : 0);
    }

    public void setNeutral(CharSequence neutral) {
        this.mButtonNeutral.setText(neutral);
        this.mButtonNeutral.setVisibility(neutral == null ? 8 : 0);
    }

    public void setPositive(CharSequence positive) {
        this.mButtonPositive.setText(positive);
        this.mButtonPositive.setVisibility(positive == null ? 8 : 0);
    }

    /**
     * Collects the visible buttons in the order neutral, negative, positive and picks backgrounds
     * by count. One button gets the two-corner drawable, two get left and right, and three get
     * left, none and right. With zero visible buttons no background changes.
     */
    private void refreshButtonStyles() {
        List<TextView> localList = new ArrayList<>();
        if (this.mButtonNeutral.getVisibility() == 0)
            localList.add(this.mButtonNeutral);
        if (this.mButtonNegative.getVisibility() == 0)
            localList.add(this.mButtonNegative);
        if (this.mButtonPositive.getVisibility() == 0)
            localList.add(this.mButtonPositive);
        int i = localList.size();
        if (i == 1) {
            ((TextView) localList.get(0)).setBackgroundResource(R.drawable.fig_background_alert_dialog_two_corner_btn);
        } else if (i == 2) {
            ((TextView) localList.get(0)).setBackgroundResource(R.drawable.fig_background_alert_dialog_left_corner_btn);
            ((TextView) localList.get(1)).setBackgroundResource(R.drawable.fig_background_alert_dialog_right_corner_btn);
        } else if (i == 3) {
            ((TextView) localList.get(0)).setBackgroundResource(R.drawable.fig_background_alert_dialog_left_corner_btn);
            ((TextView) localList.get(1)).setBackgroundResource(R.drawable.fig_background_alert_dialog_none_corner_btn);
            ((TextView) localList.get(2)).setBackgroundResource(R.drawable.fig_background_alert_dialog_right_corner_btn);
        }
        // For two buttons, only the first divider shows if neutral is one of them, otherwise only
        // the second; for example negative plus positive shows mSplitTwo. Three buttons show both
        // dividers, and zero or one button hides both.
        if (i == 2) {
            if (this.mButtonNeutral.getVisibility() == 0) {
                this.mSplitOne.setVisibility(0);
                this.mSplitTwo.setVisibility(8);
            } else {
                this.mSplitOne.setVisibility(8);
                this.mSplitTwo.setVisibility(0);
            }
        } else if (i == 3) {
            mSplitOne.setVisibility(0);
            mSplitTwo.setVisibility(0);
        } else {
            this.mSplitOne.setVisibility(8);
            this.mSplitTwo.setVisibility(8);
        }
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces any earlier custom content and adds the new view with MATCH_PARENT (-1) width and
     * height.
     */
    public void setCustomView(View view) {
        this.mCustomView.removeAllViews();
        this.mCustomView.addView(view, -1, -1);
        this.mCustomView.setVisibility(0);
    }

    /**
     * 兼容8.0
     */
    public static int getFloatingType() {
        // Window type for floating dialogs. It is TYPE_PHONE below KITKAT and TYPE_TOAST from
        // KITKAT through API 23, except TYPE_PHONE on API 23 when the manufacturer string matches.
        // It falls back to TYPE_PHONE again on API 24 and 25 and is TYPE_APPLICATION_OVERLAY from
        // O onward.
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int version = Build.VERSION.SDK_INT;
            if (version <= 23) {
                String manufacturer = ManufacturerUtils.getManufacturer();
                if (version == 23 && "xiaomi".equals(manufacturer)) {
                    type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }
            }
        }
        return type;
    }

    public static class Builder {
        public static final int STYLE_ALT = 1;
        public static final int STYLE_DEFAULT = 0;
        private CharSequence title;
        private CharSequence message;
        private CharSequence negativeText;
        private CharSequence neutralText;
        private CharSequence positiveText;
        private Context context;
        private DialogInterface.OnClickListener clickListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private View customView;
        private MovementMethod movementMethod;
        private int theme;
        /**
         * A negative value keeps the theme's dim; Builder.show applies the value only when it is 0
         * or greater, and only after the dialog is shown.
         */
        private float dimAmount = -1.0F;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean positiveDismiss = true;
        private boolean negativeDismiss = false;
        private boolean neutralDismiss = false;
        /**
         * When true, create() takes the window type from getFloatingType and skips the
         * non-Activity check.
         */
        private boolean floating;

        public Builder(Context paramContext, int paramInt) {
            // A null context falls back to the application-wide BaseApp.gContext, which later
            // makes create() treat the dialog as non-Activity.
            this.context = (paramContext == null ? BaseApp.gContext : paramContext);
            this.theme = paramInt;
        }

        public Builder(Context paramContext) {
            this(paramContext, STYLE_DEFAULT);
        }

        public Builder setTitle(int paramInt) {
            // The resource-id overloads resolve the string through the builder's context right
            // away, so the id must be valid for that context.
            setTitle(this.context.getString(paramInt));
            return this;
        }

        public Builder setTitle(CharSequence paramCharSequence) {
            this.title = paramCharSequence;
            return this;
        }

        public Builder setMessage(int paramInt) {
            setMessage(this.context.getString(paramInt));
            return this;
        }

        public Builder setMessage(CharSequence paramCharSequence) {
            this.message = paramCharSequence;
            return this;
        }

        public Builder setNegativeButton(int stringId) {
            return setNegativeButton(stringId, false);
        }

        public Builder setNegativeButton(int stringId, boolean paramBoolean) {
            setNegativeButton(this.context.getString(stringId), paramBoolean);
            return this;
        }

        public Builder setMovementMethod(MovementMethod paramMovementMethod) {
            this.movementMethod = paramMovementMethod;
            return this;
        }

        public Builder setNegativeButton(CharSequence paramCharSequence) {
            return setNegativeButton(paramCharSequence, false);
        }

        public Builder setNegativeButton(CharSequence paramCharSequence, boolean paramBoolean) {
            this.negativeText = paramCharSequence;
            this.negativeDismiss = paramBoolean;
            return this;
        }

        public Builder setNeutralButton(int paramInt) {
            return setNeutralButton(this.context.getString(paramInt), false);
        }

        public Builder setNeutralButton(int paramInt, boolean paramBoolean) {
            return setNeutralButton(this.context.getString(paramInt), paramBoolean);
        }

        public Builder setNeutralButton(CharSequence paramCharSequence) {
            return setNeutralButton(paramCharSequence, false);
        }

        public Builder setNeutralButton(CharSequence paramCharSequence, boolean paramBoolean) {
            this.neutralText = paramCharSequence;
            this.neutralDismiss = paramBoolean;
            return this;
        }

        public Builder setPositiveButton(int paramInt) {
            // The positive overloads without a flag pass true, while the negative and neutral ones
            // default to false.
            return setPositiveButton(this.context.getString(paramInt), true);
        }

        public Builder setPositiveButton(int paramInt, boolean paramBoolean) {
            return setPositiveButton(this.context.getString(paramInt), paramBoolean);
        }

        public Builder setPositiveButton(CharSequence paramCharSequence) {
            return setPositiveButton(paramCharSequence, true);
        }

        public Builder setPositiveButton(CharSequence text, boolean dismiss) {
            this.positiveText = text;
            this.positiveDismiss = dismiss;
            return this;
        }

        public Builder setOnClickListener(
                DialogInterface.OnClickListener paramOnClickListener) {
            this.clickListener = paramOnClickListener;
            return this;
        }

        public Builder setOnCancelListener(
                DialogInterface.OnCancelListener paramOnCancelListener) {
            this.cancelListener = paramOnCancelListener;
            return this;
        }

        public Builder setOnDismissListener(
                DialogInterface.OnDismissListener paramOnDismissListener) {
            this.dismissListener = paramOnDismissListener;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setCancelable(boolean paramBoolean) {
            this.cancelable = paramBoolean;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean paramBoolean) {
            this.canceledOnTouchOutside = paramBoolean;
            return this;
        }

        public Builder setFloating(boolean paramBoolean) {
            this.floating = paramBoolean;
            return this;
        }

        /**
         * A null text hides its view directly. A non-null text goes through the dialog setter,
         * which also makes the view visible.
         */
        public FigKiwiAlert create() {
            FigKiwiAlert figKiwiAlert = new FigKiwiAlert(this.context, R.style.Theme_Dialog_Alert_Kiwi);
            if (this.title == null) {
                figKiwiAlert.mTitle.setVisibility(View.GONE);
            } else {
                figKiwiAlert.setTitle(this.title);
            }

            if (this.message == null) {
                figKiwiAlert.getMessage().setVisibility(View.GONE);
            } else {
                figKiwiAlert.setMessage(this.message);
            }

            if (this.negativeText == null) {
                figKiwiAlert.getNegativeButton().setVisibility(View.GONE);
            } else {
                figKiwiAlert.setNegative(this.negativeText);
            }

            if (this.neutralText == null) {
                figKiwiAlert.getNeutralButton().setVisibility(View.GONE);
            } else {
                figKiwiAlert.setNeutral(this.neutralText);
            }

            if (this.positiveText == null) {
                figKiwiAlert.getPositiveButton().setVisibility(View.GONE);
            } else {
                figKiwiAlert.setPositive(this.positiveText);
            }

            // Lets the message text handle touch movement, such as clickable spans when a
            // link-aware movement method is supplied.
            if (this.movementMethod != null) {
                figKiwiAlert.getMessage().setMovementMethod(this.movementMethod);
            }

            figKiwiAlert.setOnClickListener(this.clickListener);
            figKiwiAlert.setOnCancelListener(this.cancelListener);
            figKiwiAlert.setOnDismissListener(this.dismissListener);
            figKiwiAlert.setCancelable(this.cancelable);
            if (this.customView != null) {
                figKiwiAlert.setCustomView(this.customView);
            }
            // A floating dialog uses the version-dependent type from getFloatingType. Otherwise, a
            // non-Activity context, including the BaseApp fallback, gets TYPE_SYSTEM_ALERT.
            // Activity contexts keep the default window type.
            if (figKiwiAlert.getWindow() != null) {
                if (floating) {
                    KLog.info(TAG, "isFloatingType");
                    figKiwiAlert.getWindow().setType(FigKiwiAlert.getFloatingType());
                } else if (!(context instanceof Activity)) {
                    KLog.info(TAG, "is not activity");
                    figKiwiAlert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            } else {
                KLog.debug(TAG, "window is null");
            }

            return figKiwiAlert;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * If the Activity is already finishing, this returns the created dialog without showing
         * it. Button styling runs here, after all texts are applied, so it sees the final
         * visibilities. The dim amount is set after show().
         */
        public FigKiwiAlert show() {
            FigKiwiAlert figKiwiAlert = create();
            if ((this.context instanceof Activity)) {
                Activity activity = (Activity) this.context;
                if (activity.isFinishing())
                    return figKiwiAlert;
            }
            figKiwiAlert.refreshButtonStyles();
            figKiwiAlert.show();
            if (this.dimAmount >= 0.0F)
                figKiwiAlert.getWindow().setDimAmount(this.dimAmount);
            return figKiwiAlert;
        }
    }
}
