/*
 * Turns gestures from MediaGestureListener into media actions through an IMediaControl. Taps and
 * long press pass straight through. A horizontal scroll maps the finger's offset from the gesture
 * start to a seek target, and a vertical scroll goes to a BrightnessVolume widget. onDown resets
 * the horizontal tracking state. onTouchEnd, called by MediaGestureHelper on up or cancel, reports
 * the final volume or brightness and tells the progress listener that the gesture ended.
 */
package com.duowan.kiwi.guesture;

import android.app.Activity;
import android.view.MotionEvent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.BrightnessVolume;
import com.duowan.system.SystemUiUtils;

/**
 * 滑动处理类
 */
public class MediaInfoViewToggle implements IMediaGestureControl.GestureControlEvent {
    public static final String TAG = MediaInfoViewToggle.class.getSimpleName();
    public Activity activity;
    public IMediaControl mediaControl;

    /**
     * Created once per toggle and attached to the parent view supplied by the control.
     */
    public final BrightnessVolume brightnessVolume;

    public MediaInfoViewToggle(Activity activity, IMediaControl mediaControl) {
        this.activity = activity;
        this.mediaControl = mediaControl;
        brightnessVolume = new BrightnessVolume(activity, mediaControl.getBrightnessVolumeParent());
        brightnessVolume.setHideDelay(1000);
    }

    @Override
    public boolean handleSingleTap(MotionEvent e) {
        return mediaControl.onSingleTap();
    }

    @Override
    public boolean handleDoubleTap(MotionEvent e) {
        return mediaControl.onDoubleTap();
    }

    /**
     * Raw x of the previous horizontal scroll event in this gesture, or -1 before the first one;
     * onDown sets it back to -1.
     */
    public double lastRawX = -1;

    @Override
    public boolean handleScroll(IMediaGestureControl.Orientation orientation, MotionEvent e1, MotionEvent e2) {
        if (orientation == IMediaGestureControl.Orientation.HORIZONTAL) {

            if (!mediaControl.canSeek()) {
                return false;
            }

            // Measured from the down point, not from the previous event, and added to the current
            // playback position on every call.
            int deltaX = (int)(e2.getRawX() - e1.getRawX());
            long globalSeekPosition = mediaControl.currentPosition();
            // A zero delta becomes 1 so the dirIndex division cannot divide by zero; such a move
            // counts as forward.
            if (Math.abs(deltaX) == 0) {
                deltaX = 1;
            }
            int dirIndex = deltaX / Math.abs(deltaX);// 1向前，-1向后
            int screenWidth = SystemUiUtils.getScreenWidth(activity);
            // Example: a 270 px drag on a 1080 px screen gives 0.25, which with 120000 ms per full
            // screen width shifts the target by 30000 ms.
            float scrollFactor = 1.0f * Math.abs(deltaX) / screenWidth;
            long speed = 1000 * 120;

            //进度的变化 = 手划过的像素 / 屏幕总像素 * 拖到总的毫秒数
            long scrollPosition = (long) (globalSeekPosition + scrollFactor * speed * dirIndex);
            long maxDuration = mediaControl.duration();

            // Keeps the target within 0 to the media duration.
            if (scrollPosition < 0) {
                scrollPosition = 0;
            } else if (scrollPosition > maxDuration) {
                scrollPosition = maxDuration;
            }

            if (lastRawX == -1) {
                lastRawX = e1.getRawX();
            }

            // Compared with the previous event rather than the down point, so a finger moving back
            // reports backward even while the target is still ahead; no movement also counts as
            // backward.
            boolean isBackward = !((e2.getRawX() - lastRawX) > 0);

            lastRawX = e2.getRawX();

            // Because e1 is normally the gesture's down event, this usually holds on every
            // horizontal scroll call, so onSeekStart is sent repeatedly with the latest target.
            if (e1.getAction() == MotionEvent.ACTION_DOWN) {
                KLog.info(TAG, "scroll action down");
                startSeek(isBackward, scrollPosition);
            }

            if (e1.getAction() == MotionEvent.ACTION_UP) {
                KLog.info(TAG, "scroll action up");
                notifyScrollEnd();
            }

            mediaControl.setGlobalSeekPosition(scrollPosition);
            return true;
        } else {
            // Vertical scrolls adjust brightness or volume only when the control allows it.
            if (mediaControl.canBrightVolume()) {
                brightnessVolume.handleSlide(e2);
                return true;
            } else {
                return false;
            }
        }
    }

    public final void notifyScrollEnd() {
        if (mediaControl.getIMediaProgressListener() != null) {
            mediaControl.getIMediaProgressListener().onGestureEnd();
        }
    }

    public final void hideSpeedTip() {
        if (mediaControl.getIMediaProgressListener() != null) {
            mediaControl.getIMediaProgressListener().hideTrickSpeedTipView();
        }
    }

    /**
     * 处理触屏结束动作，比如隐藏音量等UI
     */
    public boolean onTouchEnd(final MotionEvent event) {
        // Reports volume if the widget says volume changed, otherwise brightness, and only while
        // its tips are visible.
        if (brightnessVolume.isTipsShowing()) {
            if (brightnessVolume.getVolumeChanged()) {
                mediaControl.getIMediaProgressListener().onVolumeChanged(brightnessVolume.getVolumePercent());
            } else {
                mediaControl.getIMediaProgressListener().onBrightnessChanged(brightnessVolume.getBrightnessPercent());
            }
            brightnessVolume.hideTips();
        }
        // These run on every touch end, including after a plain tap.
        notifyScrollEnd();
        hideSpeedTip();
        return false;
    }

    public final void startSeek(boolean isBackward, long globalSeekPosition) {
        if (mediaControl.getIMediaProgressListener() == null) {
            return;
        }
        mediaControl.getIMediaProgressListener().onSeekStart(isBackward, globalSeekPosition);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        KLog.debug(TAG, "action down");
        // Clears the previous-x tracking so the next gesture starts its direction check from its
        // own down point.
        lastRawX = -1;
        brightnessVolume.handleTouchDown(e);
        // MediaGestureListener ignores this value and always returns true from its own onDown.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mediaControl.onLongPress();
    }

}
