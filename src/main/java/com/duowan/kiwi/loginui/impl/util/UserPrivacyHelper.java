/*
 * Declares the two callbacks used by the login privacy dialog, and a static entry point that
 * forwards the title, the policy text and both callbacks to the dialog fragment's companion
 * helper.
 */
package com.duowan.kiwi.loginui.impl.util;

import android.app.Activity;

import com.duowan.kiwi.loginui.impl.fragment.LoginPrivacyDialogFragment;

import org.jetbrains.annotations.Nullable;

public class UserPrivacyHelper {

    public interface UserPrivacyDialogCallBack {
        void setAcceptUserSecret(boolean isAccept);
    }

    public interface UserPrivacyCallback {
        void onAgreed();
    }

    public static void showPrivacyDialog(@Nullable Activity activity,
                                         UserPrivacyDialogCallBack callBack,
                                         String title,
                                         String policy,
                                         UserPrivacyCallback listener) {
        // A null activity makes the call a silent no-op, and no callback is invoked.
        if (activity == null) {
            return;
        }
        LoginPrivacyDialogFragment.Companion.showLoginPrivacyDialog(
                activity,
                callBack,
                title,
                policy,
                listener);
    }

}
