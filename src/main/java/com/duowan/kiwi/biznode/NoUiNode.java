/*
 * A node with no layout of its own that adopts a supplied ViewGroup as its view. attachToContainer
 * takes the context from the container when none is set. It then installs a listener that turns
 * the container's window attach and detach events into onAttach and onDetach, and calls
 * onViewCreated with the container itself. detachToContainer removes that listener again.
 */
package com.duowan.kiwi.biznode;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.node.CompositeNode;

import org.jetbrains.annotations.NotNull;

public class NoUiNode extends CompositeNode {
    /**
     * The tag is taken from BizContainerNode's class, so this node's logs appear under that name.
     */
    public static final String TAG = BizContainerNode.class.getSimpleName();

    private View.OnAttachStateChangeListener mAttachListener;

    @Override
    public void onViewCreated(@NotNull View view) {
        super.onViewCreated(view);
    }

    @Override
    public int getLayoutId() {
        // Returns -1 because the node inflates nothing; attachToContainer uses the container as
        // its view.
        return -1;
    }

    @Override
    public void attachToContainer(ViewGroup container) {
        // The method returns early only when neither an existing context nor a container is
        // available.
        if (this.mContext == null && container == null) {
            KLog.info(TAG, "attachToContainer is not context");
            return;
        }
        if (this.mContext == null) {
            this.mContext = container.getContext();
        }
        // onAttach and onDetach follow the container's window state. Only one listener is kept
        // per node.
        if (mAttachListener != null && this.mContainer != null) {
            this.mContainer.removeOnAttachStateChangeListener(mAttachListener);
        }
        this.mContainer = container;
        mAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                NoUiNode.this.onAttach();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                NoUiNode.this.onDetach();
            }
        };
        container.addOnAttachStateChangeListener(mAttachListener);
        // The container itself is passed as the node's view.
        onViewCreated(container);
    }

    @Override
    public void detachToContainer(ViewGroup container) {
        // The listener is removed from the container given as the argument; mContainer keeps its
        // value.
        if (container != null && mAttachListener != null) {
            container.removeOnAttachStateChangeListener(mAttachListener);
        }
        mAttachListener = null;
    }

    @Override
    public void onCreateView() {
    }
}
