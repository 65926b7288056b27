/*
 * Reports order timing metrics for order creation, payment and the money payment step to
 * MonitorSDK under the order namespace. The three public report methods differ only in the metric
 * name they pass to reportOrderMetric, which builds and sends the metric. Reporting depends only
 * on enabled, which onConfigChanged sets and logs each time; onStart and onStop do nothing.
 */
package com.duowan.biz.report.monitor.collector;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.utility.StringUtil;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderCollector implements OnStatusChangeListener {

    public boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onConfigChanged(JSONObject jsonObject) {
        // A null config, or one without a true enabled key, turns reporting off.
        boolean enabled = jsonObject != null ? jsonObject.optBoolean("enabled") : false;
        this.enabled = enabled;
        KLog.info("OrderCollector enabled:" + enabled);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * @param extDesc 每次唯一订单orderID
     */
    public void reportDoMoneyPayTime(int value, int success, int retCode, String orderType, String aiPayType, String extDesc, String orderId) {
        reportOrderMetric("do_money_pay_time", orderId, value, success, retCode, orderType, aiPayType, extDesc);
    }

    public void reportCreateTime(int value, int success, int retCode, String orderType, String aiPayType, String extDesc, String orderId) {
        reportOrderMetric("create_time", orderId, value, success, retCode, orderType, aiPayType, extDesc);
    }

    public void reportPayTime(int value, int success, int retCode, String orderType, String aiPayType, String extDesc, String orderId) {
        reportOrderMetric("pay_time", orderId, value, success, retCode, orderType, aiPayType, extDesc);
    }


    /**
     * Builds one metric from the given name and int value in milliseconds. It attaches success,
     * return code and, when present, extDesc, then sends it.
     */
    public final void reportOrderMetric(String tagName, String orderId, int value, int success, int retCode, String orderType, String aiPayType, String extDesc) {
        if (!isEnabled()) return;
        // The order id is sanitized before it is used as a label.
        String orderId2 = StringUtil.sanitize(orderId);
        ArrayList<Dimension> vDimension = new ArrayList<>();
        // The sanitized order id is stored under the url dimension key, next to the order type and
        // pay type.
        ListEx.add(vDimension, new Dimension("url", orderId2));
        ListEx.add(vDimension, new Dimension("type", orderType));
        ListEx.add(vDimension, new Dimension("payType", aiPayType));
        Metric metric = MonitorSDK.createMetric("order", tagName, value, EUnit.EUnit_Milliseconds);
        metric.vDimension = vDimension;
        metric.iSuccess = success;
        metric.iRetCode = retCode;
        // A null or empty extDesc leaves sExtDesc as createMetric set it, so only non-empty
        // descriptions are attached.
        if (!TextUtils.isEmpty(extDesc)) {
            metric.sExtDesc = extDesc;
        }
        MonitorSDK.request(metric);
        KLog.info("OrderCollector", "metricName:%s, orderId:%s, type:%s, payType:%s, iSuccess:%d, retCode:%d",
                tagName, extDesc, orderType, aiPayType, success, retCode);
    }
}
