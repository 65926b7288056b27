package com.duowan.kiwi.ui.fagment;

/**
 * An activity that tells its dialog fragments whether its state is already saved, after which
 * they must not commit fragment transactions.
 */
public interface DialogFragmentSaveStateListener {
    boolean hasStateSaved();
}
