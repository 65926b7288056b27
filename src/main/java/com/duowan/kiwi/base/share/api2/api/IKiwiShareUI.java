/*
 * Contract for the share UI: showing a platform-picker board, or sending params straight to one
 * platform.
 */
package com.duowan.kiwi.base.share.api2.api;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.annotation.NonNull;

import com.duowan.kiwi.base.share.api2.KiwiShareParams;
import com.duowan.kiwi.base.share.api2.config.ShareConfig2;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;

public interface IKiwiShareUI {

    /**
     * Board taps and closing are reported to the listener; the config supplies platforms and rank
     * options.
     */
    void showShareDialog(@NonNull FragmentManager fm, ShareConfig2 shareConfig, OnShareBoardListener2 listener);

    void shareToPlatform(@NonNull Activity activity, KiwiShareParams shareParams, KiwiShareListener listener);

}
