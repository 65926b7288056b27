/*
 * Drives the bottom control bar of a video player. It turns the player's progress and cache
 * callbacks into a 0..100 SeekBar position and time labels, and it turns user input back into
 * seeks, play/pause toggles and orientation switches. While the user drags the bar, mStartProgress
 * holds the last thumb value and the shared SeekTipNode shows a forward or backward tip, so media
 * updates stop moving the thumb. register and unRegister add and remove this node as a progress
 * and cache listener on the current player. The show and hide animations slide the container by
 * its own measured height.
 */
package com.duowan.kiwi.node;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DoubleClickDefender;
import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.recordervedio.util.DateFormatHelper;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.viewstate.IStateChangeListener;
import com.duowan.kiwi.viewstate.IViewState;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.duowan.system.SystemUiUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 *
 * 底部控制条的操作。
 * 注意：SeekBar的拖动会使用SeekTipNode，所以目前MediaController要组装有SeekTipNode。
 */
public class BottomLeafNode extends LeafNode implements View.OnClickListener, IStateChangeListener, IVideoPlayer.IVideoProgressChangeListener, IVideoPlayer.IVideoCacheTimeChangeListener, IProgressDragListener {

    public static final String TAG = BottomLeafNode.class.getSimpleName();
    /**
     * Scale of the SeekBar percentage: positions map as progress * duration / 100, and back the
     * other way.
     */
    public static final int SEEK_BAR_MAX_PROGRESS = 100;
    /**
     * Sentinel stored in mStartProgress when no drag is in progress.
     */
    public static final int INVALID_START_PROGRESS = -1;
    public ImageView mPlPauseIv;
    public TextView mPLTotalTime;
    public TextView mPLCurTv;
    public SeekBar mPLSeekBar;
    public ImageView mPLZoomOutIv;
    /**
     * Last thumb value during a drag, or INVALID_START_PROGRESS outside one; while it is set,
     * updateProgressByDrag and updateCacheProgress leave the SeekBar untouched.
     */
    public int mStartProgress = INVALID_START_PROGRESS;
    public SeekTipNode mSeekTipNode;
    /**
     * Set after the first SeekTipNode lookup, so a missing tip node is not searched for again.
     */
    public boolean mHasFind = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_base_bottom_bar;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mPLZoomOutIv = (ImageView) view.findViewById(R.id.pl_zoomout_iv);
        mPLCurTv = (TextView) view.findViewById(R.id.pl_cur_tv);
        mPLTotalTime = (TextView) view.findViewById(R.id.pl_total_tv);
        mPLSeekBar = (SeekBar) view.findViewById(R.id.pl_video_progress);
        mPlPauseIv = (ImageView) view.findViewById(R.id.pl_pause_iv);
        mPLSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves during a tracked drag count. Comparing with the previous value
                // picks the tip direction: 30 after 25 shows a forward tip (isLeft false), 20
                // after 25 shows a backward one, and an equal value shows nothing.
                if (fromUser && mStartProgress != INVALID_START_PROGRESS) {
                    if (progress > mStartProgress) {
                        showFast(false, progress);
                    } else if (progress < mStartProgress) {
                        showFast(true, progress);
                    }
                    mStartProgress = progress;
                } else {
                    KLog.debug(TAG, "can not drag progress");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Leaving the sentinel here also freezes media-driven thumb updates until the drag
                // stops.
                mStartProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mIVideoPlayer != null) {
                    // Integer math on the 0..100 scale: progress 40 with duration 120000 gives 40
                    // * 120000 / 100 = 48000.
                    long position = mPLSeekBar.getProgress() * getDuration() / SEEK_BAR_MAX_PROGRESS;
                    // A completed video is not sought, but the event is still reported and the
                    // drag state is still cleared.
                    if (!isCompletedState()) {
                        seekTo(position);
                    }
                    ServiceCenter.getService(IReportModule.class).event("Click/DiscoveryPage/RecordedVideo/Forward");
                    KLog.debug(TAG, "onStopTrackingTouch");
                    // With no duration and no position there is nothing to seek within, so the
                    // thumb snaps back to 0.
                    if (getDuration() == 0 && getCurrentPosition() == 0) {
                        mPLSeekBar.setProgress(0);
                        KLog.debug(TAG, "onStopTrackingTouch currentPos:%s  duration:%s", getCurrentPosition(), getDuration());
                    }
                }
                hideFast();
                // Reset last, so media updates start moving the thumb again.
                mStartProgress = INVALID_START_PROGRESS;
            }
        });
        mPlPauseIv.setOnClickListener(this);
        if (mPLZoomOutIv != null) {
            mPLZoomOutIv.setOnClickListener(this);
        }
    }

    @Override
    public void onLayout(View view, ViewGroup holderView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // Index 0 puts the bar first among the holder's children, so later siblings draw above it;
        // the gravity pins it to the bottom at its content height.
        holderView.addView(view, 0, layoutParams);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pl_zoomout_iv) {
            // Rapid repeat taps are dropped, so the orientation is not flipped twice.
            if (!DoubleClickDefender.isDoubleClick()) {
                toggleFullScreen();
            }
        } else if (id == R.id.pl_pause_iv) {
            togglePlayOrPause();
        }
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        if (mPlPauseIv != null) {
            // The icon follows isPlaying(), not the playerStatus argument.
            mPlPauseIv.setImageResource(isPlaying() ? R.drawable.living_play_landscape : R.drawable.living_pause_landscape);
        }
    }

    public boolean toggleFullScreen() {
        // The controller action gets first say; when it returns true, the orientation is left
        // unchanged and true is returned.
        if (mIPlayControllerAction != null) {
            if (mIPlayControllerAction.performAction(IPlayControllerAction.Action.ACTION_BOTTOM_CLICK_ZOOM, null)) {
                KLog.debug(TAG, "toggleFullScreen has be intercept");
                return true;
            }
        }
        Activity activity = AppUtils.getActivity(getContext());
        if (activity != null && !activity.isFinishing()) {
            // Landscape requests portrait, and any other orientation requests landscape; false is
            // returned only when no live activity is found.
            activity.setRequestedOrientation(SystemUiUtils.isLandscape(getContext()) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return true;
        } else {
            KLog.info(TAG, "toggleFullScreen activity is finish");
            return false;
        }
    }

    @Override
    public void setViewState(IViewState viewState) {

    }

    @Override
    public void onStartShowAnimation() {
        if (mContainer != null) {
            // Made visible before the slide runs so the translation can be seen.
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEndShowAnimation() {

    }

    @Override
    public void onRunningShowAnimation(float rate) {
        if (mContainer != null) {
            // The offset is the measured height times rate: height 120 with rate 0.5 moves the bar
            // 60 pixels down, and rate 0 leaves it in place.
            mContainer.setTranslationY(mContainer.getMeasuredHeight() * rate);
        }
    }

    @Override
    public void onStartHideAnimation() {

    }

    @Override
    public void onEndHideAnimation() {
        if (mContainer != null) {
            // Hidden only after the slide ends; INVISIBLE keeps its layout space.
            mContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRunningHideAnimation(float rate) {
        if (mContainer != null) {
            mContainer.setTranslationY(mContainer.getMeasuredHeight() * rate);
        }
    }

    @Override
    public void onProgressChange(long currentPos, long duration, double percentage) {
        updateProgressByMedia(currentPos, duration);
    }

    public void updateProgressByMedia(long currentPos, long duration) {
        // Media updates are skipped while the seek tip is showing, so they do not overwrite the
        // bar during a drag or a gesture seek.
        if (!isDraggingProgress()) {
            updateProgressByDrag(currentPos, duration);
        }
    }

    public void updateProgressByDrag(long currentPos, long duration) {
        // Negative inputs clamp to 0, and a zero duration or position gives 0 percent, which also
        // avoids dividing by zero.
        if (currentPos < 0) {
            currentPos = 0;
        }

        if (duration < 0) {
            duration = 0;
        }

        float percent = 0.0f;
        if (duration != 0 && currentPos != 0) {
            percent = 1.0f * currentPos / duration;
        }

        // For example, 30000 of 120000 gives 0.25, which rounds to 25.
        int percentage = Math.round(percent * SEEK_BAR_MAX_PROGRESS);
        KLog.debug(TAG, "cur=%s,duration=%s,percentage=%s,percent=%s", currentPos, duration, percentage, percent);
        if (percentage < 0) {
            percentage = 0;
        }
        // The thumb moves only outside a drag, but the small bar and both time labels update on
        // every call.
        if (mStartProgress == INVALID_START_PROGRESS) {
            mPLSeekBar.setProgress(percentage);
        }
        updateSmallSeekBar(percentage);
        mPLCurTv.setText(DateFormatHelper.formatDuration(currentPos));
        // The total is prefixed with a slash so the two labels read as current/total.
        mPLTotalTime.setText("/" + DateFormatHelper.formatDuration(duration));
    }

    /**
     * 更新直播底层进度条
     */
    public void updateSmallSeekBar(int progress) {
    }

    /**
     * Dragging is judged by the SeekTipNode being visible, which covers this bar and any other
     * caller that shows the tip.
     */
    public boolean isDraggingProgress() {
        findSeekTipNode();
        return mSeekTipNode != null && mSeekTipNode.isShowing();
    }

    /**
     * 更新缓存进度
     */
    public void updateCacheProgress(long currentPos, long duration) {
        // Uses the same clamping and 0..100 mapping as updateProgressByDrag, applied here to the
        // secondary progress.
        if (currentPos < 0) {
            currentPos = 0;
        }

        if (duration < 0) {
            duration = 0;
        }

        float percent = 0.0f;
        if (duration != 0 && currentPos != 0) {
            percent = 1.0f * currentPos / duration;
        }

        int percentage = Math.round(percent * SEEK_BAR_MAX_PROGRESS);
        KLog.debug(TAG, "updateCacheProgress cur=%s,duration=%s,percent=%s", currentPos, duration, percent);
        if (percentage < 0) {
            percentage = 0;
        }
        if (mStartProgress == INVALID_START_PROGRESS) {
            mPLSeekBar.setSecondaryProgress(percentage);
        }
        updateSmallSecondSeekBar(percentage);
    }

    /**
     * 更新直播底层进度条缓存进度
     */
    public void updateSmallSecondSeekBar(int progress) {
    }

    @Override
    public void onCacheTimeChange(long startTime, long endTime, long duration) {
        // Only the cache start time is used as the buffered position; endTime is ignored.
        updateCacheProgress(startTime, duration);
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        if (mIVideoPlayer == null) {
            KLog.info(TAG, "videoPlayer is null");
            return;
        }
        if (mPlPauseIv != null) {
            mPlPauseIv.setImageResource(isPlaying() ? R.drawable.living_play_landscape : R.drawable.living_pause_landscape);
        }
        updateProgressByMedia(getCurrentPosition(), getDuration());
        // Buffered progress restarts at 0 for the newly created player.
        updateCacheProgress(0, getDuration());
    }

    private void showFast(boolean isLeft, int seek) {
        findSeekTipNode();
        if (mSeekTipNode != null) {
            long duration = mIVideoPlayer == null ? 0 : mIVideoPlayer.getDuration();
            // Maps a 0..100 thumb value back to a position: 25 of 120000 gives 30000; with no
            // player or a zero duration it gives 0.
            long position = duration == 0 ? 0 : (int) (1.0f * seek / SEEK_BAR_MAX_PROGRESS * duration);
            mSeekTipNode.show(isLeft, position);
        }
    }

    private void hideFast() {
        findSeekTipNode();
        if (mSeekTipNode != null) {
            mSeekTipNode.hide();
        }
    }

    private void findSeekTipNode() {
        // The lookup runs at most once, and a null result is kept.
        if (mSeekTipNode == null && !mHasFind) {
            mSeekTipNode = findMediaNodeByName(SeekTipNode.class);
            mHasFind = true;
        }
    }

    @Override
    public void register() {
        super.register();
        // Listeners are added only when a player is set; unRegister removes the same two.
        if (mIVideoPlayer != null) {
            mIVideoPlayer.addProgressListener(this);
            mIVideoPlayer.addCacheTimeListener(this);
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removeProgressListener(this);
            mIVideoPlayer.removeCacheTimeListener(this);
        }
    }

    @Override
    public void setMediaPlayer(IVideoPlayer videoPlayer) {
        super.setMediaPlayer(videoPlayer);
    }
}
