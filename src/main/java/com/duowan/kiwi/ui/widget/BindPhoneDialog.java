/*
 * Phone-binding prompt with cancel and confirm buttons. Each button reports BUTTON_NEGATIVE or
 * BUTTON_POSITIVE to an optional listener and then dismisses the dialog. show(String) fills the
 * message, falling back to a string resource when the text is empty. While visible, the dialog is
 * registered on the ArkUtils event bus, so onLogOut can close it when setLogoutDismiss(true) was
 * called; dismissing unregisters it. Exceptions from show and dismiss are caught and passed to
 * ArkUtils.crashIfDebug.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.ui.R;
import com.duowan.kiwi.base.login.event.EventLogin;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BindPhoneDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    private TextView mMessageTv;

    private DialogInterface.OnClickListener mOnClickListener;

    public static BindPhoneDialog mBindPhoneAlert;

    /**
     * Stays false unless setLogoutDismiss changes it, so by default logout events leave the dialog
     * open.
     */
    private boolean mLogoutDismiss = false;

    public BindPhoneDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_Kiwi);
        initViews();
    }

    private void initViews() {
        setCancelable(true);
        setContentView(R.layout.channelpage_dialog_bind_phone);
        findViewById(R.id.btn_bind_phone_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog showing and can
                // read its state.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(BindPhoneDialog.this, Dialog.BUTTON_NEGATIVE);
                }
                try {
                    BindPhoneDialog.this.dismiss();
                } catch (Exception e) {
                    ArkUtils.crashIfDebug(e, "catch dialog dismiss exception by plugin", null);
                }
            }
        });
        findViewById(R.id.btn_bind_phone_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(BindPhoneDialog.this, Dialog.BUTTON_POSITIVE);
                }
                try {
                    BindPhoneDialog.this.dismiss();
                } catch (Exception e) {
                    ArkUtils.crashIfDebug(e, "catch dialog dismiss exception by plugin", null);
                }
            }
        });

        mMessageTv = (TextView)findViewById(R.id.tv_bind_phone);
        // The dialog listens to its own show and dismiss to pair bus register and unregister; a
        // caller replacing either listener breaks that pairing.
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    /**
     * An empty or null warn shows the default bind_phone_tips text instead of blanking the
     * message.
     */
    public final void show(String warn) {
        if(!TextUtils.isEmpty(warn)) {
            mMessageTv.setText(warn);
        } else {
            mMessageTv.setText(R.string.bind_phone_tips);
        }
        try {
            this.show();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "catch dialog show exception by plugin", null);
        }
    }


    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setLogoutDismiss(boolean close) {
        mLogoutDismiss = close;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOut(EventLogin.LoginOut event) {
        // The dialog stays registered on the bus only while shown; isShowing guards against a
        // dismiss arriving after it has already closed.
        if (isShowing() && mLogoutDismiss) {
            try {
                this.dismiss();
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "catch dialog dismiss exception by plugin", null);
            }
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ArkUtils.register(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ArkUtils.unregister(this);
    }
}
