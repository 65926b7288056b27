/*
 * Contract for one kind of splash ad. The caller adds the view to a container, loads the ad,
 * forwards visibility and pre-finish events, and finally destroys the holder.
 */
package com.duowan.kiwi.adsplash.view.strategy;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.adsplash.entity.AdDisplayConfig;
import com.duowan.kiwi.adsplash.entity.SplashConfig;

public interface IAdHolder {

    void onVisibleToUser();

    void onInvisibleToUser();

    void onPreFinish();

    void destroyHolder();

    /**
     * 开始加载广告
     */
    void startLoadAd(@NonNull SplashConfig splashConfig, @Nullable AdDisplayConfig displayConfig);

    /**
     * Adds this holder's ad view to the container; returns whether it succeeded.
     */
    boolean tryAddViewToContainer(@NonNull FrameLayout container, @Nullable AdDisplayConfig displayConfig);

    /**
     * Each implementation shown returns its own class name.
     */
    String getDescription();
}
