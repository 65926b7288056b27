package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's result listener (sign-in/share service, not rebuilt).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
