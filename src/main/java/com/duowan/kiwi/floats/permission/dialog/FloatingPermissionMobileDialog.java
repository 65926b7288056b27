/*
 * Mobile variant of the permission prompt that uses its own layout and cover drawable. It keeps
 * its own cached instance, separate from the parent's, and shares the parent's static shown flag.
 */
package com.duowan.kiwi.floats.permission.dialog;

import com.duowan.biz.ui.R;

public class FloatingPermissionMobileDialog extends FloatingPermissionDialog {

    private static FloatingPermissionDialog sDialog;

    public static FloatingPermissionDialog newInstance() {
        if (sDialog == null) {
            sDialog = new FloatingPermissionMobileDialog();
        }
        return sDialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.floating_dialog_layout_mobile;
    }

    @Override
    public void dismiss() {
        // super clears the parent's cached instance and the listeners; this line clears the
        // subclass's own cache.
        super.dismiss();
        sDialog = null;
    }

    @Override
    protected int getCoverResId() {
        return R.drawable.floating_bg_moble;
    }
}
