/*
 * Acts as a MetricFilter that adds common dimensions to each metric it is given: device brand and
 * model, hotfix build version and OS release. For metric names starting with "performance.", it
 * also adds the anchor's sid as anchorUid once a field provider is set. The filter always returns
 * false after adding these fields.
 */
package com.duowan.biz.report.monitor.collector;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.fig.util.SystemInfoUtils;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

import org.json.JSONObject;

public class GlobalFilter implements OnStatusChangeListener, MetricFilter {

    public ILiveFieldProvider fieldProvider;
    public String deviceModel;

    public GlobalFilter() {
        // Computed once at construction, for example "brand_model", and reused for every metric.
        deviceModel = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
    }

    @Override
    public boolean filter(MetricDetail metric) {
        // Creates the dimension list when missing, so the appends below never act on null.
        if (metric.vDimension == null) {
            metric.vDimension = new ArrayList<>();
        }
        ListEx.add(metric.vDimension, new Dimension("device", deviceModel));
        ListEx.add(metric.vDimension, new Dimension("buildVersion", String.valueOf(ArkValue.hotfixVersion())));
        ListEx.add(metric.vDimension, new Dimension("osVersion", Build.VERSION.RELEASE));
        if (metric.sMetricName.startsWith("performance.")) {
            // Until setFieldProvider is called with a provider, performance metrics go out without
            // anchorUid.
            if (fieldProvider != null) {
                ListEx.add(metric.vDimension, new Dimension("anchorUid", String.valueOf(fieldProvider.getSid())));
            }
        }
        return false;
    }

    @Override
    public void onConfigChanged(JSONObject switcher) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void setFieldProvider(ILiveFieldProvider fieldProvider) {
        this.fieldProvider = fieldProvider;
    }
}
