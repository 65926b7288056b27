/*
 * A FrameLayout placeholder that, once inflated, fetches the real landscape subscribe button from
 * the subscribe component service. It adds that button as a full-size child and forwards every
 * ISubscribeStateView call to it. The delegate is set only in onFinishInflate, so a button built
 * in code and never inflated keeps it null. In that case every forwarded call does nothing and
 * both getters return false.
 */
package com.duowan.kiwi.basesubscribe.api.agent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class AgentLandscapeSubscribeButton extends FrameLayout implements ISubscribeStateView {

    private ISubscribeStateView mSubscribeStateView;

    public AgentLandscapeSubscribeButton(@NonNull Context context) {
        super(context);
    }

    public AgentLandscapeSubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AgentLandscapeSubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skips the service lookup in layout editor preview, leaving the delegate null so every
        // forwarded call there does nothing.
        if (isInEditMode()) {
            return;
        }
        // A null delegate here fails both instanceof checks below, so nothing is attached and the
        // wrapper stays inert.
        mSubscribeStateView = ServiceCenter.getService(ISubscribeComponent.class).getBaseUI().getLandscapeSubscribeButton(getContext());
        // Only a delegate that reports visibility can drive this wrapper's own visibility; any
        // other delegate leaves it as the layout set it.
        if (mSubscribeStateView instanceof IArgentSubscribeStateView) {
            ((IArgentSubscribeStateView) mSubscribeStateView).setVisibilityListener(this::applyVisibility);
        }
        // A delegate that is not a View still gets the forwarded calls but shows nothing; a View
        // fills the whole frame.
        if (mSubscribeStateView instanceof View) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) mSubscribeStateView, params);
        }
    }

    /**
     * Maps the delegate's boolean to VISIBLE or GONE, so hiding takes the wrapper out of layout
     * instead of leaving an empty gap.
     */
    private void applyVisibility(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void setSubscribeEnable(boolean bEnable) {
        if (mSubscribeStateView != null) {
            // Enabling also shows the wrapper and disabling hides it as GONE before the delegate
            // is told; with no delegate, visibility is left untouched.
            setVisibility(bEnable ? VISIBLE : GONE);
            mSubscribeStateView.setSubscribeEnable(bEnable);
        }
    }

    @Override
    public void setFavorSelected(boolean isFavor) {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.setFavorSelected(isFavor);
        }
    }

    @Override
    public boolean isFavorSelected() {
        if (mSubscribeStateView != null) {
            return mSubscribeStateView.isFavorSelected();
        }
        // With no delegate the button reads as not favored, just as isOpenLivePush reads as push
        // off.
        return false;
    }

    @Override
    public void changeLivePushStatus(boolean isOpenLivePush) {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.changeLivePushStatus(isOpenLivePush);
        }
    }

    @Override
    public boolean isOpenLivePush() {
        if (mSubscribeStateView != null) {
            return mSubscribeStateView.isOpenLivePush();
        }
        return false;
    }

    @Override
    public void stopAnimation() {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.stopAnimation();
        }
    }

    @Override
    public void onVisibleToWindow() {
        if (mSubscribeStateView != null) {
            mSubscribeStateView.onVisibleToWindow();
        }
    }
}
