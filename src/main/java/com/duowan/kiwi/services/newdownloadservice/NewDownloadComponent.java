/*
 * Client-side entry point that turns download, pause and cancel requests into Intents and starts
 * them on a download service from the app context. Each call picks the service class through
 * getServiceClass, which reads the remote-service flag from dynamic config on first use and caches
 * it for the life of this object. The action strings and extra keys must match the ones
 * NewDownloadService switches on. Every method catches and logs exceptions, so a failed
 * startService shows up only in the log.
 */
package com.duowan.kiwi.services.newdownloadservice;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.INewDownloadComponent;
import com.duowan.kiwi.download.NewDownloadInfo;
import com.duowan.kiwi.services.downloadservice.dynamic.DynamicConfigInterface;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.List;

public class NewDownloadComponent extends AbsXService implements INewDownloadComponent {

    public static final String TAG = "NewDownloadComponent";

    /**
     * Null means the flag has not been read yet. After the first read it holds the cached value.
     */
    @Nullable
    public Boolean useRemoteDownloadService = null;

    public final Class<?> getServiceClass() {
        if(null == useRemoteDownloadService){
            // ArkValue.debuggable() is passed as the default for when the config has no value for
            // this key.
            useRemoteDownloadService = ServiceCenter.getService(IDynamicConfigModule.class)
                    .getBoolean(DynamicConfigInterface.KEY_USE_REMOTE_DOWNLOAD_SERVICE,
                            ArkValue.debuggable());
        }
        // True selects NewRemoteDownloadService, a subclass with the same handling; false selects
        // NewDownloadService.
        return useRemoteDownloadService ? NewRemoteDownloadService.class : NewDownloadService.class;
    }

    @Override
    public void download(NewDownloadInfo info) {
        try {
            Intent intent = new Intent(BaseApp.gContext, getServiceClass());
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_download");
            // The info travels as a Parcelable extra, and the service reads it back under the same
            // "download_info" key.
            intent.putExtra("download_info", info);
            BaseApp.gContext.startService(intent);
        } catch (Exception e) {
            KLog.error(TAG, "download start Service error", e);
        }
    }

    public void download(List<NewDownloadInfo> list) {
        try {
            Intent intent = new Intent(BaseApp.gContext, getServiceClass());
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_download_list");
            // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one. A
            // null list is sent as an empty list, which the service treats as nothing to start.
            ArrayList<NewDownloadInfo> cinemaList = new ArrayList<>();
            if (list != null) {
                cinemaList.addAll(list);
            }
            intent.putParcelableArrayListExtra("download_info_list", cinemaList);
            BaseApp.gContext.startService(intent);
        } catch (Exception e) {
            KLog.error(TAG, "download list start Service error", e);
        }
    }

    public void cancel(String id) {
        try {
            Intent intent = new Intent(BaseApp.gContext, getServiceClass());
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_cancel");
            // The id must be the task id the service used when starting, that is, the info's id,
            // or its URL when the id is empty.
            intent.putExtra("id", id);
            BaseApp.gContext.startService(intent);
        } catch (Exception e) {
            KLog.error(TAG, "cancel start Service error", e);
        }

    }

    public void cancelAll() {
        try {
            Intent intent = new Intent(BaseApp.gContext, getServiceClass());
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_cancel_all");
            // No extras are sent, since the service applies this to every task.
            BaseApp.gContext.startService(intent);
        } catch (Exception e) {
            KLog.error(TAG, "cancel all start Service error", e);
        }
    }

    public void pause(String id) {
        try {
            Intent intent = new Intent(BaseApp.gContext, getServiceClass());
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_pause");
            intent.putExtra("id", id);
            BaseApp.gContext.startService(intent);
        } catch (Exception e) {
            KLog.error(TAG, "pause start Service error", e);
        }

    }

    public void pauseAll() {
        try {
            Intent intent = new Intent(BaseApp.gContext, getServiceClass());
            intent.setAction("com.duowan.kiwi.services.downloadservice:action_pause_all");
            BaseApp.gContext.startService(intent);
        } catch (Exception e) {
            KLog.error(TAG, "pause all start Service error", e);
        }
    }

}
