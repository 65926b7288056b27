/*
 * Holds the set of list features a fragment runs with and binds each of them to the same
 * IListViewProperty. A Builder collects the host property and the features; build() passes the
 * builder to the private constructor, which copies every slot and calls assignIListViewProperty on
 * each non-null feature and on every entry of the features map. Typed getters return the fixed
 * slots, while getFeature looks up an extra feature in the map by the simple name of its direct
 * AbsBaseFeature subclass and returns it only when the stored object's class is exactly the one
 * requested.
 */
package com.duowan.kiwi.listframe;

import com.duowan.kiwi.listframe.feature.AbsBaseFeature;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.LazyLoadingFeature;
import com.duowan.kiwi.listframe.feature.LoadMoreFeature;
import com.duowan.kiwi.listframe.feature.NetFeature;
import com.duowan.kiwi.listframe.feature.PersistentFeature;
import com.duowan.kiwi.listframe.feature.RefreshCompleteTipsFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;

import java.util.HashMap;

public class FeatureConfig {
    /**
     * The host list every feature is bound to in the constructor.
     */
    public IListViewProperty listViewProperty;

    public AutoRefreshFeature autoRefreshFeature;
    public ViewStatusFeature viewStatusFeature;
    public RefreshFeature refreshFeature;
    public RefreshCompleteTipsFeature refreshCompleteTipsFeature;
    public LazyLoadingFeature lazyLoadingFeature;
    public LoadMoreFeature loadMoreFeature;
    public NetFeature netFeature;
    public PersistentFeature persistentFeature;
    /**
     * Extra features keyed by getFeatureKey; null when the builder supplied none.
     */
    public HashMap<String, AbsBaseFeature> features;

    // 以 AbsBaseFeature 的直接子类的类名作为 key
    public static <T extends AbsBaseFeature> String getFeatureKey(Class<T> feature) {
        // Walks up the superclass chain until the parent is AbsBaseFeature. For a class Special
        // extending Middle extending AbsBaseFeature, both Special and Middle give the key
        // "Middle", so siblings share one map slot. AbsBaseFeature itself, or a class outside that
        // hierarchy, climbs past Object to null and the method returns null.
        while (feature != null && feature.getSuperclass() != AbsBaseFeature.class) {
            feature = (Class<T>) feature.getSuperclass();
        }
        return feature == null ? null : feature.getSimpleName();
    }

    public <T extends AbsBaseFeature> T getFeature(Class<T> feature) {
        T abs = null;
        String key = getFeatureKey(feature);
        // The exact class comparison means a stored subclass is not returned for its parent's
        // Class: with a Special stored under "Middle", asking for Middle yields null. A null key
        // just finds nothing unless an entry was stored under null.
        if (features != null && features.get(key) != null && features.get(key).getClass() == feature) {
            abs = (T) features.get(key);
        }
        return abs;
    }

    public AutoRefreshFeature getAutoRefreshFeature() {
        return autoRefreshFeature;
    }

    public ViewStatusFeature getViewStatusFeature() {
        return viewStatusFeature;
    }

    public RefreshFeature getRefreshFeature() {
        return refreshFeature;
    }

    public RefreshCompleteTipsFeature getRefreshCompleteTipsFeature() {
        return refreshCompleteTipsFeature;
    }

    public LazyLoadingFeature getLazyLoadingFeature() {
        return lazyLoadingFeature;
    }

    public LoadMoreFeature getLoadMoreFeature() {
        return loadMoreFeature;
    }

    public PersistentFeature getPersistentFeature() {
        return persistentFeature;
    }

    /**
     * Only Builder.build reaches this constructor. Each typed slot is copied and bound to
     * listViewProperty when set; slots left unset stay null, and their getters return null.
     */
    private FeatureConfig(Builder builder) {
        listViewProperty = Builder.getListViewProperty(builder);
        refreshCompleteTipsFeature = Builder.getRefreshCompleteTipsFeature(builder);
        if (refreshCompleteTipsFeature != null) {
            refreshCompleteTipsFeature.assignIListViewProperty(listViewProperty);
        }
        viewStatusFeature = Builder.getViewStatusFeature(builder);
        if (viewStatusFeature != null) {
            viewStatusFeature.assignIListViewProperty(listViewProperty);
        }
        lazyLoadingFeature = Builder.getLazyLoadingFeature(builder);
        if (lazyLoadingFeature != null) {
            lazyLoadingFeature.assignIListViewProperty(listViewProperty);
        }
        refreshFeature = Builder.getRefreshFeature(builder);
        if (refreshFeature != null) {
            refreshFeature.assignIListViewProperty(listViewProperty);
        }
        autoRefreshFeature = Builder.getAutoRefreshFeature(builder);
        if (autoRefreshFeature != null) {
            autoRefreshFeature.assignIListViewProperty(listViewProperty);
        }
        loadMoreFeature = Builder.getLoadMoreFeature(builder);
        if (loadMoreFeature != null) {
            loadMoreFeature.assignIListViewProperty(listViewProperty);
        }
        netFeature = Builder.getNetFeature(builder);
        if (netFeature != null) {
            netFeature.assignIListViewProperty(listViewProperty);
        }
        persistentFeature = Builder.getPersistentFeature(builder);
        if (persistentFeature != null) {
            persistentFeature.assignIListViewProperty(listViewProperty);
        }

        // The builder's map is used directly, with no copy. Every value gets bound, so a null
        // value in the map throws a NullPointerException here.
        features = Builder.getFeatures(builder);
        if (features != null) {
            for (String key : features.keySet()) {
                features.get(key).assignIListViewProperty(listViewProperty);
            }
        }
    }

    /**
     * Collects the host property and features for FeatureConfig. Only the view status, refresh,
     * load-more and net features have chainable setters; the other slots and the features map are
     * public fields assigned directly.
     */
    public static final class Builder {
        public IListViewProperty listViewProperty;

        public AutoRefreshFeature autoRefreshFeature;
        public ViewStatusFeature viewStatusFeature;
        public RefreshFeature refreshFeature;
        public RefreshCompleteTipsFeature refreshCompleteTipsFeature;
        public LazyLoadingFeature lazyLoadingFeature;
        public LoadMoreFeature loadMoreFeature;
        public NetFeature netFeature;
        public PersistentFeature persistentFeature;
        public HashMap<String, AbsBaseFeature> features;

        public Builder(IListViewProperty listViewProperty) {
            this.listViewProperty = listViewProperty;
        }

        /**
         * These static accessors are how the FeatureConfig constructor reads the builder's fields.
         */
        public static IListViewProperty getListViewProperty(Builder builder) {
            return builder.listViewProperty;
        }

        public static RefreshCompleteTipsFeature getRefreshCompleteTipsFeature(Builder builder) {
            return builder.refreshCompleteTipsFeature;
        }

        public static ViewStatusFeature getViewStatusFeature(Builder builder) {
            return builder.viewStatusFeature;
        }

        public static LazyLoadingFeature getLazyLoadingFeature(Builder builder) {
            return builder.lazyLoadingFeature;
        }

        public static RefreshFeature getRefreshFeature(Builder builder) {
            return builder.refreshFeature;
        }

        public static AutoRefreshFeature getAutoRefreshFeature(Builder builder) {
            return builder.autoRefreshFeature;
        }

        public static LoadMoreFeature getLoadMoreFeature(Builder builder) {
            return builder.loadMoreFeature;
        }

        public static NetFeature getNetFeature(Builder builder) {
            return builder.netFeature;
        }

        public static PersistentFeature getPersistentFeature(Builder builder) {
            return builder.persistentFeature;
        }

        public static HashMap getFeatures(Builder builder) {
            return builder.features;
        }

        public Builder setViewStatusFeature(ViewStatusFeature viewStatusFeature) {
            this.viewStatusFeature = viewStatusFeature;
            return this;
        }

        public Builder setRefreshFeature(RefreshFeature refreshFeature) {
            this.refreshFeature = refreshFeature;
            return this;
        }

        public Builder setLoadMoreFeature(LoadMoreFeature loadMoreFeature) {
            this.loadMoreFeature = loadMoreFeature;
            return this;
        }

        public Builder setNetFeature(NetFeature netFeature) {
            this.netFeature = netFeature;
            return this;
        }

        /**
         * Each call creates a new FeatureConfig that shares this builder's feature objects and
         * map, so building twice binds the same features a second time.
         */
        public FeatureConfig build() {
            return new FeatureConfig(this);
        }
    }
}
