/*
 * Launch step that builds image loader parameters from three dynamic config values. It initialises
 * the ImageLoader singleton with those parameters and a callback that reports the outcome of each
 * request to the monitor center, then sets debug logging. An imgloader start report and an
 * imgloader end report wrap the work.
 */
package com.dallevex.fig.launch;

import android.content.Context;

import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.report.monitor.util.DisplayTimeHelper;
import com.duowan.biz.util.DebugConfig;
import com.duowan.biz.util.callback.ICallBack;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.util.image.ImageLoaderParam;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class ImageLoaderInitAction extends IAction {
    public ImageLoaderInitAction(Context context) {
        super(context);
    }

    @Override
    public void afterAction() {
        super.afterAction();
        DisplayTimeHelper.getInstance().reportDisplayTimes("imgloader", "end");
    }

    @Override
    public void beforeAction() {
        super.beforeAction();
        DisplayTimeHelper.getInstance().reportDisplayTimes("imgloader", "start");
    }

    @Override
    public void run() {
        ImageLoaderParam.Builder builder = new ImageLoaderParam.Builder();
        // Each value falls back to a default when it is unset: OkHttp off, Glide sync load off and
        // a bitmap size coefficient of 1.0.
        builder.setUseOkHttp(ServiceCenter.getService(IDynamicConfigModule.class)
                .getBoolean("fresco_imageloader_enable_okHttp", false));

        builder.setUseGlideSyncLoad(ServiceCenter.getService(IDynamicConfigModule.class)
                .getBoolean("key_enable_glide_sync_load", false));
        builder.setMaxBitmapSizeCoefficient(ServiceCenter.getService(IDynamicConfigModule.class)
                .getFloat("key_fresco_max_bitmap_size_coefficient", 1.0f));
        ImageLoaderParam imageLoaderParam = builder.build();

        ImageLoader.getInstance().init(mContext, new ICallBack.ImgMonitorCallBack() {
            @Override
            public void onReqFail(long oRid, String url, int errCode) {
                // A failure reports a third argument of 1 with the error code, and a success
                // reports 0 with an error code of 0; the last argument is 0 in both cases.
                ServiceCenter.getService(IMonitorCenter.class).reportImgDownloadRate(oRid, url, 1, errCode, 0);
            }

            @Override
            public void onReqSuccess(long oRid, String url) {
                ServiceCenter.getService(IMonitorCenter.class).reportImgDownloadRate(oRid, url, 0, 0, 0);
            }
        }, imageLoaderParam);
        // Debug logging follows DebugConfig and is applied after init.
        ImageLoader.getInstance().debugLog(DebugConfig.isImgDebugLogShow());
    }
}
