/*
 * Consumes every key event on a dialog, so the dialog's default key handling, including Back,
 * never runs.
 */
package com.dallevex.fig;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BlockBackKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return true;
        }
    }
