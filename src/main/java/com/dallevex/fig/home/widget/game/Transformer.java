/*
 * Gives each gallery item a look based on its fraction: it scales around its centre, sits lower in
 * z-order the further it is from centre, and is pulled inward (at fraction 1 the shift is -w + w/2
 * = -w/2). Past 0.8 it shrinks and its tagged grey overlay darkens.
 */
package com.dallevex.fig.home.widget.game;

import android.view.View;

import com.duowan.ark.util.KLog;

public class Transformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transform(GalleryLayoutManager manager, View item, float fraction) {
        KLog.debug("Transformer", "fraction:" + fraction);
        //放大/缩小都是从中心放大缩小
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);

        //离中心越远，层级越低
        item.setTranslationZ(-Math.abs(fraction));

        //设置一个中间带有间距的滚动效果
        item.setTranslationX((-fraction) * item.getWidth() + item.getWidth() / (1.8f + 1.2f / 6f * Math.max(Math.abs(fraction), 1)) * fraction);
        View grey = item.findViewWithTag("fig_carousel_grey");

        //把灰色层设置进去
        if (Math.abs(fraction) < 0.8f) {
            item.setScaleX(1f);
            item.setScaleY(1f);

            // Below 0.5 the overlay is hidden; from 0.5 up to 0.8 it stays at 0.9.
            if (Math.abs(fraction) < 0.5f) {
                grey.setAlpha(0);
            } else {
                grey.setAlpha(0.9f);
            }
        } else {
            //超过0.8后灰色层加深，并逐渐缩小
            grey.setAlpha(0.9f + (Math.abs(fraction) - 0.8f) * 3);

            // At fraction 1 the scale is 1 - 0.2 * 0.2 / 0.98 ≈ 0.96; beyond 1.5 it stays at about
            // 0.86.
            float otherScale = 1f - (Math.min(1.5f, Math.abs(fraction)) - 0.8f) * 0.2f / 0.98f;
            item.setScaleX(otherScale);
            item.setScaleY(otherScale);
        }
    }
}
