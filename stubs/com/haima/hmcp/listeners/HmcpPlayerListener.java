/*
 * Stand-in for the Haima cloud-phone SDK (a vendor remote game streaming service, not rebuilt): the player's event callbacks.
 */
package com.haima.hmcp.listeners;

import com.haima.hmcp.beans.Message;
import com.haima.hmcp.enums.CloudPlayerKeyboardStatus;
import com.haima.hmcp.enums.ErrorType;
import com.haima.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    void HmcpPlayerStatusCallback(String statusJson);

    void onSuccess();

    void onError(ErrorType errorType, String message);

    void onExitQueue();

    void onInputDevice(int type, int value);

    void onInputMessage(String message);

    void onInterceptIntent(String intentData);

    void onMessage(Message message);

    void onNetworkChanged(NetWorkState netWorkState);

    void onPermissionNotGranted(String permission);

    void onPlayStatus(int status, long value, String data);

    void onPlayerError(String error, String message);

    void onSceneChanged(String sceneMessage);

    void onCloudDeviceStatus(String status);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);
}
