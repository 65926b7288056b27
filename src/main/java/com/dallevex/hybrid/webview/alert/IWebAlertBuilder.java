/*
 * Builds a Dialog from web alert parameters within a given context.
 */
package com.dallevex.hybrid.webview.alert;

import android.app.Dialog;
import android.content.Context;

public interface IWebAlertBuilder {
    Dialog buildDialog(Context context, WebAlertDialogParams params);
}
