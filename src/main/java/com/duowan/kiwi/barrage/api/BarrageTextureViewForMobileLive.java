/*
 * A barrage texture view for mobile live that fixes its own settings instead of following barrage
 * events. Its size, model and alpha change handlers are empty, so those events are ignored here.
 * Initial size, an alpha of 0.75 and model 1 come from overrides. Rendering starts only through
 * fireIfNeed, which switches the render once the view is ready. ceaseFire forwards to the current
 * render when one exists.
 */
package com.duowan.kiwi.barrage.api;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.kiwi.barrage.BarrageEvent;
import com.duowan.kiwi.barrage.BarrageTextureView;
import com.duowan.kiwi.barrage.GunPowder;
import com.duowan.kiwi.barrage.config.BarrageConfig;
import com.duowan.kiwi.barrage.render.IBarrageRender;

public class BarrageTextureViewForMobileLive extends BarrageTextureView {
    public BarrageTextureViewForMobileLive(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageTextureViewForMobileLive(Context context) {
        super(context);
    }

    /**
     * Empty and without a super call, so size-change events have no effect on this view.
     */
    @Override
    public void onBarrageSizeChanged(BarrageEvent.BarrageSizeChanged event) {

    }

    @Override
    public void onBarrageModelChanged(BarrageEvent.BarrageModelChanged event) {

    }

    @Override
    public void onBarrageAlphaChanged(BarrageEvent.BarrageAlphaChanged event) {

    }

    @Override
    public int getInitSize() {
        return BarrageConfig.b(2);
    }

    @Override
    public float getInitAlpha() {
        return 0.75f;
    }

    /**
     * Returning 1, which is non-zero, means the model check in switchRenderIfReady always passes
     * and only view readiness decides.
     */
    @Override
    public int getBarrageModel() {
        return 1;
    }

    @Override
    public void offerGunPowder(GunPowder powder, int guestInfoNum) {
        super.offerGunPowder(powder, guestInfoNum);
    }

    @Override
    public void ceaseFire(boolean clearGunPowder) {
        // getRender can return null, so the call is skipped instead of throwing
        // NullPointerException.
        if(getRender()!=null){
            getRender().ceaseFire(clearGunPowder);
        }
    }

    public IBarrageRender getBarrageRender() {
        return getRender();
    }

    /**
     * A call made before the view is ready does nothing, so it has to be called again once the
     * view is ready.
     */
    public void fireIfNeed() {
        switchRenderIfReady();
    }

    /**
     * 弹幕模式非 0 且 view 已就绪时切换 render
     */
    private void switchRenderIfReady() {
        if(getBarrageModel() != 0 && isViewReady()){
            switchRender(true);
        }
    }
}
