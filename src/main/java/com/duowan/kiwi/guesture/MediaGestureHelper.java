/*
 * Attaches gesture handling to the HYMediaController's container and answers IMediaControl queries
 * by delegating to that controller. The constructor builds a MediaInfoViewToggle and a
 * GestureDetectorCompat around a MediaGestureListener. It then installs a touch listener that
 * hands each event first to the controller, then to the toggle's onTouchEnd on up or cancel, and
 * last to the detector. Setup happens only when the container exists and the context is an
 * Activity; otherwise mGestureDetector and mMediaInfoViewToggle stay null and no touch listener is
 * set.
 */
package com.duowan.kiwi.guesture;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.node.HYMediaController;

/**
 * 媒体手势控制器
 */
public class MediaGestureHelper implements IMediaControl {
    public static final String TAG = MediaGestureHelper.class.getSimpleName();
    public GestureDetectorCompat mGestureDetector;
    public HYMediaController mHYMediaController;
    public MediaInfoViewToggle mMediaInfoViewToggle;

    public MediaGestureHelper(@NonNull HYMediaController hyMediaController) {
        mHYMediaController = hyMediaController;
        initGestureDetector();
    }

    private void initGestureDetector() {
        // Both the toggle and the detector are built from the Activity, so a non-Activity context
        // skips all gesture wiring.
        if (mHYMediaController.getContainer() != null && mHYMediaController.getContext() instanceof Activity) {
            Activity activity = (Activity) mHYMediaController.getContext();
            mMediaInfoViewToggle = new MediaInfoViewToggle(activity, this);
            IMediaGestureControl.GestureControlEvent gestureListener = mMediaInfoViewToggle;
            IMediaGestureControl.MediaGestureListener mediaGestureListener = new IMediaGestureControl.MediaGestureListener(gestureListener);
            mGestureDetector = new GestureDetectorCompat(activity, mediaGestureListener);
            //1.先给外层容器一个touch事件
            mHYMediaController.getContainer().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The controller sees every event, whether or not the detector consumes it.
                    mHYMediaController.onTouchEvent(event);

                    // onTouchEnd runs before the detector processes the up or cancel, so
                    // end-of-gesture reporting happens ahead of any tap callbacks for that event.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        //2.后续不论是点击还是滑动结束都会走到onTouchEnd函数
                        mMediaInfoViewToggle.onTouchEnd(event);
                    }
                    //3.将事件下发
                    return mGestureDetector.onTouchEvent(event);
                }
            });
        } else {
            KLog.info(TAG, "initGestureDetector is error");
        }
    }

    @Override
    public long duration() {
        return mHYMediaController.getDuration();
    }

    @Override
    public long currentPosition() {
        return mHYMediaController.getCurrentPosition();
    }

    @Override
    public void setGlobalSeekPosition(long position) {
        mHYMediaController.setGlobalSeekPosition(position);
    }

    @Override
    public boolean canBrightVolume() {
        // Only this method checks for a null controller; with none, brightness and volume gestures
        // are allowed.
        if(mHYMediaController != null) {
            return mHYMediaController.canBrightVolume();
        } else {
            return true;
        }
    }

    @Override
    public boolean canSeek() {
        return mHYMediaController.canSeek();
    }

    @Override
    public IMediaProgressListener getIMediaProgressListener() {
        // The controller itself serves as the progress listener, so the toggle's seek, volume,
        // brightness and gesture-end callbacks go back to it.
        return mHYMediaController;
    }

    @Override
    public boolean onSingleTap() {
        return mHYMediaController.handleSingleTap();
    }

    @Override
    public boolean onDoubleTap() {
        return mHYMediaController.handleDoubleTap();
    }

    @Override
    public void onLongPress() {
        mHYMediaController.showTrickSpeedTipView();
    }

    @Override
    public ViewGroup getBrightnessVolumeParent() {
        // This container is the parent view that MediaInfoViewToggle passes to BrightnessVolume.
        return (ViewGroup) mHYMediaController.getContainer();
    }
}
