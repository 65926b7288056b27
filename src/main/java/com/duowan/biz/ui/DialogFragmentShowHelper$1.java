/*
 * Runnable that calls DialogFragmentShowHelper.animateShow with its view and val$isIn fields,
 * which must be assigned before it runs.
 */
package com.duowan.biz.ui;

import android.view.View;

final class DialogFragmentShowHelper$1 implements Runnable {
    View view;
    boolean val$isIn;

    DialogFragmentShowHelper$1() {
    }

    @Override
    public void run() {
        DialogFragmentShowHelper.animateShow(this.view, this.val$isIn);
    }
}
