/*
 * Carries the settings for a web alert dialog: a custom view, title, message, positive and
 * negative button texts, and click, cancel and dismiss listeners. Instances can only be made
 * through the nested Builder, which collects values and copies them into a new params object on
 * build.
 */
package com.dallevex.hybrid.webview.alert;

import android.content.DialogInterface;
import android.view.View;

public class WebAlertDialogParams {
    public View customView;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public DialogInterface.OnClickListener clickListener;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Private, so the Builder's build method is the only way to create an instance.
     */
    private WebAlertDialogParams() {

    }

    public static class Builder {
        private View customView;
        /**
         * The title, message and button texts default to an empty string rather than null, while
         * the view and listeners default to null.
         */
        private String title = "";
        private String message = "";
        private String positiveText = "";
        private String negativeText = "";
        private DialogInterface.OnClickListener clickListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Each call creates a fresh params object from the builder's current values, so later
         * setter calls do not change params already built, although the same View and listener
         * objects are shared.
         */
        public WebAlertDialogParams build() {
            WebAlertDialogParams params = new WebAlertDialogParams();
            params.title = title;
            params.message = message;
            params.positiveText = positiveText;
            params.negativeText = negativeText;
            params.clickListener = clickListener;
            params.cancelListener = cancelListener;
            params.dismissListener = dismissListener;
            params.customView = customView;
            return params;
        }
    }
}
