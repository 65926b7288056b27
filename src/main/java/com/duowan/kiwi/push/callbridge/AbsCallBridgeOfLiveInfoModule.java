/*
 * getInstance returns whatever implementation was assigned to instance, or null if none was
 * assigned.
 */
package com.duowan.kiwi.push.callbridge;

public abstract class AbsCallBridgeOfLiveInfoModule {
    public static AbsCallBridgeOfLiveInfoModule instance;
    public static synchronized AbsCallBridgeOfLiveInfoModule getInstance(){
        return instance;
    }
    public abstract long getLiveId();
}
