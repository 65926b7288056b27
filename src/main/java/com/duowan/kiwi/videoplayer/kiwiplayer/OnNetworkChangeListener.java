/*
 * Callback contract with one method per network state reached: 2G/3G, Wi-Fi, or no network.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

public interface OnNetworkChangeListener {

    void onChangeTo2G3G();

    void onChangeToWifi();

    void onChangeToNoNetwork();
}
