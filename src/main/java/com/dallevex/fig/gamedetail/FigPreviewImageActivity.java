/*
 * Hosts a single image-preview fragment in a window without a title bar, and passes the launching
 * intent's extras straight through as the fragment's arguments. onCreate adjusts the window flags
 * and features first, then inflates the layout that holds the container and attaches the fragment.
 * finish suppresses the closing animation.
 */
package com.dallevex.fig.gamedetail;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.dallevex.fig.activity.FigBaseActivity;
import com.dallevex.fig.gamedetail.impl.R;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(value = "gamedetail/gamepreviews")
public class FigPreviewImageActivity extends FigBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are set before super.onCreate and setContentView,
        // because requestWindowFeature must run before any content is added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//取消全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fig_preview_activity);
        showFragment();
    }


    private void showFragment() {
        // Looking the fragment up by tag lets one restored by the fragment manager after
        // recreation be reused rather than added twice; only a newly made fragment receives the
        // intent extras.
        FigImagePreviewFragment fragment = (FigImagePreviewFragment) getSupportFragmentManager().findFragmentByTag("FigImagePreviewFragment");
        if (fragment == null) {
            fragment = new FigImagePreviewFragment();
            fragment.setArguments(getIntent().getExtras());
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.preview_fragment_container, fragment, "FigImagePreviewFragment");
        }
        // Commits synchronously and tolerates running after state is saved, so the fragment is
        // attached before onCreate returns.
        transaction.commitNowAllowingStateLoss();
    }


    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the transition for this closing, and it is called after
        // super.finish.
        overridePendingTransition(0, 0);
    }
}
