package com.duowan.kiwi.ui.fagment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.ui.DialogHelper;

/**
 * The kiwi dialog base: the ark BaseDialogFragment, plus view lookups in the fragment's own view
 * and, as in BaseAndroidXDialogFragment, the host activity's system UI flags when a subclass asks.
 */
public class BaseDialogFragment extends com.duowan.ark.ui.BaseDialogFragment {

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View root = getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    /**
     * Whether the dialog takes the host activity's system UI visibility; off by default.
     */
    public boolean useContextSystemVisibility() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (useContextSystemVisibility()) {
            DialogHelper.applyContextSystemVisibility(dialog, getActivity());
        }
        return dialog;
    }
}
