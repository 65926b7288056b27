package com.duowan.monitor.core;

import com.duowan.monitor.jce.MetricDetail;

/**
 * Sees each metric detail before it is queued; it may add dimensions. Returning true drops the
 * metric.
 */
public interface MetricFilter {
    boolean filter(MetricDetail metric);
}
