/*
 * Holds the dynamic-config keys for download behaviour; NewDownloadComponent reads the
 * remote-service key to choose which service class to start.
 */
package com.duowan.kiwi.services.downloadservice.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_USE_REMOTE_DOWNLOAD_SERVICE = "key_use_remote_download_service";
    String KEY_DOWNLOAD_USE_HALLEY = "huya_download_use_halley";
    String KEY_DOWNLOAD_NOTIFY_SHOW_CUSTOM_ICON = "huya_download_notify_show_custom_icon";
}
