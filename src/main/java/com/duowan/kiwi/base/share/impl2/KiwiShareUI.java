/*
 * Share UI service that keeps at most one dialog fragment through a weak reference, reusing it
 * while it is still reachable and creating a new one once it is gone. showShareDialog sets config
 * and listener before show, so the fragment has them when its view is built. hideShareDialog and
 * isShareDialogVisible use the same reference and do nothing or return false when there is none.
 * Direct shares go to KiwiShareHelper.
 */
package com.duowan.kiwi.base.share.impl2;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.share.api2.KiwiShareParams;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.base.share.api2.config.ShareConfig2;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.impl2.fragment.KiwiShareDialogFragment;
import com.duowan.kiwi.base.share.impl2.helper.KiwiShareHelper;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.lang.ref.WeakReference;

public class KiwiShareUI extends AbsXService implements IKiwiShareUI {

    public static final String TAG = "KiwiShareUI";

    /**
     * Weak so this service alone does not keep a dismissed fragment reachable; null until the
     * first showShareDialog.
     */
    public WeakReference<KiwiShareDialogFragment> mShareDialogFragmentRef;

    public void hideShareDialog() {
        if (mShareDialogFragmentRef != null && mShareDialogFragmentRef.get() != null) {
            mShareDialogFragmentRef.get().dismissShareDialog();
        }
    }

    public boolean isShareDialogVisible() {
        if (mShareDialogFragmentRef != null && mShareDialogFragmentRef.get() != null) {
            return mShareDialogFragmentRef.get().isVisible();
        }
        return false;
    }

    public void shareToPlatform(@NonNull Activity activity, KiwiShareParams params, KiwiShareListener listener) {
        // A null activity is reported through ArkUtils.crashIfDebug and the share is skipped.
        if (activity == null) {
            ArkUtils.crashIfDebug(TAG, "shareToPlatform return, cause: activity is null");
            return;
        }
        KiwiShareHelper.shareToPlatform(activity, params, listener);
    }


    public void showShareDialog(@NonNull FragmentManager fm, ShareConfig2 shareConfig, OnShareBoardListener2 listener) {

        if (fm == null) {
            ArkUtils.crashIfDebug(TAG, "showShareDialog return, cause: fm is null");
            return;
        }
        KiwiShareDialogFragment dialogFragment;
        // When the old fragment is reused while still showing, its new config and listener are
        // applied but its show guard ignores the call.
        if (mShareDialogFragmentRef != null && mShareDialogFragmentRef.get() != null) {
            dialogFragment = mShareDialogFragmentRef.get();
        } else {
            dialogFragment = new KiwiShareDialogFragment();
            mShareDialogFragmentRef = new WeakReference<>(dialogFragment);
        }
        dialogFragment.setShareConfig(shareConfig);
        dialogFragment.setShareBoardListener(listener);
        dialogFragment.show(fm);

    }



}
