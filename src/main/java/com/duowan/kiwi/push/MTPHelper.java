/*
 * Adapters that connect the app's context, SharedPreferences and monitor SDK to the MTP library's
 * config, context and monitor interfaces. SharedPreferencesConfig opens preferences through
 * MTPApi.CONTEXT, so that context must be set before any preference is requested. AppContextApi
 * returns whatever Application has been assigned to its public field. MonitorRequestApi copies a
 * MonitorReqData's dimensions, fields and extra logs into monitor-SDK types and sends them as one
 * MetricDetail.
 */
package com.duowan.kiwi.push;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.data.MonitorReqData;
import com.dallevex.data.MonitorReqData.DimensionWrapper;
import com.dallevex.data.MonitorReqData.FieldWrapper;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.utils.Config;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Has no members of its own; its nested classes supply the MTP config, context and monitor adapters.
 */
public class MTPHelper {

    public static final class SharedPreferencesConfig implements Config.IConfig {

        @Override
        public SharedPreferences getSpImpl(Context context, String name, boolean ignored) {
            // The passed context and the third argument are not used; the mode 0 is
            // Context.MODE_PRIVATE.
            return MTPApi.CONTEXT.getApplicationContext().getSharedPreferences(name, 0);
        }
    }

    public static final class AppContextApi implements ContextApi {
        /**
         * Must be assigned before either getter is called, because getApplicationContext
         * dereferences it and throws NullPointerException while it is null.
         */
        public Application application;

        @Override
        public Application getApplication() {
            return this.application;
        }

        @Override
        public Context getApplicationContext() {
            return this.application.getApplicationContext();
        }
    }

    public static final class MonitorRequestApi implements MonitorApi {

        @Override
        public void request(MonitorReqData data) {
            // Each loop below converts the wrapper entries one for one and keeps their order. An
            // empty source list gives an empty list, not null, in the MetricDetail.
            ArrayList dimensions = new ArrayList();
            ArrayList fields = new ArrayList();
            ArrayList exLogs = new ArrayList();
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

            iterator = data.vExLog.iterator();

            // Extra-log entries are also DimensionWrapper objects, so they become Dimension
            // objects in the same way as vDimension.
            while (iterator.hasNext()) {
                dimensionWrapper = (DimensionWrapper) iterator.next();
                exLogs.add(new Dimension(dimensionWrapper.sName, dimensionWrapper.sValue));
            }

            MetricDetail metricDetail = new MetricDetail(data.sMetricName, data.iTS, dimensions, fields, exLogs);
            MonitorSDK.request(metricDetail);
        }
    }
}
