/*
 * Groups the loading, error, completed and network prompt status nodes in one layout. When one of
 * them reports a prompt change, every other child is hidden, and only the reporting node is left
 * as it was.
 */
package com.duowan.kiwi.node;

import com.duowan.kiwi.hyvideoview.R;

public class StatusContainerNode extends CompositeNode implements IPromptStatusChangeListener {

    @Override
    public int getLayoutId() {
        return R.layout.layout_play_status_view;
    }

    @Override
    public void attachLeafNodes() {
        addMediaNode(new LoadingStatusNode(this));
        addMediaNode(new ErrorStatusNode(this));
        addMediaNode(new CompletedStatusNode(this));
        addMediaNode(new NetworkPromptNode(this));
    }

    @Override
    public void onPromptChanged(IMediaNode currentNode) {
        for (IMediaNode statusNode : iNodes) {
            if (statusNode != currentNode) {
                statusNode.hide();
            }
        }
    }
}
