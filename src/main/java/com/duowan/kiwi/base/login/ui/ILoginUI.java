/*
 * Declares login UI hooks: an action-specific login prompt and an area picker.
 */
package com.duowan.kiwi.base.login.ui;

import android.app.Activity;
import android.app.Fragment;

public interface ILoginUI {

    boolean loginAlert(Activity activity, int action);

    void showAreaPickActivity(Fragment fragment);
}
