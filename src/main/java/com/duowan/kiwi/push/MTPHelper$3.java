package com.duowan.kiwi.push;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.data.MonitorReqData;
import com.dallevex.data.MonitorReqData.DimensionWrapper;
import com.dallevex.data.MonitorReqData.FieldWrapper;
import com.dallevex.mtp.api.MonitorApi;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Copies MTP monitor data into MonitorSDK types and forwards it unchanged.
 */
public final class MTPHelper$3 implements MonitorApi {

    @Override
    public void request(MonitorReqData data) {
        ArrayList dimensions = new ArrayList();
        ArrayList fields = new ArrayList();
        ArrayList exLogs = new ArrayList();
        // vDimension, vField and vExLog must all be non-null, because iterating a null list
        // throws.
        Iterator iterator = data.vDimension.iterator();

        DimensionWrapper dimensionWrapper;
        while (iterator.hasNext()) {
            dimensionWrapper = (DimensionWrapper) iterator.next();
            dimensions.add(new Dimension(dimensionWrapper.sName, dimensionWrapper.sValue));
        }

        iterator = data.vField.iterator();

        while (iterator.hasNext()) {
            FieldWrapper fieldWrapper = (FieldWrapper) iterator.next();
            fields.add(new Field(fieldWrapper.sName, fieldWrapper.fValue));
        }

        // Extra log entries use the Dimension name/value shape, not Field.
        iterator = data.vExLog.iterator();

        while (iterator.hasNext()) {
            dimensionWrapper = (DimensionWrapper) iterator.next();
            exLogs.add(new Dimension(dimensionWrapper.sName, dimensionWrapper.sValue));
        }

        // Each list keeps its input order, and an empty input list is passed on as an empty list.
        MetricDetail metricDetail = new MetricDetail(data.sMetricName, data.iTS, dimensions, fields, exLogs);
        MonitorSDK.request(metricDetail);
    }
}
