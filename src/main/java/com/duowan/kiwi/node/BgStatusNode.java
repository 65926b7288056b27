/*
 * Leaf node with a background image view from layout_bg_status. It is shown while the player is
 * idle, preparing, prepared or completed, and hidden in any other status. Both buffering statuses
 * leave it as it was.
 */
package com.duowan.kiwi.node;

import android.view.View;

import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.facebook.drawee.view.SimpleDraweeView;

public class BgStatusNode extends LeafNode {

    public SimpleDraweeView backgroundView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_bg_status;
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int extra) {
        // The extra value is not read. The buffering cases break without calling show or hide, so
        // the background keeps its current visibility.
        switch (status) {
            case BUFFERING_PAUSE:
            case BUFFERING_PLAY:
                // do not change state
                break;
            case PREPARED:
            case PREPARING:
            case COMPLETED:
            case IDLE:
                show();
                break;
            default:
                hide();
                break;
        }
    }
    
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // backgroundView stays null until the view is created.
        backgroundView = (SimpleDraweeView) view.findViewById(R.id.hy_media_bg_view);
    }
}
