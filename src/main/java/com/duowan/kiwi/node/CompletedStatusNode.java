/*
 * Shows a replay prompt when on-demand playback ends and hides it once playback starts again. Its
 * visibility is set when a player is attached, from isCompletedState, and again on each status
 * change. The replay button first offers ACTION_REPLAY to the controller action and replays by
 * itself only if that returns false.
 */
package com.duowan.kiwi.node;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

/**
 * 点播播放结束处理
 */
public class CompletedStatusNode extends AbsStatusNode implements View.OnClickListener {

    public static final String TAG = CompletedStatusNode.class.getSimpleName();

    public CompletedStatusNode(IPromptStatusChangeListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_completed_status;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        view.findViewById(R.id.replay_btn).setOnClickListener(this);
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        if (isCompletedState()) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void updatePromptByPlayStatus(IVideoPlayerConstance.PlayerStatus playerStatus) {
        switch (playerStatus) {
            case COMPLETED:
                // On COMPLETED the prompt appears only for a non-seekable player; statuses not
                // listed leave the current visibility unchanged.
                if (mIVideoPlayer != null && !mIVideoPlayer.isSeekable()) {
                    show();
                }
                break;
            case PREPARING:
            case PREPARED:
            case PLAY:
                hide();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.replay_btn) {
            if (mIPlayControllerAction != null) {
                // A true result means the action handled the replay, so this node neither hides
                // nor replays.
                if (mIPlayControllerAction.performAction(IPlayControllerAction.Action.ACTION_REPLAY, null)) {
                    KLog.info(TAG, "replay be intercept");
                    return;
                }
            }
            hide();
            replay();
        }
    }


}
