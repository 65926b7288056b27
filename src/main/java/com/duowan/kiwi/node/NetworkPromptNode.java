/*
 * Prompt panel for playback on a mobile network. It shows the estimated data left to stream and
 * offers a continue button that resumes the player. Besides play-state callbacks, it registers for
 * progress and network-change events on the same player lifecycle. The panel opens only when a
 * network is available without Wi-Fi, and hides on a switch to Wi-Fi, on loss of network, or once
 * playback reaches PLAY while it is visible.
 */
package com.duowan.kiwi.node;

import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.OnNetworkChangeListener;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.text.DecimalFormat;

public class NetworkPromptNode extends AbsStatusNode implements View.OnClickListener,
        IVideoPlayer.IVideoProgressChangeListener, OnNetworkChangeListener {

    public final static String TAG = NetworkPromptNode.class.getSimpleName();

    public TextView mTvCostFlow;

    public View mTvFreeNetwork;

    /**
     * Byte size used for the cost estimate; at 0 every estimate is 0 and the continue-play text is
     * shown instead of an amount.
     */
    public float mMediaFlowSize = 0.0f;

    public NetworkPromptNode(IPromptStatusChangeListener changeListener) {
        super(changeListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_network_prompt;
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int eventCode) {
        // Event code 17 goes through the panel check, 14 is ignored, and every other code forwards
        // the status to updatePromptByPlayStatus.
        switch (eventCode) {
            case 17:
                toggleNetworkPanel();
                break;
            case 14:
                break;
            default:
                updatePromptByPlayStatus(playerStatus);
                break;
        }

    }

    public void onWifiResume() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_continue_play) {
            onContinuePlay();
        } else if (v.getId() == R.id.tv_free_network){
            ServiceCenter.getService(IReportModule.class).event("Click/VideoPage/4GTips/Free4G");
        }
    }

    /**
     * Resumes the player and, on 2G or 3G, adds a toast; the report event is sent even when there
     * is no player.
     */
    private void onContinuePlay() {
        if (null != mIVideoPlayer) {
            mIVideoPlayer.resume();
            if (NetworkUtils.is2GOr3GActive()) {
                ToastUtil.showResToast(R.string.hy_alert_2g_3g_continue_toast);
            }
        }
        ServiceCenter.getService(IReportModule.class).event("Click/FocusedVideo/4GTips/KeepPlay");
    }

    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);
        v.findViewById(R.id.ll_continue_play).setOnClickListener(this);
        mTvCostFlow = (TextView) v.findViewById(R.id.tv_will_cost_flow);
        mTvFreeNetwork = v.findViewById(R.id.tv_free_network);
        // The free-network entry starts hidden, and clicking it only sends a report event.
        mTvFreeNetwork.setOnClickListener(this);
        mTvFreeNetwork.setVisibility(View.GONE);
    }

    /**
     * Shows the panel when on a mobile network; otherwise the panel's current visibility is left
     * unchanged.
     */
    private void toggleNetworkPanel() {
        if (enableMobileFlowPrompt()) {
            show();
        } else {
            toastNetworkPrompt(false);
        }
    }

    /**
     * Seeds the estimate with the unplayed fraction, for example position 30000 of 120000 gives
     * 0.75. A duration of 0 or -1 uses 1.0. Extra type 17 runs the panel check; otherwise an
     * already playing player closes any visible panel.
     */
    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        if (getDuration() > 0) {
            float leftDurationRatio = 1 - (float) getCurrentPosition() / getDuration();
            updateCostFlow(leftDurationRatio);
        } else {
            updateCostFlow(1.0f);
        }
        if (getPlayerExtra() == 17) {
            toggleNetworkPanel();
        } else if (isPlaying()) {
            tryToastMobileFlowPlay();
        }
    }

    @Override
    public void updatePromptByPlayStatus(IVideoPlayerConstance.PlayerStatus playerStatus) {
        // Only the PLAY status matters here: it closes the panel once playback actually runs.
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY) {
            tryToastMobileFlowPlay();
        }
    }

    @Override
    public void show() {
        super.show();

        IPlayControllerAction playControllerAction = mIPlayControllerAction;
        if (playControllerAction != null) {
            playControllerAction.performAction(IPlayControllerAction.Action.ACTION_SHOW_NETWORK_PROMPT, null);
        }
    }

    private void tryToastMobileFlowPlay() {
        if (isShowing()) {
            toastNetworkPrompt(false);
            hide();
        }
    }

    private void toastNetworkPrompt(boolean shouldShowFreeAlert) {
        if (NetworkUtils.isNetworkAvailable() && NetworkUtils.isWifiActive() && shouldShowFreeAlert && !isPause()) {
            ToastUtil.showResToast(R.string.video_show_network_wifi_alert);
        }
    }

    /**
     * True only when a network is available and Wi-Fi is not active.
     */
    private boolean enableMobileFlowPrompt() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return false;
        }
        return !NetworkUtils.isWifiActive();
    }

    /**
     * Base callers of register (player set, window attach) add all three listeners together, and
     * unRegister removes them symmetrically.
     */
    @Override
    public void register() {
        super.register();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.addProgressListener(this);
            mIVideoPlayer.addNetworkChangeListener(this);
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removeProgressListener(this);
            mIVideoPlayer.removeNetworkChangeListener(this);
        }
    }

    @Override
    public void onProgressChange(long currentPosition, long duration, double ratio) {
        // A duration of 0 or less is skipped to avoid dividing by zero.
        if (duration > 0) {
            float leftDurationRatio = 1 - (float) currentPosition / duration;
            updateCostFlow(leftDurationRatio);
        }
    }

    /**
     * Requires mTvCostFlow, so onViewCreated must have run. Worked example: ratio 0.5 with
     * 10485760 bytes gives 0.5 × 10485760 / 1048576 = 5.0, shown as "5.00" plus the unit and flow
     * strings.
     */
    public void updateCostFlow(float leftDurationRatio) {
        double flowNumberMb = leftDurationRatio * mMediaFlowSize / (1024 * 1024);
        if (flowNumberMb == 0) {

            mTvCostFlow.setText(BaseApp.gContext.getString(R.string.hy_video_continue_play));
        } else {

            String flowStr = getFlowStringByNumber(flowNumberMb) + BaseApp.gContext.getString(R.string.hy_flow);
            mTvCostFlow.setText(flowStr);
        }
    }

    private String getFlowStringByNumber(double flowNumberMb) {
        // Always two decimals, so 0.5 becomes "0.50" and 12.345 rounds to "12.34" under
        // DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(flowNumberMb)
                + BaseApp.gContext.getString(R.string.hy_show_flow_M_unit);
    }

    public void showFirstFreeAlert() {

    }

    @Override
    public void onChangeToNoNetwork() {
        hide();
    }

    @Override
    public void onChangeToWifi() {
        toastNetworkPrompt(false);
        hide();
    }

    @Override
    public void onChangeTo2G3G() {
        toggleNetworkPanel();
    }
}
