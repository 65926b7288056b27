/*
 * Turns vertical drags over a video container into screen-brightness and music-volume changes, and
 * shows the current level in a centered text tip. handleTouchDown must come first on each gesture:
 * it measures the container, anchors the touch Y for both controls, and reloads the current
 * brightness and volume. handleSlide then sends each move to adjustBrightness on the left half or
 * to adjustVolume on the right half. Both adjusters change the level in whole steps, add the tip
 * when needed and update its text, and hideTipsDelayed removes the tip later. Brightness is kept
 * on a 0 to 255 scale and is written to the window as a 0 to 1 fraction.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.lang.ref.WeakReference;

public class BrightnessVolume {
    public static final int PADDING_HORIZONTAL = DensityUtil.dip2px(BaseApp.gContext, 10);
    public static final int PADDING_VERTICAL = DensityUtil.dip2px(BaseApp.gContext, 6);

    /**
     * Size of the touch area in pixels, set by updateDisplaySize. handleSlide does nothing while
     * either value is zero.
     */
    public float mDisplayWidth = 0;
    public float mDisplayHeight = 0;
    /**
     * Current brightness on a 0 to 255 scale. Windows receive it divided by 255.
     */
    public float mBrightness = 0.0f;
    /**
     * Y of the last touch that moved brightness by at least one step. Drags are measured from
     * here, so movement below one step adds up across move events until it reaches a step.
     */
    public float mBrightnessTouchY = 0;

    /**
     * Defaults of 1 keep the divisions by mMaxVolume nonzero if the audio service is missing or
     * its query throws.
     */
    public int mMaxVolume = 1;
    public int mCurrentVolume = 1;
    /**
     * Anchor for volume drags, with the same rules as mBrightnessTouchY.
     */
    public float mVolumeTouchY = 0;

    public WeakReference<Activity> mActivityRef;
    public AudioManager mAudioManager;
    public WeakReference<ViewGroup> mViewGroupRef;

    public boolean mVolumeChanged;//是否调过音量

    /**
     * Non-null only while a tip has been added and not yet removed. isTipsShowing and addTipsView
     * both rely on this.
     */
    public TipsView mTipsView = null;
    /**
     * Delay before hideTipsDelayed removes the tip. It can be changed through setHideDelay.
     */
    public long mHideDelayMs = 2000;

    /**
     * Level readout: white, single-line, 13sp centered text on a toast background, with 10dp by
     * 6dp padding.
     */
    public class TipsView extends AppCompatTextView {

        public TipsView(Context context) {
            super(context);
            applyStyle();
        }

        public final void applyStyle() {
            setTextColor(ColorUtils.getColor2(R.color.kiwi_text_white_color));
            setPadding(PADDING_HORIZONTAL, PADDING_VERTICAL, PADDING_HORIZONTAL, PADDING_VERTICAL);
            setTextSize(13);
            setSingleLine(true);
            setBackgroundResource(R.drawable.light_toast_bg);
            setGravity(Gravity.CENTER);
        }

    }

    /***
     * @param activity
     * @param viewGroup RelativeLayout or FrameLayout exactly
     */
    public BrightnessVolume(Activity activity, ViewGroup viewGroup) {
        mActivityRef = new WeakReference<>(activity);
        mViewGroupRef = new WeakReference<>(viewGroup);

        try {
            // The system setting uses a 0 to 255 scale. If it cannot be read, brightness starts at
            // 0 until handleTouchDown reloads it.
            mBrightness = Settings.System.getInt(BaseApp.gContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            KLog.info("brightness", "get system brightness on slid:" + mBrightness);
        } catch (Exception e) {
            KLog.info("brightness", "get system brightness on slid error set to 0");
            mBrightness = 0.0f;
        }
        mAudioManager = (AudioManager) BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            try {
                // Both values come from the music stream, which is the same stream adjustVolume
                // writes.
                mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            } catch (Exception e) {
                KLog.info("brightness", "init error at getStreamVolume");
            }
        }
    }

    /**
     * Creates the tip only once and adds it centered in the container. It returns early if a tip
     * already exists or if either weak reference has been cleared.
     */
    public final void addTipsView() {
        if (null != mTipsView) {
            return;
        }
        if (null == mViewGroupRef.get()) {
            return;
        }
        if (null == mActivityRef.get()) {
            return;
        }

        ViewGroup vg = mViewGroupRef.get();

        mTipsView = new TipsView(mActivityRef.get());
        mTipsView.setGravity(Gravity.CENTER);

        // Centering needs the container's own params type, so only RelativeLayout and FrameLayout
        // get centered params. For any other container, params stays null.
        ViewGroup.LayoutParams params = null;
        if (vg instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            params = relativeParams;
        } else if (vg instanceof FrameLayout) {
            FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.gravity = Gravity.CENTER;
            params = frameLayout;
        }
        mTipsView.setLayoutParams(params);
        mViewGroupRef.get().addView(mTipsView);
    }

    public void hideTips() {
        hideTipsDelayed();
    }

    public int getBrightnessPercent() {
        // Example: a brightness of 127.5 gives 127.5 / 255 * 100 = 50.
        return (int) (mBrightness / 255.0F * 100.0F);
    }

    public int getVolumePercent() {
        // The result is truncated: 7 of 15 gives 700 / 15 = 46.67, returned as 46.
        return (int) (mCurrentVolume * 100.0F / mMaxVolume);
    }

    public final void readWindowBrightness() {
        float brightness = mActivityRef.get().getWindow().getAttributes().screenBrightness;
        // A screenBrightness of -1 means the window follows the system setting, so mBrightness is
        // left as it was. Otherwise the 0 to 1 fraction is scaled to 0 to 255.
        if (-1 != brightness) {
            mBrightness = brightness * 255;
        }
    }

    /**
     * Prefers the container size. Before layout the size is 0, so it falls back to the display
     * metrics, which already follow the current orientation.
     */
    public final void updateDisplaySize() {
        if (null != mViewGroupRef && null != mViewGroupRef.get()) {
            mDisplayWidth = mViewGroupRef.get().getWidth();
            mDisplayHeight = mViewGroupRef.get().getHeight();
        }
        if (0 >= mDisplayWidth || 0 >= mDisplayHeight) {
            if (null != mActivityRef && null != mActivityRef.get()) {
                DisplayMetrics metrics = new DisplayMetrics();
                mActivityRef.get().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (Configuration.ORIENTATION_LANDSCAPE == mActivityRef.get().getResources().getConfiguration().orientation) {
                    mDisplayWidth = metrics.widthPixels;
                    mDisplayHeight = metrics.heightPixels;
                } else {
                    mDisplayWidth = metrics.widthPixels;
                    mDisplayHeight = metrics.heightPixels;
                }
            }
        }

    }

    public boolean getVolumeChanged() {
        return mVolumeChanged;
    }

    public boolean isTipsShowing() {
        return mTipsView != null;
    }

    /**
     * Posts the removal to the main thread after mHideDelayMs. The runnable removes whatever tip
     * is current when it runs and clears mVolumeChanged. It changes nothing if the container has
     * already been collected.
     */
    public final void hideTipsDelayed() {
        if (null != mTipsView) {
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mViewGroupRef.get()) {
                        mViewGroupRef.get().removeView(mTipsView);
                        mVolumeChanged = false;
                        mTipsView = null;
                    }
                }
            }, mHideDelayMs);
        }
    }

    public final void adjustBrightness(float yScroll) {
        // One brightness step equals 1/255 of the touch height. With a height of 1020 px a step is
        // 4 px, so a 10 px drag upward gives 2 steps and raises brightness by 2.
        float vUnit = mDisplayHeight / 255;
        float Distance = Math.abs(mBrightnessTouchY - yScroll);
        float mBright = mBrightness;
        int finalBr = (int) (Distance / vUnit);
        // Nothing changes until the drag covers a full step. The anchor then moves to the current
        // Y, and any remainder smaller than a step is dropped.
        if (finalBr > 0) {
            // Screen Y grows downward, so a finger moving up (smaller Y) brightens the screen and
            // a finger moving down dims it.
            if (mBrightnessTouchY > yScroll) {
                mBright += finalBr;
            } else {
                finalBr = finalBr * -1;
                mBright += finalBr;
            }
            mBrightnessTouchY = yScroll;

            // Brightness is clamped to 2..255, so a drag can never set it fully to 0.
            if (mBright >= 255) {
                mBright = 255;
            } else if (mBright <= 2) {
                mBright = 2;
            }

            mBrightness = mBright;
            if (null != mActivityRef && null != mActivityRef.get()) {

                // A remote config flag, true by default, chooses between two paths. The shared
                // night-mode path also stores the value in BaseActivity.sMarkChannelBrightness;
                // the other path writes only to this window.
                if (ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
                    applyNightBrightness(mActivityRef.get(), mBrightness / 255);
                } else {
                    applyWindowBrightness();
                }
            }

            addTipsView();
            int brightness_percent = (int) (mBrightness / 255.0F * 100.0F);
            if (null != mTipsView) {
                mTipsView.setText(BaseApp.gContext.getResources().getString(R.string.brightness, brightness_percent));
            }

            // Publishes the percentage through ArkUtils.send as a SlidBrightness event.
            ArkUtils.send(new SlidBrightness(brightness_percent));
        }
    }

    public static class SlidBrightness {

        public SlidBrightness(Integer brightness_percent) {
        }
    }

    public final void adjustVolume(float yScroll) {
        // One volume step equals the height divided by the maximum volume. For example, 1500 px
        // over 15 steps is 100 px, so a 250 px upward drag adds 2 steps.
        float vUnit = mDisplayHeight / mMaxVolume;
        float Distance = Math.abs(mVolumeTouchY - yScroll);
        float mBright = mCurrentVolume;
        int finalBr = (int) (Distance / vUnit);
        if (finalBr > 0) {
            if (mVolumeTouchY > yScroll) {
                mBright += finalBr;
            } else {
                finalBr = finalBr * -1;
                mBright += finalBr;
            }
            mVolumeTouchY = yScroll;

            // Volume is clamped to 0..mMaxVolume, then written to the music stream with the flag
            // that suppresses the change sound and vibration.
            if (mBright >= mMaxVolume) {
                mBright = mMaxVolume;
            } else if (mBright <= 0) {
                mBright = 0;
            }

            mCurrentVolume = (int) mBright;
            if (null != mAudioManager) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }

            addTipsView();
            float volume_percent = 100.0F * mCurrentVolume / mMaxVolume;
            if (null != mTipsView) {
                mTipsView.setText(BaseApp.gContext.getResources().getString(R.string.volume, (int) (volume_percent)));
            }
            // Records that volume changed while this tip was up. hideTipsDelayed resets it.
            mVolumeChanged = true;
        }
    }

    public void setHideDelay(int delayMs) {
        mHideDelayMs = delayMs;
    }

    public final void applyWindowBrightness() {
        Window window = mActivityRef.get().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Converts the 0..255 value to the window's 0..1 fraction.
        params.screenBrightness = mBrightness / 255;
        window.setAttributes(params);
    }

    //change the brightness dynamically
    public static void applyNightBrightness(Activity activity, float nightModeBrightness) {
        if (null != activity) {
            Window window = activity.getWindow();
            if (window != null && ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
                BaseActivity.sMarkChannelBrightness = nightModeBrightness;
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.screenBrightness = BaseActivity.sMarkChannelBrightness;
                window.setAttributes(lp);
            }
        }
    }

    public void handleSlide(MotionEvent event) {
        // A zero size means handleTouchDown has not run or measuring gave nothing.
        if (mDisplayHeight <= 0 || mDisplayWidth <= 0) {
            KLog.error("BrightnessVolume", "mDisplayH or mDisplayW == 0");
            return;
        }

        // Touches in the top fifth of the area are ignored; for example, with a height of 1000,
        // any Y below 200.
        if (event.getY() < mDisplayHeight / 5) {
            return;
        }

        if (event.getX() < mDisplayWidth / 2) {
            adjustBrightness(event.getY());
        } else {
            adjustVolume(event.getY());
        }
    }

    public void handleTouchDown(MotionEvent event) {
        updateDisplaySize();

        // Both anchors start at the down point, so the first move is measured from here.
        mVolumeTouchY = event.getY();
        mBrightnessTouchY = event.getY();

        if (null != mActivityRef && null != mActivityRef.get()) {
            if (ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("hyadr_night_mode_new", true)) {
                // A shared value of -1 is treated as unset, so the system setting is read instead.
                // If that setting is missing, mBrightness keeps its previous value.
                if (BaseActivity.sMarkChannelBrightness != -1.0F) {
                    mBrightness = BaseActivity.sMarkChannelBrightness * 255;
                } else {
                    try {
                        mBrightness = Settings.System.getInt(BaseApp.gContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                        KLog.info("brightness", "first init brightness (int):" + Settings.System.getInt(BaseApp.gContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
                    } catch (Settings.SettingNotFoundException e) {
                        KLog.info("brightness", "first init brightness (int):" + "error");
                        e.printStackTrace();
                    }
                }
            } else {
                readWindowBrightness();
            }

        }

        if (null != mAudioManager) {
            // Reloaded on every gesture, so a volume change made outside this class becomes the
            // new starting level.
            mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }
}
