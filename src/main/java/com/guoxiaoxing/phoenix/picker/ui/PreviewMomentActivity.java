/*
 * Shows an image or video preview as a dialog fragment inside an untitled activity. The fragment
 * is picked from the fragment_class_name intent extra and is handed every intent extra as its
 * arguments. Activity results are forwarded to PreviewMomentCallBridge, and finishing skips the
 * exit animation.
 */
package com.guoxiaoxing.phoenix.picker.ui;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;
import com.guoxiaoxing.phoenix.R;
import com.guoxiaoxing.phoenix.picker.ui.preview.ImagePreviewFragment;
import com.guoxiaoxing.phoenix.picker.ui.preview.VideoPreviewFragment;
import com.draviria.krouter.annotation.RouterPath;

/**
 * 图片预览类
 */
@RouterPath(value = "preview/previews")
public class PreviewMomentActivity extends AbsLifeCycleViewActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls come ahead
        // of super.onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        String fragmentClassName = getIntent().getStringExtra("fragment_class_name");
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DialogFragment fragment = null;
        // The extra must equal a fragment's simple name, e.g. ImagePreviewFragment; any other
        // value leaves fragment null and nothing is shown.
        if (fragmentClassName.equals(ImagePreviewFragment.class.getSimpleName())) {
            // A fragment left under the same tag, such as one the fragment manager restored after
            // recreation, is removed in the same transaction so only the new instance remains
            // under that tag.
            ImagePreviewFragment lastFragment = (ImagePreviewFragment) fragmentManager.findFragmentByTag(fragmentClassName);
            if (lastFragment != null) {
                transaction.remove(lastFragment);
            }
            fragment = new ImagePreviewFragment();

        } else if (fragmentClassName.equals(VideoPreviewFragment.class.getSimpleName())) {
            VideoPreviewFragment lastFragment = (VideoPreviewFragment) fragmentManager.findFragmentByTag(fragmentClassName);
            if (lastFragment != null) {
                transaction.remove(lastFragment);
            }
            fragment = new VideoPreviewFragment();
        }

        if (fragment != null) {
            fragment.setArguments(getIntent().getExtras());
            try {
                // show adds the fragment with its class name as the tag and commits the
                // transaction; failures are reported through crashIfDebug instead of propagating.
                fragment.show(transaction, fragmentClassName);

            } catch (Exception e) {
               ArkUtils.crashIfDebug(e,"catch dialogFragment show exception by plugin",null);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PreviewMomentCallBridge.dispatchActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations right after finish removes the close transition.
        overridePendingTransition(0, 0);
    }
}
