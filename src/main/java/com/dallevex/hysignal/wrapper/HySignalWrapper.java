/*
 * Adapts the long link's push-group registration to the wrapper's own listener types. Each call
 * resolves NSRegisterApi through NS.get at call time, passes the group list straight through, and
 * wraps the caller's listener in an anonymous adapter. The adapter copies each
 * NSRegisterApi.RegistResultInfo's group id and result code into a new wrapper RegistResultInfo,
 * with success and failure going to separate listener methods.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.util.ArrayList;

/**
 * Joins and leaves push groups through the long link's NSRegisterApi, handing each group's result
 * to the wrapper listeners as a RegistResultInfo. A null listener drops the results.
 */
public class HySignalWrapper {
    /**
     * Created eagerly when the class loads; it holds no state, so every caller shares the same
     * instance.
     */
    private static final HySignalWrapper sInstance = new HySignalWrapper();

    public static HySignalWrapper getInstance() {
        return sInstance;
    }

    public void registerGroup(ArrayList<String> groups, final RegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).registerGroup(groups, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                // The adapter is installed even for a null listener, so the null check runs on
                // each callback.
                if (listener != null) {
                    listener.onRegisterFailure(new RegistResultInfo(info.getGroupId(), info.getResultCode()));
                }
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                if (listener != null) {
                    listener.onRegisterSuccess(new RegistResultInfo(info.getGroupId(), info.getResultCode()));
                }
            }
        });
    }

    public void unRegisterGroup(ArrayList<String> groups, final UnRegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class).unRegisterGroup(groups, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                // Same null guard and copy as registration, reported through the unregister
                // listener's methods.
                if (listener != null) {
                    listener.onUnRegisterFailure(new RegistResultInfo(info.getGroupId(), info.getResultCode()));
                }
            }

            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                if (listener != null) {
                    listener.onUnRegisterSuccess(new RegistResultInfo(info.getGroupId(), info.getResultCode()));
                }
            }
        });
    }
}
