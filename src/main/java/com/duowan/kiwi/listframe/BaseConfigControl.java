package com.duowan.kiwi.listframe;

import com.duowan.kiwi.listframe.feature.AbsBaseFeature;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.LazyLoadingFeature;
import com.duowan.kiwi.listframe.feature.LoadMoreFeature;
import com.duowan.kiwi.listframe.feature.PersistentFeature;
import com.duowan.kiwi.listframe.feature.RefreshCompleteTipsFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;

/**
 * The type Base config control.
 */
public class BaseConfigControl {

    /**
     * Ref config feature.
     */
    public FeatureConfig featureConfig;

    /**
     * Gets lazy loading feature.
     *
     * @return the lazy loading feature
     */
    public LazyLoadingFeature getLazyLoadingFeature() {
        // Every getter here returns null while featureConfig is unset, so callers must null-check
        // the result.
        if (featureConfig != null) {
            return featureConfig.getLazyLoadingFeature();
        }

        return null;
    }

    /**
     * Gets persistent feature.
     *
     * @return the persistent feature
     */
    public PersistentFeature getPersistentFeature() {
        if (featureConfig != null) {
            return featureConfig.getPersistentFeature();
        }

        return null;
    }

    /**
     * Gets view status feature.
     *
     * @return the view status feature
     */
    public ViewStatusFeature getViewStatusFeature() {
        if (featureConfig != null) {
            return featureConfig.getViewStatusFeature();
        }

        return null;
    }

    /**
     * Gets load more feature.
     *
     * @return the load more feature
     */
    public LoadMoreFeature getLoadMoreFeature() {
        if (featureConfig != null) {
            return featureConfig.getLoadMoreFeature();
        }

        return null;
    }

    /**
     * Gets custom feature.
     *
     * @param <T>   the type parameter
     * @param clazz the clazz
     * @return the custom feature
     */
    @SuppressWarnings("unused")
    public <T extends AbsBaseFeature> T getCustomFeature(Class<T> clazz) {
        if (featureConfig != null) {
            // Looks the feature up by its class; null when featureConfig is unset or, per
            // FeatureConfig, none is registered.
            return featureConfig.getFeature(clazz);
        }
        return null;
    }

    /**
     * Gets auto refresh feature.
     *
     * @return the auto refresh feature
     */
    public AutoRefreshFeature getAutoRefreshFeature() {
        // Same null rule as the other getters: nothing is resolved until featureConfig has been
        // assigned.
        if (featureConfig != null) {
            return featureConfig.getAutoRefreshFeature();
        }

        return null;
    }

    /**
     * Gets refresh complete tips feature.
     *
     * @return the refresh complete tips feature
     */
    public RefreshCompleteTipsFeature getRefreshCompleteTipsFeature() {
        if (featureConfig != null) {
            return featureConfig.getRefreshCompleteTipsFeature();
        }
        return null;
    }

}
