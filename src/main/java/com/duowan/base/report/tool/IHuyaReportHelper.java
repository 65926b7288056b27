package com.duowan.base.report.tool;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 上报数据接口
 *
 */
public interface IHuyaReportHelper {

    /**
     * 动态配置的回调
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    void onDynamicConfig(final IDynamicConfigResult config);
}
