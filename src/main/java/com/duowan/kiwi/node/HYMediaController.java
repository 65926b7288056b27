/*
 * A composite controller that joins gesture handling with the player's child nodes. Built through
 * HyControllerBuilder, it attaches the builder's nodes plus an optional AdjustablePanelNode and
 * finds the SeekTipNode once it is attached to a container. It answers gesture callbacks by
 * showing or hiding that tip, passes touches and taps to the panel, and reports brightness, volume
 * and tap events to the controller action.
 */
package com.duowan.kiwi.node;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.guesture.IMediaProgressListener;
import com.duowan.kiwi.guesture.MediaGestureHelper;

public class HYMediaController extends CompositeNode implements IMediaProgressListener {
    public AdjustablePanelNode adjustablePanel;
    public SeekTipNode seekTipNode;

    public HYMediaController(HyControllerBuilder controllerBuilder) {
        super(controllerBuilder);

        adjustablePanel = controllerBuilder.adjustablePanel;

    }

    @Override
    public void attachLeafNodes() {
        super.attachLeafNodes();
        if (adjustablePanel != null) {
            // The panel is kept apart from the builder's node list and is attached after it.
            addMediaNode(adjustablePanel);
        }
    }

    @Override
    public void attachToContainer(ViewGroup viewGroup){
        super.attachToContainer(viewGroup);
        // Looked up again on each attach; while it is null, the seek tip callbacks do nothing.
        seekTipNode = findMediaNodeByName(SeekTipNode.class);
    }

    @Override
    public void onGestureEnd() {
        if(seekTipNode != null){
            seekTipNode.hide();
        }
    }

    @Override
    public void onSeekStart(boolean isLeft, long seekPostion) {
        if(seekTipNode != null){
            seekTipNode.show(isLeft, seekPostion);
        }
    }

    public void setGlobalSeekPosition(long position) {
        if(seekTipNode != null){
            seekTipNode.setGlobalSeekPosition(position);
        }
    }

    public boolean canBrightVolume() {
        if (adjustablePanel != null) {
            return adjustablePanel.canBrightVolume();
        }
        // With no panel, brightness and volume gestures are allowed.
        return true;
    }

    public void showTrickSpeedTipView() {
        if (adjustablePanel != null) {
            adjustablePanel.showTrickSpeedTipView();
        }
    }

    @Override
    public void hideTrickSpeedTipView() {
        if (adjustablePanel != null) {
            adjustablePanel.hideTrickSpeedTipView();
        }
    }

    @Override
    public void onBrightnessChanged(int percent) {
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.performAction(IPlayControllerAction.Action.ACTION_HIDE_BRIGHT_VIEW, percent);
        }
    }

    @Override
    public void onVolumeChanged(int percent) {
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.performAction(IPlayControllerAction.Action.ACTION_HIDE_VOLUME_VIEW, percent);
        }
    }

    public boolean handleDoubleTap() {
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.performAction(IPlayControllerAction.Action.ACTION_CLICK_DOUBLE_TAB, null);
        }
        // The controller action is told first, then playback toggles and the toggle's result is
        // returned.
        return togglePlayOrPause();
    }

    @Override
    public void onViewCreated(View view){
        super.onViewCreated(view);
        // The helper is given this controller; no reference to it is kept here.
        new MediaGestureHelper(this);
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        if (adjustablePanel != null) {
            adjustablePanel.onTouchEvent(motionEvent);
        }
    }

    public boolean handleSingleTap() {
        if (adjustablePanel != null) {
            adjustablePanel.onSingleTop();
        }
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.performAction(IPlayControllerAction.Action.ACTION_SINGLE_TAB, null);
        }
        // Returns false after notifying the panel and the controller action.
        return false;
    }

    public static class HyControllerBuilder extends NodeBuilder {
        public AdjustablePanelNode adjustablePanel;

        public HyControllerBuilder(){
        }

        public HyControllerBuilder setPanelNode(AdjustablePanelNode panelNode) {
            adjustablePanel = panelNode;
            return this;
        }

        /**
         * Builds the controller from this builder, taking its nodes and panel.
         */
        public CompositeNode build() {
            return new HYMediaController(this);
        }
    }
}
