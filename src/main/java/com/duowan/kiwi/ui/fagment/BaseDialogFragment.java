package com.duowan.kiwi.ui.fagment;

import android.view.View;

/**
 * The kiwi dialog base: the ark BaseDialogFragment, plus view lookups in the fragment's own view.
 */
public class BaseDialogFragment extends com.duowan.ark.ui.BaseDialogFragment {

    public View findViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
