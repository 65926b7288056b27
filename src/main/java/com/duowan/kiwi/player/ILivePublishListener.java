/*
 * Empty default implementation of the publish callbacks; subclasses override only the status,
 * reconnect or URL events they need.
 */
package com.duowan.kiwi.player;

public class ILivePublishListener implements ILivePublishStatusChangedListener {

    public void onPublishStatus(String streamName, int status) {

    }

    public void onPublishReconnect(String streamName, int status) {

    }

    public void onPublishUrlChanged(String streamName) {

    }
}
