/*
 * Shows the privacy_window layout as a dialog and sends clicks on its two buttons to an optional
 * PrivacyWindowClickListener; either click also closes the dialog. The constructor must run
 * initViews before bindListeners, because the listeners are attached to the views that initViews
 * stores in fields. Each text setter also shows or hides its view depending on whether text was
 * given. show and dismiss log exceptions instead of throwing them. When the context is a
 * BaseActivity, its destroy callback closes the dialog through the parent dismiss, so the
 * finishing check in the override does not apply there.
 */
package com.duowan.kiwi.figsetting.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.DialogHelper;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.kiwi.ui.widget.ClickableSpanTextView;
import com.dallevex.mtp.utils.DensityUtil;

public class PrivacyWindow extends Dialog {
    /**
     * Receives button clicks. A click on either button also closes the dialog, whether or not a
     * listener is set.
     */
    public interface  PrivacyWindowClickListener {
        public void onPositiveClick();
        public void onNegativeClick();
    }

    public static final String TAG = "PrivacyWindow";

    public TextView mTitle;
    public ClickableSpanTextView mMessage;
    public ScrollViewLimitHeight mScrollView;
    public TextView mButtonNegative;
    public TextView mButtonPositive;
    public ClickableSpanTextView mTip;
    public ImageView mTextMark;
    /**
     * Stores the constructor's context. It is used to convert the scroll cap to pixels, to check
     * whether the host is finishing, and to register the destroy callback.
     */
    public Context mContext;
    /**
     * Stays null until setOnClickListener is called, and then button clicks only close the dialog.
     */
    public PrivacyWindowClickListener mListener;

    public PrivacyWindow(@NonNull Context context) {
        // A theme id of 0 lets Dialog fall back to the default dialog theme of the context.
        this(context, 0);
    }

    public PrivacyWindow(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;

        // The layout has to be set first, because findViewById in initViews searches the content
        // view.
        setContentView(R.layout.privacy_window);
        initViews();
        bindListeners();
    }

    public final void initViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (ClickableSpanTextView) findViewById(R.id.message);
        mScrollView = (ScrollViewLimitHeight) findViewById(R.id.scroll_view);
        // Caps the message area at 276 dp, converted to pixels for the device through DensityUtil,
        // so long text scrolls instead of making the dialog taller.
        mScrollView.setMaxHeight(DensityUtil.dip2px(mContext, 276));
        mButtonNegative = (TextView) findViewById(R.id.button_negative);
        mButtonPositive = (TextView) findViewById(R.id.button_positive);
        mTip = (ClickableSpanTextView) findViewById(R.id.privacy_tip);
        mTextMark = (ImageView) findViewById(R.id.privacy_text_mark);
    }

    public final void bindListeners() {
        mButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative listener runs before the dialog closes, which is the opposite of
                // the positive button's order.
                if (null != mListener)
                    mListener.onNegativeClick();
                dismiss();
            }
        });

        mButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first and the listener is called afterwards, so the listener
                // runs after the dialog has been dismissed.
                dismiss();
                if (null != mListener)
                    mListener.onPositiveClick();
            }
        });

        // Only BaseActivity hosts get this automatic close on destroy. For any other context,
        // closing the dialog is up to the caller.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity)mContext).setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {
                @Override
                public void onDestroy() {
                    KLog.debug(TAG, getHostContext() + " onDestroy, should dismiss this dialog");
                    try {
                        // Calls Dialog.dismiss directly, which skips the isFinishing check in this
                        // class's override so that check cannot stop the close here.
                        PrivacyWindow.super.dismiss();
                    } catch (Exception e) {
                        KLog.error(TAG, "exception when dismiss: %s", e);
                    }
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // If the host Activity is finishing, the dialog is left open and only an error is logged.
        // A context that is not an Activity always gets the dismiss attempt.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            KLog.error(TAG, getContext() + " is finishing, can't dismiss");
        } else {
            try {
                super.dismiss();
            } catch (Exception e) {
                KLog.error(TAG, "exception when dismiss: %s", e);
            }
        }
    }

    @Override
    public void show() {
        DialogHelper.beforeShow(this, mContext);
        try {
            // If showing fails, only the exception message is logged and the exception is not
            // rethrown.
            super.show();
        }catch (Exception e){
            KLog.error(TAG, "show dialog error, msg = %s", e.getMessage());
        }
    }

    public void setOnClickListener(PrivacyWindowClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title hides the view. Any other value shows it, and that includes an empty
        // string.
        mTitle.setText(title);
        if (null == title) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
        if (null == message) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the title, message and positive setters, this one also hides the button for an empty
     * string: setnegative("") results in GONE.
     */
    public void setnegative(CharSequence negative) {
        mButtonNegative.setText(negative);
        if (null == negative || negative.equals("")) {
            mButtonNegative.setVisibility(View.GONE);
        }else {
            mButtonNegative.setVisibility(View.VISIBLE);
        }
    }

    public void setPositive(CharSequence positive) {
        // Only null hides the positive button, so an empty string leaves a visible button with no
        // text.
        mButtonPositive.setText(positive);
        if (null == positive) {
            mButtonPositive.setVisibility(View.GONE);
        } else {
            mButtonPositive.setVisibility(View.VISIBLE);
        }
    }

    public void setTip(CharSequence tip) {
        mTip.setText(tip);
        // The tip is hidden for null and also for an empty string.
        if (null == tip || tip.equals("")) {
            mTip.setVisibility(View.GONE);
        } else {
            mTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the value straight to the view, so it expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setTextMarkVisibility(int visibility) {
        mTextMark.setVisibility(visibility);
    }

    /**
     * Used only in the log line written when the host is destroyed.
     */
    private Context getHostContext() {
        return mContext;
    }
}
