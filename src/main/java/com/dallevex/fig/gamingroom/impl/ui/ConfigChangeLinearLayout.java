/*
 * A LinearLayout that passes configuration changes to one optional listener and never consumes the
 * touch events that reach its own onTouchEvent.
 */
package com.dallevex.fig.gamingroom.impl.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ConfigChangeLinearLayout extends LinearLayout {
    public ConfigChangeLinearLayout(Context context) {
        super(context);
    }

    public ConfigChangeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigChangeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	// Returning false hands unhandled touches back to the parent, while children still get
    	// events through normal dispatch.
    	return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);     
        // The listener is optional; setting null stops the callbacks. super runs first, so the
        // layout has already handled the new configuration when the callback fires.
        if (null != mListener) {
        	mListener.onConfigChanged(); 
        }
    }
    
    public void setConfigChangeListener(OnConfigChangeListener listener) {
    	mListener = listener;
    }
    
    public OnConfigChangeListener mListener;
    public interface OnConfigChangeListener
    {
    	void onConfigChanged();
    }
}
