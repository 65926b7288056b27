/*
 * A media node that holds child nodes and passes calls on to them. Activity lifecycle events,
 * configuration changes, the video player and the controller action all go to every child in
 * insertion order. When the composite's view is created, each child is attached to that view,
 * given this node as its parent and handed the current player and controller action. Children
 * added later go through the same path.
 */
package com.duowan.kiwi.node;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.duowan.kiwi.hyvideoview.R;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.raldavex.collections.SetEx;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public abstract class CompositeNode extends IMediaNode {

    public static final String TAG = "CompositeNode";

    /**
     * A LinkedHashSet keeps each child once, in the order it was added, and callbacks follow that
     * order.
     */
    public Set<IMediaNode> iNodes = new LinkedHashSet<>();

    public CompositeNode(Context context) {
        super(context);
    }

    public CompositeNode() {

    }

    /**
     * Copies the builder's nodes without attaching them; attachment waits for onViewCreated.
     */
    public CompositeNode(@NotNull NodeBuilder nodeBuilder) {
        for (IMediaNode iNode : nodeBuilder.nodes) {
            iNodes.add(iNode);
        }
    }

    @CallSuper
    @Override
    public void onActivityCreate() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityCreate();
        }
    }

    @CallSuper
    @Override
    public void onActivityStart() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityStart();
        }
    }

    @CallSuper
    @Override
    public void onActivityResume() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityResume();
        }
    }

    @CallSuper
    @Override
    public void onActivityPause() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityPause();
        }
    }

    @CallSuper
    @Override
    public void onActivityStop() {
        for (IMediaNode iNode : iNodes) {
            iNode.onActivityStop();
        }
    }

    @CallSuper
    @Override
    public void onActivityDestroy() {
        // Destroy and configuration changes also call the parent implementation before reaching
        // the children.
        super.onActivityDestroy();

        for (IMediaNode iNode : iNodes) {
            iNode.onActivityDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (IMediaNode iNode : iNodes) {
            iNode.onConfigurationChanged(newConfig);
        }
    }

    public Set<IMediaNode> getChildNodes(){
        return iNodes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_composite_node_layout;
    }

    @Override
    public void onViewCreated(View container) {
        super.onViewCreated(container);

        // Children can attach only once the container view exists, so this runs after the
        // superclass has created it.
        attachLeafNodes();
    }

    public void addMediaNode(IMediaNode mediaNode) {
        SetEx.add(iNodes, mediaNode);
        // Attachment happens only when mContainer is a ViewGroup; otherwise the node is just
        // recorded in the set.
        attachMediaNode(mediaNode);
    }

    private void attachMediaNode(IMediaNode mediaNode) {
        if (mContainer instanceof ViewGroup) {
            mediaNode.setParentNode(this);
            mediaNode.attachToContainer((ViewGroup) mContainer);
            // The player and the action are passed only if already set; later ones arrive through
            // setMediaPlayer and setPlayControllerAction.
            if (mIVideoPlayer != null) {
                mediaNode.setMediaPlayer(mIVideoPlayer);
            }
            if (mIPlayControllerAction != null) {
                mediaNode.setPlayControllerAction(mIPlayControllerAction);
            }
        }
    }

    public void addMediaNodes(List<IMediaNode> mediaNodes) {
        for (IMediaNode iMediaNode : mediaNodes) {
            addMediaNode(iMediaNode);
        }
    }

    public void removeMediaNode(IMediaNode mediaNode) {
        // Without a ViewGroup container nothing is removed, not even from the set.
        if (mContainer instanceof ViewGroup) {
            SetEx.remove(iNodes, mediaNode);
            mediaNode.setParentNode(null);
            mediaNode.detachToContainer((ViewGroup) mContainer);
        }
    }

    public void attachLeafNodes() {
        for (IMediaNode iNode : iNodes) {
            // Each existing child goes through addMediaNode; because the set already holds it, it
            // keeps a single entry and is still attached to the container.
            addMediaNode(iNode);
        }
    }

    @Override
    public void setMediaPlayer(IVideoPlayer videoPlayer) {
        super.setMediaPlayer(videoPlayer);
        for (IMediaNode iNode : iNodes) {
            iNode.setMediaPlayer(videoPlayer);
        }
    }

    @Override
    public void setPlayControllerAction(IPlayControllerAction iPlayControllerAction) {
        super.setPlayControllerAction(iPlayControllerAction);
        for (IMediaNode iNode : iNodes) {
            iNode.setPlayControllerAction(iPlayControllerAction);
        }
    }

    public void onTouchEvent(MotionEvent motionEvent) {

    }
}
