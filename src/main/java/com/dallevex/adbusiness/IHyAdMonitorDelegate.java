/*
 * Callback interface that receives a HyAdStatusMonitorParam through its single onEvent method.
 */
package com.dallevex.adbusiness;

public interface IHyAdMonitorDelegate {
    void onEvent(HyAdStatusMonitorParam param);
}
