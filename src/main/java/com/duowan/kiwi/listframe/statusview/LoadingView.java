/*
 * Loading status view that first shows a lightweight placeholder layout, then inflates the real
 * frame animation from a ViewStub. This happens at view creation, or on the first startAnim call
 * when deferLoad is true. Until then, visibility changes act on the placeholder; afterwards they
 * act on the animation view and the placeholder stays hidden. Optional layout params go to the
 * placeholder and again to the inflated content.
 */
package com.duowan.kiwi.listframe.statusview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView;

import org.jetbrains.annotations.NotNull;

public class LoadingView extends BaseStatusView {

    public FrameAnimationView frameView;

    public FrameAnimationView.IFrameViewVisibleListener visibleListener;

    /**
     * When true, onViewCreated skips inflating the animation and leaves that to startAnim.
     */
    public boolean deferLoad = false;

    public View contentView;

    public LinearLayout fakeLayout;

    public boolean nested = false;

    public StatusViewParams viewParams;

    public LoadingView() {

    }

    public LoadingView(boolean deferLoad) {
        this.deferLoad = deferLoad;
    }

    @NotNull
    @Override
    public String getId() {
        return "internal_status_loading";
    }

    @Override
    public void onVisibleChange(boolean visible, Bundle extras) {
        if (frameView != null) {
            frameView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        else {
            // Before the stub is inflated, frameView is still null, so the placeholder stands in
            // for the animation.
            fakeLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getViewType() {
        return R.layout.status_view_loading;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(nested ? R.layout.nested_view_loading_with_fake: R.layout.status_view_loading_with_fake, parent, false);
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        fakeLayout = view.findViewById(R.id.fake_loading_layout);
        if (viewParams != null) {
            viewParams.applyTo(fakeLayout);
        }
        if (!deferLoad) {
            inflateLoadingView(view);
        }
    }

    public void releaseListener() {
        if (null != frameView) {
            frameView.setFrameViewVisibleListener(null);
        }
    }

    public void startAnim() {
        KLog.debug("LoadingView", "startLoadViewAnim");
        // Inflating on demand here is what makes deferred loading work; later calls reuse the
        // content already inflated.
        inflateLoadingView(getView());
        if (null != frameView) {
            frameView.setAnimationVisible(true);
        }
    }

    public void pauseAnim() {
        KLog.debug("LoadingView", "pauseLoadViewAnim");
        if (null != frameView) {
            frameView.setAnimationVisible(false);
        }
    }

    public final void inflateLoadingView(View parent) {
        // contentView guards the one-time inflation; after its first inflate the ViewStub is
        // replaced in the hierarchy, so looking it up again would not find it.
        if (contentView == null) {
            ViewStub stub = (ViewStub) parent.findViewById(R.id.loading_layout_stub);
            contentView = stub.inflate();
            frameView = (FrameAnimationView)contentView.findViewById(R.id.fav_status_loading);
            // The listener stored by setVisibleListener is handed over only at this point, so it
            // has to be set before inflation to reach the animation view.
            frameView.setFrameViewVisibleListener(visibleListener);
            fakeLayout.setVisibility(View.GONE);
            if (viewParams != null) {
                viewParams.applyTo(contentView);
            }
        }
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    public void setVisibleListener(FrameAnimationView.IFrameViewVisibleListener listener) {
        this.visibleListener = listener;
    }

    public void setViewParams(StatusViewParams viewParams) {
        this.viewParams = viewParams;
    }

}
