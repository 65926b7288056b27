/*
 * A camera settings image button that shows a fixed settings icon centered in its bounds. It also
 * dims itself to half opacity while it is disabled.
 */
package com.guoxiaoxing.phoenix.picker.ui.camera.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.guoxiaoxing.phoenix.R;

public class CameraSettingsView extends AppCompatImageButton {

    public CameraSettingsView(Context context) {
        this(context, null);
    }

    public CameraSettingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // View alpha exists only above API level 10; on older devices only the enabled state
        // changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            if (enabled) {
                setAlpha(1.0f);
            } else {
                setAlpha(0.5f);
            }
        }
    }

    private void initView() {
        // The icon is set in code, so it is set for every constructor path, since all of them
        // reach initView().
        setImageResource(R.drawable.phoenix_settings_white);
        setScaleType(ImageView.ScaleType.CENTER);
    }
}
