/*
 * Event object that wraps an untyped share-info value for its subscribers.
 */
package com.dallevex.fig.web.event;

public class SetShareInfoEvent {
    public Object shareInfo;

    public SetShareInfoEvent(Object shareInfo) {
        this.shareInfo = shareInfo;
    }
}
