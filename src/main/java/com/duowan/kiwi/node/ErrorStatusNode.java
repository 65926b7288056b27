/*
 * Shows an error prompt with a reload button for on-demand playback. Visibility follows the
 * player's status and extra code: extra 14 forces the prompt on, extra 17 forces it off, and
 * otherwise only the ERROR_IDLE status shows it. A similar test runs when a player is attached.
 * Reload goes to the player only when a network check passes.
 */
package com.duowan.kiwi.node;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

/**
 * 点播播放错误显示错误
 */
public class ErrorStatusNode extends AbsStatusNode implements View.OnClickListener {

    public static final String TAG = ErrorStatusNode.class.getSimpleName();

    public ErrorStatusNode(IPromptStatusChangeListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_error_status;
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        // The extra code is checked before the status, so it takes precedence over ERROR_IDLE.
        if (extra == 14) {
            show();
        } else if (extra == 17) {
            hide();
        } else{
            if (playerStatus == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE) {
                show();
            } else {
                hide();
            }
        }
    }

    @Override
    public void onViewCreated(View container) {
        super.onViewCreated(container);
        container.findViewById(R.id.reload_bt).setOnClickListener(this);
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        // Only extra 14 is checked here; extra 17 gets no special case when a player is attached.
        if (isErrorIdle() || getPlayerExtra() == 14) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.reload_bt) {
            replayOnNetwork();
        }
    }

    public void replayOnNetwork() {
        if (mIVideoPlayer == null) {
            KLog.info(TAG, "videoPlayer is null");
            return;
        }

        // When the check fails, nothing reloads and only a debug line is logged.
        if (AppUtils.checkNetworkAvailable(R.string.no_network)) {
            mIVideoPlayer.reload();
        } else {
            KLog.debug(TAG, "replay is network unavailable");
        }
    }
}
