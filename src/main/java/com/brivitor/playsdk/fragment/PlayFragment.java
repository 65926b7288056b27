/*
 * Hosts a remote-device stream inside an Android Fragment: it builds a FrameLayout holding a
 * PlayerSurfaceView and a hidden countdown bar, then Connect starts the shared Player on a
 * background AsyncTask. Native callbacks arrive through Player.EventHandler; video and audio
 * buffers go straight to VideoPlayerHandler and AudioPlayerHandler, and other events are packed as
 * int[3] messages for playMessageHandler on the handler's thread. Touches and keys on the surface
 * are scaled to the remote resolution (origWidth/origHeight) and sent back through the Player.
 * Retry state lives in reconnectionCount, a budget that starts at 3 and is restored when frames or
 * buffers arrive. onCreateView must run before Connect, because it sets mContext, playSDKManager
 * and videoPlayerHandler; onDestroy stops playback and then releases everything.
 */
package com.brivitor.playsdk.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gc.brivitor.Player;
import com.brivitor.playsdk.widget.PlayerEventHandler;

import java.nio.ByteBuffer;

import yunapp.gamebox.AudioPlayerHandler;
import yunapp.gamebox.BufferUtil;
import yunapp.gamebox.CountdownListener;
import yunapp.gamebox.DecodingAbnormalListener;
import yunapp.gamebox.ErrorMessage;
import yunapp.gamebox.Logger;
import yunapp.gamebox.NetworkUtil;
import yunapp.gamebox.OnSwitchQualityListener;
import yunapp.gamebox.OrientationUtil;
import yunapp.gamebox.PlayCallback;
import yunapp.gamebox.PlaySdkConfig;
import yunapp.gamebox.PlayerSurfaceView;
import yunapp.gamebox.ScreenStatus;
import yunapp.gamebox.ToastUtil2;
import yunapp.gamebox.VideoPlayerHandler;

/**
 * Implements the system UI visibility listener only to re-read displayMetrics, which the touch
 * mapping uses to decide whether the screen is in landscape.
 */
public final class PlayFragment extends Fragment implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Created lazily when the first audio packet arrives in onEventPI, and released and cleared in
     * releaseData.
     */
    private AudioPlayerHandler audioPlayerHandler;
    private FrameLayout rootLayout;
    /**
     * Last measured size of rootLayout, in pixels, recorded by the global layout listener;
     * mHandler falls back to it when the surface has no explicit size.
     */
    private int mFragmentWidth;
    private int mFragmentHeight;
    /**
     * The PlaySdkConfig singleton. It supplies the callbacks and the shared Player instance, and
     * this fragment registers itself with it in onCreateView.
     */
    private PlaySdkConfig playSDKManager;
    /**
     * 是否已经开始播放标志
     */
    boolean startFlag = false;
    /**
     * 是否已经连接标志
     */
    boolean connectFlag = false;

    /**
     * 视频播放View
     */
    private PlayerSurfaceView playerSurfaceView = null;

    /**
     * native层封装对象
     */
    private Player fingerPlayer = null;

    /**
     * 设备原始分辨率的width和height
     */
    private int origWidth = 0;
    /**
     * Remote video width and height, set only through resolutionChanged. They stay 0 until the
     * first resolution event, and the touch scaling and the letterbox size divide by them.
     */
    private int origHeight = 0;

    /**
     * 应用上下文
     */
    protected Context mContext;

    /**
     * 控制连接和断开timer、任务
     */
    private DownstageTimer downstageTimer;
    /**
     * Holds the static text set in onCreateView; nothing in this class changes it afterwards.
     */
    private TextView countDownTextView;
    private BackstageTimer backstageTimer;
    /**
     * Semi-transparent bar that starts hidden; resetTimer and the foreground timer hide it again.
     */
    private FrameLayout countDownLayout;

    /**
     * True between onResume and onPause. It chooses which timer runs, gates audio writes, and
     * decides whether rotation events may change the activity orientation.
     */
    private boolean isResumedStatus;
    private PlayTask playTask = null;
    /**
     * Set once the first decoded frame reaches the SurfaceTexture, and not cleared anywhere in
     * this class. Until then rotation events use the one-argument orientation call, and audio
     * packets are dropped.
     */
    private boolean isCallbacked = false;
    /**
     * Makes the decoder-abnormal handling one-shot, so a decoder that keeps failing reports only
     * one error.
     */
    private boolean isReport = false;
    /**
     * Set by onConfigurationChanged. The next successful connect result consumes it and reports
     * status 2 instead of the first-connect or reconnect status.
     */
    private boolean isChangeScreenDir = false;

    /**
     * 设备连接和设备重连相关
     */
    private int reconnectionCount = 3;

    //是否已停止播放
    private boolean isStoped = true;
    /**
     * Shared with the touch handler through isLandscape. It is refreshed in onCreateView, on every
     * global layout, on system UI visibility changes and on configuration changes.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    //音频播放
    private boolean isAudioFirstFrame = true;

    /**
     * 是否为首个数据包
     */
    private boolean isFirstBuffer = true;
    /**
     * Obtained from the surface view. The decoder renders into a Surface that wraps this texture,
     * so each decoded frame fires the onFrameAvailable listener installed in onCreateView.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Built in onCreateView with the decoder output surface and playMessageHandler; onEventPI
     * feeds it the compressed video buffers.
     */
    private VideoPlayerHandler videoPlayerHandler;
    private CountdownListener countdownListener;
    private OnSwitchQualityListener onSwitchQualityListener;
    /**
     * reConnectNum counts reconnect attempts made by reConnect. disConnectNum counts disconnect
     * events whose code isNeedReconnect accepts. Both are copied into every ErrorMessage and
     * cleared by resetValue.
     */
    private int reConnectNum;
    private int disConnectNum;
    private PlayCallback playCallback;
    private DecodingAbnormalListener decodingAbnormalListener;

    /**
     * Message what-codes for playMessageHandler. Only PLAY_FINISH, FIRST_FRAME_CALLBACK,
     * TIPS_NETWORK_EVENT and PLAY_EVENT_HANDLER_ON_EVENT_II have a case in its switch; other
     * values are ignored there.
     */
    public static class MESSAGE_WHAT {
        public static final int FIRST_FRAME_CALLBACK = 54272;
        public static final int TIPS_NETWORK_EVENT = 41984;
        public static final int TIPS_ADVERTISEMENT_EVENT = 46080;
        public static final int TIPS_PLAYING_MESSAGE = 50176;
        public static final int PLAY_EVENT_HANDLER_ON_EVENT_II = 33792;
        public static final int PLAY_EVENT_HANDLER_ON_EVENT_PI = 37888;
        public static final int PLAY_EVENT_HANDLER_ON_EVENT = 29696;
        public static final int PLAY_FINISH = 25600;
        public static final int BASE_MESSAGE_BASE = 21504;
    }

    //调整surfaceview 大小  补丁播放区域黑色
    private int mLastSurfaceWidth;
    /**
     * Size the surface was last given by mHandler, used to skip redundant relayouts.
     * mLastVideoOrientation starts at -1, so the first resize message sees a change unless
     * ScreenStatus itself reports -1.
     */
    private int mLastSurfaceHeight;
    private int mLastVideoOrientation = -1;
    /**
     * Handles what == 1, posted after a resolution or rotation change. When ScreenStatus state is
     * 1 it letterboxes the surface to the remote aspect ratio. Example: fragment 1080x1920 with
     * MATCH_PARENT params falls back to 1080x1920, so miniSize = 1080; with video orientation 1
     * and a 1280x720 remote the surface becomes 1920x1080 (1080*1280/720), centred on black.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Requiring a positive remote size keeps the width computation below from dividing
                // by zero before the first resolution event.
                if (ScreenStatus.getState() == 1 && playerSurfaceView != null
                        && origWidth > 0 && origHeight > 0) {//设备返回的分辨率大小
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerSurfaceView.getLayoutParams();
                    int lastWidth = layoutParams.width;
                    int lastHeight = layoutParams.height;
                    Logger.debug("mHandler lastWidth = " + lastWidth + " , lastHeight = " + lastHeight);
                    // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so the measured
                    // fragment size stands in for them.
                    if (lastWidth <= 0 || lastHeight <= 0) {
                        lastWidth = mFragmentWidth;
                        lastHeight = mFragmentHeight;
                    }
                    int miniSize = lastWidth < lastHeight ? lastWidth : lastHeight;
                    // Skips setLayoutParams when neither the base size nor the video orientation
                    // changed since the last resize.
                    if (mLastSurfaceWidth != lastWidth || mLastSurfaceHeight != lastHeight || mLastVideoOrientation != ScreenStatus.getVideoOrientation()) {
                        if (ScreenStatus.getVideoOrientation() == 1) {
                            layoutParams.height = miniSize;
                            // Multiplies before dividing so the integer division keeps the aspect
                            // ratio rather than truncating origWidth/origHeight to a whole number
                            // first.
                            layoutParams.width = miniSize * origWidth / origHeight;
                            layoutParams.gravity = Gravity.CENTER;
                            rootLayout.setBackgroundColor(0xFF000000);
                            Logger.debug("mHandler layoutParams.width = " + layoutParams.width + " , layoutParams.height = " + layoutParams.height);
                            playerSurfaceView.setLayoutParams(layoutParams);
                        } else {
                            // Any other video orientation fills the root again. The params are
                            // re-read so the cached size records -1, which sends the next resize
                            // back to the fragment-size fallback.
                            playerSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(
                                    -1, -1));
                            layoutParams = (FrameLayout.LayoutParams) playerSurfaceView.getLayoutParams();
                        }
                        mLastSurfaceWidth = layoutParams.width;
                        mLastSurfaceHeight = layoutParams.height;
                    }
                }
                // Hands mHandler back to the surface view on every message; releaseData detaches
                // it with setHandler(null).
                playerSurfaceView.setHandler(mHandler);
                mLastVideoOrientation = ScreenStatus.getVideoOrientation();
            }
        }
    };

    private boolean isHasReconnectCount() {
        return reconnectionCount > 0;
    }

    /**
     * 3 is the starting budget, so equality means no reconnect has consumed any of it; it is also
     * restored to 3 whenever frames or the first buffer arrive.
     */
    private boolean isFirstConnect() {
        return reconnectionCount == 3;
    }

    /**
     * Restores the retry budget, clears both counters and re-arms the first-buffer reset. Call it
     * before starting a fresh session on a reused fragment.
     */
    public void resetValue() {
        reconnectionCount = 3;
        reConnectNum = 0;
        disConnectNum = 0;
        isFirstBuffer = true;
    }

    public void setOnSwitchQualityListener(OnSwitchQualityListener onSwitchQualityListener) {
        this.onSwitchQualityListener = onSwitchQualityListener;
    }

    /**
     * 创建播放界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built in code rather than inflated, and the root uses the application context.
        rootLayout = new FrameLayout(getActivity().getApplicationContext());
        playerSurfaceView = new PlayerSurfaceView(getActivity());

        // Special screens get a fixed 1280x737 pixel root and surface; other screens fill the
        // parent (-1 = MATCH_PARENT).
        if (ScreenStatus.isSpecialScreen()) {
            rootLayout.setLayoutParams(new ViewGroup.LayoutParams(1280, 737));
            playerSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(1280, 737));
        } else {
            rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            playerSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        }
        countDownLayout = new FrameLayout(getActivity().getApplicationContext());
        // Full width and wrap-content height; the colour string's leading AF byte sets the alpha,
        // making the black bar partly transparent.
        countDownLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        countDownLayout.setBackgroundColor(Color.parseColor("#AF000000"));
        countDownLayout.setPadding(7, 0, 7, 0);
        countDownLayout.setVisibility(View.GONE);

        countDownTextView = new TextView(getActivity().getApplicationContext());
        countDownTextView.setText("返回设备列表界面");
        countDownTextView.setTextColor(Color.WHITE);
        countDownTextView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        countDownLayout.addView(countDownTextView);

        rootLayout.addView(playerSurfaceView);
        rootLayout.addView(countDownLayout);

        // Connect, reConnect and the error builders all read mContext, so onCreateView must run
        // before any connection.
        mContext = getActivity().getApplicationContext();
        startFlag = false;
        Window window = getActivity().getWindow();
        if (window != null){
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        // Touch and key input from the surface reaches the Player through playerEventHandler.
        playerSurfaceView.setPlayerEventHandler(playerEventHandler);
        //禁止重建openGL上下文
        playerSurfaceView.setPreserveEGLContextOnPause(true);

        // The frame listener must be installed before the Surface below is handed to the decoder;
        // otherwise early frames would not trigger the first-frame callback.
        surfaceTexture = playerSurfaceView.getSurfaceTexture();
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                // 有新帧时回调首帧并请求渲染
                if (playMessageHandler != null) {
                    // Only the first frame posts FIRST_FRAME_CALLBACK and sets the orientation.
                    // landscape starts true for video orientation 0 and is flipped for a wide
                    // remote; for example, orientation 0 with 1280x720 gives true, which is then
                    // inverted to false.
                    if (!isCallbacked) {
                        Logger.info("Call back first frame...");
                        playMessageHandler.sendEmptyMessage(MESSAGE_WHAT.FIRST_FRAME_CALLBACK);
                        isCallbacked = true;
                        //等首帧回来的时候设置方向
                        boolean landscape = ScreenStatus.getVideoOrientation() == 0;
                        if (origWidth > origHeight) {
                            landscape = !landscape;
                        }
                        OrientationUtil.setOrientation(getActivity(), landscape);
                    }
                }
                // Every new frame asks the GL view to redraw, including frames after the first.
                playerSurfaceView.requestRender();
            }
        });

        Surface surface = new Surface(surfaceTexture);

        // Both timers count milliseconds from PlaySdkConfig and tick every 1000 ms. Their onTick
        // bodies are empty, so only onFinish matters.
        downstageTimer = new DownstageTimer(PlaySdkConfig.downstageDuration, 1000);
        backstageTimer = new BackstageTimer(PlaySdkConfig.backstageDuration, 1000);


        // Keeps the surface at exactly the root's pixel size whenever the root is laid out at a
        // new size, and refreshes the display metrics each pass.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (window != null){
                    window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                }

                if (playerSurfaceView != null &&
                        (mFragmentWidth != rootLayout.getWidth()
                                || mFragmentHeight != rootLayout.getHeight())) {
                    mFragmentWidth = rootLayout.getWidth();
                    mFragmentHeight = rootLayout.getHeight();
                    Logger.debug("onCreateView mFragmentWidth = " + mFragmentWidth + " , mFragmentHeight = " + mFragmentHeight);
                    Log.d("test", "onCreateView mFragmentWidth = " + mFragmentWidth + " , mFragmentHeight = " + mFragmentHeight);
                    ViewGroup.LayoutParams layoutParams = playerSurfaceView.getLayoutParams();
                    Log.d("test", "onCreateView layoutParams.width = " +
                            layoutParams.width + " , layoutParams.height = " + layoutParams.height);
                    // Replacing -1 with real pixel sizes lets mHandler later read a positive
                    // lastWidth and lastHeight instead of using its fallback.
                    layoutParams.width = mFragmentWidth;
                    layoutParams.height = mFragmentHeight;
                    playerSurfaceView.setLayoutParams(layoutParams);
                }
            }
        });

        // Routes system UI changes to onSystemUiVisibilityChange so the metrics used by
        // isLandscape stay current.
        if (window != null)
            window.getDecorView().setOnSystemUiVisibilityChangeListener(this);

        // playMessageHandler is a field initializer, so it already exists when this constructor
        // call receives it.
        videoPlayerHandler = new VideoPlayerHandler(surface, playMessageHandler);
        // Fires on decoder failure: it stops the stream, releases the video handler and reports
        // errorNo to playCallback. isReport keeps it to a single report.
        decodingAbnormalListener = new DecodingAbnormalListener() {
            @Override
            public void decoderAbnormal(int errorNo) {
                if (!isReport) {
                    isReport = true;
                    Logger.warn("Decoder abnormal, status : " + errorNo);
                    stopPlay();
                    if (videoPlayerHandler != null) {
                        videoPlayerHandler.release();
                    }
                    dealConnectOrPlayingFailed(errorNo, "Decoding failure " + errorNo);
                }
            }
        };

        videoPlayerHandler.setDecodingAbnormalListener(decodingAbnormalListener);

        //播放器配置参数实例化
        playSDKManager = PlaySdkConfig.getInstance();
        // Registers this fragment with the shared config.
        playSDKManager.register(this);

        // Callbacks from the config override any set earlier through the setters, but only when
        // the config actually holds one.
        if (playSDKManager.getPlayCallback() != null) {
            playCallback = playSDKManager.getPlayCallback();
            if (playerSurfaceView != null) {
                playerSurfaceView.setPlatCallback(playCallback);
            }
        }

        if (playSDKManager.getCountdownListener() != null) {
            countdownListener = playSDKManager.getCountdownListener();
        }

        if (playSDKManager.getSwitchQualityListener() != null) {
            onSwitchQualityListener = playSDKManager.getSwitchQualityListener();
        }

        // For ScreenStatus state 1, passes false as the same landscape flag that the first-frame
        // handler computes.
        if (ScreenStatus.getState() == 1){
            OrientationUtil.setOrientation(getActivity(),false);
        }
        return rootLayout;
    }


    /**
     * Treats the screen as landscape only when it is strictly wider than tall, so a square display
     * counts as portrait.
     */
    private boolean isLandscape(DisplayMetrics displayM) {
        return displayM.widthPixels > displayM.heightPixels;
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment. PlayTask results and forwarded native events arrive here.
     * releaseData clears it, and senders check for null.
     */
    Handler playMessageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT.PLAY_FINISH:
                    // msg.obj is the Integer result code that PlayTask got from startPlay, or -1
                    // if the call threw.
                    showPlayResultCode(msg.obj);
                    break;
                case MESSAGE_WHAT.FIRST_FRAME_CALLBACK:
                    if (playCallback != null) {
                        Logger.debug("FIRST_FRAME_CALLBACK");
                        playCallback.onFirstFrame();
                    }
                    break;
                case MESSAGE_WHAT.TIPS_NETWORK_EVENT:
                    ToastUtil2.show(mContext, "您现在用的是非WIFI，会产生很多流量");
                    break;
                case MESSAGE_WHAT.PLAY_EVENT_HANDLER_ON_EVENT_II:
                    showPlayEventHandlerOnEventII(msg.obj);
                    break;
            }
        }
    };

    /**
     * Processes a forwarded native event of the form {event, param1, param2}. Everything is
     * dropped once stopPlay has marked the player stopped, so late events cannot restart anything.
     */
    private void showPlayEventHandlerOnEventII(Object msgObj) {
        if (isStoped) {
            return;
        }

        int[] eventParams = (int[]) msgObj;
        if (eventParams != null && eventParams.length != 3) {
            return;
        }
        int event = eventParams[0];
        Logger.info("showPlayEventHandlerOnEventII:" + eventParams[0] + " , " + eventParams[1] + " , " + eventParams[2]);
        switch (event) {
            // Disconnect event. When param2 is 1, an exhausted budget is reported as a failure and
            // is otherwise retried. For other values, reconnectable codes count a disconnect and
            // retry while the budget lasts; a non-reconnectable code stops and reports. Example:
            // code 131075 lies in the reconnectable range.
            case 33792: // 断开连接
                if (eventParams[2] == 1) {
                    if (reconnectionCount == 0) {
                        if (playCallback != null) {
                            stopPlay();
                            ErrorMessage errorMessage = getErrMessage(eventParams[1]);
                            dealConnectOrPlayingFailed(eventParams[1], errorMessage.getMessage());
                        }
                    } else {
                        reConnect();
                    }

                } else {
                    ErrorMessage errorMessage = getErrMessage(eventParams[1]);
                    if (isNeedReconnect(eventParams[1])) {
                        disConnectNum++;
                        if (isHasReconnectCount()) {
                            reConnect();
                        } else {
                            if (errorMessage != null) {
                                stopPlay();
                                dealConnectOrPlayingFailed(eventParams[1], errorMessage.getMessage());
                            }
                        }
                    } else {
                        stopPlay();
                        dealConnectOrPlayingFailed(eventParams[1], errorMessage.getMessage());
                    }
                }
                break;

            // Resolution event that reaches the main thread; the same size returns early, skipping
            // both the resize and the decoder update.
            case 21520: // EVENT_VIDEO_UPDATE_INFO_W_H
                Logger.warn("EVENT_VIDEO_UPDATE_INFO_W_H" + " origWidth ==  " + eventParams[1] + "origHeight=" + eventParams[2]);
                if (origWidth == eventParams[1]
                        && origHeight == eventParams[2]) {
                    Logger.warn("Already set wide information");
                    return;
                } else {
                    resolutionChanged(eventParams[1], eventParams[2]);
                }
                if (videoPlayerHandler != null) {
                    videoPlayerHandler.updateResolution(origWidth, origHeight);
                }
                break;

            // param1 is the remaining control time in seconds. Zero reports error 13316. Each
            // event then posts a stopPlay delayed by that time, multiplied as a long; for example,
            // 30 gives a stop after 30000 ms.
            case 13316: // 剩余控制时间
                int countDownTime = eventParams[1];
                if (countdownListener != null) {
                    countdownListener.onCountdown(countDownTime);
                }
                Logger.debug("Residual control time:" + countDownTime + " s");
                if (countDownTime == 0) {
                    if (playCallback != null) {
                        ErrorMessage errorMessage = new ErrorMessage(13316,
                                "控制时间不足",
                                isFirstConnect(),
                                NetworkUtil.getNetworkState(mContext),
                                disConnectNum,
                                reConnectNum);
                        playCallback.onError(errorMessage);
                    }
                }
                if (playMessageHandler == null) return;
                playMessageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopPlay();
                    }
                }, countDownTime <= 0 ? 0 : countDownTime * 1000L);
                break;

            // Stores the new quality. The listener sees the AUTO ordinal while autoQuality is on
            // and the real level otherwise. The ordinal is then mapped back onto gradeLevel; a
            // value matching none of the four levels leaves gradeLevel as it was.
            case 21526: // 画质变化
                Logger.debug("QualityChange:" + eventParams[1]);
                PlaySdkConfig.quality = eventParams[1];
                if (onSwitchQualityListener != null) {
                    if (PlaySdkConfig.autoQuality) {
                        onSwitchQualityListener.onQualityChanged(PlaySdkConfig.GradeLevel.GRADE_LEVEL_AUTO.ordinal());
                    } else {
                        onSwitchQualityListener.onQualityChanged(eventParams[1]);
                    }
                }
                if (eventParams[1] == PlaySdkConfig.GradeLevel.GRADE_LEVEL_HD.ordinal()) {
                    PlaySdkConfig.gradeLevel = PlaySdkConfig.GradeLevel.GRADE_LEVEL_HD;
                } else if (eventParams[1] == PlaySdkConfig.GradeLevel.GRADE_LEVEL_HS.ordinal()) {
                    PlaySdkConfig.gradeLevel = PlaySdkConfig.GradeLevel.GRADE_LEVEL_HS;
                } else if (eventParams[1] == PlaySdkConfig.GradeLevel.GRADE_LEVEL_LS.ordinal()) {
                    PlaySdkConfig.gradeLevel = PlaySdkConfig.GradeLevel.GRADE_LEVEL_LS;
                } else if (eventParams[1] == PlaySdkConfig.GradeLevel.GRADE_LEVEL_ORDINARY.ordinal()) {
                    PlaySdkConfig.gradeLevel = PlaySdkConfig.GradeLevel.GRADE_LEVEL_ORDINARY;
                }

                break;

            // The FPS, bitrate, max IDR, encode and resolution cases all copy the reported value
            // into a PlaySdkConfig static field first, then notify the quality listener if one is
            // set.
            case 21536: // EVENT_CONTROL_FPS_CHANGE
                Logger.trace("EVENT_CONTROL_FPS_CHANGE:" + eventParams[1]);
                PlaySdkConfig.fps = eventParams[1];
                if (onSwitchQualityListener != null) {
                    onSwitchQualityListener.onFpsChanged(PlaySdkConfig.fps);
                }
                break;

            case 21537: // EVENT_CONTROL_BITRATE_CHANGE
                Logger.trace("EVENT_CONTROL_BITRATE_CHANGE:" + eventParams[1]);
                PlaySdkConfig.bitrate = eventParams[1];
                if (onSwitchQualityListener != null) {
                    onSwitchQualityListener.onBitrateChanged(PlaySdkConfig.bitrate);
                }
                break;

            case 21540: // EVENT_CONTROL_MAXIDR_CHANGE
                Logger.trace("EVENT_CONTROL_MAXIDR_CHANGE:" + "idr=" + eventParams[1]);
                PlaySdkConfig.maxIdr = eventParams[1];
                if (onSwitchQualityListener != null) {
                    onSwitchQualityListener.onMaxIdrChanged(PlaySdkConfig.maxIdr);
                }
                break;

            case 21538: // EVENT_CONTROL_ENCODE_CHANGE
                Logger.trace("EVENT_CONTROL_ENCODE_CHANGE:" + eventParams[0] + "," +
                        "params[1]:" + eventParams[1] + "," +
                        "params[2]:" + (eventParams[2]));
                PlaySdkConfig.encode = eventParams[1];
                if (onSwitchQualityListener != null) {
                    onSwitchQualityListener.onEncodeChanged(PlaySdkConfig.encode);
                }

                break;

            case 21539: // EVENT_CONTROL_RESOLUTION_CHANGE
                Logger.trace("EVENT_CONTROL_RESOLUTION_CHANGE:" + "w=" + eventParams[1] + " h=" + eventParams[2]);
                PlaySdkConfig.width = eventParams[1];
                PlaySdkConfig.height = eventParams[2];
                if (onSwitchQualityListener != null) {
                    onSwitchQualityListener.onResolutionChanged(PlaySdkConfig.width, PlaySdkConfig.height);
                }

                break;
            // A frame report proves the stream is live, so any spent retry budget is restored to 3
            // before the statistics are forwarded.
            case 21529: // 帧数信息
                Logger.debug("帧数:" + eventParams[1] + " 大小:" + (eventParams[2]));
                if (reconnectionCount < 3) {
                    reconnectionCount = 3;
                }
                if (playCallback != null) {
                    playCallback.onFrameInfo(eventParams[1], eventParams[2]);
                }
                break;

            case 17431: // 延迟
                Logger.debug("延迟:" + eventParams[1]);
                if (playCallback != null) {
                    playCallback.onDelay(eventParams[1]);
                }

                break;
            // Control connection failure is never retried; it stops and reports code 13312.
            case 13312: // 连接控制失败
                stopPlay();
                dealConnectOrPlayingFailed(13312, "连接控制失败");
                break;

            case 21541: // 音视频尺寸信息
                if(playCallback != null && eventParams != null){
                    playCallback.onSizeInfo(eventParams[1], eventParams[2]);
                }
                break;

            // An odd param1 means rotated. Before the first frame, only the one-argument
            // OrientationUtil call is made. Afterwards the activity turns only while resumed,
            // inverted for a wide remote: param1 = 1 with a 1280x720 remote gives landscape false.
            // The surface is then resized through mHandler.
            case 25621: // 旋转信息
                boolean rotation = eventParams[1] % 2 != 0;
                if (!isCallbacked) {//尚未回调首帧
                    OrientationUtil.setOrientation(rotation);
                } else {
                    if (isResumedStatus){//仅在前台时调整方向
                        //宽大于高时方向取反
                        boolean landscape = rotation;
                        if (origWidth > origHeight) {
                            landscape = !rotation;
                        }
                        OrientationUtil.setOrientation(getActivity(), landscape);
                    }
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
                break;
        }
    }

    /**
     * 需要重连的错误码
     */
    private boolean isNeedReconnect(int errCode) {
        // Reconnectable codes: the inclusive range 131073 to 131079 (seven codes) plus six single
        // codes. Every other code makes callers stop and report instead of retrying.
        if ((errCode >= 131073 && errCode <= 131079)
                || (errCode == 196628
                || (errCode == 65541)
                || (errCode == 8197)
                || (errCode == 16388)
                || (errCode == 12292)
                || (errCode == 12293))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Retries a lost connection. While the network is still connecting, or reports state 177, the
     * retry waits 1500 ms in onDelayOperation, which takes the budget decrement then. When
     * connected, it decrements now and reconnects at once. stopPlay must come before Connect,
     * because Connect returns early while connectFlag is still true.
     */
    private void reConnect() {
        Logger.debug("reConnect");
        if (NetworkUtil.isConnecting(mContext)) {
            Logger.info("reConnect networkState :Connecting");
            reConnectNum++;
            onDelayOperation(1500);
        } else if (NetworkUtil.getNetworkState(mContext) == 177) {
            Logger.info("reConnect networkState :No network");
            if (reconnectionCount == 3) {
                // The no-network toast shows only while the budget is still full.
                ToastUtil2.show(mContext, "无网络可用，请连接!");
            }
            reConnectNum++;
            onDelayOperation(1500);
        } else {
            Logger.info("reConnect networkState :Connected");
            reconnectionCount--;
            reConnectNum++;
            stopPlay();
            Connect();
        }
    }

    /**
     * The delayed retry is a Runnable on playMessageHandler, so releaseData's
     * removeCallbacksAndMessages(null) drops any pending retry when the fragment is destroyed.
     */
    private void onDelayOperation(long delay) {
        Logger.debug("onDelayOperation:" + delay + "ms");
        Logger.info("delay " + delay + "ms reconnection!");
        if (playMessageHandler == null) return;
        playMessageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reconnectionCount -= 1;
                stopPlay();
                Connect();
            }
        }, delay);
    }

    /**
     * 重置前后台计时器
     */

    private void resetTimer(boolean isResumedStatus) {
        // In the foreground, cancel-then-start restarts the full foreground countdown, hides the
        // bar and stops the background timer. In the background, the foreground timer stops and
        // the background one starts. Every touch calls this too, so the foreground timeout
        // measures time since the last touch.
        if (isResumedStatus) {
            if (downstageTimer != null) {
                downstageTimer.cancel();
                downstageTimer.start();
            }
            if (countDownLayout != null && countDownLayout.getVisibility() == View.VISIBLE) {
                countDownLayout.setVisibility(View.GONE);
            }
            if (backstageTimer != null) {
                backstageTimer.cancel();
            }
        } else {
            if (downstageTimer != null) {
                downstageTimer.cancel();
            }
            if (backstageTimer != null) {
                backstageTimer.start();
            }
        }
    }

    //timer的类
    public class DownstageTimer extends CountDownTimer {

        public DownstageTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        // 前台控制时间到
        @Override
        public void onFinish() {
            countDownLayout.setVisibility(View.GONE);
            Logger.debug("ControlTimer onFinish");
            stopPlay();

            if (playCallback != null) {
                playCallback.onTimeout(2, PlaySdkConfig.downstageDuration);
            }
        }
    }

    /**
     * Started in onPause and cancelled on resume; if the app stays in the background for
     * backstageDuration, it stops playback and reports timeout type 1.
     */
    public class BackstageTimer extends CountDownTimer {

        public BackstageTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // 后台时间到
            stopPlay();
            if (playCallback != null) {
                playCallback.onTimeout(1, PlaySdkConfig.backstageDuration);
            }
        }
    }

    /**
     * 系统UI可见性变化时刷新屏幕尺寸
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Refreshes the metrics after the status or navigation bars change, since those change the
        // reported display size.
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Sets isChangeScreenDir so the next success result reports status 2, refreshes the metrics,
     * and reports 0 when the activity is landscape and 1 otherwise.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isChangeScreenDir = true;
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (playCallback != null) {
            playCallback.onOrientationChanged(OrientationUtil.isLandscape(getActivity()) ? 0 : 1);
        }
    }

    /**
     * 生命周期
     */
    @Override
    public void onResume() {
        // Resumes GL rendering, then restarts the foreground timer.
        super.onResume();
        isResumedStatus = true;
        if (playerSurfaceView != null) {
            playerSurfaceView.onResume();
        }
        resetTimer(isResumedStatus);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumedStatus = false;
        if (playerSurfaceView != null) {
            playerSurfaceView.onPause();
        }
        resetTimer(isResumedStatus);
        // Playback stops here only when the activity is finishing; a plain pause leaves the stream
        // running until the background timer expires.
        if (getActivity() != null && getActivity().isFinishing()) {
            stopPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        // Stopping first makes the Player stop before releaseData destroys it.
        stopPlay();
        releaseData();
        super.onDestroy();
    }

    /**
     * Releases native and media resources and clears the listeners and handlers, so callbacks
     * arriving afterwards hit the null checks and do nothing. Clearing eventHandler makes the next
     * Connect build a new one.
     */
    private void releaseData() {
        if (fingerPlayer != null) {
            fingerPlayer.destory();
        }
        if (playerSurfaceView != null) {
            playerSurfaceView.setHandler(null);
            playerSurfaceView.release();
        }

        if (playMessageHandler != null) {
            // Removes every queued message and Runnable, including delayed reconnects and the
            // delayed stops scheduled by the control-time event.
            playMessageHandler.removeCallbacksAndMessages(null);
            playMessageHandler = null;
        }

        if (playCallback != null) {
            playCallback = null;
        }

        if (countdownListener != null) {
            countdownListener = null;
        }

        if (onSwitchQualityListener != null) {
            onSwitchQualityListener = null;
        }

        if (audioPlayerHandler != null) {
            audioPlayerHandler.release();
            audioPlayerHandler = null;
        }

        if (playerEventHandler != null) {
            playerEventHandler = null;
        }

        if (videoPlayerHandler != null) {
            videoPlayerHandler.release();
        }

        if (decodingAbnormalListener != null) {
            decodingAbnormalListener = null;
        }

        if (downstageTimer != null) {
            downstageTimer.cancel();
        }

        if (backstageTimer != null) {
            backstageTimer.cancel();
        }
        if (eventHandler != null) {
            eventHandler = null;
        }
    }

    /**
     * 手势事件监听
     */

    private PlayerEventHandler playerEventHandler = new PlayerEventHandler() {

        // Per-pointer buffers, reallocated at the pointer count on every touch event, so their
        // contents are valid only within one call.
        float pressure[];

        int mCountPoint;

        int mX[];

        int mY[];

        // Forwards the hardware scan code, not the Android keyCode: 1 marks key down and 2 marks
        // key up, with exceptions from the native call printed and swallowed.
        @Override
        public void setOnKeyDown(int keyCode, KeyEvent event) {
            if (null != fingerPlayer) {
                try {
                    fingerPlayer.sendKeyEvent(1, event.getScanCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void setOnKeyUp(int keyCode, KeyEvent event) {
            if (null != fingerPlayer) {
                try {
                    fingerPlayer.sendKeyEvent(2, event.getScanCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Touches first restart the foreground timer. pressent and presenth are surface pixels per
        // remote pixel on x and y, swapped when remote and screen orientations differ. Example: a
        // 1920x1080 landscape surface with a 720x1280 remote gives 1.5 on both axes.
        @Override
        public void setOnTouchEvent(MotionEvent event) {
            float pressent = 1.0f;
            float presenth = 1.0f;
            resetTimer(isResumedStatus);
            // In letterboxed mode the surface already matches the remote aspect ratio, so the axes
            // map directly.
            if (ScreenStatus.getVideoOrientation() == 1
                    && ScreenStatus.getState() == 1) {
                pressent = (float) playerSurfaceView.getWidth() / (float) origWidth;
                presenth = (float) playerSurfaceView.getHeight() / (float) origHeight;
            } else {
                if (origWidth < origHeight && !isLandscape(displayMetrics)) {
                    pressent = (float) playerSurfaceView.getWidth() / (float) origWidth;
                    presenth = (float) playerSurfaceView.getHeight() / (float) origHeight;
                } else if (origWidth < origHeight && isLandscape(displayMetrics)) {
                    pressent = (float) playerSurfaceView.getWidth()
                            / (float) origHeight;
                    presenth = (float) playerSurfaceView.getHeight()
                            / (float) origWidth;
                } else {
                    if (!isLandscape(displayMetrics)) {
                        pressent = (float) playerSurfaceView.getWidth()
                                / (float) origHeight;
                        presenth = (float) playerSurfaceView.getHeight()
                                / (float) origWidth;
                    } else {
                        pressent = (float) playerSurfaceView.getWidth()
                                / (float) origWidth;
                        presenth = (float) playerSurfaceView.getHeight()
                                / (float) origHeight;
                    }
                }
            }


            // A wide remote on a portrait screen with video orientation 1 needs the ratios
            // swapped, matching the rotated mapping applied later.
            if (origWidth > origHeight && !isLandscape(displayMetrics)) {

                //需要在映射的时候处理一下高宽
                if (ScreenStatus.getVideoOrientation() == 1) {
                    int width = playerSurfaceView.getWidth();
                    int height = playerSurfaceView.getHeight();
                    pressent = (float) playerSurfaceView.getWidth()
                            / (float) origHeight;
                    presenth = (float) playerSurfaceView.getHeight()
                            / (float) origWidth;
                }
            }

            mCountPoint = event.getPointerCount();
            mX = new int[mCountPoint];
            mY = new int[mCountPoint];
            pressure = new float[mCountPoint];

            // Letterboxed mode converts each pointer by plain division.
            if (ScreenStatus.getVideoOrientation() == 1
                    && ScreenStatus.getState() == 1) {
                for (int i = 0; i < mCountPoint; ++i) {
                    if (i < mCountPoint) {
                        pressure[i] = event.getPressure(i);
                        mX[i] = (int) (event.getX(i) / pressent);
                        mY[i] = (int) (event.getY(i) / presenth);
                    } else {
                        mX[i] = -1;
                        mY[i] = -1;
                        pressure[i] = 0;
                    }
                }
            } else {
                for (int i = 0; i < mCountPoint; ++i) {
                    if (i < mCountPoint) {
                        pressure[i] = event.getPressure(i);
                        if (origWidth < origHeight && !isLandscape(displayMetrics)) {
                            mX[i] = (int) (event.getX(i) / pressent);
                            mY[i] = (int) (event.getY(i) / presenth);
                        } else if (origWidth < origHeight
                                && isLandscape(displayMetrics)) {
                            // Rotates a landscape touch onto a portrait remote. With the 1.5
                            // ratios above, a touch at (960, 540) becomes mX = 720 - 360 = 360 and
                            // mY = 640.
                            mX[i] = (int) (origWidth - event.getY(i) / presenth);
                            mY[i] = (int) (event.getX(i) / pressent);
                        } else {
                            mX[i] = (int) (event.getX(i) / pressent);
                            mY[i] = (int) (event.getY(i) / presenth);
                        }
                        // Rotates the other way for a wide remote on a portrait screen. Example: a
                        // 1080x1920 surface with a 1280x720 remote has both ratios 1.5, so a touch
                        // at (540, 960) gives mX = 640 and mY = 720 - 360 = 360.
                        if (origWidth > origHeight && !isLandscape(displayMetrics) && ScreenStatus.getVideoOrientation() == 1) {
                            mX[i] = (int) (event.getY(i) / presenth);
                            mY[i] = (int) (origHeight - event.getX(i) / pressent);
                            Log.d("test", "event.getX(i) = " + event.getX(i) + ",  event.getY(i) = " + event.getY(i) + ", mX[i] = " + mX[i] + ", mY[i] = " + mY[i]);
                        }
                    } else {
                        mX[i] = -1;
                        mY[i] = -1;
                        pressure[i] = 0;
                    }
                }
            }

            // The lifted contact is sent as -1 coordinates with pressure -1, so the remote can
            // tell which pointer ended while the others keep their positions.
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP || event.getActionMasked() == MotionEvent.ACTION_UP) {
                int idx = event.getActionIndex();
                int id = idx;

                // The action index indexes the arrays. An index beyond the current count is clamped
                // to the last slot, so the lift still marks a contact instead of indexing past the
                // end.
                if (id >= mCountPoint) {
                    id = mCountPoint - 1;
                }
                if (id >= 0 && id < mCountPoint) {
                    mX[id] = -1;
                    mY[id] = -1;
                    pressure[id] = -1.f;
                }
            }

            // Masking the action drops the pointer index bits. Down and pointer-down send code 4
            // and move sends code 8, each with every current pointer.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (null != fingerPlayer) {
                        fingerPlayer.sendPadTouchEvent(4, mCountPoint, mX,
                                mY, pressure);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    if (null != fingerPlayer) {
                        fingerPlayer.sendPadTouchEvent(4, mCountPoint, mX,
                                mY, pressure);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (null != fingerPlayer) {
                        fingerPlayer.sendPadTouchEvent(8, mCountPoint, mX,
                                mY, pressure);
                    }
                    break;
                // A final lift clears every coordinate and sends code 16 with a pointer count of
                // 0.
                case MotionEvent.ACTION_UP:
                    int len = mCountPoint;
                    for (int i = 0; i < len; ++i) {
                        mX[i] = -1;
                        mY[i] = -1;
                    }
                    if (null != fingerPlayer) {
                        fingerPlayer
                                .sendPadTouchEvent(16, 0, mX, mY, pressure);
                    }
                    break;
            }
        }
    };

    /**
     * 设备控制相关
     */
    private void resolutionChanged(int width, int height) {
        // Acts only on a real change: it stores the new size and defers the layout to mHandler
        // instead of touching views inline.
        if (origWidth != width || origHeight != height) {
            origWidth = width;
            origHeight = height;
            mHandler.sendEmptyMessage(1);
        }
    }

    public int getDisconnectNumber() {
        return disConnectNum;
    }

    public int getReconnectNumber() {
        return reConnectNum;
    }

    /**
     * Also passes the callback to the surface view. A callback held in PlaySdkConfig replaces it
     * when onCreateView runs afterwards.
     */
    public void setOnRemotePlayFailedListener(PlayCallback playCallback) {
        this.playCallback = playCallback;
        if (playerSurfaceView != null) {
            playerSurfaceView.setPlatCallback(playCallback);
        }
    }


    /**
     * 连接设备开启渲染创建内容
     */
    public void Connect() {
        // connectFlag makes Connect a no-op while a session is active; stopPlay clears it.
        if (connectFlag) {
            return;
        }
        connectFlag = true;
        // A Player already held by the config is reused. Otherwise one is built from padCode,
        // falling back to the value stored in the PADCODE preferences, and is then saved in the
        // config for later connects.
        if (playSDKManager.getFingerPlayer() != null) {
            fingerPlayer = playSDKManager.getFingerPlayer();
        } else {
            if (TextUtils.isEmpty(PlaySdkConfig.padCode)) {
                SharedPreferences sp = mContext.getSharedPreferences("PADCODE", Context.MODE_PRIVATE);
                PlaySdkConfig.padCode = sp.getString("mPadCode", "defaultCode");
            }

            if (TextUtils.isEmpty(PlaySdkConfig.padCode)) {
                ErrorMessage errorMessage = new ErrorMessage(10006,
                        "App Exception",
                        true,
                        NetworkUtil.getNetworkState(mContext),
                        disConnectNum,
                        reConnectNum);
                if (playCallback != null) {
                    playCallback.onError(errorMessage);
                }
                // The flag is cleared on this failure path so a later Connect can try again.
                connectFlag = false;
                return;
            } else {
                fingerPlayer = new Player(PlaySdkConfig.padCode);
                playSDKManager.setFingerPlayer(fingerPlayer);
            }
        }

        // The event handler is built lazily and kept across reconnects until releaseData clears
        // it.
        if (eventHandler == null) {
            createEventHandler();
        }

        fingerPlayer.setEventHandler(eventHandler);

        // Cleared before the task starts, so the result and the events it produces are not dropped
        // by the isStoped checks.
        isStoped = false;
        playTask = new PlayTask();
        // Runs on the parallel pool so startPlay does not queue behind other AsyncTasks on the
        // default serial executor.
        playTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * native层回调
     */
    private Player.EventHandler eventHandler;

    /**
     * Builds the native callback. The resolution event is applied directly, and also passed to the
     * static PlayerSurfaceView.setVideoSize and to the decoder. Every other onEventII is copied
     * into an int[3] and posted, so the switch in showPlayEventHandlerOnEventII runs on
     * playMessageHandler's thread.
     */
    public void createEventHandler() {
        eventHandler = new Player.EventHandler() {

            @Override
            public void onEventII(int event, int param1, int param2) {
                if (event == 21520) {
                    resolutionChanged(param1, param2);
                    PlayerSurfaceView.setVideoSize(param1, param2);
                    if (videoPlayerHandler != null) {
                        videoPlayerHandler.updateResolution(origWidth, origHeight);
                    }
                    Logger.debug("EVENT_VIDEO_UPDATE_INFO_W_H");
                } else {
                    Message message = new Message();
                    message.what = MESSAGE_WHAT.PLAY_EVENT_HANDLER_ON_EVENT_II;
                    message.obj = new int[]{event, param1, param2};
                    if (playMessageHandler != null) {
                        playMessageHandler.sendMessage(message);
                    }
                }

            }

            @Override
            public void onEventPI(int event, ByteBuffer stream, int size) {
                // Buffers that arrive after stopPlay are discarded.
                if (!connectFlag) {
                    return;
                }
                // The first buffer of a session restores the full retry budget.
                if (isFirstBuffer) {
                    reconnectionCount = 3;
                    isFirstBuffer = false;
                }
                if (event == 21521) { // 视频数据
                    if (videoPlayerHandler != null) {
                        videoPlayerHandler.feed(stream, size);
                    }
                } else if (event == 46096) { // 音频数据
                    // The first audio packet only creates and starts the audio player; its data is
                    // not written. Later packets are played only while resumed and after the first
                    // video frame.
                    if (isAudioFirstFrame) {
                        isAudioFirstFrame = false;
                        audioPlayerHandler = new AudioPlayerHandler();
                        audioPlayerHandler.start();
                    } else {
                        if (audioPlayerHandler != null) {
                            synchronized (audioPlayerHandler) {
                                if (isResumedStatus && isCallbacked) {
                                    byte[] audio = BufferUtil.toByteArray(stream);
                                    audioPlayerHandler.write(audio);
                                }
                            }
                        }
                    }
                }
                // Resets the buffer's position and limit after each packet, whether it was used or
                // dropped.
                stream.clear();
            }

            @Override
            public void onTransparentMsg(int type, String msg, String serviceId) {
                Log.d("RendfingerTest", "onTransparentMsg type = " + type + ", data = " + msg + " ,serviceName = " + serviceId);
                if (playCallback != null) {
                    playCallback.onTransparentMsg(type, msg, serviceId);
                }
            }

            @Override
            public void onTransparentMsgFail(int errCode, int type, String serviceId) {
                Log.d("onTransparentMsgFail", "onTransparentMsg type = " + type + ", errcode = " + errCode + " ,serviceName = " + serviceId);
                if (playCallback != null) {
                    playCallback.onTransparentMsgFail(errCode, type, serviceId);
                }
            }
        };
    }

    /**
     * Runs startPlay off the main thread with arguments derived from PlaySdkConfig, then posts the
     * result code as PLAY_FINISH. A DEFAULT decoder becomes VPU, a LEVEL_DEFAULT resolution
     * becomes LEVEL_720_1280, and limits of 0 or less become -1, so an fpsLimit of 0 is sent as
     * -1.
     */
    class PlayTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {
            Logger.info("start to connect!");
            if (fingerPlayer != null) {
                Message msg = new Message();
                msg.what = MESSAGE_WHAT.PLAY_FINISH;
                int resultCode = -1;

                int gradeLevelVariable = PlaySdkConfig.gradeLevel.ordinal();

                int hardwareDecoderVariable = PlaySdkConfig.decoderType == PlaySdkConfig.DecoderType.DEFAULT ?
                        PlaySdkConfig.DecoderType.VPU.ordinal() :
                        PlaySdkConfig.decoderType.ordinal();

                int resolutionVariable = PlaySdkConfig.resolutionLevel == PlaySdkConfig.ResolutionLevel.LEVEL_DEFAULT ?
                        PlaySdkConfig.ResolutionLevel.LEVEL_720_1280.ordinal() :
                        PlaySdkConfig.resolutionLevel.ordinal();

                int fpsVariable = PlaySdkConfig.fpsLimit > 0 ? PlaySdkConfig.fpsLimit : -1;
                int bitrateVariable = PlaySdkConfig.bitrateLimit > 0 ? PlaySdkConfig.bitrateLimit : -1;
                int maxIdrVariable = PlaySdkConfig.idrLimit > 0 ? PlaySdkConfig.idrLimit : -1;

                try {
                    // The AUTO grade is sent as ORDINARY; any other level is sent by its own
                    // ordinal.
                    gradeLevelVariable = PlaySdkConfig.gradeLevel == PlaySdkConfig.GradeLevel.GRADE_LEVEL_AUTO ?
                            PlaySdkConfig.GradeLevel.GRADE_LEVEL_ORDINARY.ordinal() :
                            PlaySdkConfig.gradeLevel.ordinal();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Only the first connection, with the budget still at 3, passes the package
                    // name; reconnects pass null.
                    if (reconnectionCount == 3) {
                        resultCode = fingerPlayer.startPlay(
                                gradeLevelVariable,
                                PlaySdkConfig.useFlag ? 1 : 0,
                                PlaySdkConfig.packageName,
                                PlaySdkConfig.gameParam1,
                                PlaySdkConfig.gameParam2,
                                hardwareDecoderVariable,
                                fpsVariable,
                                resolutionVariable,
                                bitrateVariable,
                                maxIdrVariable);
                        Logger.warn("reconnectionCount:" + reconnectionCount + ", package:" + PlaySdkConfig.packageName);
                    } else {
                        //重连时不传包名
                        Logger.warn("reconnectionCount:" + reconnectionCount + ", package:NULL");
                        resultCode = fingerPlayer.startPlay(
                                gradeLevelVariable,
                                PlaySdkConfig.useFlag ? 1 : 0,
                                null,
                                PlaySdkConfig.gameParam1,
                                PlaySdkConfig.gameParam2,
                                hardwareDecoderVariable,
                                fpsVariable,
                                resolutionVariable,
                                bitrateVariable,
                                maxIdrVariable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info("start to connect:" + resultCode);
                // resultCode is still -1 if startPlay threw, so showPlayResultCode handles that
                // case in its default branch.
                msg.obj = resultCode;
                playMessageHandler.sendMessage(msg);
            }
            return null;
        }
    }

    /**
     * Returns null when no Player exists. The first-connect flag is derived from the budget still
     * being 3.
     */
    ErrorMessage getErrMessage(int errCode) {
        ErrorMessage errorMessage = null;
        if (fingerPlayer != null) {
            String errMsg = fingerPlayer.getErrorMsg(errCode);
            Logger.info("getErrMessage:Hex:" + Integer.toHexString(errCode) + "  Dec:" + errCode);
            errorMessage = new ErrorMessage(errCode,
                    errMsg,
                    reconnectionCount == 3,
                    NetworkUtil.getNetworkState(mContext),
                    disConnectNum,
                    reConnectNum);
        }
        return errorMessage;
    }

    /**
     * Reports a failure with the first-connect flag always set to true, unlike getErrMessage, and
     * does nothing without a playCallback.
     */
    public void dealConnectOrPlayingFailed(int errCode, String message) {
        int networkState = NetworkUtil.getNetworkState(mContext.getApplicationContext());
        if (playCallback != null) {
            ErrorMessage errorMessage = new ErrorMessage(errCode,
                    message,
                    true,
                    networkState,
                    disConnectNum,
                    reConnectNum);
            playCallback.onError(errorMessage);
        }
    }

    /**
     * Repeated calls do nothing until the next Connect, because connectFlag guards them.
     * cancel(true) may interrupt a startPlay still running in the background, and isStoped makes
     * later message handlers ignore their input.
     */
    public void stopPlay() {
        if (!connectFlag) {
            return;
        }

        connectFlag = false;
        startFlag = false;
        if (playTask != null) {
            playTask.cancel(true);
            playTask = null;
        }
        if (fingerPlayer != null) {
            fingerPlayer.stop();
            isStoped = true;
        }
    }

    /**
     * Code 8192 means connected: it reports status 2 after a configuration change, 0 on the first
     * connection, and 1 after a reconnect (budget 0 to 2). Any other code stops playback first.
     * Codes 8197, 12292, 12293 and 16388 retry while the budget lasts; all others are reported at
     * once.
     */
    private void showPlayResultCode(Object msgObj) {
        if (isStoped) {
            return;
        }
        int resultCode = (int) msgObj;

        Logger.debug("onEvent:" + resultCode + "\tHex:" + "0x" + Integer.toHexString(resultCode));
        if (8192 == resultCode) {
            Logger.info("connect controll service success!");
            if (playCallback != null) {
                if (isChangeScreenDir) {
                    isChangeScreenDir = false;
                    playCallback.onConnectStatus("连接和握手成功", 2);
                } else {
                    //第一次连接成功的时候
                    if (reconnectionCount == 3) {
                        playCallback.onConnectStatus("连接成功", 0);
                    } else if (reconnectionCount < 3 && reconnectionCount >= 0) {
                        //重连成功的时候
                        playCallback.onConnectStatus("重连成功", 1);
                    }
                }
            }
        } else {
            stopPlay();
            switch (resultCode) {
                case 12290:
                    dealConnectOrPlayingFailed(12290,
                            "创建socket句柄失败");
                    break;

                case 8194:
                    dealConnectOrPlayingFailed(8197,
                            "连接控制服务器失败");
                    break;

                case 8197:
                    if (isHasReconnectCount()) {
                        reConnect();
                    } else {
                        dealConnectOrPlayingFailed(8197,
                                "连接控制服务器失败");
                    }
                    break;

                case 12292:
                    if (isHasReconnectCount()) {
                        reConnect();
                    } else {
                        dealConnectOrPlayingFailed(12292,
                                "检测控制服务连接失败");
                    }
                    break;

                case 12293:
                    if (isHasReconnectCount()) {
                        reConnect();
                    } else {
                        dealConnectOrPlayingFailed(12293,
                                "检测连接不匹配");
                    }
                    break;

                case 16385:
                    dealConnectOrPlayingFailed(16385,
                            "错误的设备信息");
                    break;

                case 8193:
                    dealConnectOrPlayingFailed(8193,
                            "设备信息找不到");
                    break;

                case 16387:
                    dealConnectOrPlayingFailed(16387,
                            "错误的服务信息");
                    break;

                case 16388:
                    if (isHasReconnectCount()) {
                        reConnect();
                    } else {
                        dealConnectOrPlayingFailed(16388,
                                "所有控制连接失败");
                    }
                    break;

                default:
                    dealConnectOrPlayingFailed(resultCode, "连接控制服务失败!");
                    break;
            }
        }
    }

}
