/*
 * Non-cancelable dialog where the user enters text that must contain a game link. onCreate
 * inflates the layout, binds the views and turns off cancelling; show then fills the input with
 * the text given to setContentText and puts the cursor at its end. Confirm shows a toast and keeps
 * the dialog open when the input is empty or when NoISBNClipboardManager extracts no URL from it.
 * Otherwise it passes the extracted URL and the raw text to the callback and reports a click
 * event. Confirm does not close the dialog itself. Cancel and outside dismiss calls both go
 * through the overridden dismiss, which notifies the callback, hides the keyboard and closes.
 */
package com.dallevex.fig.home.noisbn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.dallevex.fig.gamingroom.impl.utils.ToastUtil;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.noisbn.NoISBNClipboardManager;
import com.dallevex.fig.home.report.ReportHomeEventEnum;
import com.dallevex.fig.report.FigReportEvent;
import com.dallevex.mtp.utils.FP;

public class FigNoISBNAlert extends Dialog {

    public static final String TAG = "FigNoISBNAlert";
    /**
     * Set through setContentText before show; it must not be null, because show calls length() on
     * it.
     */
    public String mContentText = "";
    public Context mContext;
    public EditText mEtInputGame;
    public Button mBtnConfirm;
    public Button mBtnCancel;
    /**
     * Optional; when it is null the confirm button does nothing, not even validation, while cancel
     * still closes the dialog.
     */
    public INoISBNAlertCallback mCallback;

    public FigNoISBNAlert(Context context) {
        super(context);
        mContext = context;
    }

    public interface INoISBNAlertCallback {
        void onConfirm(Dialog dialog, String inputText, String originText);

        void onDismiss();
    }

    public void setAlertListener(INoISBNAlertCallback callback) {
        mCallback = callback;
    }

    public final void initViews() {
        mEtInputGame = (EditText) findViewById(R.id.et_input_game);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    String inputText = mEtInputGame.getText().toString();
                    if (FP.empty(inputText)) {
                        ToastUtil.showStringResToast(R.string.no_isbn_share_content_empty);
                        return;
                    }

                    String url = NoISBNClipboardManager.INSTANCE.filterISBNUrl(inputText);
                    if (FP.empty(url)) {
                        ToastUtil.showStringResToast(R.string.no_isbn_share_url_invalid);
                        return;
                    }
                    // The dialog stays open at this point; the callback receives this dialog so it
                    // can close it. The report is sent only after the callback returns.
                    mCallback.onConfirm(FigNoISBNAlert.this, url, inputText);
                    FigReportEvent.Companion.newEvent(ReportHomeEventEnum.CLICK_ADD_GAME_POPUP.getFigReportEntity())
                            .addProperty("button_name", "确认")
                            .addProperty("url", url)
                            .reportEventWithBasic();
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overridden dismiss() already calls onDismiss, so with a callback set,
                // onDismiss runs once there and once more below.
                dismiss();
                if (mCallback != null) {
                    mCallback.onDismiss();
                    FigReportEvent.Companion.newEvent(ReportHomeEventEnum.CLICK_ADD_GAME_POPUP.getFigReportEntity())
                            .addProperty("button_name", "取消")
                            .reportEventWithBasic();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // The callback is notified first, even when the check below then skips closing the window.
        if (mCallback != null) {
            mCallback.onDismiss();
        }

        // While the host activity is finishing, the dialog only logs and is not closed.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            FigLogManager.INSTANCE.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }

        // Any exception from hiding the keyboard or from the parent dismiss is logged and
        // swallowed, so dismiss never throws.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtInputGame.getWindowToken(), 0);
            super.dismiss();
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG, "exception when dismiss: %s", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fig_no_isbn_alert);
        initViews();
        // Back presses and outside touches do not close the dialog, so only the buttons or code
        // calling dismiss close it.
        setCancelable(false);
    }

    public void setContentText(String text) {
        mContentText = text;
    }

    @Override
    public void show() {
        // super.show() must come first because the first show runs onCreate, which binds
        // mEtInputGame; setting the text earlier would use a null field.
        super.show();
        mEtInputGame.setText(mContentText);
        mEtInputGame.setSelection(mContentText.length());
    }
}
