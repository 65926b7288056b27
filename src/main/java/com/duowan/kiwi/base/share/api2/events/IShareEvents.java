/*
 * Live-share begin and end events; both constructors ignore the liveId they receive.
 */
package com.duowan.kiwi.base.share.api2.events;

public interface IShareEvents {

    class BeginLiveShare {
        public BeginLiveShare(String liveId) {
        }
    }

    class EndLiveShare {
        public EndLiveShare(String liveId) {
        }
    }


}
