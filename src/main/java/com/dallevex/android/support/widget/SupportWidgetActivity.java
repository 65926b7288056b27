/*
 * Activity that hosts widgets through a WidgetController, which it creates with a HostCallback
 * bound to this activity. The activity passes its lifecycle to the controller: it attaches and
 * restores the controller on create and commits pending work on start. It saves the controller's
 * state under a fixed Bundle key.
 */
package com.dallevex.android.support.widget;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * widget provider
 */
public class SupportWidgetActivity extends AppCompatActivity {
    private static final String WIDGETS_TAG = "android:huya:widgets";
    private WidgetController mWidgetController = WidgetController.create(new HostCallback());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // attach and restoreState both run before super.onCreate. The saved parcelable is read
        // under the same key that onSaveInstanceState writes.
        mWidgetController.attach();
        if (savedInstanceState != null) {
            Parcelable p = savedInstanceState.getParcelable(WIDGETS_TAG);
            mWidgetController.restoreState(p);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        // commitPending runs before super.onStart.
        mWidgetController.commitPending();
        super.onStart();
    }

    @Nullable
    public WidgetManager getWidgetManager() {
        return mWidgetController.getWidgetManager();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable p = mWidgetController.saveState();
        // When saveState returns null, no key is written, and onCreate later finds nothing to
        // restore.
        if (p != null) {
            outState.putParcelable(WIDGETS_TAG, p);
        }
    }

    /**
     * Gives the controller view lookup by delegating to the activity's own findViewById.
     */
    class HostCallback extends WidgetHostCallback<SupportWidgetActivity> {

        HostCallback() {
            super(SupportWidgetActivity.this);
        }

        @Override
        public <V extends View> V findViewById(int id) {
            return SupportWidgetActivity.this.findViewById(id);
        }
    }
}
