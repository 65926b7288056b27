package com.brisaria.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brisaria.social.login.listener.OnLoginListener;

/**
 * Common hook so each platform strategy can receive onActivityResult data.
 */
public interface ISocialStrategy {
    public void onActivityResult(int resultCode, int requestCode, Intent data);

    /** Sets up the platform SDK with the keys in PlatformConfig; false when that fails. */
    public boolean init(Context context);

    public void login(Activity activity, OnLoginListener listener);
}
