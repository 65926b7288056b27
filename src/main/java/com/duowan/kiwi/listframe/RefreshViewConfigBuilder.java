/*
 * Collects pull-to-refresh settings (container id, style, header and footer views, target view and
 * three switches), and build() passes the builder to a new RefreshFeature. By default the header
 * and auto-refresh are enabled and the footer is disabled.
 */
package com.duowan.kiwi.listframe;

import android.view.View;

import androidx.annotation.IdRes;

import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class RefreshViewConfigBuilder {
    @IdRes
    public int containerId = -1;
    public int styleId;
    /**
     * Only styleId, header and containerId have setters; the switches, footer and targetView are
     * assigned directly as public fields.
     */
    public boolean enableHeader = true;
    public boolean enableFooter = false;
    public boolean enableAutoRefresh = true;
    public RefreshHeader header;
    public RefreshFooter footer;
    public View targetView;

    public int getStyleId() {
        return styleId;
    }

    public RefreshFooter getFooter() {
        return footer;
    }

    public RefreshHeader getHeader() {
        return header;
    }

    public View getTargetView() {
        return targetView;
    }

    public int getContainerId() {
        return containerId;
    }

    public boolean isAutoRefreshEnabled() {
        return enableAutoRefresh;
    }

    public boolean isFooterEnabled() {
        return enableFooter;
    }

    public boolean isHeaderEnabled() {
        return enableHeader;
    }

    public RefreshViewConfigBuilder setStyleId(int styleId) {
        this.styleId = styleId;
        return this;
    }

    public RefreshViewConfigBuilder setHeader(RefreshHeader header) {
        this.header = header;
        return this;
    }

    public RefreshViewConfigBuilder setContainerId(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public RefreshViewConfigBuilder useContainerView() {
        setContainerId(R.id.container_view);
        return this;
    }

    /**
     * Each call creates a new RefreshFeature from this builder, so the builder can be reused to
     * create several features.
     */
    public RefreshFeature build() {
        return new RefreshFeature(this);
    }
}
