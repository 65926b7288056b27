/*
 * Shows a loading animation while the player is buffering or preparing, and hides it otherwise.
 * Visibility is rechecked when a player is set and whenever updatePromptByPlayStatus is invoked;
 * the player status passed in is ignored in favour of querying the player directly.
 */
package com.duowan.kiwi.node;

import android.view.View;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public class LoadingStatusNode extends AbsStatusNode {


    public FrameAnimationView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading_status;
    }

    public LoadingStatusNode(IPromptStatusChangeListener changeListener) {
        super(changeListener);
    }

    @Override
    public void onPlayerCreated(){
        super.onPlayerCreated();
        refreshVisibility();
    }

    @Override
    public void updatePromptByPlayStatus(IVideoPlayerConstance.PlayerStatus playerStatus) {
        refreshVisibility();
    }

    /**
     * Before onViewCreated has found loadingView this does nothing, so a call made too early
     * leaves visibility unchanged.
     */
    public final void refreshVisibility() {
        if (null != loadingView) {
            if (isBufferState() || isPrepareState()) {
                show();
            } else {
                hide();
            }
        }
    }

    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);
        loadingView = (FrameAnimationView) v.findViewById(R.id.hy_media_load_view);
    }
}
