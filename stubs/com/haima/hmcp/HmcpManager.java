/*
 * Stand-in for the Haima cloud-phone SDK entry point (a vendor remote game streaming service, not
 * rebuilt). It keeps the init parameters and answers init from them; no stream is ever opened, so
 * there is no cloud id and no resolution list.
 */
package com.haima.hmcp;

import android.content.Context;
import android.os.Bundle;

import com.haima.hmcp.beans.ResolutionInfo;
import com.haima.hmcp.listeners.OnInitCallBackListener;

import java.util.ArrayList;
import java.util.List;

public class HmcpManager {
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";

    private static final HmcpManager sInstance = new HmcpManager();

    private Bundle mInitParams;
    private final List<ResolutionInfo> mResolutionDatas = new ArrayList<>();

    public static HmcpManager getInstance() {
        return sInstance;
    }

    public void init(Bundle params, Context context, OnInitCallBackListener listener) {
        mInitParams = params;
        String key = params == null ? null : params.getString(ACCESS_KEY_ID);
        if (listener == null) {
            return;
        }
        if (key == null || key.isEmpty() || context == null) {
            listener.fail("missing access key or context");
        } else {
            listener.success();
        }
    }

    public String getCloudId() {
        return "";
    }

    public List<ResolutionInfo> getResolutionDatas() {
        return mResolutionDatas;
    }
}
