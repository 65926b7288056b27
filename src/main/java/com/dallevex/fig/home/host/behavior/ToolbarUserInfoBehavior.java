/*
 * Resizes the toolbar frame and its background from the top padding reported by a
 * MySettingPanelNestView in the same CoordinatorLayout. The frame's height becomes that padding
 * plus BehaviorConfig.paddingTop. The ratio of this height to the collapsed height scales the
 * background, which is sized in both directions and centred across the screen's short side. The
 * coordinator calls this again on each change to the panel, so the toolbar follows the panel as it
 * moves.
 */
package com.dallevex.fig.home.host.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.duowan.ark.ArkValue;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.host.view.MySettingPanelNestView;

public class ToolbarUserInfoBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

    public ToolbarUserInfoBehavior() {
    }

    public ToolbarUserInfoBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FrameLayout child, View dependency) {
        return dependency instanceof MySettingPanelNestView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FrameLayout child, View dependency) {
        if (dependency instanceof MySettingPanelNestView){
            int paddingTop = ((MySettingPanelNestView) dependency).getShouldPaddingTop();
            int width = child.getLayoutParams().width;
            int targetHeight = paddingTop + BehaviorConfig.paddingTop;
            child.getLayoutParams().height = targetHeight;

            // For example, with collapsedHeight 500 and targetHeight 750 the ratio is 1.5, so the
            // background is 750 px high and 1.5 times gShortSide wide, with a negative left margin
            // that keeps it centred.
            float currentRegion = (targetHeight) * 1.0f/ BehaviorConfig.collapsedHeight;
            View background = child.findViewById(R.id.host_toolbar_background);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) background.getLayoutParams();
            int height =(int)(BehaviorConfig.collapsedHeight * 1f * currentRegion);
            layoutParams.height = height;
            int curWidth = (int)(ArkValue.gShortSide * currentRegion);
            layoutParams.width = curWidth;
            // The height is collapsedHeight times targetHeight / collapsedHeight, which equals
            // targetHeight apart from float truncation, so this margin stays at 0 or 1 px.
            layoutParams.topMargin = targetHeight - height;
            layoutParams.leftMargin = (ArkValue.gShortSide - curWidth) / 2;

            // One layout request on the frame lays out both the frame and its background with the
            // new params.
            child.requestLayout();

        }

        return true;
    }
}
