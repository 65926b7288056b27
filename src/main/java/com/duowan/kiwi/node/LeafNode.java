/*
 * Terminal node of the media tree. Its child add and remove methods only log, so IMediaNode's
 * class search never descends into it. Activity callbacks are empty except destroy, which
 * delegates to the base so the play-state listener is still removed.
 */
package com.duowan.kiwi.node;

import android.content.res.Configuration;

import com.duowan.ark.util.KLog;

import java.util.List;

/**
 * 叶子节点
 *
 */
public abstract class LeafNode extends IMediaNode {
    public static final String TAG = "LeafNode";

    /**
     * Logging only; the node's state and the list argument are left unchanged.
     */
    public void removeMediaNode(IMediaNode mediaNode) {
        KLog.info(TAG, "leafNode can not removeMediaNode");
    }

    public void addMediaNode(IMediaNode mediaNode) {
        KLog.info(TAG, "leafNode can not addNode");
    }

    public void addMediaNodes(List<IMediaNode> mediaNodes) {
        KLog.info(TAG, "leafNode can not addNodes");
    }

    @Override
    public void onActivityCreate() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

}
