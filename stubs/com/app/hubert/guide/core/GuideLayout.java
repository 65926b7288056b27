/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; served only by JitPack, no registry
 * here). It lays guide pages over the activity content: a page is a background layout, highlight
 * rectangles drawn by the caller, and guide layouts placed beside each highlight.
 */
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.LinkedHashMap;
import java.util.Map;

/** One guide page on screen: its background layout, the highlights and their guide layouts. */
@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {

    private final GuidePage page;
    private final Map<View, RelativeGuide> guides = new LinkedHashMap<>();

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View background = null;
        if (page.getLayoutRes() != 0) {
            background = inflater.inflate(page.getLayoutRes(), this, false);
            addView(background);
            for (int id : page.getClickToDismissIds()) {
                View v = background.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(view -> controller.next());
                }
            }
        }
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide guide = highLight.getOptions() == null ? null : highLight.getOptions().relativeGuide;
            if (guide != null) {
                View guideView = inflater.inflate(guide.layout, this, false);
                guides.put(guideView, guide);
                addView(guideView);
            }
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(background, controller);
        }
        if (page.isEverywhereCancelable()) {
            setOnClickListener(v -> controller.next());
        }
    }

    /** Places the guide layouts beside their highlights once the page has its size on the screen. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(() -> {
            for (Map.Entry<View, RelativeGuide> guide : guides.entrySet()) {
                guide.getKey().setLayoutParams(guide.getValue().layoutParams(this, guide.getKey()));
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (HighLight highLight : page.getHighLights()) {
            if (highLight.getOptions() != null && highLight.getOptions().onHighlightDrewListener != null) {
                highLight.getOptions().onHighlightDrewListener.onHighlightDrew(canvas, highLight.getRectF(this));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // the page covers the screen: touches never reach the views below it
        return true;
    }
}
