/*
 * An animation view whose selected state drives its animation outside dark mode: selecting plays
 * it, while deselecting stops it and rewinds to the first frame. In dark mode the ordinary
 * selected state is used instead. It also jumps a partly played animation to its end when the view
 * becomes visible, and it keeps no saved state across recreation.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.dallevex.fig.model.util.DarkModeHelper;

public class SelecteableAnimationView extends KiwiAnimationView {
    public SelecteableAnimationView(Context context) {
        super(context);
    }

    public SelecteableAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelecteableAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        KLog.debug("SelecteableAnimationView", "setSelected");
        if(DarkModeHelper.isDarkMode()){
            super.setSelected(selected);
            return;
        }
        // Outside dark mode super.setSelected is not called, so the view's own selected flag is
        // left unchanged.
        if (selected) {
            playAnimation();
        } else {
            cancelAnimation();
            setProgress(0.0f);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        //当前如果view隐藏，最终显示出来时，要回到最后一帧状态
        if (visibility == View.VISIBLE && getProgress() < 1.f && getProgress() > 0.0f) {
            setProgress(1.f);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        KLog.debug("SelecteableAnimationView", "onSaveInstanceState");
        super.onSaveInstanceState();
        // The parent's state is computed but discarded, so nothing is restored later.
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        KLog.debug("SelecteableAnimationView", "onRestoreInstanceState");
        super.onRestoreInstanceState(null);
    }
}
