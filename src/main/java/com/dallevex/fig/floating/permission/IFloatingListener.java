/*
 * Callback the host supplies to launch an Intent for a result.
 */
package com.dallevex.fig.floating.permission;

import android.app.Activity;
import android.content.Intent;

public interface IFloatingListener {
    void startForResult(Activity activity, Intent intent, int requestCode);
}
