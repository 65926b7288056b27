/*
 * Base for leaf nodes that show a prompt tied to player status. Status changes reach
 * updatePromptByPlayStatus, which is empty here. Showing the node first reports it to the listener
 * through onPromptChanged.
 */
package com.duowan.kiwi.node;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public abstract class AbsStatusNode extends LeafNode {

    public IPromptStatusChangeListener mStatusChangeListener;

    public AbsStatusNode(IPromptStatusChangeListener statusChangeListener) {
        mStatusChangeListener = statusChangeListener;
    }

    public void hideAllStatusNode() {
        if (mStatusChangeListener != null) {
            // The listener receives this node itself; with a null listener nothing is sent.
            mStatusChangeListener.onPromptChanged(this);
        }
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int errorCode) {
        if(errorCode != 14 && errorCode != 17){ // codes 14 and 17 leave the prompt unchanged
            updatePromptByPlayStatus(status);
        }
    }
    public void updatePromptByPlayStatus(IVideoPlayerConstance.PlayerStatus status) {
    }

    @Override
    public void show() {
        // The listener is told before the superclass show runs.
        hideAllStatusNode();
        super.show();
    }
}
