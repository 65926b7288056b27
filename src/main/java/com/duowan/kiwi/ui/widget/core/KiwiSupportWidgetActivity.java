/*
 * An activity that hosts widgets through a WidgetController and passes the activity's lifecycle on
 * to them. onCreate and onStart forward to the controller before calling super. The widgets' state
 * is saved in the Bundle under WIDGETS_TAG and restored from it. HostCallback lets widgets look up
 * views in this activity's layout.
 */
package com.duowan.kiwi.ui.widget.core;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.android.support.widget.WidgetController;
import com.dallevex.android.support.widget.WidgetHostCallback;
import com.dallevex.android.support.widget.WidgetManager;

public class KiwiSupportWidgetActivity extends FloatingPermissionActivity {

    private static final String WIDGETS_TAG = "android:huya:widgets";
    /**
     * Created during field initialization, so it exists before onCreate sends it anything.
     */
    private WidgetController mWidgetController = WidgetController.createController(new HostCallback());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs, together with restoring state, before super.onCreate, ahead of the superclass's
        // creation steps.
        mWidgetController.dispatchCreate();
        if (savedInstanceState != null) {
            // restore the widgets saved in the state
            Parcelable state = savedInstanceState.getParcelable(WIDGETS_TAG);
            mWidgetController.restoreAllState(state);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        mWidgetController.dispatchStart();
        super.onStart();
    }

    @Nullable
    public WidgetManager getWidgetManager() {
        return mWidgetController.getWidgetManager();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable state = mWidgetController.saveAllState();
        // Writes nothing when the controller has no state, so on restore getParcelable returns
        // null for this key.
        if (state != null) {
            outState.putParcelable(WIDGETS_TAG, state);
        }
    }

    class HostCallback extends WidgetHostCallback<KiwiSupportWidgetActivity> {

        HostCallback() {
            super(KiwiSupportWidgetActivity.this);
        }

        @Override
        public <V extends View> V onFindViewById(int id) {
            // Widgets find views through the activity's own view hierarchy.
            return KiwiSupportWidgetActivity.this.findViewById(id);
        }

    }

}
