/*
 * Dialog base on ArkDialog that gives its window a transparent background on each resume. It
 * registers with ArkUtils in onResume and unregisters in onPause, so registration holds only while
 * the dialog is resumed. Subclasses opt into DialogHelper adjustment through shouldAdjustDialog.
 */
package com.duowan.kiwi.ui.widget;

import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.ArkDialog;
import com.duowan.ark.ui.DialogHelper;

public class KiwiDialog extends ArkDialog {

    private static final String BASE_CLASS_NAME = "com.duowan.kiwi.ui.widget.KiwiDialog";

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        ArkUtils.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ArkUtils.unregister(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (shouldAdjustDialog()) {
            // The adjustment runs before super.show, using whatever getDialog returns at that
            // moment.
            DialogHelper.adjustDialog(getDialog(), getActivity());
        }

        super.show(manager, tag);
    }

    protected boolean shouldAdjustDialog() {
        return false;
    }
}
