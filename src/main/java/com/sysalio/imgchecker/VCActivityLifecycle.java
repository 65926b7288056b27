/*
 * When an activity is created while checking is enabled, adds a floating button to its decor view;
 * tapping the button runs an image check on that activity. The enabled flag is read only at
 * creation time, so activities created before it is turned on get no button. The other lifecycle
 * callbacks do nothing.
 */
package com.sysalio.imgchecker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sysalio.imgchecker.util.ViewUtils;
import com.sysalio.imgchecker.view.CheckBtn;

public class VCActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!ImageChecker.getInstance().isEnabled()) {
            return;
        }

        View decorView = ViewUtils.getDecorView2(activity);
        if (decorView != null && decorView instanceof ViewGroup) {
            CheckBtn btn = new CheckBtn(activity);

            // Converts 64 density-independent pixels to pixels, truncating. At density 2.75 this
            // gives 176 px.
            int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
            btn.setLayoutParams(params);
            btn.setImageResource(R.drawable.image_checker_image);
            btn.setBackgroundResource(R.drawable.image_checker_image_bg);

            ((ViewGroup) decorView).addView(btn);
            // Puts the button's top-left corner at the screen centre, using integer division. On a
            // 1080×1920 display that is (540, 960), so the button extends right and down from
            // there.
            btn.setX(activity.getResources().getDisplayMetrics().widthPixels / 2);
            btn.setY(activity.getResources().getDisplayMetrics().heightPixels / 2);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageChecker.getInstance().checkActivity(activity);
                }
            });
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
