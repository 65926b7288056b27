/*
 * Shows a centered seek tip while the user drags through a video: a label with "position/duration"
 * text and a forward or backward icon above it. Callers drive it with show(isSeekBack, position)
 * or updatePlayerSeekPosition, which also open the tip when it is hidden and mirror the drag on
 * the AdjustablePanelNode looked up with findMediaNodeByName. The icon direction is stored as a
 * Boolean tag on the label and read back by isSeekBack. A position set through
 * setGlobalSeekPosition stays pending until hide() seeks to it, while justHide() and a COMPLETED
 * play state drop it instead.
 */
package com.duowan.kiwi.node;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.recordervedio.util.DateFormatHelper;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public class SeekTipNode extends LeafNode {

    public static final String TAG = SeekTipNode.class.getSimpleName();
    public static final long INVALID_POSITION = -1;

    public TextView mTvSeekTip;
    public AdjustablePanelNode mAdjustablePanelNode;
    /**
     * Seek target waiting for hide(); INVALID_POSITION (-1) means nothing is pending.
     */
    public long globalSeekPosition = INVALID_POSITION;

    @Override
    public int getLayoutId() {
        return R.layout.base_fast_control_tip;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mTvSeekTip = view.findViewById(R.id.fast_control_tv);
    }

    @Override
    public void onLayout(@NonNull View view, @NonNull ViewGroup parentView) {
        // Sized to its content and centered, so the tip floats over the middle of the parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        parentView.addView(view, layoutParams);
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int playerMode) {
        // On completion the tip closes without performing the pending seek.
        if (IVideoPlayerConstance.PlayerStatus.COMPLETED == playerStatus) {
            justHide();
        }
    }

    @Override
    public void show() {
        super.show();
        // Besides showing, asks the controller to show its forward view; this step is skipped when
        // no controller action is set.
        if (null != mIPlayControllerAction) {
            mIPlayControllerAction.performAction(IPlayControllerAction.Action.ACTION_SHOW_FORWARD_VIEW, null);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // A pending seek is applied once and then cleared, so a second hide() does not seek again.
        if (globalSeekPosition != INVALID_POSITION) {
            seekTo(globalSeekPosition);
            globalSeekPosition = INVALID_POSITION;
        }
    }

    public void justHide() {
        // Calls the base hide directly, skipping this class's seek, and discards any pending
        // position.
        super.hide();
        globalSeekPosition = INVALID_POSITION;
    }

    public void show(boolean isSeekBack, long cacheSeekPosition) {
        // The text and progress are refreshed on every call; only the icon update below depends on
        // a change of direction.
        updatePlayerSeekPosition(cacheSeekPosition, getDuration());
        // The drawable is swapped only when the direction flips. isSeekBack() reads false while no
        // tag has been set, so a first forward call keeps the label's current icon.
        if (isSeekBack() == isSeekBack) {
            KLog.debug(TAG, "seek direction is not change");
            return;
        }
        if (isSeekBack) {
            updatePlayerSeekDrawable(R.drawable.ic_video_fast_backward);
            KLog.debug(TAG, "show back");
        } else {
            KLog.debug(TAG, "show forward");
            updatePlayerSeekDrawable(R.drawable.ic_video_fast_foward);
        }
    }

    /**
     * 更新完整seek的提示
     */
    public void updatePlayerSeekPosition(long seekPosition, long duration) {
        // Opening the tip here goes through show(), so the controller action fires as well.
        if (!isShowing()) {
            show();
        }
        setSeekTipView(seekPosition, duration);
        // The panel is looked up lazily, and the lookup is retried on later calls for as long as
        // it stays null.
        if (mAdjustablePanelNode == null) {
            mAdjustablePanelNode = findMediaNodeByName(AdjustablePanelNode.class);
        }
        if (mAdjustablePanelNode != null) {
            mAdjustablePanelNode.updateProgressByDrag(seekPosition, duration);
        }
    }

    public void setScaleRateByScroll(float distanceX, float distanceY) {
        View container = getContainer();
        if (container != null) {
            // Moves the tip vertically by half the scroll distance with the sign flipped:
            // distanceY 40 puts the container at y = -20. setY sets an absolute position, so
            // values do not add up across calls.
            float rate = -distanceY * 0.5f;
            container.setY(rate);
        }
    }

    public void setSeekTipView(long seekPosition, long duration) {
        // Does nothing until onViewCreated has found the label.
        if (null == mTvSeekTip) {
            return;
        }
        // Shows "position/duration", each formatted by DateFormatHelper.formatDuration.
        String text = DateFormatHelper.formatDuration(seekPosition) + "/" + DateFormatHelper.formatDuration(duration);
        mTvSeekTip.setText(text);
    }

    public void updatePlayerSeekDrawable(@DrawableRes int drawableResId) {
        if (null == mTvSeekTip) {
            return;
        }
        Drawable drawable;
        // Any id other than the backward icon is treated as forward.
        if (drawableResId == R.drawable.ic_video_fast_backward) {
            // The tag records the direction that isSeekBack() reads back.
            mTvSeekTip.setTag(true);
            drawable = BaseApp.gContext.getResources().getDrawable(R.drawable.ic_video_fast_backward);
        } else {
            mTvSeekTip.setTag(false);
            drawable = BaseApp.gContext.getResources().getDrawable(R.drawable.ic_video_fast_foward);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTvSeekTip.setCompoundDrawables(null, drawable, null, null);
    }

    public boolean isSeekBack() {
        // Returns false when the label is missing or its tag is not a Boolean.
        if (null != mTvSeekTip && mTvSeekTip.getTag() instanceof Boolean) {
            return (boolean) mTvSeekTip.getTag();
        }
        return false;
    }

    public void setGlobalSeekPosition(long globalSeekPosition) {
        this.globalSeekPosition = globalSeekPosition;
    }
}
