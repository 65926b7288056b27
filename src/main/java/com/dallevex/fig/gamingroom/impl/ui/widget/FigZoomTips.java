/*
 * A zoom indicator that shows the current scale as a percentage and hides itself two seconds after
 * the last update, with the view posting itself as the hide Runnable. Its reset text calls
 * resetPlayerView on FigGamingRoomPlayerScaler, shows 100 percent and notifies an optional
 * listener.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerScaler;

public class FigZoomTips extends FrameLayout implements Runnable {
    public FigZoomTips(Context context) {
        this(context, null);
    }

    public FigZoomTips(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigZoomTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fig_zoom_tips, this, true);
        findViewById(R.id.zoom_tips_reset_tv).setOnClickListener(v -> {
            FigGamingRoomPlayerScaler.INSTANCE.resetPlayerView();
            // Shows 1.0 as 100 percent and restarts the hide timer, so the tip stays up for two
            // more seconds after a reset.
            showPercent(1.0f);
            if (mResetListener != null) {
                mResetListener.reset();
            }
        });
    }

    @Override
    public void run() {
        removeCallbacks(this);
        setVisibility(GONE);
    }

    public void setVideoResetListener(OnVideoResetListener mListener) {
        mResetListener = mListener;
    }

    public void showPercent(float scaler) {
        // Rounds to the nearest whole percent: 1.234 gives 123, 0.5 gives 50.
        int percent = Math.round(scaler * 100);
        TextView tv = findViewById(R.id.zoom_tips_tv);
        Resources rs = getResources();
        tv.setText(rs.getString(R.string.scale_format, percent));
        setVisibility(VISIBLE);

        // Removing the pending hide first means repeated calls extend the timer instead of
        // stacking hides, so the last call sets the hide time.
        removeCallbacks(this);
        postDelayed(this, 2000);
    }

    public OnVideoResetListener mResetListener;

    public interface OnVideoResetListener {
        void reset();
    }
}
