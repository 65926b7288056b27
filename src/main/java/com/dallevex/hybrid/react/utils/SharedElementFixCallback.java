/*
 * At the end of a shared element transition, marks the drawable of each Fresco SimpleDraweeView
 * among the shared elements as visible again.
 */
package com.dallevex.hybrid.react.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.app.SharedElementCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

final class SharedElementFixCallback extends SharedElementCallback {

    @Override
    public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
        // Returns when sharedElements is null or no names were given.
        if (sharedElements == null || sharedElementNames.isEmpty()) {
            return;
        }
        for (View sharedElement : sharedElements) {
            if (sharedElement instanceof SimpleDraweeView) {
                Drawable drawable = ((SimpleDraweeView) sharedElement).getDrawable();
                // The second true asks the drawable to restart any animation it runs.
                drawable.setVisible(true, true);
            }
        }
    }
}
