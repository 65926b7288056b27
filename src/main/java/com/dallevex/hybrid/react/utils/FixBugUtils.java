/*
 * Registers an exit shared-element callback on an activity. When the shared-element transition
 * ends, the callback makes the drawable of each Fresco SimpleDraweeView among the shared views
 * visible again.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * @Desc: 兼容修复一些已知bug
 */
public final class FixBugUtils {
    /**
     * Each call replaces any exit shared-element callback set earlier on the same activity.
     */
    public static void fixBugTransition(Activity activity) {
        ActivityCompat.setExitSharedElementCallback(activity, new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                // Returns early when the view list is null or the name list is empty.
                if (sharedElements == null || sharedElementNames.isEmpty()) {
                    return;
                }

                // setVisible(true, true) makes the drawable visible and restarts it if it is
                // animated.
                for (View view : sharedElements) {
                    if (view instanceof SimpleDraweeView) {
                        ((SimpleDraweeView) view).getDrawable().setVisible(true, true);
                    }
                }
            }
        });
    }
}
