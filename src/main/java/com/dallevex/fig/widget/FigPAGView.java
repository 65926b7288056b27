/*
 * Extends PAGView so an animation can be configured from XML. The constructor reads the auto-play
 * flag, the repeat flag and an asset name from styled attributes. onAttachedToWindow loads that
 * asset and starts playback if auto-play is set. play and stop only add debug logging around the
 * base behaviour.
 */
package com.dallevex.fig.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;
import com.dallevex.fig.ui.R;
import com.dallevex.mtp.utils.FP;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class FigPAGView extends PAGView {
    public static final String TAG = "FigPAGView";
    private String mResourceName;
    private boolean mAutoPlay;
    /**
     * Both shorter constructors delegate here with null attributes and style 0. A view built in
     * code therefore gets no resource name and auto-play false.
     */
    public FigPAGView(Context context) {
        this(context,null);
    }

    public FigPAGView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FigPAGView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FigPAGView);
        mAutoPlay = a.getBoolean(R.styleable.FigPAGView_pagIsAutoPlay, false);
        boolean isRepeat = a.getBoolean(R.styleable.FigPAGView_pagIsRepeat, false);
        mResourceName = a.getString(R.styleable.FigPAGView_pagResourceName);
        // -1 repeats forever
        setRepeatCount(isRepeat ? -1 : 1);
        a.recycle();
        KLog.debug(TAG, "mResourceName:%s,mAutoPlay:%s,isRepeat:%s", mResourceName, mAutoPlay, isRepeat);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The asset is loaded again on every attach. A null or empty name skips both the load and
        // auto-play.
        if (!FP.empty(mResourceName)) {
            setFile(PAGFile.Load(getContext().getAssets(), mResourceName));
            if (mAutoPlay) {
                play();
            }
        }
    }

    @Override
    public void play() {
        super.play();
        KLog.debug(TAG, "play");
    }

    @Override
    public void stop() {
        super.stop();
        KLog.debug(TAG, "stop");
    }
}
