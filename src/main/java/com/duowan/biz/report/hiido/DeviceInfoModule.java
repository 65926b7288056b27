package com.duowan.biz.report.hiido;

import android.content.Context;
import android.content.pm.PackageManager;

import com.duowan.kiwi.device.api.IDeviceInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.io.File;

/**
 * Device and package facts as a service: file digests for downloaded resources and the installed
 * version code.
 */
public class DeviceInfoModule extends AbsXService implements IDeviceInfoModule {

    @Override
    public String encryptFileMD5(File file) {
        return DeviceInfoUtil.fileMd5(file);
    }

    @Override
    public String encryptFileMD5(String filePath) {
        return DeviceInfoUtil.fileMd5(new File(filePath));
    }

    /** The installed version code, or 0 when the package can't be read. */
    @Override
    public int getVersionNo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
